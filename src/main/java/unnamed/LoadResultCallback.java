/*
 * Lets a loader push an overlay, a loading flag and a result of type M to its owner, read the
 * callback's state and mark the load complete.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LoadResultCallback<M> {
    void setOverlay(@Nullable Overlay overlay);

    void setLoading(boolean loading);

    void setResult(@Nullable M result);

    /**
     * Never null, while setOverlay and setResult both accept null.
     */
    @NonNull
    CallbackState getState();

    void complete();
}
