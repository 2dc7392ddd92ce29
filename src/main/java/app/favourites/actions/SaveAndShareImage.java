/*
 * Decodes a base64 image, which may carry a data-URI prefix, into a timestamped .jpg in the app's
 * files directory, then copies that file into a new MediaStore image entry through modernstorage's
 * AndroidFileSystem. For a kind other than 0 it then offers the private file through a
 * FileProvider share chooser. The progress dialog is dismissed through Analytics only when every
 * step succeeds; any exception is rethrown unchanged.
 */
package app.favourites.actions;

import dev.ai.generator.art.R;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.core.content.FileProvider;

import dev.ai.generator.art.ui.favourites.FavouritesActivity;

import app.gradient.Analytics;
import com.google.modernstorage.storage.AndroidFileSystem;
import com.google.modernstorage.storage.PathUtilsKt;
import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import okio.FileSystem;
import okio.Path;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class SaveAndShareImage extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final FavouritesActivity activity;
    public final String base64String;

    public SaveAndShareImage(FavouritesActivity favouritesActivity, String str, int i) {
        super(0);
        this.kind = i;
        this.activity = favouritesActivity;
        this.base64String = str;
    }

    // Saves the decoded image into the media store; any kind other than 0 also opens a share chooser
    @Override
    public final Unit invoke() {
        try {
            Context context = this.activity;
            File filesDir = context.getFilesDir();
            Intrinsics.checkNotNull(filesDir);
            File cacheDir = context.getCacheDir();
            Intrinsics.checkNotNull(cacheDir);
            FileSystem mediaFileSystem = new AndroidFileSystem(context);
            // Millisecond precision keeps saves made within the same second apart; one name is
            // used for both the media entry and the private file.
            String fileName = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
                    .format(Long.valueOf(System.currentTimeMillis())) + ".jpg";
            // API 29 and later use the primary external volume; older versions use the "external"
            // volume.
            Uri collection = Build.VERSION.SDK_INT >= 29
                    ? MediaStore.Images.Media.getContentUri("external_primary")
                    : MediaStore.Images.Media.getContentUri("external");
            ContentValues values = new ContentValues();
            values.put("_display_name", fileName);
            // Only the display name is set; insert may return null, leaving target null.
            Uri insertedUri = context.getContentResolver().insert(collection, values);
            Path target;
            if (insertedUri != null) {
                target = PathUtilsKt.toOkioPath(insertedUri);
            } else {
                target = null;
            }
            File file = new File(context.getFilesDir(), fileName);
            Path source = Path.get(file);
            // substringAfter returns the whole string when "base64," is absent, so both a data URI
            // and bare base64 decode; flag 0 is Base64.DEFAULT, and malformed input throws
            // IllegalArgumentException.
            byte[] bytes = Base64.decode(StringsKt.substringAfter(this.base64String, "base64,", this.base64String), 0);
            // try-with-resources closes both streams before the copy below reads the file.
            try (ByteArrayInputStream input = new ByteArrayInputStream(bytes);
                 FileOutputStream output = new FileOutputStream(file)) {
                ByteStreamsKt.copyTo(input, output, 8192);
            }
            // A null media URI throws here, after the private file has been written, so no media
            // copy is made.
            Intrinsics.checkNotNull(target);
            mediaFileSystem.copy(source, target);
            if (this.kind != 0) {
                // The shared URI points to the private file, not to the media entry; the authority
                // must match a FileProvider declared by the app.
                Uri shareUri = FileProvider.getUriForFile(context, "ai.hug.kiss.video.generator.maker.provider", file);
                if (shareUri != null) {
                    String text = context.getString(R.string.share_app_message, "ai.hug.kiss.video.generator.maker");
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", text);
                    intent.putExtra("android.intent.extra.STREAM", shareUri);
                    intent.setType(context.getContentResolver().getType(shareUri));
                    // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app
                    // read the shared stream.
                    intent.addFlags(1);
                    context.startActivity(Intent.createChooser(intent, "Choose an app"));
                }
            }
            // Skipped whenever any earlier step throws.
            Analytics.dismissDialog();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
