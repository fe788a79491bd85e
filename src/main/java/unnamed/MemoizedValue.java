/*
 * Computes a value once under double-checked locking; a null result is computed again on the next
 * call.
 */
package unnamed;

public abstract class MemoizedValue<T> {
  public volatile T value;

  public final T get(Object... args) {
    if (value == null) {
      synchronized (this) {
        if (value == null) {
          value = compute(args);
        }
      }
    }
    return value;
  }

  public abstract T compute(Object... args);
}
