/*
 * Small helpers: one reads the SDK level, one matches permissions by name, one compares intent
 * lists pairwise with filterEquals, and one builds the app-details settings intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

/* Stand-ins for the XXPermissions helpers that PermissionListUtils and PermissionNameRecord call. */

final class VersionCheck {
    static int getCurrentVersion() {
        return Build.VERSION.SDK_INT;
    }
}

final class IntentUtils {
    static boolean containsPermission(List<IPermission> permissions, IPermission permission) {
        for (IPermission item : permissions) {
            if (item.getPermissionName().equals(permission.getPermissionName())) {
                return true;
            }
        }
        return false;
    }

    /** Whether the two lists open the same screens, in order. */
    static boolean intentsMatch(List<Intent> first, List<Intent> second) {
        if (first.size() != second.size()) {
            return false;
        }
        for (int i = 0; i < first.size(); i++) {
            if (!first.get(i).filterEquals(second.get(i))) {
                return false;
            }
        }
        return true;
    }
}

final class IntentFactory {
    /** The app's details screen in the system settings. */
    static List<Intent> getDefaultIntents(Context context) {
        List<Intent> intents = new ArrayList<>();
        intents.add(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null)));
        return intents;
    }
}

final class PermissionNameUtils {
    static boolean containsName(List<String> names, String name) {
        return name != null && names.contains(name);
    }
}
