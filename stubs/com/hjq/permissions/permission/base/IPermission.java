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
 * Stand-in for XXPermissions' permission type, which no registry here serves. The unnamed/ pieces
 * call it by obfuscated names, kept as they write them; each answers from the system.
 */
public interface IPermission {
    String getPermissionName();

    /** Whether the permission is granted. */
    default boolean ፓፓሱፓላሱሱ(Context context) {
        return context.checkSelfPermission(getPermissionName()) == PackageManager.PERMISSION_GRANTED;
    }

    /** The Android version the permission comes with. */
    default int ጂላጂፓሱጂፓላ(Context context) {
        return 0;
    }

    /** The older permissions it stands for on earlier versions. */
    default List<IPermission> ፓሱሱጂፓሱፓ(Context context) {
        return Collections.emptyList();
    }

    /** Whether the user asked not to be asked again. */
    default boolean ጂጂጂጂ(Activity activity) {
        return !ፓፓሱፓላሱሱ(activity) && !activity.shouldShowRequestPermissionRationale(getPermissionName());
    }

    default String ጂፓጂላሱፓፓጂላጂ() {
        return getPermissionName();
    }

    default PermissionType ላሱጂፓላ(Context context) {
        return PermissionType.REQUEST_PERMISSIONS;
    }

    /** The settings screens where it can be granted. */
    default List<Intent> ጂሱፓሱጂ(Context context, boolean simplify) {
        List<Intent> intents = new ArrayList<>();
        intents.add(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null)));
        return intents;
    }

    default int ላፓላጂፓሱ(Context context) {
        return 0;
    }

    default int ላፓሱጂላፓጂጂሱጂ(Context context) {
        return 0;
    }
}
