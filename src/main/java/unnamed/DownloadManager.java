package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.MainThread;

/**
 * Download Manager
 */
public class DownloadManager {

    /**
     * DownloadManager Singleton
     */
    public static volatile DownloadManager sInstance;

    /**
     * Set once the init task is submitted, so calls made before it has run submit no other.
     */
    private static boolean sInitSubmitted;

    /**
     * Download Configuration
     */
    public DownloadConfig mConfig;

    /**
     * Download delegate
     */
    public final DownloadDelegate mDelegate = DownloadDelegate.get();

    /**
     * TaskInfo returned when none is cached
     */
    public final DownloadInfo mEmptyTask = new EmptyDownloadInfo();
    /**
     * Last Update TimeStamp
     */
    public long mLastUpdateTime = System.currentTimeMillis();
    /**
     * Assigned only after init(context) has finished, so the store is created once the global
     * context, services and config center are set up.
     */
    public final DownloadStore mStore;

    /**
     * Constructor
     *
     * @param context Context
     */
    public DownloadManager(Context context) {
        // Init components
        init(context);

        // Create TaskStore
        mStore = StoreFactory.create();
    }

    /**
     * Get Instance
     *
     * @param context Context
     * @return DownloadManager
     */
    public static DownloadManager getInstance(final Context context) {
        // sInstance is assigned only inside the task submitted below, so this returns null until
        // that task has run setInstance.
        if (sInstance == null) {
            // Lock class
            synchronized (DownloadManager.class) {
                // Checked again under the lock because another thread may have passed the outer
                // check while this one waited; a task already submitted is not submitted again.
                if (sInstance == null && !sInitSubmitted) {
                    sInitSubmitted = true;

                    // Execute InitTask
                    TaskExecutor.execute(new Runnable() {
                        // The manager is built inside the submitted task, so init(context) and
                        // StoreFactory.create() run on the executor, not on the calling thread.
                        @Override
                        public void run() {

                            // Create instance
                            DownloadManager manager = new DownloadManager(context);

                            // Set instance
                            setInstance(manager);
                        }
                    });
                }
            }
        }

        // The manager built above is not returned here; callers must handle null until the task
        // completes.
        return sInstance;
    }

    /**
     * Init
     */
    private void init(Context context) {
        // Init GlobalContext
        GlobalContext.init(context);

        // Init Downloader
        com.ss.android.socialbase.downloader.downloader.e.g(GlobalContext.getContext());

        // Init Services
        ServiceInitializer.getInstance().init();

        // Init ConfigCenter
        ConfigManager.get().init(
            GlobalContext.getContext(),
            "misc_config",
            new ConfigParser(),
            new DownloadConfigListener(context),
            new ConfigHandler()
        );

        // Init Config Changed Listener
        final ConfigChangeListener change = new ConfigChangeListener();

        // Add listener
        ConfigManager.get().setListener(change);
        // The same listener object is registered with both ConfigManager and the downloader, so it
        // hears changes from either source.
        com.ss.android.socialbase.downloader.downloader.e.g(context).z(change);

        // Set network listener
        ConfigManager.get().setNetworkListener(new NetworkListener());

        // Set DownloadLogger
        com.ss.android.socialbase.downloader.downloader.dl.z(new DownloadLogger());

        // Set Logger
        ConfigManager.get().setLogger(LoggerProvider.get());
    }

    /**
     * Set Instance
     *
     * @param instance Instance
     * @return DownloadManager
     */
    public static DownloadManager setInstance(final DownloadManager instance) {
        // Overwrites any existing instance without a check, so a second call replaces the
        // singleton seen by every later getInstance.
        DownloadManager.sInstance = instance;
        return instance;
    }

    /**
     * Get DownloadDelegate
     *
     * @return DownloadDelegate
     */
    private DownloadDelegate getDelegate() {
        return mDelegate;
    }

    /**
     * Get DownloadDelegate
     *
     * @param instance DownloadManager
     * @return DownloadDelegate
     */
    public static DownloadDelegate delegateOf(final DownloadManager instance) {
        // The instance must be non-null, or this throws NullPointerException.
        return instance.getDelegate();
    }

