package unnamed;

import android.content.Context;

import com.ss.android.socialbase.downloader.entity.DownloadEntity;

/**
 * 下载回调
 */
public interface DownloadCallback {

    /**
     * 是否暂停下载任务
     * @return 是否暂停下载任务
     */
    boolean isPaused ();

    /**
     * 下载信息发生变化
     * @param downloadInfo 下载信息
     */
    void onDownloadChanged(DownloadEntity downloadInfo);

    /**
     * 下载完成
     * @param context 上下文
     * @param downloadPath 下载路径
     */
    void onComplete(Context context, String downloadPath);

    /**
     * 下载进度更新
     * @param progress 下载进度
     * @param status 下载状态
     * @param time 下载时间
     * @param status_v2 下载状态 V2
     * @param id 下载任务ID
     */
    void onProgressUpdate(int progress, int status, String time, int status_v2, long id);

    /**
     * 下载失败
     * @param downloadId 下载ID
     * @param code 异常码
     * @param e 异常信息
     * @param path 路径
     * @param downloadPath 下载路径
     */
    void onFailure(int downloadId, int code, String e, String path, String downloadPath);

    /**
     * 处理下载任务结果
     * @param currentDonwloadId 当前下载任务ID
     * @param isReachDownload 是否到达下载位置
     * @return 是否处理了下载任务
     */
    boolean handleResult(int currentDonwloadId, boolean isReachDownload);
}
