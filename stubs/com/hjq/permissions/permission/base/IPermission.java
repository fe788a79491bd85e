package com.hjq.permissions.permission.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.PermissionType;

/**
 * Stand-in for XXPermissions' permission type, which no registry here serves: only the members the
 * unnamed/ pieces call, each answering from the system.
 */
public interface IPermission {
    String getPermissionName();

    /** Whether the permission is granted. */
    default boolean isGrantedPermission(Context context) {
        return context.checkSelfPermission(getPermissionName()) == PackageManager.PERMISSION_GRANTED;
    }

    /** The Android version the permission comes with. */
    default int getFromAndroidVersion(Context context) {
        return 0;
    }

    /** The older permissions it stands for on earlier versions. */
    default List<IPermission> getOldPermissions(Context context) {
        return Collections.emptyList();
    }

    /** Whether the user asked not to be asked again. */
    default boolean isDoNotAskAgainPermission(Activity activity) {
        return !isGrantedPermission(activity) && !activity.shouldShowRequestPermissionRationale(getPermissionName());
    }

    default PermissionType getPermissionChannel(Context context) {
        return PermissionType.REQUEST_PERMISSIONS;
    }

    /** The settings screens where it can be granted. */
    default List<Intent> getPermissionSettingIntents(Context context, boolean simplify) {
        List<Intent> intents = new ArrayList<>();
        intents.add(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null)));
        return intents;
    }

    default int getRequestIntervalTime(Context context) {
        return 0;
    }

    default int getResultWaitTime(Context context) {
        return 0;
    }
}
