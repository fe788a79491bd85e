/*
 * Holds list-level checks over IPermission objects for a permission request. They split a list by
 * grant state, add missing older dependencies, choose settings-page intents, and take the longest
 * interval and wait times. Each method asks every permission for its own answer against the
 * context and combines the answers, keeping no state between calls. expandDependencies is the only
 * one that edits its argument, and being static synchronized, it never runs on two threads at
 * once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

public final class PermissionListUtils {

    /**
     * Returns a new list in input order and leaves the input unchanged. An empty input gives an
     * empty list.
     */
    public static List<IPermission> filterGranted(@NonNull Context context,
                                                  @NonNull List<IPermission> permissions) {
        // Sizing the list to the input avoids regrowth when every permission is granted.
        List<IPermission> grantedPermission = new ArrayList<>(permissions.size());
        for (IPermission permission : permissions) {
            boolean permissionGranted = permission.isGrantedPermission(context);
            if (!permissionGranted) {
                continue;
            }
            grantedPermission.add(permission);
        }

        return grantedPermission;
    }

    /**
     * The complement of filterGranted under the same check, also in input order.
     */
    public static List<IPermission> filterDenied(@NonNull Context context,
                                                 @NonNull List<IPermission> permissions) {
        // Initialize the denied list
        List<IPermission> deniedPermissions = new ArrayList<>(permissions.size());
        for (IPermission permission : permissions) {
            // Is the permission is not granted
            boolean permissionGranted = permission.isGrantedPermission(context);
            if (permissionGranted) {
                continue;
            }
            deniedPermissions.add(permission);
        }

        return deniedPermissions;
    }

    /**
     * Changes the list in place. Each missing dependency goes right after the permission that
     * needs it, so [A, B] with A needing X and Y becomes [A, X, Y, B]. Inserted entries are
     * stepped over and never expanded themselves.
     */
    public static synchronized void expandDependencies(@NonNull Context context, @NonNull List<IPermission> permissions) {
        // Size is read again on every pass, so the loop also reaches entries after any insertions.
        for (int i = -1; ++i < permissions.size();) {

            // Trace of [A, B], with A needing X and Y: at i 0, A is expanded, X goes to index 1
            // and Y to index 2, and i ends at 2. The next pass then reads B at index 3.
            IPermission permission = permissions.get(i);

            // A permission whose returned version is at or below the current one is not expanded.
            if (VersionCheck.getCurrentVersion() >= permission.getFromAndroidVersion(context)) {
                continue;
            }

            // getOldPermissions supplies the older permissions to insert; a null list counts as
            // none.
            List<IPermission> dependencies = permission.getOldPermissions(context);
            // No permissions are dependent
            if (dependencies == null || dependencies.isEmpty()) {
                continue;
            }
            // Add dependent permissions to original array
            for (IPermission item : dependencies) {
                // Is this permission already in the application list?
                if (IntentUtils.containsPermission(permissions, item)) {
                    // Skipping items already present also means a second expansion of the same
                    // list changes nothing.
                    continue;
                }
                // Move past the previous insert first so dependencies keep their declared order.
                i++;
                // If it does not exist, it is inserted after the current position
                permissions.add(i, item);
            }
        }
    }

    /**
     * An empty list returns false, not true.
     */
    public static boolean allGranted(@NonNull Context context, @NonNull List<IPermission> permissions) {
        if (permissions.isEmpty()) {
            // Returning false for no permissions makes callers treat an empty request as not
            // satisfied.
            return false;
        }
        for (IPermission permission : permissions) {
            boolean permissionGranted = permission.isGrantedPermission(context);
            if (!permissionGranted) {
                // Stops at the first denied permission, so later ones are not checked.
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true as soon as one permission's check is true. An empty list gives false.
     */
    public static boolean anyRationaleNeeded(@NonNull Activity activity, @NonNull List<IPermission> permissions) {
        for (IPermission permission : permissions) {
            // Only isDoNotAskAgainPermission is asked here, against the activity rather than a
            // plain context.
            boolean rationale = permission.isDoNotAskAgainPermission(activity);
            if (rationale) {
                return true;
            }
        }
        return false;
    }

    /**
     * The permission's own name decides this, without any context or grant check.
     */
    public static boolean isHealthPermission(@NonNull IPermission permission) {
        // Matches by name prefix only.
        return permission.getPermissionName().startsWith("android.permission.health.");
    }

    @NonNull
    public static List<Intent> buildIntents(@NonNull Context context, @Nullable List<IPermission> permissions, boolean simplify) {
        if (permissions == null || permissions.isEmpty()) {
            // With nothing to convert, the defaults from IntentFactory are used.
            return IntentFactory.getDefaultIntents(context);
        }

        // The copy is edited while the original is iterated, which avoids concurrent modification.
        List<IPermission> convertList = new ArrayList<>(permissions);
        for (IPermission permission : permissions) {

            // Permissions newer than the running version are dropped. With current 30, one from 33
            // is removed and one from 30 is kept.
            if (permission.getFromAndroidVersion(context) > VersionCheck.getCurrentVersion()) {
                convertList.remove(permission);
                continue;
            }

            List<IPermission> dependencies = permission.getOldPermissions(context);
            // No permissions are dependent
            if (dependencies == null || dependencies.isEmpty()) {
                continue;
            }

            // Dependencies are dropped when the permission or any of its dependencies is
            // START_ACTIVITY_FOR_RESULT.
            if (permission.getPermissionChannel(context) == PermissionType.START_ACTIVITY_FOR_RESULT ||
                    needsSettingsPage(context, dependencies)) {
                // removeAll drops every entry equal to a dependency from the working list, even
                // one the caller listed separately.
                convertList.removeAll(dependencies);
            }
        }

        if (convertList.isEmpty()) {
            return IntentFactory.getDefaultIntents(context);
        } else if (convertList.size() == 1) {
            // A single permission needs no agreement, so its own intents are returned as they are.
            return convertList.get(0).getPermissionSettingIntents(context, simplify);
        }

        // Only return the intents if every remaining permission yields matching intents
        List<Intent> intents = convertList.get(0).getPermissionSettingIntents(context, simplify);
        // Each list is compared with the previous one. Any mismatch falls through to the defaults.
        for (int i = 1; i < convertList.size(); i++) {
            // Example with three lists P, Q and R: Q is compared with P, then R with Q. If both
            // match, R's intents are returned; a mismatch at either step gives the defaults.
            List<Intent> nextIntents = convertList.get(i).getPermissionSettingIntents(context, simplify);
            if (!IntentUtils.intentsMatch(nextIntents, intents)) {
                break;
            }
            // Every list matched, so the last one is returned.
            if (i == convertList.size() - 1) {
                return nextIntents;
            }
            intents = nextIntents;
        }

        return IntentFactory.getDefaultIntents(context);
    }

    public static boolean needsSettingsPage(@NonNull Context context, @Nullable List<IPermission> permissions) {
        // A null or empty list needs no settings page.
        if (permissions == null || permissions.isEmpty()) {
            return false;
        }

        for (IPermission permission : permissions) {
            // One START_ACTIVITY_FOR_RESULT channel is enough to answer true.
            if (permission.getPermissionChannel(context) == PermissionType.START_ACTIVITY_FOR_RESULT) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns 0 for a null list. Zero values are skipped, so values 0, 23 and 30 give 30.
     */
    public static int maxRequestIntervalTime(@NonNull Context context, @Nullable List<IPermission> permissions) {
        if (permissions == null) {
            return 0;
        }

        int intervalTime = 0;

        for (IPermission permission : permissions) {
            // The maximum starts at 0, so an all-zero or empty list gives 0 and a negative value
            // never wins.
            int permissionIntervalTime = permission.getRequestIntervalTime(context);
            if (permissionIntervalTime == 0) {
                continue;
            }
            intervalTime = Math.max(intervalTime, permissionIntervalTime);
        }

        return intervalTime;
    }

    /**
     * Same rule as maxRequestIntervalTime: a null list gives 0, and 0, 5 and 9 give 9.
     */
    public static int maxResultWaitTime(@NonNull Context context, @Nullable List<IPermission> permissions) {
        if (permissions == null) {
            return 0;
        }

        int waitTime = 0;

        for (IPermission permission : permissions) {
            // As in maxRequestIntervalTime, the maximum starts at 0, so negative wait times never
            // win and an empty list gives 0.
            int permissionWaitTime = permission.getResultWaitTime(context);
            if (permissionWaitTime == 0) {
                continue;
            }
            waitTime = Math.max(waitTime, permissionWaitTime);
        }

        return waitTime;
    }
}
