package com.hjq.permissions.permission.dangerous;

import android.content.Context;

import com.hjq.permissions.permission.base.IPermission;

/** Stand-in for XXPermissions' dangerous permission, which no registry here serves. */
public class StandardDangerousPermission implements IPermission {
    private final String name;
    private final String description;
    private final int fromVersion;

    public StandardDangerousPermission(String name, String description, int fromVersion) {
        this.name = name;
        this.description = description;
        this.fromVersion = fromVersion;
    }

    @Override
    public String getPermissionName() {
        return name;
    }

    @Override
    public int getFromAndroidVersion(Context context) {
        return fromVersion;
    }
}
