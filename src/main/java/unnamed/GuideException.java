/*
 * IOException subtype that carries a message, a cause, or both. The cause is attached through
 * initCause, and the cause-only constructor leaves the message null.
 */
package unnamed;

import java.io.IOException;

/**
 * 自定义异常
 */

public final class GuideException extends IOException {
    public static final long serialVersionUID = 1L;

    public GuideException(String message) {
        super(message);
    }

    public GuideException(String message, Throwable cause) {
        super(message);
        initCause(cause);
    }

    public GuideException(Throwable cause) {
        initCause(cause);
    }
}
