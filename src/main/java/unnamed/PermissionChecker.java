/*
 * Single-method contract that reports whether a context holds a named permission.
 */
package unnamed;

import android.content.Context;

public interface PermissionChecker {
    boolean hasPermission(Context ctx, String permission);
}
