/*
 * Reports whether the app may read and write media of the given types it created itself. All-files
 * access on API 30 or later answers true at once; otherwise each permission the library maps to
 * that request must be granted.
 */
package app.media;

import androidx.core.content.ContextCompat;

import com.google.modernstorage.permissions.StoragePermissions;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StoragePermissionChecker {
    public final Context context;

    public StoragePermissionChecker(Context context) {
        this.context = context;
    }

    public final boolean hasPermissions(List list) {
        Intrinsics.checkNotNullParameter(StoragePermissions.Action.READ_AND_WRITE, "action");
        Intrinsics.checkNotNullParameter(StoragePermissions.CreatedBy.Self, "createdBy");
        // isExternalStorageManager exists only from API 30, so the version test must come first.
        if (Build.VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager()) {
            return true;
        }
        List permissions = StoragePermissions.Companion.getPermissions(StoragePermissions.Action.READ_AND_WRITE, list, StoragePermissions.CreatedBy.Self);
        if (!permissions.isEmpty()) {
            Iterator it = permissions.iterator();
            while (it.hasNext()) {
                // A nonzero result means not granted and ends the loop; an empty permission list
                // falls through to true.
                if (ContextCompat.checkSelfPermission(this.context, (String) it.next()) != 0) {
                    return false;
                }
            }
        }
        return true;
    }
}
