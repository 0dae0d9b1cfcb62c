/*
 * A static helper that asks ContextCompat whether the given context holds a permission; it only
 * checks and never requests one.
 */
package content;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Permission checks through ContextCompat.
 */
public final class ContextPermissions {

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
