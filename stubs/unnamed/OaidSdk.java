package unnamed;

import android.content.Context;
import android.provider.Settings;

/*
 * Stand-ins for the OAID SDK that OaidProvider calls: the device's advertising id is answered with
 * the id the host gives the device (Settings.Secure.ANDROID_ID), or "" where it has none.
 */

interface OaidCallback {
    void onResult(String id, Exception e);
}

final class OaidHelper {
    static String getOaid(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    static void fetch(Context context, OaidCallback callback) {
        callback.onResult(getOaid(context), null);
    }
}

final class OaidStatus {
    static boolean hasOaid(Context context) {
        return !OaidHelper.getOaid(context).isEmpty();
    }
}
