package unnamed;

import org.jetbrains.annotations.Nullable;

import java.util.NoSuchElementException;

/**
 * An exception that indicates that a queried element could not be found.
 *
 * @param message The detail message
 */
public final class MissingElementException extends NoSuchElementException {
    /**
     * The message may be null; callers can catch it as NoSuchElementException.
     */
    public MissingElementException(@Nullable String message) {
        super(message);
    }
}
