/*
 * Receives event notifications, each with a timestamp and an event name; success and error calls
 * may attach JSON parameters, while dropped events carry none.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface StatsReporter {

    void onEvent(long timestamp, @NonNull String event, @Nullable JSONObject parameters);

    void onEventError(long timestamp, @NonNull String event, @Nullable JSONObject parameters);

    void onEventDropped(long timestamp, @NonNull String event);

}
