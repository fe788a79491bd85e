/*
 * Cancellation exception that records which flow collector aborted, so whoever catches it can
 * compare that owner with its own collector.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.CancellationException;

public final class AbortFlowException extends CancellationException {
    @NotNull
    public final FlowCollector<?> owner;

    public AbortFlowException(@NotNull FlowCollector<?> owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    @NotNull
    public final FlowCollector<?> getOwner() {
        return this.owner;
    }

    @Override
    @NotNull
    public Throwable fillInStackTrace() {
        // Leaves an empty trace instead of walking the stack, so throwing this to stop collection
        // stays cheap.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