    /**
     * Start Download
     *
     * @param context     Context
     * @param id          Id
     * @param options         DownloadRequest
     * @param callback         Start Callback
     */
    @MainThread
    public void startDownload(
        final Context context,
        final int id,
        final DownloadRequest options,
        final StartCallback callback
    ) {
        // The call is handed to TaskExecutor, so this method returns before the delegate runs and
        // the callback is the only completion signal.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                DownloadManager.delegateOf(DownloadManager.this)
                    .startDownload(context, id, options, callback);
            }
        });
    }

    /**
     * Stop All Task
     */
    public void stopAll() {
        TaskController.get().stopAll();
    }

    /**
     * Add Listener
     */
    public void addListener(DownloadListener listener) {
        getDelegate().addListener(listener);
    }

    /**
     * Restart Task
     *
     * @param url   DownloadUrl
     * @param id            DownloadId
     * @param context       int
     * @param options            DownloadOptions
     */
    @MainThread
    public void restartTask(
        final String url,
        final long id,
        final int context,
        final DownloadOptions options,
        final GuideConfig guideConfig,
        final DownloadErrorHandler errorHandler,
        final DownloadFinishCallback finishCallback
    ) {
        // Like startDownload, the delegate runs from the executor after this method has returned.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                DownloadManager
                    .delegateOf(DownloadManager.this)
                    .restartTask(url, id, context, options, guideConfig, errorHandler, finishCallback);
            }
        });
    }

    /**
     * Get TaskInfo
     *
     * @param url DownloadUrl
     * @return TaskInfo
     */
    public DownloadInfo getTaskInfo(String url) {
        final TaskInfoCache cache = CacheProvider.get().getCache();
        // The cache may be null, and a url that is not cached falls through to the empty task.
        if(cache != null && cache.contains(url)) {
            return cache.get(url);
        }

        // A shared placeholder is returned, never null, so callers always get the same object for
        // every miss.
        return mEmptyTask;
    }

    /**
     * Get LastUpdateTime
     *
     * @return Time
     */
    public long getLastUpdateTime() {
        return mLastUpdateTime;
    }

    /**
     * Update LastUpdateTime
     */
    public void updateLastUpdateTime() {
        mLastUpdateTime = System.currentTimeMillis();
    }

    /**
     * Pause Task
     *
     * @param url DownloadUrl
     * @param id  Id
     */
    @MainThread
    public void pauseTask(
        final String url,
        final int id
    ) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                DownloadManager
                    .delegateOf(DownloadManager.this)
                    .pauseTask(url, id);
            }
        });
    }

    /**
     * Get DownloadStore
     *
     * @return DownloadStore
     */
    public DownloadStore getStore() {
        return mStore;
    }

    /**
     * Get EmptyTask
     *
     * @return EmptyDownloadInfo
     */
    public DownloadInfo getEmptyTask() {
        return mEmptyTask;
    }

    /**
     * Get DownloadInfo
     *
     * @param url String
     * @return DownloadInfo
     */
    public com.ss.android.socialbase.downloader.e.dl getDownloadInfo(String url) {
        // Null and empty urls are rejected before the lookup.
        if(!TextUtils.isEmpty(url)) {
            return ConfigManager.get().queryDownloadInfo(GlobalContext.getContext(), url);
        }

        // Callers get null for a null or empty url.
        return null;
    }

    /**
     * Resume Task
     *
     * @param path        String
     * @param id          Long
     * @param context     int
     * @param options         DownloadOptions
     * @param finishCallback Download Finish Callback
     */
    @MainThread
    public void resumeTask(
        final String path,
        final long id,
        final int context,
        final DownloadOptions options,
        final GuideConfig guideConfig,
        final DownloadFinishCallback finishCallback
    ) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                DownloadManager
                    .delegateOf(DownloadManager.this)
                    .resumeTask(path, id, context, options, guideConfig, finishCallback);
            }
        });
    }

    /**
     * Set TaskPaused
     *
     * @param url    String
     * @param status Boolean
     */
    @MainThread
    public void setTaskPaused(
        final String url,
        final boolean status
    ) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                DownloadManager
                    .delegateOf(DownloadManager.this)
                    .setTaskPaused(url, status);
            }
        });
    }

    /**
     * Get Config
     *
     * @return DownloadConfig
     */
    public DownloadConfig getConfig() {
        // Created on the first call and reused by later calls.
        if(mConfig == null) {
            mConfig = ConfigFactory.create();
        }

        return mConfig;
    }

    /**
     * Get Process Name
     *
     * @return String
     */
    public String getProcessName() {
        return GlobalContext.getProcessName();
    }

    /**
     * Retry Task
     *
     * @param path        String
     * @param id          Long
     * @param context     int
     * @param options         DownloadOptions
     */
    @MainThread
    public void retryTask(
        final String path,
        final long id,
        final int context,
        final DownloadOptions options,
        final GuideConfig guideConfig
    ) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                DownloadManager
                    .delegateOf(DownloadManager.this)
                    .retryTask(path, id, context, options, guideConfig);
            }
        });
    }

    /**
     * Get Task by Url And Name
     * @param url String
     * @param name String
     * @param isSinglePart boolean
     * @return DownloadInfo
     */
    public com.ss.android.socialbase.downloader.e.dl getTaskByUrlAndName(
        final String url,
        final String name,
        final boolean isSinglePart
    ) {

        // Fall back to the url lookup when no name is given
        if(TextUtils.isEmpty(name) && isSinglePart) {
            // The url-only lookup is used only when the name is empty and isSinglePart is true;
            // otherwise both url and name go to the downloader.
            return getDownloadInfo(url);
        }

        return com.ss.android.socialbase.downloader.downloader.e.g(GlobalContext.getContext()).g(url, name);
    }
}
