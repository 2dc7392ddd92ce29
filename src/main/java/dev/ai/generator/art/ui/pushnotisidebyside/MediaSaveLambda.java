/*
 * Performs one of several link and media actions for PushNotiSideBySideActivity, chosen by the id
 * given at construction, when invoked as a no-argument Kotlin function. Ids 1 to 4 download a URL
 * into a timestamp-named file in the app's files directory and copy it into a new MediaStore image
 * or video entry. Ids 3 and 4 then open a share chooser for that file through a FileProvider. Id 0
 * calls the activity's openLink, while 5 and any other id call its static handleLink. Downloads
 * run synchronously on the thread that calls invoke, and any throwable is rethrown unwrapped.
 */
package dev.ai.generator.art.ui.pushnotisidebyside;

import dev.ai.generator.art.R;

import kotlin.Unit;

import okio.Path;
import okio.FileSystem;

import app.gradient.Analytics;

import com.google.modernstorage.storage.AndroidFileSystem;

import kotlin.io.ByteStreamsKt;

import com.google.modernstorage.storage.PathUtilsKt;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

public final class MediaSaveLambda extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Action selector: 0 open link, 1 save image, 2 save video, 3 save and share image, 4 save and
     * share video, anything else handleLink.
     */
    public final int id;
    public final PushNotiSideBySideActivity activity;
    public final String url;

    public MediaSaveLambda(PushNotiSideBySideActivity activity, String url, int id) {
        // Arity 0 matches the Function0 interface.
        super(0);
        this.id = id;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final Unit invoke() {
        try {
            Unit unit = Unit.INSTANCE;
            switch (this.id) {
                case 0: {
                    // A null url is passed on as an empty string.
                    activity.openLink(url == null ? "" : url);
                    return unit;
                }
                case 1: {
                    // Download the image and copy it into the shared pictures collection.
                    FileSystem saver = new AndroidFileSystem(activity);
                    // The timestamp is formatted with Locale.US, so the name uses ASCII digits on
                    // every device, and saves in different milliseconds get different names.
                    String name = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(System.currentTimeMillis()) + ".jpg";
                    // Android 10 (API 29) and later address the primary external volume by name;
                    // older versions use the generic external volume.
                    Uri collection = Build.VERSION.SDK_INT >= 29
                            ? MediaStore.Images.Media.getContentUri("external_primary")
                            : MediaStore.Images.Media.getContentUri("external");
                    ContentValues values = new ContentValues();
                    values.put("_display_name", name);
                    // insert returns null if the entry cannot be created; the download still runs,
                    // and requireNonNull below then throws NullPointerException out of invoke.
                    Uri uri = activity.getContentResolver().insert(collection, values);
                    Path destination = null;
                    if (uri != null) {
                        destination = PathUtilsKt.toOkioPath(uri);
                    }
                    // The download is staged in private storage under the same name before being
                    // copied to the shared entry.
                    File destinationFile = new File(activity.getFilesDir(), name);
                    Path source = Path.Companion.get(destinationFile);
                    try (InputStream input = new URL(url).openStream();
                            FileOutputStream output = new FileOutputStream(destinationFile)) {
                        // Copies in 8 KiB chunks; try-with-resources closes both streams even when
                        // the download fails part way.
                        ByteStreamsKt.copyTo(input, output, 8192);
                    }
                    Objects.requireNonNull(destination);
                    // AndroidFileSystem writes the staged bytes through the content Uri wrapped as
                    // an okio Path.
                    saver.copy(source, destination);
                    return unit;
                }
                case 2: {
                    // Download the video and copy it into the shared videos collection.
                    FileSystem saver = new AndroidFileSystem(activity);
                    String name = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(System.currentTimeMillis()) + ".mp4";
                    Uri collection = Build.VERSION.SDK_INT >= 29
                            ? MediaStore.Video.Media.getContentUri("external_primary")
                            : MediaStore.Video.Media.getContentUri("external");
                    ContentValues values = new ContentValues();
                    values.put("_display_name", name);
                    // Video entries also record their MIME type.
                    values.put("mime_type", "video/mp4");
                    Uri uri = activity.getContentResolver().insert(collection, values);
                    Path destination = null;
                    if (uri != null) {
                        destination = PathUtilsKt.toOkioPath(uri);
                    }
                    File destinationFile = new File(activity.getFilesDir(), name);
                    Path source = Path.Companion.get(destinationFile);
                    try (InputStream input = new URL(url).openStream();
                            FileOutputStream output = new FileOutputStream(destinationFile)) {
                        ByteStreamsKt.copyTo(input, output, 8192);
                    }
                    Objects.requireNonNull(destination);
                    saver.copy(source, destination);
                    return unit;
                }
                case 3: {
                    // Save the image and open the share chooser for it.
                    FileSystem saver = new AndroidFileSystem(activity);
                    String name = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(System.currentTimeMillis()) + ".jpg";
                    Uri collection = Build.VERSION.SDK_INT >= 29
                            ? MediaStore.Images.Media.getContentUri("external_primary")
                            : MediaStore.Images.Media.getContentUri("external");
                    ContentValues values = new ContentValues();
                    values.put("_display_name", name);
                    Uri uri = activity.getContentResolver().insert(collection, values);
                    Path destination = null;
                    if (uri != null) {
                        destination = PathUtilsKt.toOkioPath(uri);
                    }
                    File destinationFile = new File(activity.getFilesDir(), name);
                    Path source = Path.Companion.get(destinationFile);
                    // The image is decoded and re-encoded rather than copied byte for byte;
                    // decodeStream returns null for data it cannot decode, which leaves an empty
                    // file to be copied and shared.
                    Bitmap bitmap = BitmapFactory.decodeStream(new URL(url).openConnection().getInputStream());
                    try (FileOutputStream output = new FileOutputStream(destinationFile)) {
                        if (bitmap != null) {
                            // PNG is lossless, so the quality value 100 is ignored.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                        }
                    }
                    Objects.requireNonNull(destination);
                    saver.copy(source, destination);
                    // The authority must match a provider declared in the manifest whose paths
                    // cover the files directory, or getUriForFile throws IllegalArgumentException.
                    // The share Uri points at the staged file, so that file must remain for the
                    // receiving app to read it.
                    Uri shareUri = FileProvider.getUriForFile(activity, "ai.hug.kiss.video.generator.maker.provider", destinationFile);
                    if (shareUri != null) {
                        // The string resource receives the package name as its format argument.
                        String shareText = activity.getString(R.string.share_app_message, "ai.hug.kiss.video.generator.maker");
                        Intent shareIntent = new Intent();
                        shareIntent.setAction("android.intent.action.SEND");
                        shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                        shareIntent.putExtra("android.intent.extra.STREAM", shareUri);
                        // For a FileProvider Uri the type comes from the file extension, so a .jpg
                        // name is reported as image/jpeg.
                        shareIntent.setType(activity.getContentResolver().getType(shareUri));
                        // 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read the
                        // FileProvider Uri.
                        shareIntent.addFlags(1);
                        activity.startActivity(Intent.createChooser(shareIntent, "Choose an app"));
                    }
                    // Reached only after every earlier step succeeded; an exception above skips
                    // this call.
                    Analytics.dismissDialog();
                    return unit;
                }
                case 4: {
                    // Save the video and open the share chooser for it.
                    FileSystem saver = new AndroidFileSystem(activity);
                    String name = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(System.currentTimeMillis()) + ".mp4";
                    Uri collection = Build.VERSION.SDK_INT >= 29
                            ? MediaStore.Video.Media.getContentUri("external_primary")
                            : MediaStore.Video.Media.getContentUri("external");
                    ContentValues values = new ContentValues();
                    values.put("_display_name", name);
                    values.put("mime_type", "video/mp4");
                    Uri uri = activity.getContentResolver().insert(collection, values);
                    Path destination = null;
                    if (uri != null) {
                        destination = PathUtilsKt.toOkioPath(uri);
                    }
                    File destinationFile = new File(activity.getFilesDir(), name);
                    Path source = Path.Companion.get(destinationFile);
                    try (InputStream input = new URL(url).openStream();
                            FileOutputStream output = new FileOutputStream(destinationFile)) {
                        ByteStreamsKt.copyTo(input, output, 8192);
                    }
                    Objects.requireNonNull(destination);
                    saver.copy(source, destination);
                    Uri shareUri = FileProvider.getUriForFile(activity, "ai.hug.kiss.video.generator.maker.provider", destinationFile);
                    if (shareUri != null) {
                        String shareText = activity.getString(R.string.share_app_message, "ai.hug.kiss.video.generator.maker");
                        Intent shareIntent = new Intent();
                        shareIntent.setAction("android.intent.action.SEND");
                        shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                        shareIntent.putExtra("android.intent.extra.STREAM", shareUri);
                        // The video type is set directly instead of being asked from the resolver.
                        shareIntent.setType("video/mp4");
                        shareIntent.addFlags(1);
                        activity.startActivity(Intent.createChooser(shareIntent, "Share video via"));
                    }
                    Analytics.dismissDialog();
                    return unit;
                }
                // Id 5 and the default branch do the same thing.
                case 5:
                    PushNotiSideBySideActivity.handleLink(activity, url == null ? "" : url);
                    return unit;
                default:
                    PushNotiSideBySideActivity.handleLink(activity, url == null ? "" : url);
                    return unit;
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement never completes; it only
            // satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original checked or unchecked throwable propagates
        // unchanged even though invoke declares no checked exceptions.
        throw (T) thrown;
    }

}
