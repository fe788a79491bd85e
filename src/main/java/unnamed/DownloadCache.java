/*
 * Process-wide singleton that keeps download entries keyed by string, per-file-name counts, a list
 * of file names and a last-update timestamp, plus static helpers that remove a download's file
 * from disk. deleteFileForTask looks up the download by the task's download id through the
 * downloader and hands the result to deleteFile. deleteFile checks a per-download setting before
 * touching the disk. touch and getLastUpdateTime write and read the shared timestamp.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadCache {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed instance.
     */
    public static volatile DownloadCache instance;

    public long lastUpdateTime = 0;
    public ConcurrentHashMap<String, DownloadInfo> taskMap;
    public HashMap<String, Integer> counts;
    public List<String> fileNames;

    public DownloadCache() {
        taskMap = new ConcurrentHashMap<>();
        counts = new HashMap<>();
        fileNames = new CopyOnWriteArrayList<>(); // Assign a CopyOnWriteArrayList to fileNames
    }

    public static DownloadCache getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (DownloadCache.class) {
                if (instance == null) {
                    instance = new DownloadCache();
                }
            }
        }
        return instance;
    }

    @WorkerThread
    public static void deleteFile(com.ss.android.socialbase.downloader.e.dl downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        // Only delete when the download setting enables it
        int deleteFileAfterInstall = com.ss.android.socialbase.downloader.i.z.z(downloadInfo.e())
                .z("delete_file_after_install", 0);
        // The setting defaults to 0 when absent, which keeps the file; any nonzero value enables
        // deletion.
        if (deleteFileAfterInstall == 0) {
            return;
        }
        try {
            String targetFilePath = downloadInfo.kb() + File.separator + downloadInfo.gz();
            if (TextUtils.isEmpty(targetFilePath)) {
                return;
            }
            File targetFile = new File(targetFilePath);
            // isFile is false for directories and missing paths, so only a regular file is
            // removed.
            if (targetFile.isFile() && targetFile.exists()) {
                targetFile.delete();
            }
        } catch (Exception e) {
            com.bytedance.sdk.component.utils.wp.z(e);
        }
    }

    @WorkerThread
    public static void deleteFileForTask(DownloadTask downloadTask) {
        // Ids of zero or below are treated as no task.
        if (downloadTask == null || downloadTask.getId() <= 0) {
            return;
        }
        com.ss.android.socialbase.downloader.e.dl info = com.ss.android.socialbase.downloader.downloader.e
                .g(ContextHolder.getContext()).gz(downloadTask.getDownloadId());
        if (info == null) {
            return;
        }
        deleteFile(info);
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public int getCount(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return 0;
        }
        // counts is a public field a caller can set to null; it is rebuilt empty here.
        if (counts == null) {
            counts = new HashMap<>();
        }
        if (counts.containsKey(fileName)) {
            return counts.get(fileName);
        }
        return 0;
    }

    public void put(String key, DownloadInfo downloadCacheItem) {
        // Null or empty keys are ignored; ConcurrentHashMap rejects null values, so a null item
        // throws NullPointerException.
        if (!TextUtils.isEmpty(key)) {
            taskMap.put(key, downloadCacheItem);
        }
    }

    public void remove(String key) {
        if (!TextUtils.isEmpty(key)) {
            taskMap.remove(key);
        }
    }

    public void touch() {
        lastUpdateTime = System.currentTimeMillis();
    }
}
