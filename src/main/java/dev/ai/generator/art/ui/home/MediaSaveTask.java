/*
 * Downloads media from a URL and stores it on the device, with the mode choosing what is saved and
 * whether it is shared afterwards. Mode 0 saves an image to the shared pictures area, mode 1 saves
 * a video to the media store, and modes 2 and 3 save an image or a video and then open a share
 * chooser; mode 4 and any other value pass the URL to HomeFragment.sendEventAsync instead.
 * Downloads and file writes run on whichever thread calls invoke, and any failure is thrown to
 * that caller.
 */
package dev.ai.generator.art.ui.home;

import dev.ai.generator.art.R;

import com.google.modernstorage.storage.PathUtilsKt;
import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okio.Path;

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

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Locale;

import com.google.modernstorage.storage.AndroidFileSystem;
import app.gradient.Analytics;

public final class MediaSaveTask extends Lambda<Unit> implements Function0<Unit> {
    /**
     * 0 to 3 are save modes; any other value forwards url as an event.
     */
    public final int mode;

    public final HomeFragment fragment;

    /**
     * Download address in modes 0 to 3; in the other modes it is the event text, with null sent as
     * an empty string.
     */
    public final String url;

    public MediaSaveTask(HomeFragment homeFragment, String url, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = homeFragment;
        this.url = url;
    }

