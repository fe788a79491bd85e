/*
 * Contract that records keyed events and exposes a timestamp plus dismissed and finished flags.
 */
package unnamed;

public interface TrackerState {
    boolean recordEvent(int event, String key, boolean toMultiple, long currentTime);

    long getTimestamp();

    boolean isDismissed();

    boolean isFinished();
}
