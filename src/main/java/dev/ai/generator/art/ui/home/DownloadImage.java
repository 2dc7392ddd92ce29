/*
 * Runs as a one-shot Kotlin coroutine body. invoke builds a fresh instance through create, bound
 * to the given continuation, and runs invokeSuspend, which never suspends. That body streams the
 * bytes at response.link into a file under the activity's files directory, reads the file back,
 * and hands the view model a FavouritesEntity built from it. The fragment must stay attached to an
 * activity for the whole run, and any failure leaves the body as an unchecked throw.
 */
package dev.ai.generator.art.ui.home;

import dev.ai.generator.art.data.model.DownloadResponse;

import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import database.FavouritesEntity;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.io.ByteStreamsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.text.StringsKt;

/**
 * Coroutine body that downloads a generated image into app storage and records it as a favourite,
 * stored as the data URI of the saved bytes like the app's other favourite rows.
 */
public final class DownloadImage extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured inputs, copied unchanged into each instance that create builds.
     */
    public final DownloadResponse response;
    public final HomeFragment fragment;

    public DownloadImage(DownloadResponse downloadResponse, HomeFragment homeFragment, Continuation completion) {
        super(2, completion);
        this.response = downloadResponse;
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DownloadImage(this.response, this.fragment, completion);
    }

    /**
     * The scope argument is ignored, and Unit is passed as the starting result, so throwOnFailure
     * below has nothing to rethrow on this path.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DownloadImage) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            DownloadResponse downloadResponse = this.response;
            String link = downloadResponse.link;
            // Local file name is the bucket path with slashes flattened
            String fileName = StringsKt.replace(StringsKt.substringAfter(link == null ? "" : link, "r10_images_bucket/", link == null ? "" : link), "/", "_", false);
            // For a link ending in r10_images_bucket/a/b.jpg the name is a_b.jpg. A link without
            // that marker keeps its full text with slashes replaced, and a null link gives an
            // empty name. The same link always maps to the same file and overwrites it.
            File file = new File(this.fragment.requireActivity().getFilesDir(), fileName);
            InputStream inputStream2 = new URL(downloadResponse.link).openStream();
            Throwable th = null;
            try {
                // Closing works like Kotlin's use: the file stream closes before the network
                // stream, and a close failure is attached as suppressed when the copy already
                // threw.
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                Throwable th2 = null;
                try {
                    Intrinsics.checkNotNull(inputStream2);
                    ByteStreamsKt.copyTo(inputStream2, fileOutputStream, 8192);
                } catch (Throwable th3) {
                    th2 = th3;
                    throw th3;
                } finally {
                    CloseableKt.closeFinally(fileOutputStream, th2);
                }
            } catch (Throwable th4) {
                th = th4;
                throw th4;
            } finally {
                CloseableKt.closeFinally(inputStream2, th);
            }
            // The favourite is stored only after the file is fully written, since any copy failure
            // throws first.
            this.fragment.getViewModel().handleAction(new FavouritesEntity("data:image/jpeg;base64," + Base64.encodeToString(FilesKt.readBytes(file), Base64.NO_WRAP), null));
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the original throwable without wrapping it, checked exceptions
            // included, and its return value is never produced.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
