/*
 * Handles results for a HomeFragment, both from activity-result launchers and from Firebase task
 * completions, with requestType choosing the branch. As a result callback, type 0 copies a picked
 * image into app files, rescales it to 720 pixels wide, stores it as a base64 JPEG data URI in
 * preferences and passes it to the web view's insertImage function. Type 1 hands a single picked
 * URI to a ProcessSelectedImage coroutine, and any other type hands a list of URIs to
 * ProcessImageList. As a completion listener, type 3 activates fetched remote config and chains a
 * type-4 listener, which copies the remote values into the view model's preferences or writes
 * fallback counts when the task fails.
 */
package dev.ai.generator.art.ui.home;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import dev.ai.generator.art.data.model.ImageUploadData;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.BuildersKt;

import androidx.activity.result.ActivityResultCallback;

import app.listeners.RequestHolder;

import timber.log.Timber;

import kotlinx.serialization.json.Json;

import databinding.WebViewHolder;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.splash.SplashViewModel;

import kotlin.io.ByteStreamsKt;

import kotlin.io.CloseableKt;

import kotlin.math.MathKt;

import kotlin.jvm.internal.Intrinsics;

public final class HomeResultListener implements ActivityResultCallback, OnCompleteListener {
    /**
     * Set by the creator: 0, 1 or any other value selects a branch in onActivityResult; 3 or any
     * other value selects one in onComplete.
     */
    public final int requestType;
    public final HomeFragment fragment;

    public HomeResultListener(HomeFragment homeFragment, int i) {
        this.requestType = i;
        this.fragment = homeFragment;
    }

