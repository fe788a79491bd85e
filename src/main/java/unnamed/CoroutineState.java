/*
 * Holds three string constants naming coroutine run states: suspended, running and created.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/**
* 协程运行状态
*/
public final class CoroutineState {
   @NotNull
   public static final String SUSPENDED = "SUSPENDED";
   @NotNull
   public static final String RUNNING = "RUNNING";
   @NotNull
   public static final String CREATED = "CREATED";
}
