/*
 * Zero-argument action that downloads the media at a URL and stores or shares it for a history
 * fragment, with the case index fixed at construction choosing the job: 0 saves an image, 1 saves
 * a video, 2 and 3 save then share an image or a video, and any other index hands the URL to the
 * fragment's handleUrl. Case 0 writes straight into the media entry, or the Pictures folder on
 * older releases, while the other download cases fill a file in the app's files directory and copy
 * it across. Downloads block the calling thread, and Android rejects network access on the main
 * thread. Any failure is rethrown unchanged from invoke.
 */
package app.history.actions;

import dev.ai.generator.art.R;

import app.gradient.Analytics;
import app.gradient.Companion;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import kotlin.Unit;

import kotlin.io.CloseableKt;

import dev.ai.generator.art.ui.history.HistoryFragment;

import kotlin.jvm.functions.Function0;

import okio.Path;
import okio.FileSystem;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import com.google.modernstorage.storage.AndroidFileSystem;

import kotlin.io.ByteStreamsKt;

import com.google.modernstorage.storage.PathUtilsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class MediaSaveShareAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Selects the branch in invoke; indexes other than 0 to 3 all take the handleUrl path.
     */
    public final int $case;
    public final HistoryFragment fragment;
    /**
     * Media source; cases 0 to 3 open it with java.net.URL, while the handleUrl path substitutes
     * an empty string for null.
     */
    public final String url;

    public MediaSaveShareAction(HistoryFragment fragment, String url, int caseIndex) {
        super(0);
        this.$case = caseIndex;
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public final Unit invoke() {
        // Catches every Throwable, including checked I/O exceptions that Function0.invoke cannot
        // declare, and rethrows it unchanged through sneakyThrow.
        try {
            Unit done = Unit.INSTANCE;
            HistoryFragment fragment = this.fragment;
            String url = this.url;
            switch (this.$case) {
                case 0: {
                    // Only the attached check matters here: requireActivity throws
                    // IllegalStateException when the fragment has no activity, stopping before any
                    // download.
                    Intrinsics.checkNotNullExpressionValue(fragment.requireActivity(), "requireActivity(...)");
                    Locale locale = Locale.US;
                    // Time stamp with millisecond precision in US locale, so digits stay ASCII
                    // whatever the device language; two saves in the same millisecond would
                    // produce the same name.
                    String fileName = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", locale)
                            .format(Long.valueOf(System.currentTimeMillis())) + ".jpg";
                    // Before API 29 the image is written as a plain file; from 29 on it goes
                    // through a pending MediaStore entry.
                    if (Build.VERSION.SDK_INT < 29) {
                        // Older devices: write into the public Pictures folder and let the media scanner index it
                        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                        File file = new File(picturesDir, fileName);
                        // The network stream is opened before the file is created, so a connection
                        // failure leaves no file behind.
                        InputStream input = new URL(url).openStream();
                        try {
                            // The nested closeFinally calls mirror Kotlin's use: output closes
                            // before input, and a close failure during an exception is attached as
                            // suppressed rather than replacing it.
                            FileOutputStream output = new FileOutputStream(file);
                            try {
                                Intrinsics.checkNotNull(input);
                                // Copies with an 8192-byte buffer until end of stream.
                                ByteStreamsKt.copyTo(input, output, 8192);
                            } catch (Throwable e) {
                                CloseableKt.closeFinally(output, e);
                                throw e;
                            }
                            CloseableKt.closeFinally(output, null);
                        } catch (Throwable e) {
                            CloseableKt.closeFinally(input, e);
                            throw e;
                        }
                        CloseableKt.closeFinally(input, null);
                        // The scan request is sent only after both streams are closed, so the
                        // scanner sees the complete file.
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        intent.setData(Uri.fromFile(file));
                        fragment.requireActivity().sendBroadcast(intent);
                        return done;
                    }
                    // The entry stays pending until the download has been written into it
                    ContentValues values = new ContentValues();
                    values.put("_display_name", fileName);
                    values.put("mime_type", "image/jpeg");
                    // 1 hides the entry from other apps while it is being written.
                    values.put("is_pending", Integer.valueOf(1));
                    Uri contentUri = MediaStore.Images.Media.getContentUri("external_primary");
                    // insert returns null when the row cannot be created; in that case nothing is
                    // downloaded and the method returns quietly.
                    Uri uri = fragment.requireActivity().getContentResolver().insert(contentUri, values);
                    if (uri != null) {
                        // Here the output is opened first and the download second, the reverse of
                        // the legacy branch; the null checks below throw if either stream is
                        // missing.
                        OutputStream output = fragment.requireActivity().getContentResolver().openOutputStream(uri);
                        try {
                            InputStream input = new URL(url).openStream();
                            try {
                                Intrinsics.checkNotNull(input);
                                Intrinsics.checkNotNull(output);
                                ByteStreamsKt.copyTo(input, output, 8192);
                            } catch (Throwable e) {
                                CloseableKt.closeFinally(input, e);
                                throw e;
                            }
                            CloseableKt.closeFinally(input, null);
                        } catch (Throwable e) {
                            CloseableKt.closeFinally(output, e);
                            throw e;
                        }
                        CloseableKt.closeFinally(output, null);
                        // Clearing first means the update touches only is_pending, leaving the
                        // name and type as inserted.
                        values.clear();
                        values.put("is_pending", Integer.valueOf(0));
                        // Setting 0 after both streams close makes the finished image visible to
                        // other apps.
                        fragment.requireActivity().getContentResolver().update(uri, values, null, null);
                        return done;
                    }
                    return done;
                }
                case 1: {
                    Intrinsics.checkNotNullExpressionValue(fragment.requireActivity(), "requireActivity(...)");
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    // Wraps the context so okio can copy between a plain file path and a content
                    // URI path.
                    FileSystem fileStore = new AndroidFileSystem(context);
                    Locale locale = Locale.US;
                    String fileName = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", locale)
                            .format(Long.valueOf(System.currentTimeMillis())) + ".mp4";
                    // external_primary names the primary volume's collection, available from API
                    // 29; older releases use the general external collection.
                    Uri collection = Build.VERSION.SDK_INT >= 29 ? MediaStore.Video.Media.getContentUri("external_primary")
                            : MediaStore.Video.Media.getContentUri("external");
                    ContentValues values = new ContentValues();
                    values.put("_display_name", fileName);
                    values.put("mime_type", "video/mp4");
                    // The inserted URI becomes the copy target; a null result leaves targetPath
                    // null.
                    Uri insertedUri = fragment.requireActivity().getContentResolver().insert(collection, values);
                    Path targetPath;
                    if (insertedUri != null) {
                        targetPath = PathUtilsKt.toOkioPath(insertedUri);
                    } else {
                        targetPath = null;
                    }
                    // Download into app storage first, then copy into the media entry
                    File filesDir = fragment.requireActivity().getFilesDir();
                    // Same file name as the media entry, placed in the app's private files
                    // directory, which needs no storage permission.
                    File file = new File(filesDir, fileName);
                    String separator = Path.DIRECTORY_SEPARATOR;
                    // okio path of the local copy, used as the source of the later copy.
                    Path localPath = Path.get(file);
                    // Both streams are closed before the copy below reads the file, so it sees
                    // every downloaded byte.
                    InputStream input = new URL(url).openStream();
                    try {
                        FileOutputStream output = new FileOutputStream(file);
                        try {
                            Intrinsics.checkNotNull(input);
                            ByteStreamsKt.copyTo(input, output, 8192);
                        } catch (Throwable e) {
                            CloseableKt.closeFinally(output, e);
                            throw e;
                        }
                        CloseableKt.closeFinally(output, null);
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(input, e);
                        throw e;
                    }
                    CloseableKt.closeFinally(input, null);
                    // If the insert returned null this throws NullPointerException, after the
                    // download has already been written to the local file.
                    Intrinsics.checkNotNull(targetPath);
                    // Copies the local file's bytes into the content URI; the local file is left
                    // in place.
                    fileStore.copy(localPath, targetPath);
                    return done;
                }
                case 2: {
                    Intrinsics.checkNotNullExpressionValue(fragment.requireActivity(), "requireActivity(...)");
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    FileSystem fileStore = new AndroidFileSystem(context);
                    Locale locale = Locale.US;
                    String fileName = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", locale)
                            .format(Long.valueOf(System.currentTimeMillis())) + ".jpg";
                    // Same volume choice as the video case, but in the images collection; this row
                    // carries only a display name, no MIME type.
                    Uri collection = Build.VERSION.SDK_INT >= 29
                            ? MediaStore.Images.Media.getContentUri("external_primary")
                            : MediaStore.Images.Media.getContentUri("external");
                    ContentValues values = new ContentValues();
                    values.put("_display_name", fileName);
                    Uri insertedUri = fragment.requireActivity().getContentResolver().insert(collection, values);
                    Path targetPath;
                    if (insertedUri != null) {
                        targetPath = PathUtilsKt.toOkioPath(insertedUri);
                    } else {
                        targetPath = null;
                    }
                    File filesDir = fragment.requireActivity().getFilesDir();
                    File file = new File(filesDir, fileName);
                    String separator = Path.DIRECTORY_SEPARATOR;
                    Path localPath = Path.get(file);
                    // decodeStream returns null for bytes it cannot decode.
                    Bitmap bitmap = BitmapFactory.decodeStream(new URL(url).openConnection().getInputStream());
                    // The output file is created even when decoding fails.
                    FileOutputStream output = new FileOutputStream(file);
                    // With a null bitmap nothing is written, so an empty local file is copied and
                    // shared.
                    if (bitmap != null) {
                        try {
                            // Re-encodes as lossless PNG; the quality value 100 is ignored for
                            // PNG.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                        } catch (Throwable e) {
                            CloseableKt.closeFinally(output, e);
                            throw e;
                        }
                    }
                    CloseableKt.closeFinally(output, null);
                    Intrinsics.checkNotNull(targetPath);
                    fileStore.copy(localPath, targetPath);
                    // Shares the local copy rather than the media entry; getUriForFile throws
                    // IllegalArgumentException if the provider's configured paths do not cover the
                    // files directory.
                    Uri shareUri = FileProvider.getUriForFile(fragment.requireContext(), "ai.hug.kiss.video.generator.maker.provider", file);
                    if (shareUri != null) {
                        // The share text is the share_app_message string formatted with a fixed
                        // identifier string as its argument.
                        String shareText = fragment.getString(R.string.share_app_message, "ai.hug.kiss.video.generator.maker");
                        Intrinsics.checkNotNull(shareText);
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.TEXT", shareText);
                        intent.putExtra("android.intent.extra.STREAM", shareUri);
                        // The MIME type is asked of the content resolver for the FileProvider URI,
                        // which derives it from the file extension.
                        intent.setType(fragment.requireActivity().getContentResolver().getType(shareUri));
                        // Grant read access to the receiving app
                        intent.addFlags(1);
                        // The chooser lets the user pick a target each time.
                        fragment.startActivity(Intent.createChooser(intent, "Choose an app"));
                    }
                    Companion.Companion.getClass();
                    // Runs after the chooser starts, and also when no share URI was produced.
                    Analytics.dismissDialog();
                    return done;
                }
                case 3: {
                    Intrinsics.checkNotNullExpressionValue(fragment.requireActivity(), "requireActivity(...)");
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    FileSystem fileStore = new AndroidFileSystem(context);
                    Locale locale = Locale.US;
                    String fileName = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", locale)
                            .format(Long.valueOf(System.currentTimeMillis())) + ".mp4";
                    // Identical save steps to case 1; the difference is the share that follows.
                    Uri collection = Build.VERSION.SDK_INT >= 29 ? MediaStore.Video.Media.getContentUri("external_primary")
                            : MediaStore.Video.Media.getContentUri("external");
                    ContentValues values = new ContentValues();
                    values.put("_display_name", fileName);
                    values.put("mime_type", "video/mp4");
                    Uri insertedUri = fragment.requireActivity().getContentResolver().insert(collection, values);
                    Path targetPath;
                    if (insertedUri != null) {
                        targetPath = PathUtilsKt.toOkioPath(insertedUri);
                    } else {
                        targetPath = null;
                    }
                    File filesDir = fragment.requireActivity().getFilesDir();
                    File file = new File(filesDir, fileName);
                    String separator = Path.DIRECTORY_SEPARATOR;
                    Path localPath = Path.get(file);
                    InputStream input = new URL(url).openStream();
                    try {
                        FileOutputStream output = new FileOutputStream(file);
                        try {
                            Intrinsics.checkNotNull(input);
                            ByteStreamsKt.copyTo(input, output, 8192);
                        } catch (Throwable e) {
                            CloseableKt.closeFinally(output, e);
                            throw e;
                        }
                        CloseableKt.closeFinally(output, null);
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(input, e);
                        throw e;
                    }
                    CloseableKt.closeFinally(input, null);
                    Intrinsics.checkNotNull(targetPath);
                    fileStore.copy(localPath, targetPath);
                    // Shares the downloaded local file through the FileProvider, not the
                    // MediaStore copy.
                    Uri shareUri = FileProvider.getUriForFile(fragment.requireContext(), "ai.hug.kiss.video.generator.maker.provider", file);
                    if (shareUri != null) {
                        String shareText = fragment.getString(R.string.share_app_message, "ai.hug.kiss.video.generator.maker");
                        Intrinsics.checkNotNull(shareText);
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.TEXT", shareText);
                        intent.putExtra("android.intent.extra.STREAM", shareUri);
                        // The type is fixed to video/mp4 here, unlike the image case which asks
                        // the resolver.
                        intent.setType("video/mp4");
                        // Grant read access to the receiving app
                        intent.addFlags(1);
                        fragment.startActivity(Intent.createChooser(intent, "Share video via"));
                    }
                    Companion.Companion.getClass();
                    // Called after the chooser launches or when no share URI exists.
                    Analytics.dismissDialog();
                    return done;
                }
                case 4:
                    // handleUrl gets an empty string instead of null; what it does with the URL is
                    // up to the fragment.
                    HistoryFragment.handleUrl(fragment, url == null ? "" : url);
                    return done;
                default:
                    // Any index outside 0 to 4 behaves exactly like case 4.
                    HistoryFragment.handleUrl(fragment, url == null ? "" : url);
                    return done;
            }
        } catch (Throwable thrown) {
            // The throw keyword only satisfies Java's flow rules; sneakyThrow throws before
            // returning.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so the original throwable passes through unchanged with no
        // wrapping.
        throw (T) thrown;
    }
}
