/*
 * A singleton Continuation whose context is the empty coroutine context and whose resumeWith
 * discards any result, so code that needs a continuation can pass INSTANCE when nothing should
 * happen on resume.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;

/**
 * Continuation that does nothing.
 *
 */
public final class EmptyContinuation implements Continuation<Object> {
   @NotNull
   public static final EmptyContinuation INSTANCE = new EmptyContinuation();
   @NotNull
   public static final CoroutineContext context;

   @Override
   @NotNull
   public CoroutineContext getContext() {
      return context;
   }

   @Override
   public void resumeWith(@NotNull Object result) {
   }

   static {
      context = EmptyCoroutineContext.INSTANCE;
   }
}
