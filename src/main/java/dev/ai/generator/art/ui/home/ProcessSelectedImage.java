/*
 * Prepares one picked image for the fragment's WebView. The URI is copied into a timestamp-named
 * file in the activity's files directory, and the EXIF orientation is read from a second stream.
 * The decoded copy is rotated or mirrored through HomeFragment's helpers, scaled to 720 px wide,
 * saved back as JPEG at quality 100 and encoded with BitmapEncoder. The result goes to
 * window.recieveImages together with the view model's pageVersion. Unlike ProcessImageList there
 * is no per-image catch, so any failure other than an undecodable file ends the body through
 * sneakyThrow.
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

public final class ProcessSelectedImage extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;
    public final Uri uri;

    public ProcessSelectedImage(HomeFragment homeFragment, Uri uri, Continuation completion) {
        super(2, completion);
        this.fragment = homeFragment;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ProcessSelectedImage(this.fragment, this.uri, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ProcessSelectedImage) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            String desiredFileName;
            Bitmap flippedBitmap2;
            Bitmap originalBitmap;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            // Holds exactly one entry by the time it is checked below, so the WebView call always
            // happens once decoding succeeds.
            List processedImageEncodedList = new ArrayList();
            Context context = this.fragment.requireContext();
            RequestHolder requestHolder = new RequestHolder(14, false);
            requestHolder.context = context;
            requestHolder.uri = this.uri;
            String desiredFileName2 = requestHolder.getFileName();
            if (desiredFileName2 == null) {
                desiredFileName = "";
            } else {
                // getName drops any directory part, and a null name leaves just the timestamp in
                // the file name.
                desiredFileName = new File(desiredFileName2).getName();
            }
            // Prefixing the current local date-time string keeps repeated picks of the same file
            // in separate files.
            File dest = new File(this.fragment.requireActivity().getFilesDir(), LocalDateTime.now() + desiredFileName);

            // Copy the picked image into app storage
            InputStream grantInStream = this.fragment.requireActivity().getContentResolver().openInputStream(this.uri);
            // If the provider gives no stream, nothing is copied and the decode below finds no
            // file.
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

            // The stream is reopened because the copy consumed and closed the first one.
            // Orientation defaults to 1, the EXIF value for no rotation, when the tag or the
            // stream is missing.
            InputStream inputStream3 = this.fragment.requireActivity().getContentResolver().openInputStream(this.uri);
            ExifInterface exifReader = inputStream3 != null ? new ExifInterface(inputStream3) : null;
            int orientation = exifReader != null ? exifReader.getAttributeInt("Orientation", 1) : 1;
            if (inputStream3 != null) {
                inputStream3.close();
            }
            originalBitmap = BitmapFactory.decodeFile(dest.getPath());
            // An undecodable or missing copy ends the body quietly with a debug log. The WebView
            // gets nothing, and any file written above stays in place.
            if (originalBitmap == null) {
                Timber.Forest.d("PhotoPicker image could not be decoded");
                return Unit.INSTANCE;
            }
            // Undo the rotation or mirroring given by the EXIF orientation
            if (orientation != 2) {
                // EXIF 2 and 4 are the mirrored cases, sent to flipBitmap with true, false and
                // with false, true. Values 3, 6 and 8 rotate by 180, 90 and 270 degrees, and every
                // other value, 5 and 7 included, keeps the decoded bitmap.
                if (orientation == 3) {
                    Intrinsics.checkNotNull(originalBitmap);
                    flippedBitmap2 = HomeFragment.rotateBitmap(this.fragment, originalBitmap, 180.0f);
                } else if (orientation == 4) {
                    Intrinsics.checkNotNull(originalBitmap);
                    flippedBitmap2 = HomeFragment.flipBitmap(this.fragment, originalBitmap, false, true);
                } else if (orientation != 6) {
                    if (orientation == 8) {
                        Intrinsics.checkNotNull(originalBitmap);
                        flippedBitmap2 = HomeFragment.rotateBitmap(this.fragment, originalBitmap, 270.0f);
                    } else {
                        flippedBitmap2 = originalBitmap;
                    }
                } else {
                    Intrinsics.checkNotNull(originalBitmap);
                    flippedBitmap2 = HomeFragment.rotateBitmap(this.fragment, originalBitmap, 90.0f);
                }
            } else {
                Intrinsics.checkNotNull(originalBitmap);
                flippedBitmap2 = HomeFragment.flipBitmap(this.fragment, originalBitmap, true, false);
            }
            // Scale to 720 px wide, keeping the aspect ratio
            Bitmap finalBitmap = Bitmap.createScaledBitmap(flippedBitmap2, 720,
                    MathKt.roundToInt(720 / ((float) flippedBitmap2.getWidth() / flippedBitmap2.getHeight())), false);
            // For a 4000x3000 photo the height is round(720 / 1.333) = 540. A 3000x4000 photo gets
            // 960, and images narrower than 720 px are scaled up.
            Intrinsics.checkNotNullExpressionValue(finalBitmap, "run(...)");

            // Reopening dest truncates it, so the file ends up holding the processed image instead
            // of the raw copy.
            FileOutputStream fileOutputStream = new FileOutputStream(dest);
            Throwable th5 = null;
            try {
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            } catch (Throwable th6) {
                th5 = th6;
                throw th6;
            } finally {
                CloseableKt.closeFinally(fileOutputStream, th5);
            }

            processedImageEncodedList.add(BitmapEncoder.encode(finalBitmap));
            Timber.Forest logger = Timber.Forest;
            logger.v("Processed image: " + BitmapEncoder.encode(finalBitmap));
            if (!processedImageEncodedList.isEmpty()) {
                // Entries are joined with ", " in square brackets after
                // QuoteFormatter.QUOTER_SECOND formats each one, and a limit of -1 means no
                // truncation. With one entry the result is [x], where x is that formatted string.
                String images = CollectionsKt.joinToString(processedImageEncodedList, ", ", "[", "]", -1, "...", QuoteFormatter.QUOTER_SECOND);
                // The log line shows pageVersion, then the joined images, then pageVersion again.
                logger.v(new StringBuilder().append(this.fragment.getViewModel().pageVersion).append(" recieveImages(").append(images).append(',')
                        .append(this.fragment.getViewModel().pageVersion).append(')').toString());
                WebViewHolder binding = this.fragment.getBinding();
                Intrinsics.checkNotNull(binding);
                // pageVersion is passed as a second argument, so images [x] with pageVersion 3
                // give window.recieveImages([x],3). Like any WebView call, this one needs the
                // view's own thread.
                binding.webView.evaluateJavascript("window.recieveImages(" + images + "," + this.fragment.getViewModel().pageVersion + ")", null);
                logger.v("Passed " + processedImageEncodedList.size() + " images to WebView: " + images);
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Any failure, checked or not, leaves unwrapped through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