    @Override
    public final Unit invoke() {
        try {
            Uri uri;
            switch (this.mode) {
                case 0: {
                    Intrinsics.checkNotNullExpressionValue(this.fragment.requireActivity(), "requireActivity(...)");
                    // The file name is the current time down to milliseconds; Locale.US keeps the
                    // digits in ASCII whatever the device language is.
                    String imageName = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(Long.valueOf(System.currentTimeMillis())) + ".jpg";
                    // Below API 29 the file is written by path straight into the shared Pictures
                    // directory.
                    if (Build.VERSION.SDK_INT < 29) {
                        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                        File imageFile = new File(picturesDir, imageName);
                        InputStream input = new URL(this.url).openStream();
                        try {
                            FileOutputStream output = new FileOutputStream(imageFile);
                            try {
                                Intrinsics.checkNotNull(input);
                                // Copies the whole response in 8 KB chunks; the nested
                                // closeFinally calls close the output first and then the input,
                                // and pass on any error raised while copying.
                                ByteStreamsKt.copyTo(input, output, 8192);
                            } catch (Throwable t) {
                                CloseableKt.closeFinally(output, t);
                                throw t;
                            }
                            CloseableKt.closeFinally(output, null);
                        } catch (Throwable t) {
                            CloseableKt.closeFinally(input, t);
                            throw t;
                        }
                        CloseableKt.closeFinally(input, null);
                        // The scan broadcast adds the new file to the media index so it appears in
                        // gallery apps.
                        Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        scanIntent.setData(Uri.fromFile(imageFile));
                        this.fragment.requireActivity().sendBroadcast(scanIntent);
                        return Unit.INSTANCE;
                    }
                    // The entry stays pending until the download has been written
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", imageName);
                    contentValues.put("mime_type", "image/jpeg");
                    contentValues.put("is_pending", Integer.valueOf(1));
                    // From API 29 the entry is created in the image collection of the primary
                    // external volume and then filled through its content URI.
                    Uri collectionUri = MediaStore.Images.Media.getContentUri("external_primary");
                    Uri insertedUri = this.fragment.requireActivity().getContentResolver().insert(collectionUri, contentValues);
                    // If the resolver refuses the insert, nothing is downloaded and the branch
                    // returns without an error.
                    if (insertedUri != null) {
                        OutputStream output = this.fragment.requireActivity().getContentResolver().openOutputStream(insertedUri);
                        try {
                            InputStream input = new URL(this.url).openStream();
                            try {
                                Intrinsics.checkNotNull(input);
                                // openOutputStream can return null, and in that case this check
                                // throws to the caller.
                                Intrinsics.checkNotNull(output);
                                ByteStreamsKt.copyTo(input, output, 8192);
                            } catch (Throwable t) {
                                CloseableKt.closeFinally(input, t);
                                throw t;
                            }
                            CloseableKt.closeFinally(input, null);
                        } catch (Throwable t) {
                            CloseableKt.closeFinally(output, t);
                            throw t;
                        }
                        CloseableKt.closeFinally(output, null);
                        // The values are cleared first so the update changes only is_pending;
                        // setting it to 0 makes the finished image visible to other apps.
                        contentValues.clear();
                        contentValues.put("is_pending", Integer.valueOf(0));
                        this.fragment.requireActivity().getContentResolver().update(insertedUri, contentValues, null, null);
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    Intrinsics.checkNotNullExpressionValue(this.fragment.requireActivity(), "requireActivity(...)");
                    Context context = this.fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    // Used only for the final copy from the private file into the media store
                    // entry.
                    AndroidFileSystem contentMediaWriter = new AndroidFileSystem(context);
                    String videoName = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(Long.valueOf(System.currentTimeMillis())) + ".mp4";
                    // Videos go to the primary external volume from API 29 and to the general
                    // external volume below that.
                    if (Build.VERSION.SDK_INT >= 29) {
                        uri = MediaStore.Video.Media.getContentUri("external_primary");
                    } else {
                        uri = MediaStore.Video.Media.getContentUri("external");
                    }
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", videoName);
                    contentValues.put("mime_type", "video/mp4");
                    Uri insertedUri = this.fragment.requireActivity().getContentResolver().insert(uri, contentValues);
                    // When the insert fails the target stays null; the download still runs, and
                    // the null check before the copy then throws.
                    Path targetPath = insertedUri != null ? PathUtilsKt.toOkioPath(insertedUri) : null;
                    // The video is first downloaded to a private file under getFilesDir and then
                    // copied into the media entry; the private file is left in place afterwards.
                    File videoFile = new File(this.fragment.requireActivity().getFilesDir(), videoName);
                    Path sourcePath = Path.Companion.get(videoFile);
                    InputStream input = new URL(this.url).openStream();
                    try {
                        FileOutputStream output = new FileOutputStream(videoFile);
                        try {
                            Intrinsics.checkNotNull(input);
                            ByteStreamsKt.copyTo(input, output, 8192);
                        } catch (Throwable t) {
                            CloseableKt.closeFinally(output, t);
                            throw t;
                        }
                        CloseableKt.closeFinally(output, null);
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(input, t);
                        throw t;
                    }
                    CloseableKt.closeFinally(input, null);
                    Intrinsics.checkNotNull(targetPath);
                    // Copies the private file's bytes into the media store entry through its
                    // content URI.
                    contentMediaWriter.copy(sourcePath, targetPath);
                    return Unit.INSTANCE;
                }
                case 2: {
                    Intrinsics.checkNotNullExpressionValue(this.fragment.requireActivity(), "requireActivity(...)");
                    Context context = this.fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    AndroidFileSystem contentMediaWriter = new AndroidFileSystem(context);
                    String imageName = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(Long.valueOf(System.currentTimeMillis())) + ".jpg";
                    if (Build.VERSION.SDK_INT >= 29) {
                        uri = MediaStore.Images.Media.getContentUri("external_primary");
                    } else {
                        uri = MediaStore.Images.Media.getContentUri("external");
                    }
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", imageName);
                    // Only a display name is set for this image entry; no MIME type is given.
                    Uri insertedUri = this.fragment.requireActivity().getContentResolver().insert(uri, contentValues);
                    Path targetPath = insertedUri != null ? PathUtilsKt.toOkioPath(insertedUri) : null;
                    File imageFile = new File(this.fragment.requireActivity().getFilesDir(), imageName);
                    Path sourcePath = Path.Companion.get(imageFile);
                    URLConnection connection = new URL(this.url).openConnection();
                    InputStream input = connection.getInputStream();
                    // The image is decoded into a bitmap and re-encoded, not copied byte for byte;
                    // PNG is lossless, so the quality value of 100 has no effect.
                    Bitmap bitmap = BitmapFactory.decodeStream(input);
                    FileOutputStream output = new FileOutputStream(imageFile);
                    // If the stream cannot be decoded the bitmap is null, so the private file
                    // stays empty and that empty file is still copied and shared.
                    if (bitmap != null) {
                        try {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                        } catch (Throwable t) {
                            CloseableKt.closeFinally(output, t);
                            throw t;
                        }
                    }
                    CloseableKt.closeFinally(output, null);
                    Intrinsics.checkNotNull(targetPath);
                    contentMediaWriter.copy(sourcePath, targetPath);
                    // The share URI points at the private file, not at the media store entry; its
                    // authority is the package name plus .provider, and FileProvider throws if no
                    // provider with that authority covers the file.
                    Uri shareUri = FileProvider.getUriForFile(this.fragment.requireContext(), this.fragment.requireContext().getPackageName() + ".provider", imageFile);
                    if (shareUri != null) {
                        String message = this.fragment.getString(R.string.share_app_message, "ai.hug.kiss.video.generator.maker");
                        Intrinsics.checkNotNull(message);
                        Intent shareIntent = new Intent();
                        shareIntent.setAction("android.intent.action.SEND");
                        shareIntent.putExtra("android.intent.extra.TEXT", message);
                        shareIntent.putExtra("android.intent.extra.STREAM", shareUri);
                        // The MIME type comes from the resolver's answer for the share URI, so it
                        // matches what the provider reports for the file.
                        shareIntent.setType(this.fragment.requireActivity().getContentResolver().getType(shareUri));
                        // Flag 1 grants the receiving app read access to the shared URI.
                        shareIntent.addFlags(1);
                        this.fragment.startActivity(Intent.createChooser(shareIntent, "Choose an app"));
                    }
                    // The dialog is closed only after the chooser has been started; an exception
                    // earlier in this branch skips this call.
                    Analytics.dismissDialog();
                    return Unit.INSTANCE;
                }
                case 3: {
                    Intrinsics.checkNotNullExpressionValue(this.fragment.requireActivity(), "requireActivity(...)");
                    Context context = this.fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    AndroidFileSystem contentMediaWriter = new AndroidFileSystem(context);
                    String videoName = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(Long.valueOf(System.currentTimeMillis())) + ".mp4";
                    if (Build.VERSION.SDK_INT >= 29) {
                        uri = MediaStore.Video.Media.getContentUri("external_primary");
                    } else {
                        uri = MediaStore.Video.Media.getContentUri("external");
                    }
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", videoName);
                    contentValues.put("mime_type", "video/mp4");
                    Uri insertedUri = this.fragment.requireActivity().getContentResolver().insert(uri, contentValues);
                    Path targetPath = insertedUri != null ? PathUtilsKt.toOkioPath(insertedUri) : null;
                    File videoFile = new File(this.fragment.requireActivity().getFilesDir(), videoName);
                    Path sourcePath = Path.Companion.get(videoFile);
                    InputStream input = new URL(this.url).openStream();
                    try {
                        FileOutputStream output = new FileOutputStream(videoFile);
                        try {
                            Intrinsics.checkNotNull(input);
                            ByteStreamsKt.copyTo(input, output, 8192);
                        } catch (Throwable t) {
                            CloseableKt.closeFinally(output, t);
                            throw t;
                        }
                        CloseableKt.closeFinally(output, null);
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(input, t);
                        throw t;
                    }
                    CloseableKt.closeFinally(input, null);
                    Intrinsics.checkNotNull(targetPath);
                    contentMediaWriter.copy(sourcePath, targetPath);
                    Uri shareUri = FileProvider.getUriForFile(this.fragment.requireContext(), this.fragment.requireContext().getPackageName() + ".provider", videoFile);
                    if (shareUri != null) {
                        String message = this.fragment.getString(R.string.share_app_message, "ai.hug.kiss.video.generator.maker");
                        Intrinsics.checkNotNull(message);
                        Intent shareIntent = new Intent();
                        shareIntent.setAction("android.intent.action.SEND");
                        shareIntent.putExtra("android.intent.extra.TEXT", message);
                        shareIntent.putExtra("android.intent.extra.STREAM", shareUri);
                        // Unlike the image branch, the type here is fixed to video/mp4.
                        shareIntent.setType("video/mp4");
                        shareIntent.addFlags(1);
                        this.fragment.startActivity(Intent.createChooser(shareIntent, "Share video via"));
                    }
                    Analytics.dismissDialog();
                    return Unit.INSTANCE;
                }
                case 4:
                    // Hands the URL to the fragment as the event text, with null replaced by an
                    // empty string.
                    HomeFragment.sendEventAsync(this.fragment, this.url != null ? this.url : "");
                    return Unit.INSTANCE;
                default:
                    HomeFragment.sendEventAsync(this.fragment, this.url != null ? this.url : "");
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // No error is handled here; each one, checked or not, reaches the caller of invoke
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
