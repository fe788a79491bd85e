/*
 * Decides whether a download task is accepted, given a cache status code and a callback.
 */
package unnamed;

public interface TaskFilter {
    boolean accept(DownloadTask task, int cacheStatus, TaskCallback callbackForLoadInfo);
}
