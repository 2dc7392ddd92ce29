/*
 * Bundles many unrelated callback and helper roles into one class: each instance holds a delegate
 * in target and a kind code, and most methods cast target to the one type they need and forward
 * the call to it. Constructors fix the pair, some building the delegate themselves (connection
 * pool, barcode writer, main-thread handler, settings file, constraints tracker, event logger,
 * executor) and one taking any object with an explicit kind. Only onFailure, onResponse, then and
 * onCompleted switch on kind; every other method ignores it. Calling a method whose cast does not
 * match the instance's target throws ClassCastException, so each instance serves only the methods
 * matching its delegate.
 */
package app.library;

import app.asset.LoadCallback;

import androidx.core.os.ExecutorCompat;
import androidx.recyclerview.widget.AdapterListUpdateCallback;

import app.billing.PriceCallback;

import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

import androidx.core.os.HandlerCompat;

import com.facebook.FacebookSdk;
import com.facebook.appevents.InternalAppEventsLogger;


import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.koushikdutta.async.AsyncSSLSocketWrapper;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.PushParser.ParseCallback;
import com.koushikdutta.async.AsyncSocket;

import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.DataCallback;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.concurrent.CompletableFuture;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.work.Logger;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import E4.BarcodeEncoder;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import kotlin.collections.CollectionsKt;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.android.volley.ExecutorDelivery;
import com.android.volley.Request;
import com.google.firebase.crashlytics.internal.settings.Settings;
import kotlin.ResultKt;
import tasks.DelayedPostRunnable;
import com.google.firebase.auth.internal.RecaptchaCallWrapper;
import kotlin.jvm.internal.Intrinsics;
import text.StringFormatter;
import com.google.firebase.crashlytics.internal.persistence.FileStore;

