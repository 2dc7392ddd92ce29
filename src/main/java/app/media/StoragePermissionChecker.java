package app.media;

import app.compat.ActivityStarter;

import app.permissions.ListUtils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import app.listeners.ArgumentChecker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StoragePermissionChecker {
    public final Context context;

    public StoragePermissionChecker(Context context) {
        this.context = context;
    }

    public final boolean hasPermissions(List list) {
        ArgumentChecker.checkParameter(2, "action");
        ArgumentChecker.checkParameter(1, "createdBy");
        // On API 30 and later, all-files access is enough by itself, and the per-permission checks
        // are skipped.
        if (Build.VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager()) {
            return true;
        }
        // If the list maps to no permissions, the loop never runs and the method returns true.
        ArrayList permissions = ListUtils.toPermissions(list);
        if (!permissions.isEmpty()) {
            Iterator it = permissions.iterator();
            while (it.hasNext()) {
                // Zero means the permission is granted. The first permission that is not granted
                // makes the whole result false.
                if (ActivityStarter.checkSelfPermission(this.context, (String) it.next()) != 0) {
                    return false;
                }
            }
        }
        return true;
    }
}
