/*
 * A job completion handler that resumes a cancellable continuation with the job's final state. A
 * normal completion resumes with the unboxed result value, while a CompletedExceptionally state
 * resumes with a failure built from its cause. invoke forwards its argument to handleException,
 * which ignores that argument and reads getJob().getState() instead, so the outcome depends on the
 * job's state at the moment of the call.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
* 任务结束时用其最终状态恢复续体
* @param <T> 续体的值类型
*/
public final class ResumeOnException<T>  extends JobNode {

    @NotNull
    public final CancellableContinuation<T> continuation;

   public ResumeOnException(@NotNull CancellableContinuation<? super T> continuation) {
      this.continuation = (CancellableContinuation<T>) continuation;
   }

  @Override
  public Object invoke(   Object cause) {
      this.handleException(( Throwable) cause);
      return Unit.INSTANCE;
   }

   @Override
   public void handleException(@Nullable Throwable cause) {
      Object state = this.getJob().getState();
      Continuation target;
      if (!(state instanceof CompletedExceptionally)) {
         target = this.continuation;
         Object value = JobSupportKt.unboxState(state);
         Result.Companion companion = Result.Companion;
         target.resumeWith(Result.create(value));
      } else {
         target = this.continuation;
         CompletedExceptionally exceptionally = (CompletedExceptionally)state;
         Result.Companion companion = Result.Companion;
         Object failure = ResultKt.createFailure(exceptionally.cause);
         target.resumeWith(Result.create(failure));
      }
   }
}
