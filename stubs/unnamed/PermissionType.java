package unnamed;

/** Stand-in for XXPermissions' PermissionChannel: how a permission is asked for. */
public enum PermissionType { REQUEST_PERMISSIONS, START_ACTIVITY_FOR_RESULT }
