package com.hjq.permissions.permission.dangerous;

import android.content.Context;

import com.hjq.permissions.permission.base.IPermission;

/** Stand-in for XXPermissions' health-data permission, which no registry here serves. */
public class StandardFitnessAndWellnessDataPermission implements IPermission {
    private final String name;
    private final int fromVersion;

    public StandardFitnessAndWellnessDataPermission(String name, int fromVersion) {
        this.name = name;
        this.fromVersion = fromVersion;
    }

    @Override
    public String getPermissionName() {
        return name;
    }

    @Override
    public int ጂላጂፓሱጂፓላ(Context context) {
        return fromVersion;
    }
}
