package app.listeners;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

/**
 * Holder of one request's arguments, chosen by kind. Kind 14 is the file helper of the home photo
 * pickers: the caller sets context and uri, then asks for the file's display name.
 */
public final class RequestHolder {
    public final int kind;
    public Context context;
    public Uri uri;

    public RequestHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    /** The display name of a content uri, else the last segment of its path; null when neither exists. */
    public final String getFileName() {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String name = cursor.getString(0);
                    if (name != null) {
                        return name;
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return uri.getLastPathSegment();
    }
}
