/*
 * Callback that reports either the path a load produced or the exception that ended it.
 */
package unnamed;

public interface LoadCallback {
    void onSuccess(String path);

    void onError(Exception e);
}
