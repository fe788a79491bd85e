package com.hjq.permissions.permission.dangerous;

/** Stand-in for XXPermissions' health-data permission, which no registry here serves. */
public class StandardFitnessAndWellnessDataPermission extends StandardDangerousPermission {

    public StandardFitnessAndWellnessDataPermission(String name, int fromVersion) {
        super(name, null, fromVersion);
    }
}