import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.net.URLEncoder;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiCallback implements LoadCallback, OnApplyWindowInsetsListener, Continuation, AnalyticsEventLogger, ConsumeResponseListener,
        PriceCallback, BarcodeEncoder, CompletedCallback, Callback,
        ParseCallback, DataCallback {

    public static volatile MultiCallback instance;
    /**
     * Chosen by the constructor; selects the branch in the four switching callback methods.
     */
    public final int kind;
    /**
     * Delegate that each method casts to its own expected type; it stays null after the (int,
     * boolean) constructor.
     */
    public Object target;

    /**
     * Sets only kind, so any method that casts target fails on the null delegate.
     */
    public MultiCallback(int kind, boolean skipGlobalExclusions) {
        this.kind = kind;
    }

    /**
     * Kind 15 pairs with forwardBundle; the logger gets no package name here.
     */
    public MultiCallback(Context context) {
        kind = 15;
        target = new InternalAppEventsLogger(context, null);
    }

    public MultiCallback(Context context, String targetPackage) {
        kind = 15;
        target = new InternalAppEventsLogger(context, targetPackage);
    }

    /**
     * General constructor for delegates not built internally, e.g. a CompletableFuture with kind
     * 24, a RecaptchaCallWrapper with kind 4, or an ArrayList for writeString.
     */
    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 11; wraps the handler as an Executor so enqueueRequest can deliver Volley responses on
     * that handler's thread.
     */
    public MultiCallback(Handler handler) {
        kind = 11;
        this.target = ExecutorCompat.create(handler);
    }

    /**
     * Builds the delegate from the kind alone; any kind other than 5, 13 or 20 gets an empty
     * HashSet.
     */
    public MultiCallback(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                final TimeUnit timeUnit = TimeUnit.MINUTES;
                Intrinsics.checkNotNull(timeUnit, "timeUnit");
                // OkHttp pool keeping at most 5 idle connections, each for up to 5 minutes.
                RealConnectionPool holder = new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, timeUnit);
                target = holder;
                break;
            case 13:
                target = new EAN13Writer();
                break;
            case 20:
                Handler create;
                Looper mainLooper = Looper.getMainLooper();
                // From API 28 the async main-looper handler is public; below that the hidden
                // Handler(Looper, Callback, boolean) constructor is reached reflectively with
                // async set to true.
                if (Build.VERSION.SDK_INT >= 28) {
                    create = HandlerCompat.createAsync(mainLooper);
                } else {
                    try {
                        create = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class).newInstance(mainLooper, null, true);
                    }
                    catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // Falls back to an ordinary main-looper handler, whose messages are not
                        // asynchronous.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        create = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // Unwraps the constructor's own failure so callers see the real exception
                        // instead of the reflection wrapper.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                target = create;
                break;
            default:
                target = new HashSet<>();
                break;
        }
    }

    /**
     * Kind 17; target becomes the cached settings file that loadCachedSettings reads.
     */
    public MultiCallback(FileStore eventStoredFilesManager) {
        kind = 17;
        target = eventStoredFilesManager.getCommonFile("com.crashlytics.settings.json");
    }

    /**
     * WorkManager's tracker of the seven constraints (battery charging and not low, storage not
     * low, network connected, unmetered, not roaming, metered), over the shared trackers.
     */
    public MultiCallback(Trackers trackers) {
        kind = 26;
        Intrinsics.checkNotNull(trackers, "trackers");
        target = new WorkConstraintsTracker(trackers);
    }

    /**
     * Target must be an AdapterListUpdateCallback; the null payload marks the range changed
     * without partial-update data.
     */
    public void updateRange(int rangeStart, int rangeCount) {
        ((AdapterListUpdateCallback) target).onChanged(rangeStart, rangeCount, null);
    }

    /**
     * Events are sent only while auto-logging is enabled; otherwise the bundle is dropped.
     */
    public void forwardBundle(Bundle bundle, String str) {
        // Reading the shared config forces its static initialisation before logging
        FacebookSdk sdkConfig = FacebookSdk.INSTANCE;
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ((InternalAppEventsLogger) target).logEventImplicitly(str, bundle);
        }
    }

    /**
     * Forwards to the analytics connector with the fixed origin "clx".
     */
    @Override
    public void logEvent(String name, Bundle eventBundle) {
        ((AnalyticsConnectorImpl) ((AnalyticsConnector) target)).logEvent("clx", name, eventBundle);
    }

    /**
     * Kind 24 fails the target future; every other kind treats target as a Kotlin continuation.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {
        switch (kind) {
            case 24: {
                ((CompletableFuture) target).completeExceptionally(throwable);
                break;
            } default: {
                // Throws if call is null, before the continuation is touched.
                Intrinsics.checkNotNullParameter(call, "call");
                // Wrapping the throwable as a failed Result makes the continuation resume by
                // throwing it.
                Object failure = ResultKt.createFailure(throwable);
                ((kotlin.coroutines.Continuation) target).resumeWith(failure);
                break;
            }
        }
    }

    /**
     * Kind 24 completes the future with the whole Response; other kinds resume the continuation
     * with it directly.
     */
    @Override
    public void onResponse(Call call, final Response response) {
        switch (kind) {
            case 24: {
                ((CompletableFuture) target).complete(response);
                break;
            } default: {
               Intrinsics.checkNotNullParameter(call, "call");
                ((kotlin.coroutines.Continuation) target).resumeWith(response);
            }
        }
    }

    /**
     * Target must come from the Trackers constructor (kind 26).
     */
    public boolean checkConstraints(WorkSpec workSpec) {
        // WorkConstraintsTracker logs the constraints that block the work item.
        return ((WorkConstraintsTracker) target).areAllConstraintsMet(workSpec);
    }

    /**
     * Maps a profile-installer result code to its name, logs it, then stores the code on the
     * receiver in target.
     */
    @Override
    public void onResult(int resultCode, Serializable throwable) {
        // Unlisted codes keep the empty name, yet are still logged and stored.
        String resultCodeToString = "";
        switch (resultCode) {
            case 1:
                resultCodeToString = "RESULT_INSTALL_SUCCESS";
                break;
            case 6:
                resultCodeToString = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 8:
                resultCodeToString = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                resultCodeToString = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                resultCodeToString = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            case 2:
                resultCodeToString = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                resultCodeToString = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                resultCodeToString = "RESULT_NOT_WRITABLE";
                break;
            case 7:
                resultCodeToString = "RESULT_IO_EXCEPTION";
                break;
            case 5:
                resultCodeToString = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
        }
        // Only baseline-profile-missing (6), IO (7) and parse (8) failures are logged as errors
        // with the passed throwable; the rest go to debug.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", resultCodeToString, (Throwable) throwable);
        } else {
            Log.d("ProfileInstaller", resultCodeToString);
        }
        ((ProfileInstallReceiver) target).setResultCode(resultCode);
    }

    @Override
    public void onCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Applies one Cache-Control directive to target by field name, matching case-insensitively;
     * unrecognised directives are ignored.
     */
    public void handle(String directive, String parameter) {
        if (directive.equalsIgnoreCase("no-cache")) {
            LibraryAccess.set(target, "noCache", true);
        } else if (directive.equalsIgnoreCase("no-store")) {
            LibraryAccess.set(target, "noStore", true);
        } else if (directive.equalsIgnoreCase("max-age")) {
            // For "max-age=60", directive is "max-age" and parameter "60", which the header parser
            // turns into the stored seconds.
            LibraryAccess.set(target, "maxAgeSeconds", LibraryAccess.call(LibraryAccess.type("com.koushikdutta.async.http.cache.HeaderParser"), "parseSeconds", parameter));
        } else if (directive.equalsIgnoreCase("s-maxage")) {
            LibraryAccess.set(target, "sMaxAgeSeconds", LibraryAccess.call(LibraryAccess.type("com.koushikdutta.async.http.cache.HeaderParser"), "parseSeconds", parameter));
        } else if (directive.equalsIgnoreCase("public")) {
            LibraryAccess.set(target, "isPublic", true);
        } else if (directive.equalsIgnoreCase("must-revalidate")) {
            LibraryAccess.set(target, "mustRevalidate", true);
        }
    }

    /**
     * Appends a key=value pair to the ArrayList in target, URL-encoding only the value.
     */
    public void writeString(String key, String value) throws UnsupportedEncodingException {
        Intrinsics.checkNotNull(value, "value");
        // With Locale.US and UTF-8, key "q" and value "a b" give "q=a+b"; the key is inserted
        // unencoded.
        String formatted = String.format(Locale.US, "%s=%s", Arrays.copyOf(new Object[]{key,
                URLEncoder.encode(value, "UTF-8")}, 2));
        ((ArrayList) target).add(formatted);
    }

    /**
     * Accepts only format code 15 and encodes through the EAN-13 writer; any other code throws
     * IllegalArgumentException.
     */
    @Override
    public BitMatrix load(String str, int i, EnumMap map) throws WriterException {
        if (i == 15) {
            // A leading "0" turns a 12-digit UPC-A code into the 13 digits EAN-13 expects, e.g.
            // "036000291452" becomes "0036000291452".
            return ((EAN13Writer) target).encode("0".concat(String.valueOf(str)), BarcodeFormat.EAN_13, 0, 0, map);
        }
        throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(StringFormatter.nameOf(i)));
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // Response code 0 is the billing OK code; failed consumes are not logged.
        if (billingResult.getResponseCode() == 0) {
            Log.d("consumeClient", "onConsumeResponse code ok: " + ((Purchase) target).getOriginalJson());
        }
    }

    /**
     * Target is the onboarding activity; the incoming text carries price and period joined by
     * "c;c".
     */
    @Override
    public void onPrice(String path) {
        OnBoardingMainActivity onBoardingMainActivity = (OnBoardingMainActivity) target;
        try {
            // "$4.99c;cP1M" splits into "$4.99" and "P1M", stored as monthly and monthly_period.
            String[] parts = path.split("c;c");
            try {
                if (parts[0] != null) {
                    onBoardingMainActivity.prefs.edit().putString("monthly", parts[0]).apply();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // With no separator, parts has one element, so this throws, is caught and printed,
                // and the monthly price alone is kept.
                if (parts[1] != null) {
                    onBoardingMainActivity.prefs.edit().putString("monthly_period", parts[1]).apply();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Posting to the webview runs the follow-up on the UI thread with all parts, even if a
            // save failed.
            onBoardingMainActivity.webview.post(new tasks.DelayedPostRunnable(this, parts, 14, false));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the target executor in a fresh delivery each call and passes the runnable through to
     * run after the response is delivered.
     */
    public void enqueueRequest(final Request request, final com.android.volley.Response response, final Runnable delayedPostRunnable) {
        new ExecutorDelivery((Executor) target).postResponse(request, response, delayedPostRunnable);
    }

    public void removeRange(int rangeStart, int rangeCount) {
        ((AdapterListUpdateCallback) target).onRemoved(rangeStart, rangeCount);
    }

    /**
     * Picks the JSON transform by settings version and builds Settings from it, passing target as
     * the first argument.
     */
    public Settings parseSettings(JSONObject jsonObject) throws JSONException {
        Object parser;
        // getInt throws JSONException when settings_version is missing or not a number, so no
        // transform is chosen.
        int settingsVersion = jsonObject.getInt("settings_version");
        // Any version other than 3 falls back to default values and is logged as an error.
        if (settingsVersion != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " +
                    settingsVersion + ". Using default settings values.", null);
            parser = LibraryAccess.create("com.google.firebase.crashlytics.internal.settings.DefaultSettingsJsonTransform");
        } else {
            parser = LibraryAccess.create("com.google.firebase.crashlytics.internal.settings.SettingsV3JsonTransform");
        }
        return (Settings) LibraryAccess.call(parser, "buildFromJson", target, jsonObject);
    }

    /**
     * Reads the settings file in target and returns its JSON, or null when the file is missing or
     * cannot be read or parsed.
     */
    public JSONObject loadCachedSettings() {
        FileInputStream fileInputStream = null;
        JSONObject jsonObject = null;
        // Level 3 is DEBUG and level 2 is VERBOSE, so these messages appear only when that tag is
        // enabled.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }

        try {
            try {
                File file = (File) target;
                if (file.exists()) {
                    fileInputStream = new FileInputStream(file);
                    String iStreamToString = CommonUtils.streamToString(fileInputStream);
                    jsonObject = new JSONObject(iStreamToString);
                } else if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
            } catch (Exception e) {
                // Read and parse failures are logged and swallowed, leaving jsonObject null.
                Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
            }
        } finally {
            // Runs on every path, including when the file was missing and the stream was never
            // opened.
            CommonUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.");
        }
        return jsonObject;
    }

    /**
     * Kind 4 continues the reCAPTCHA call with the task's token; other kinds ignore the task and
     * return the Callable's result.
     */
    @Override
    public Object then(Task task) throws Exception {
        switch (kind) {
            case 4: {
                Task result;
                boolean successful = task.isSuccessful();
                RecaptchaCallWrapper wrapper = (RecaptchaCallWrapper) target;
                if (successful) {
                    result = wrapper.continueWithToken((String) task.getResult());
                } else {
                    // A failed token task does not fail the call: it logs the error and continues
                    // with the "NO_RECAPTCHA" placeholder token.
                    Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error -" +
                            " " + Preconditions.checkNotNull(task.getException()).getMessage() + "\n\n Failing open with a fake token.");
                    result = wrapper.continueWithToken("NO_RECAPTCHA");
                }
                return result;
            } default: {
                return ((Callable) target).call();
            }
        }
    }

    /**
     * Kind 19 records the end of an SSL stream; other kinds close the socket in target.
     */
    @Override
    public void onCompleted(Exception error) {
        switch (kind) {
            case 19: {
                AsyncSSLSocketWrapper stream = (AsyncSSLSocketWrapper) target;
                // The mEnded flag makes repeat calls no-ops, so the first error is the one kept.
                if (!(boolean) LibraryAccess.get(stream, "mEnded")) {
                    LibraryAccess.set(stream, "mEnded", true);
                    LibraryAccess.set(stream, "mEndException", error);
                    // The end callback fires here only when no pending data remains in the
                    // stream's buffer.
                    if (!((ByteBufferList) LibraryAccess.get(stream, "pending")).hasRemaining()) {
                        CompletedCallback listener = (CompletedCallback) LibraryAccess.get(stream, "mEndCallback");
                        if (listener != null) {
                            listener.onCompleted(error);
                        }
                    }
                }
                break;
            } default: {
                AsyncSocket source = (AsyncSocket) target;
                // Detaching the closed callback first leaves close() no registered closed callback
                // to notify.
                source.setClosedCallback(null);
                source.close();
            }
        }
    }

    /**
     * Moves the incoming buffers into the ByteBufferList held in target.
     */
    @Override
    public void onDataAvailable(DataEmitter emitter, ByteBufferList buffers) {
        buffers.get((ByteBufferList) target);
    }

    /**
     * Builds a new delegate on each call, passing target to its constructor, and forwards the
     * parsed value to it.
     */
    @Override
    public void parsed(Object o) {
        // GZIPInputFilter's own callback for the two-byte little-endian length of the extra
        // field (added to the CRC when header checksums are on); the filter keeps it private.
        ((ParseCallback) LibraryAccess.create("com.koushikdutta.async.http.filter.GZIPInputFilter$1$1", target)).parsed(o);
    }

    /**
     * Target is the app bar; insets are tracked only while it fits system windows, otherwise they
     * count as null.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
        AppBarLayout appBarLayout = (AppBarLayout) target;
        WindowInsetsCompat insets = null;
        if (appBarLayout.getFitsSystemWindows()) {
            insets = windowInsets;
        }
        // Nothing is relaid out when the insets match the last stored value.
        if (!Objects.equals(LibraryAccess.get(appBarLayout, "lastInsets"), insets)) {
            LibraryAccess.set(appBarLayout, "lastInsets", insets);
            // Drawing is enabled only when a status-bar foreground exists and the top inset is
            // above 0.
            appBarLayout.setWillNotDraw(!((appBarLayout.getStatusBarForeground() != null) && (int) LibraryAccess.call(appBarLayout, "getTopInset") > 0));
            appBarLayout.requestLayout();
        }
        // Returns the insets unchanged, leaving them unconsumed for other views.
        return windowInsets;
    }
}
