package unnamed;

import android.util.Log;

import java.util.List;

/**
 * Stand-in for the app-log SDK's logger base that Logger fills in: every overload Logger writes
 * ends in logCore, which formats the message and writes it to the system log.
 */
abstract class BaseLogger {
    static final String TAG = "AppLog";

    public abstract void log(int level, String message, Object... args);

    public abstract void logThrowable(int level, String message, Throwable e, Object... args);

    public abstract void logList(List<String> list, String message, Object... args);

    public abstract void logListThrowable(List<String> list, String message, Throwable e, Object... args);

    public abstract void logAllList(List<String> list, String message, Object... args);

    public abstract void logAt(int level, String message, Object... args);

    public abstract void logDetailed(int level, String message, Object... args);

    public abstract void logListDetailed(List<String> list, String message, Object... args);

    public abstract void logFailure(String message, Throwable e, Object... args);

    public abstract void logListAt(int level, List<String> list, String message, Object... args);

    public abstract void logMessage(String message, Object... args);

    public abstract void logWarning(String message, Object... args);

    public abstract void logInfo(String message, Object... args);

    public abstract void logNotice(String message, Object... args);

    public abstract void logDebug(String message, Object... args);

    public abstract void logListCore(int level, List<String> list, String message, Object... args);

    public abstract void logListLevel(int level, List<String> list, String message, Object... args);

    public abstract void logListPlain(List<String> list, String message, Object... args);

    public abstract void logAtLevel(int level, String message, Object... args);

    public abstract void logListInfo(List<String> list, String message, Object... args);

    public abstract void logListSimple(int level, List<String> list, String message, Object... args);

    public abstract void logIntSimple(int level, String message, Object... args);

    public abstract void logErrorMessage(String message, Throwable e, Object... args);

    public abstract void logListRaw(int level, List<String> list, String message, Object... args);

    public abstract void logListThrowableAt(int level, List<String> list, String message, Throwable e, Object... args);

    /**
     * Writes one entry. The code picks the priority: 0 verbose, 1 debug, 2 info, 3 warn, 4 and 5
     * error; the list, when given, names the entry's tags.
     */
    public void logCore(int level, int code, List<String> list, Throwable e, String message, Object... args) {
        String text = args == null || args.length == 0 ? message : String.format(message, args);
        if (list != null && !list.isEmpty()) {
            text = list + " " + text;
        }
        int priority = code <= 0 ? Log.VERBOSE : code >= 4 ? Log.ERROR : Log.VERBOSE + code;
        Log.println(priority, TAG, e == null ? text : text + '\n' + Log.getStackTraceString(e));
    }
}