    @Override
    public void onActivityResult(Object object) {
        try {
            switch (requestType) {
                case 0: {
                    Uri uri = (Uri) object;
                    HomeFragment homeFragment = this.fragment;
                    Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                    // A null URI means the picker closed without a choice; then only log lines are
                    // written.
                    if (uri != null) {
                        Context context = homeFragment.requireContext();
                        // The holder is filled with the context and the URI and asked for a file
                        // name; a null name becomes an empty string.
                        RequestHolder fileUtil = new RequestHolder(14, false);
                        fileUtil.context = context;
                        fileUtil.uri = uri;
                        String fileName = fileUtil.getFileName();
                        if (fileName == null) fileName = "";
                        // The LocalDateTime text is used as a prefix so that repeated picks of the
                        // same file land in different files.
                        File outputFile = new File(homeFragment.requireActivity().getFilesDir(), LocalDateTime.now() + fileName);
                        // openInputStream may return null; then nothing is copied, and the decode
                        // below usually finds no file and returns early.
                        InputStream inputStream = homeFragment.requireActivity().getContentResolver().openInputStream(uri);
                        // Copy the picked image into app storage, closing both streams.
                        if (inputStream != null) {
                            BufferedInputStream bufferedInputStream;
                            // Reuses the stream if it is already buffered, otherwise wraps it with
                            // an 8192-byte buffer.
                            if (inputStream instanceof BufferedInputStream) {
                                bufferedInputStream = (BufferedInputStream) inputStream;
                            } else {
                                bufferedInputStream = new BufferedInputStream(inputStream, 8192);
                            }
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
                                try {
                                    ByteStreamsKt.copyTo(bufferedInputStream, fileOutputStream, 8192);
                                } catch (Throwable th) {
                                    try {
                                        throw th;
                                    } catch (Throwable th2) {
                                        CloseableKt.closeFinally(fileOutputStream, th);
                                        throw th2;
                                    }
                                }
                                // On success the output and then the input are closed with no
                                // pending error.
                                CloseableKt.closeFinally(fileOutputStream, null);
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } catch (Throwable th2) {
                                    CloseableKt.closeFinally(bufferedInputStream, th);
                                    throw th2;
                                }
                            }
                            CloseableKt.closeFinally(bufferedInputStream, null);
                        }

                        // An early return on a failed decode leaves the copied file in place and
                        // skips the preference and web-view updates.
                        Bitmap originalBitmap = BitmapFactory.decodeFile(outputFile.getPath());
                        if (originalBitmap == null) {
                            Timber.Forest.d("PhotoPicker image could not be decoded");
                            return;
                        }
                        // Width is fixed at 720 and height follows the aspect ratio: a 1080x1920
                        // image gives 0.5625 and a height of 720 / 0.5625 = 1280; smaller images
                        // are scaled up the same way, so 360x480 becomes 720x960.
                        float aspectRatio = (float) originalBitmap.getWidth() / originalBitmap.getHeight();
                        int newWidth = 720;
                        float scaledHeightRatio = 720 / aspectRatio;
                        int newHeight = MathKt.roundToInt(scaledHeightRatio);

                        // A filter value of false turns off bilinear filtering while scaling.
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, false);
                        Intrinsics.checkNotNullExpressionValue(scaledBitmap, "run(...)");

                        // The scaled image, at quality 100, overwrites the copied original in the
                        // same file.
                        FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
                        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                        try {
                            int quality = 100;
                            scaledBitmap.compress(compressFormat, quality, fileOutputStream);
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } catch (Throwable th2) {
                                CloseableKt.closeFinally(fileOutputStream, th);
                                throw th2;
                            }
                        }
                        CloseableKt.closeFinally(fileOutputStream, null);

                        String base64Image = "";
                        try {
                            // A second, in-memory encode at quality 85 feeds the data URI; if it
                            // throws, the empty string is kept and is still stored and sent.
                            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                            scaledBitmap.compress(compressFormat, 85, outputStream);
                            byte[] imageBytes = outputStream.toByteArray();
                            // NO_WRAP keeps the base64 text on one line so it can sit inside the
                            // JSON passed to JavaScript.
                            base64Image = "data:image/jpeg;base64," + Base64.encodeToString(imageBytes, Base64.NO_WRAP);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // apply() writes to disk in the background, but later reads from the same
                        // preferences see the new value at once.
                        SharedPreferences prefs = homeFragment.getViewModel().appPreferences.sharedPreferences;
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("IMAGE_BASE64", base64Image);
                        editor.apply();

                        ImageUploadData payload = new ImageUploadData(base64Image);
                        Timber.Forest logger = Timber.Forest;
                        Json json = Json.Default;
                        ImageUploadData.Companion companion = ImageUploadData.Companion;
                        // The argument is the JSON form of ImageUploadData produced by its
                        // serializer, so the page's insertImage receives an object literal.
                        logger.d("javascript:insertImage(" + json.encodeToString(companion.serializer(), payload) + ")");

                        WebViewHolder webViewBinding = homeFragment.getBinding();
                        // Throws NullPointerException when getBinding returns null, so the image
                        // is not sent to a missing view.
                        Intrinsics.checkNotNull(webViewBinding);
                        // A javascript: URL makes the WebView run insertImage in the current page
                        // instead of navigating.
                        webViewBinding.webView.loadUrl("javascript:insertImage(" + json.encodeToString(companion.serializer(), payload) + ")");

                        logger.d("PhotoPicker Selected URI: " + uri);
                    } else {
                        Timber.Forest logger = Timber.Forest;
                        logger.d("PhotoPicker No media selected");
                        logger.d("ShouldCamera ImagePicker no media");
                    }
                    return;
                }
                case 1: {
                    Uri uri = (Uri) object;
                    HomeFragment homeFragment = this.fragment;
                    Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                    if (uri != null) {
                        // The work runs in ProcessSelectedImage on the fragment's lifecycle scope,
                        // so it is cancelled when the fragment's lifecycle is destroyed.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(homeFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessSelectedImage(homeFragment, uri, null));
                        Timber.Forest logger2 = Timber.Forest;
                        logger2.d("PhotoPicker Selected URI: " + uri);
                    } else {
                        Timber.Forest logger2 = Timber.Forest;
                        logger2.d("PhotoPicker No media selected");
                        logger2.d("ShouldCamera ImagePicker no media");
                    }
                    return;
                }
                default: {
                    // The multi-pick result is a List of URIs; an empty list means nothing was
                    // chosen and only a log line is written.
                    List uris = (List) object;
                    HomeFragment homeFragment = this.fragment;
                    Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                    Intrinsics.checkNotNull(uris);
                    if (!((Collection) uris).isEmpty()) {
                        // imageUris starts empty and is handed, together with the picked URIs, to
                        // ProcessImageList.
                        ArrayList imageUris = new ArrayList();
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(homeFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessImageList(uris, imageUris, homeFragment, null));
                    } else {
                        Timber.Forest logger3 = Timber.Forest;
                        logger3.d("PhotoPicker: No images selected");
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from the stream and file code, such as IOException, escape
            // unchanged through rethrow, since onActivityResult declares none.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onComplete(Task task) {
        switch (requestType) {
            case 3: {
                HomeFragment homeFragment = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(task, "taskFetch");
                // Only a successful fetch is activated; on failure nothing further runs and no
                // type-4 listener is attached.
                if (task.isSuccessful()) {
                    ((FirebaseRemoteConfig) homeFragment.remoteConfig.getValue()).activate().addOnCompleteListener(new HomeResultListener(homeFragment, 4));
                }
                break;
            }
            default: {
                HomeFragment homeFragment = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    // The result is activate()'s Boolean, which is true when newly fetched values
                    // were applied.
                    Boolean updated = (Boolean) task.getResult();
                    Timber.Forest logger = Timber.Forest;
                    logger.d("Config params updated: " + updated);
                    SplashViewModel viewModel = homeFragment.getViewModel();
                    // A key with no remote or default value reads as 0; each long is cast to int,
                    // keeping only its low 32 bits.
                    int freeUse = (int) FirebaseRemoteConfig.getInstance().getLong("ai_anime_free_use");
                    viewModel.appPreferences.setFreeUseCount(freeUse);
                    SplashViewModel viewModel1 = homeFragment.getViewModel();
                    int freeBeta = (int) FirebaseRemoteConfig.getInstance().getLong("ai_anime_free_beta");
                    viewModel1.appPreferences.setFreeBetaCount(freeBeta);
                    SplashViewModel viewModel2 = homeFragment.getViewModel();
                    int freeDelta = (int) FirebaseRemoteConfig.getInstance().getLong("ai_anime_free_delta");
                    viewModel2.appPreferences.setFreeDeltaCount(freeDelta);
                    SplashViewModel viewModel3 = homeFragment.getViewModel();
                    int freeGeneric = (int) FirebaseRemoteConfig.getInstance().getLong("ai_anime_free_generic");
                    viewModel3.appPreferences.setFreeGenericCount(freeGeneric);
                    SplashViewModel viewModel4 = homeFragment.getViewModel();
                    // STYLES_NUM is written straight to the shared preferences instead of through
                    // a setter.
                    int styles = (int) FirebaseRemoteConfig.getInstance().getLong("styles_num");
                    SharedPreferences prefs = viewModel4.appPreferences.sharedPreferences;
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("STYLES_NUM", styles);
                    editor.apply();
                    boolean onboardingFlag = FirebaseRemoteConfig.getInstance().getBoolean("new_onboarding_flag");
                    homeFragment.getViewModel().appPreferences.setNewOnboardingFlag(onboardingFlag);
                    // The onboarding flag is stored twice: through the view model and in the
                    // fragment's own preferences under onBoardingNewFlag.
                    SharedPreferences sharedPrefs = homeFragment.sharedPreferences;
                    if (sharedPrefs == null) {
                        // Reaching this throws UninitializedPropertyAccessException, so the
                        // fragment's preferences must be set before the config task completes.
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                    sharedPrefs.edit().putBoolean("onBoardingNewFlag", onboardingFlag).apply();
                    String premiumUrls = FirebaseRemoteConfig.getInstance().getString("ai_art_premium_urls");
                    homeFragment.getViewModel().appPreferences.setPremiumUrls(premiumUrls);
                    boolean freeLimit = FirebaseRemoteConfig.getInstance().getBoolean("ai_art_free_limit_daily_check");
                    homeFragment.getViewModel().appPreferences.setFreeLimitDailyCheck(freeLimit);
                    boolean fcmFlag = FirebaseRemoteConfig.getInstance().getBoolean("ai_art_fcm_token_flag");
                    homeFragment.getViewModel().appPreferences.setFcmTokenFlag(fcmFlag);
                } else {
                    // A failed activation sets the counts to 1 free use and 24 each for beta,
                    // delta and generic; the other settings keep their stored values.
                    homeFragment.getViewModel().appPreferences.setFreeUseCount(1);
                    homeFragment.getViewModel().appPreferences.setFreeBetaCount(24);
                    homeFragment.getViewModel().appPreferences.setFreeDeltaCount(24);
                    homeFragment.getViewModel().appPreferences.setFreeGenericCount(24);
                }
                break;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
