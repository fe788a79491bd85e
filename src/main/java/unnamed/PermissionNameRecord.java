/*
 * Keeps a process-wide list of permission names that callers record and later query. Every lookup
 * goes through PermissionNameUtils.containsName against that one list.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * Names build up in a static list for the life of the process, and nothing here removes them.
 */
public final class PermissionNameRecord {

    /**
     * 已记录的权限名称列表
     */
    public static final List<String> grantedNames = new ArrayList<>();

    /**
     * A null permission is never reported as recorded.
     */
    public static boolean containsPermission(@Nullable IPermission permission) {
        String rawPermissionName;
        if (permission == null) {
            return false;
        }
        // Only the name is passed to the check, so two permission objects with the same name count
        // as the same record.
        rawPermissionName = permission.getPermissionName();
        return PermissionNameUtils.containsName(grantedNames, rawPermissionName);
    }

    /**
     * 添加权限（已存在的名称不会重复添加）
     * @param permissionList 权限列表
     */
    public static void addPermissions(@Nullable List<IPermission> permissionList) {
        // A null or empty list leaves the recorded names unchanged.
        if (permissionList == null || permissionList.isEmpty()) {
            return ;
        }

        for (IPermission item : permissionList) {
            String rawPermissionName = item.getPermissionName();
            // Names already recorded, including repeats within this list, are skipped, so each
            // name is stored once.
            if (PermissionNameUtils.containsName(grantedNames, rawPermissionName)) {
                continue;
            }
            // Names are appended in the order met, so the list keeps first-recorded order.
            grantedNames.add(rawPermissionName);
        }
    }
}
