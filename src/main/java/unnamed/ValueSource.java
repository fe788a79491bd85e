package unnamed;

/**
 * A generic interface to provide values.
 */
public interface ValueSource<T> extends ValueStream<T> {
    /**
     * Returns the current value, adding a direct read to ValueStream.
     */
    T getValue();
}
