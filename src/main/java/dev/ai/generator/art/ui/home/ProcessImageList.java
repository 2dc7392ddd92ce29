/*
 * Turns a batch of picked image URIs into encoded strings for the fragment's WebView. Each URI is
 * copied into a timestamp-named file in the activity's files directory, and its EXIF orientation
 * is read from a second stream. The decoded copy is rotated or mirrored through HomeFragment's
 * helpers, scaled to 720 px wide, written back as JPEG and encoded with BitmapEncoder into the
 * shared list. After the loop the list is joined and sent to window.recieveImages in a single
 * call.
 */
package dev.ai.generator.art.ui.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import databinding.WebViewHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import encoding.BitmapEncoder;
import androidx.exifinterface.media.ExifInterface;
import kotlin.jvm.functions.Function2;
import app.listeners.RequestHolder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import timber.log.Timber;
import kotlin.math.MathKt;
import kotlin.ResultKt;
import kotlin.io.ByteStreamsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ProcessImageList extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List uris;
    /**
     * Owned by the caller and only appended to here, so any strings already in it are sent to the
     * WebView along with the new ones.
     */
    public final ArrayList processedImageEncodedList;
    public final HomeFragment fragment;

    public ProcessImageList(List list, ArrayList arrayList, HomeFragment homeFragment, Continuation completion) {
        super(2, completion);
        this.uris = list;
        this.processedImageEncodedList = arrayList;
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ProcessImageList(this.uris, this.processedImageEncodedList, this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ProcessImageList) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            final ArrayList arrayList = this.processedImageEncodedList;
            final HomeFragment homeFragment = this.fragment;

            Iterator it2 = this.uris.iterator();
            while (it2.hasNext()) {
                Uri uri = (Uri) it2.next();
                Timber.Forest logger = Timber.Forest;
                logger.v("PhotoPicker: Processing image: " + uri);
                // A failing image is logged and skipped
                try {
                    // Only Exception is caught, so an Error such as OutOfMemoryError during
                    // decoding ends the whole batch through the outer catch.
                    String desiredFileName;
                    Bitmap flippedBitmap;
                    Context context = homeFragment.requireContext();
                    // Here the helper is set up only to look up a display file name for the URI,
                    // and getFileName may return null.
                    RequestHolder requestHolder = new RequestHolder(14, false);
                    requestHolder.context = context;
                    requestHolder.uri = uri;
                    String desiredFileName2 = requestHolder.getFileName();
                    if (desiredFileName2 == null) {
                        desiredFileName = "";
                    } else {
                        // getName keeps only the last path segment, so a name like a/b.jpg becomes
                        // b.jpg and cannot reach into a subdirectory.
                        desiredFileName = new File(desiredFileName2).getName();
                    }
                    // The current local date-time string prefixes the name, so repeated picks of
                    // the same file land in separate files; a null name leaves only the timestamp.
                    File dest = new File(homeFragment.requireActivity().getFilesDir(), LocalDateTime.now() + desiredFileName);

                    // Copy the picked image into app storage
                    InputStream grantInStream = homeFragment.requireActivity().getContentResolver().openInputStream(uri);
                    // A null stream skips the copy, the later decode of the missing file yields
                    // null, and the image ends in the catch below.
                    if (grantInStream != null) {
                        BufferedInputStream inputStream2 = grantInStream instanceof BufferedInputStream ? (BufferedInputStream) grantInStream : new BufferedInputStream(grantInStream, 8192);
                        Throwable th = null;
                        try {
                            FileOutputStream outputStream = new FileOutputStream(dest);
                            Throwable th2 = null;
                            try {
                                ByteStreamsKt.copyTo(inputStream2, outputStream, 8192);
                            } catch (Throwable th3) {
                                th2 = th3;
                                throw th3;
                            } finally {
                                CloseableKt.closeFinally(outputStream, th2);
                            }
                        } catch (Throwable th4) {
                            th = th4;
                            throw th4;
                        } finally {
                            CloseableKt.closeFinally(inputStream2, th);
                        }
                    }

                    // A second stream is opened because the copy read the first one to its end and
                    // closed it, and ExifInterface has to read from the start.
                    InputStream inputStream3 = homeFragment.requireActivity().getContentResolver().openInputStream(uri);
                    ExifInterface exifReader = inputStream3 != null ? new ExifInterface(inputStream3) : null;
                    // Orientation 1, the EXIF value for an unrotated image, is used when the tag
                    // is missing or the stream is null.
                    int orientation = exifReader != null ? exifReader.getAttributeInt("Orientation", 1) : 1;
                    if (inputStream3 != null) {
                        inputStream3.close();
                    }
                    // decodeFile returns null when the copy cannot be decoded. checkNotNull in the
                    // branches below, or getWidth in the scaling step, then throws, so the image
                    // is skipped.
                    Bitmap originalBitmap = BitmapFactory.decodeFile(dest.getPath());
                    // Undo the rotation or mirroring given by the EXIF orientation
                    if (orientation != 2) {
                        // EXIF 2 and 4 are the mirrored cases, sent to flipBitmap with true, false
                        // and with false, true. Values 3, 6 and 8 rotate by 180, 90 and 270
                        // degrees.
                        if (orientation == 3) {
                            Intrinsics.checkNotNull(originalBitmap);
                            flippedBitmap = HomeFragment.rotateBitmap(homeFragment, originalBitmap, 180.0f);
                        } else if (orientation == 4) {
                            Intrinsics.checkNotNull(originalBitmap);
                            flippedBitmap = HomeFragment.flipBitmap(homeFragment, originalBitmap, false, true);
                        } else if (orientation != 6) {
                            if (orientation == 8) {
                                Intrinsics.checkNotNull(originalBitmap);
                                flippedBitmap = HomeFragment.rotateBitmap(homeFragment, originalBitmap, 270.0f);
                            } else {
                                // Any other value, 5 and 7 included, keeps the decoded bitmap with
                                // no rotation or mirroring.
                                flippedBitmap = originalBitmap;
                            }
                        } else {
                            Intrinsics.checkNotNull(originalBitmap);
                            flippedBitmap = HomeFragment.rotateBitmap(homeFragment, originalBitmap, 90.0f);
                        }
                    } else {
                        Intrinsics.checkNotNull(originalBitmap);
                        flippedBitmap = HomeFragment.flipBitmap(homeFragment, originalBitmap, true, false);
                    }
                    // Scale to 720 px wide, keeping the aspect ratio
                    Bitmap bitmap2 = Bitmap.createScaledBitmap(flippedBitmap, 720,
                            MathKt.roundToInt(720 / ((float) flippedBitmap.getWidth() / flippedBitmap.getHeight())), false);
                    // The height above is round(720 / (width / height)). A 4000x3000 photo becomes
                    // 720x540, a 3000x4000 one becomes 720x960, and images narrower than 720 px
                    // are enlarged.
                    Intrinsics.checkNotNullExpressionValue(bitmap2, "run(...)");

                    // Opening dest again truncates it, so the raw copy is replaced by the
                    // processed image at JPEG quality 85.
                    FileOutputStream fileOutputStream = new FileOutputStream(dest);
                    Throwable th5 = null;
                    try {
                        bitmap2.compress(Bitmap.CompressFormat.JPEG, 85, fileOutputStream);
                    } catch (Throwable th6) {
                        th5 = th6;
                        throw th6;
                    } finally {
                        CloseableKt.closeFinally(fileOutputStream, th5);
                    }
                    arrayList.add(BitmapEncoder.encode(bitmap2));
                    logger.v("Processed image: " + BitmapEncoder.encode(bitmap2));
                } catch (Exception e) {
                    Timber.Forest.e(e);
                }
            }
            if (!arrayList.isEmpty()) {
                // Entries are joined with ", " inside square brackets, each passed through
                // QuoteFormatter.QUOTER_FIRST. A limit of -1 means no truncation, so the ...
                // marker never appears.
                String images = CollectionsKt.joinToString(arrayList, ", ", "[", "]", -1, "...", QuoteFormatter.QUOTER_FIRST);
                WebViewHolder binding = homeFragment.getBinding();
                Intrinsics.checkNotNull(binding);
                // WebView accepts calls only on the thread that owns it, so this whole body, file
                // and bitmap work included, has to run there; the script result is ignored.
                binding.webView.evaluateJavascript("window.recieveImages(" + images + ")", null);
                Timber.Forest.v("Passed " + arrayList.size() + " images to WebView: " + images);
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
