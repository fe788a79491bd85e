/*
 * Gives a logger its concrete entry points, and every public method ends in one call to logCore,
 * inherited from BaseLogger. logCore takes a level, an integer code from 0 to 5, an optional list
 * of strings, an optional throwable, the message and the format arguments. Methods without a level
 * pass 0, and methods without a list or throwable pass null. Most methods reach logCore through
 * one or two other methods of this class, so the only logic here is that routing. treeFactory
 * supplies DebugTree instances through getTree.
 */
package unnamed;

import java.util.List;

/**
 * description: 日志打印类
 */
public class Logger extends BaseLogger {

    /**
     * The factory ignores any arguments passed to compute and always builds a new DebugTree.
     */
    public static final MemoizedValue<Tree> treeFactory = new MemoizedValue<Tree>() {
        @Override
        public Tree compute(Object... args) {
            return new DebugTree();
        }
    };

    /**
     * Whether repeated calls return the same tree depends on MemoizedValue.get, not on this class.
     */
    public static  Tree getTree() {
        return treeFactory.get();
    }

    @Override
    public void log(int level, String message, Object... args) {
        // Reaches logCore with code 1 by way of logListSimple, with no list.
        logListSimple(level, null, message, args);
    }

    @Override
    public void logThrowable(int level, String message, Throwable e, Object... args) {
        // Goes through logListThrowableAt, so a throwable call with a level uses code 4:
        // logThrowable(3, m, e) becomes logCore(3, 4, null, e, m, args).
        logListThrowableAt(level, null, message, e, args);
    }

    @Override
    public void logList(List<String> list, String message, Object... args) {
        // Uses level 0 and code 3 through logListLevel; logDebug also lands here with a null list.
        logListLevel(0, list, message, args);
    }

    @Override
    public void logListThrowable(List<String> list, String message, Throwable e, Object... args) {
        logListThrowableAt(0, list, message, e, args);
    }

    @Override
    public void logAllList(List<String> list, String message, Object... args) {
        // Uses code 0 at level 0; logInfo reuses this with a null list.
        logListCore(0, list, message, args);
    }

    @Override
    public void logAt(int level, String message, Object... args) {
        logListLevel(level, null, message, args);
    }

    @Override
    public void logDetailed(int level, String message, Object... args) {
        logListCore(level, null, message, args);
    }

    @Override
    public void logListDetailed(List<String> list, String message, Object... args) {
        // Uses code 2 at level 0; logNotice forwards here with a null list.
        logListAt(0, list, message, args);
    }

    @Override
    public void logFailure(String message, Throwable e, Object... args) {
        // This is the only path that passes code 5, and it calls logCore directly with level 0 and
        // no list.
        logCore(0, 5, null, e, message, args);
    }

    @Override
    public void logListAt(int level, List<String> list, String message, Object... args) {
        // logCore takes the throwable before the message, the reverse of the public methods'
        // order, so each direct caller swaps those two positions.
        logCore(level, 2, list, null, message, args);
    }

    @Override
    public void logMessage(String message, Object... args) {
        // Chains through logErrorMessage, logListThrowable and logListThrowableAt, ending as
        // logCore(0, 4, null, null, message, args).
        logErrorMessage(message, null, args);
    }

    @Override
    public void logWarning(String message, Object... args) {
        logListPlain(null, message, args);
    }

    @Override
    public void logInfo(String message, Object... args) {
        logAllList(null, message, args);
    }

    @Override
    public void logListCore(int level, List<String> list, String message, Object... args) {
        logCore(level, 0, list, null, message, args);
    }

    @Override
    public void logListLevel(int level, List<String> list, String message, Object... args) {
        logCore(level, 3, list, null, message, args);
    }

    @Override
    public void logNotice(String message, Object... args) {
        logListDetailed(null, message, args);
    }

    @Override
    public void logListPlain(List<String> list, String message, Object... args) {
        logListSimple(0, list, message, args);
    }

    @Override
    public void logAtLevel(int level, String message, Object... args) {
        logListAt(level, null, message, args);
    }

    @Override
    public void logListInfo(List<String> list, String message, Object... args) {
        // Passes a null throwable, so this ends as code 4 at level 0 with the given list.
        logListThrowable(list, message, null, args);
    }

    @Override
    public void logDebug(String message, Object... args) {
        logList(null, message, args);
    }

    @Override
    public void logListSimple(int level, List<String> list, String message, Object... args) {
        logCore(level, 1, list, null, message, args);
    }

    @Override
    public void logIntSimple(int level, String message, Object... args) {
        // Ends as logCore(level, 4, null, null, message, args) via logListRaw and
        // logListThrowableAt.
        logListRaw(level, null, message, args);
    }

    @Override
    public void logErrorMessage(String message, Throwable e, Object... args) {
        logListThrowable(null, message, e, args);
    }

    @Override
    public void logListRaw(int level, List<String> list, String message, Object... args) {
        logListThrowableAt(level, list, message, null, args);
    }

    @Override
    public void logListThrowableAt(
            int level,
            List<String> list,
            String message,
            Throwable e,
            Object... args
    ) {
        // Every code-4 route ends here, with or without a throwable.
        logCore(level, 4, list, e, message, args);
    }
}
