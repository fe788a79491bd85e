/*
 * Serves as the CoroutineContext key for a ThreadLocalElement and is identified solely by the
 * ThreadLocal it wraps. Equality and hash both come from that ThreadLocal, so keys built
 * separately for the same ThreadLocal match the same context element.
 */
package unnamed;

import kotlin.PublishedApi;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.internal.ThreadLocalElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@PublishedApi
public final class ThreadLocalKey implements CoroutineContext.Key<ThreadLocalElement<?>> {
   @NotNull
   public final ThreadLocal<?> threadLocal;

   private final ThreadLocal<?> getThreadLocal() {
      return this.threadLocal;
   }

   public ThreadLocalKey(@NotNull ThreadLocal<?> threadLocal) {
      this.threadLocal = threadLocal;
   }

   /**
    * A set bit 0 in mask means no ThreadLocal was supplied, so the key's own is kept. For example,
    * mask 1 copies with the same ThreadLocal, and mask 0 uses the argument. marker is ignored.
    */
   public static ThreadLocalKey copy$default(ThreadLocalKey key, ThreadLocal threadLocal, int mask, Object marker) {
      return key.copy((mask & 1) != 0 ? key.threadLocal : threadLocal);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof ThreadLocalKey) {
            ThreadLocalKey key = (ThreadLocalKey)other;
            if (Intrinsics.areEqual(this.threadLocal, key.threadLocal)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return this.threadLocal.hashCode();
   }

   @Override
   @NotNull
   public String toString() {
      return "ThreadLocalKey(threadLocal=" + this.threadLocal + ')';
   }

   @NotNull
   public final ThreadLocalKey copy(@NotNull ThreadLocal<?> threadLocal) {
      return new ThreadLocalKey(threadLocal);
   }
}
