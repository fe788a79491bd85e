package unnamed;

import android.app.Application;
import android.content.Context;

import com.ss.android.socialbase.downloader.e.dl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/*
 * Stand-ins for the ad SDK's embedded downloader that DownloadManager, DownloadCache and TaskFilter
 * call. The ad SDK is not rebuilt here: the downloader keeps what it is told and downloads nothing.
 */

class DownloadInfo {
}

class EmptyDownloadInfo extends DownloadInfo {
}

interface DownloadTask {
    long getId();

    int getDownloadId();
}

interface TaskCallback {
}

interface DownloadRequest {
}

interface StartCallback {
}

interface DownloadListener {
}

interface DownloadOptions {
}

interface GuideConfig {
}

interface DownloadErrorHandler {
}

interface DownloadFinishCallback {
}

class DownloadConfig {
}

class DownloadStore {
}

final class ConfigFactory {
    static DownloadConfig create() {
        return new DownloadConfig();
    }
}

final class StoreFactory {
    static DownloadStore create() {
        return new DownloadStore();
    }
}

final class TaskExecutor {
    static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}

final class GlobalContext {
    static Context context;

    static void init(Context value) {
        context = value.getApplicationContext();
    }

    static Context getContext() {
        return context;
    }

    static String getProcessName() {
        return Application.getProcessName();
    }
}

final class ContextHolder {
    static Context getContext() {
        return GlobalContext.getContext();
    }
}

final class ServiceInitializer {
    static final ServiceInitializer INSTANCE = new ServiceInitializer();
    boolean initialized;

    static ServiceInitializer getInstance() {
        return INSTANCE;
    }

    void init() {
        initialized = true;
    }
}

class ConfigParser {
}

class ConfigHandler {
}

class ConfigChangeListener {
}

class NetworkListener {
}

class DownloadLogger {
}

/** The downloader's config listener, made for the context it serves. */
class DownloadConfigListener {
    final Context context;

    DownloadConfigListener(Context context) {
        this.context = context;
    }
}

final class LoggerProvider {
    static final DownloadLogger LOGGER = new DownloadLogger();

    static DownloadLogger get() {
        return LOGGER;
    }
}

/** The downloader's settings: what it was set up with. */
final class ConfigManager {
    static final ConfigManager INSTANCE = new ConfigManager();
    String configName;
    ConfigParser parser;
    DownloadConfigListener configListener;
    ConfigHandler handler;
    ConfigChangeListener changeListener;
    NetworkListener networkListener;
    DownloadLogger logger;

    static ConfigManager get() {
        return INSTANCE;
    }

    void init(Context context, String name, ConfigParser parser, DownloadConfigListener listener, ConfigHandler handler) {
        this.configName = name;
        this.parser = parser;
        this.configListener = listener;
        this.handler = handler;
    }

    void setListener(ConfigChangeListener listener) {
        changeListener = listener;
    }

    void setNetworkListener(NetworkListener listener) {
        networkListener = listener;
    }

    void setLogger(DownloadLogger value) {
        logger = value;
    }

    dl queryDownloadInfo(Context context, String url) {
        return com.ss.android.socialbase.downloader.downloader.e.g(context).g(url, "");
    }
}

/** The downloader's task control: listeners and paused tasks. */
final class DownloadDelegate {
    static final DownloadDelegate INSTANCE = new DownloadDelegate();
    final Set<DownloadListener> listeners = new HashSet<>();
    final Set<String> paused = new HashSet<>();

    static DownloadDelegate get() {
        return INSTANCE;
    }

    void startDownload(Context context, int id, DownloadRequest request, StartCallback callback) {
    }

    void addListener(DownloadListener listener) {
        listeners.add(listener);
    }

    void restartTask(String url, long id, int scene, DownloadOptions options, GuideConfig guide,
            DownloadErrorHandler errorHandler, DownloadFinishCallback callback) {
        paused.remove(url);
    }

    void pauseTask(String url, int id) {
        paused.add(url);
    }

    void resumeTask(String url, long id, int scene, DownloadOptions options, GuideConfig guide, DownloadFinishCallback callback) {
        paused.remove(url);
    }

    void setTaskPaused(String url, boolean isPaused) {
        if (isPaused) {
            paused.add(url);
        } else {
            paused.remove(url);
        }
    }

    void retryTask(String url, long id, int scene, DownloadOptions options, GuideConfig guide) {
        paused.remove(url);
    }
}

final class TaskController {
    static final TaskController INSTANCE = new TaskController();

    static TaskController get() {
        return INSTANCE;
    }

    /** No download runs here, so there is none to stop. */
    void stopAll() {
    }
}

/** Known tasks by url. */
final class TaskInfoCache {
    final Map<String, DownloadInfo> tasks = new HashMap<>();

    boolean contains(String url) {
        return tasks.containsKey(url);
    }

    DownloadInfo get(String url) {
        return tasks.get(url);
    }
}

final class CacheProvider {
    static final CacheProvider INSTANCE = new CacheProvider();
    final TaskInfoCache cache = new TaskInfoCache();

    static CacheProvider get() {
        return INSTANCE;
    }

    TaskInfoCache getCache() {
        return cache;
    }
}
