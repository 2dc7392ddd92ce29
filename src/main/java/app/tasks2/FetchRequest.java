/*
 * Bundles many unrelated asynchronous callbacks into one class: each instance carries a kind
 * selector and two payload objects, and each interface method casts those payloads to the types
 * its body expects. The bodies cover remote config fetch chaining and realtime reconnects, event
 * store work, component factories, future chaining, JSON parsing, onboarding settings, in-app
 * review flows and billing price formatting. No state is shared between instances; each body reads
 * only its own first and second values, plus whatever objects those point to. Whoever builds an
 * instance must pair the kind with payloads of the matching types, or the casts fail with
 * ClassCastException when the callback fires.
 */
package app.tasks2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Trace;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.stream.ByteBufferListInputStream;

import androidx.collection.ArrayMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import dev.ai.generator.art.ui.home.HomeFragment;
import dev.ai.generator.art.ui.newonboarding.NewOnboardingActivity;

import app.dispatch.TaskDispatcher;
import app.favourites.actions.MultiCallback;
import app.library.LibraryVersion;
import app.library.LibraryAccess;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager.TaskHandler;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.koushikdutta.async.future.FailRecoverCallback;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.async.future.SimpleFuture;
import com.koushikdutta.async.future.SuccessCallback;
import com.koushikdutta.async.future.ThenFutureCallback;
import com.koushikdutta.ion.gson.GsonParser;
import timber.log.Timber;
import premium.onboarding.PriceCallback;
import java.util.function.Consumer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * Single callback type whose meaning is fixed at construction; methods with more than one body
 * branch on kind, and those with one body ignore it.
 */
public final class FetchRequest implements Consumer, ProductDetailsResponseListener, OnCompleteListener, FileDownloadTask.Callback, Continuation, ComponentFactory, SuccessContinuation, CriticalSection {

    // Selects which callback body runs for the shared interfaces.
    public final int kind;
    /**
     * First payload, whose type depends on the callback that runs; it is usually the object that
     * owns the work, such as a client, handler, activity or target future.
     */
    public final Object first;
    /**
     * Second payload, usually the data or secondary object for the same callback, such as a
     * container, key, map, task or callback.
     */
    public final Object second;

    /**
     * Success continuation for a cache write: the incoming value is ignored, and the container
     * from second becomes both the cache's pending task and the result passed down the chain.
     */
    @Override
    public Task then(Object t) {
        ConfigCacheClient cache = (ConfigCacheClient) first;
        ConfigContainer container = (ConfigContainer) second;
        Void unusedVoid = (Void) t;
        // The pending task is replaced while holding the cache's own monitor, so readers that
        // synchronize on the cache see either the old task or the new completed one.
        synchronized (cache) {
            cache.pendingTask = Tasks.forResult(container);
        }
        return Tasks.forResult(container);
    }

    /**
     * Decodes a byte buffer list as one JSON tree using the charset name in second, and returns it
     * only when it is an object-like element of the holder's target class.
     */
    public Object parseJson(Object tContent) throws UnsupportedEncodingException {
        ByteBufferList pipe = (ByteBufferList) tContent;
        GsonParser holder = (GsonParser) first;
        holder.getClass();
        ByteBufferListInputStream stream = new ByteBufferListInputStream(pipe);
        String str = (String) second;
        InputStreamReader inputStreamReader;
        // A null charset name falls back to the platform default charset; an unknown name throws
        // UnsupportedEncodingException before any reading starts.
        if (str != null) {
            inputStreamReader = new InputStreamReader(stream, str);
        } else {
            inputStreamReader = new InputStreamReader(stream);
        }
        JsonReader reader = new JsonReader(inputStreamReader);
        // Leniency is forced on for the parse and the reader's earlier setting is restored in
        // finally, even when parsing fails.
        boolean wasLenient = reader.isLenient();
        reader.setLenient(true);
        JsonElement element;
        try {
            // Stack overflow from deep nesting and out-of-memory errors are rethrown as
            // JsonParseException, so callers handle every parse failure through one exception
            // type.
            element = Streams.parse(reader);
        } catch (StackOverflowError e) {
            throw new JsonParseException("Failed parsing JSON source: " + reader + " to Json", e);
        } catch (OutOfMemoryError e2) {
            throw new JsonParseException("Failed parsing JSON source: " + reader + " to Json", e2);
        } finally {
            reader.setLenient(wasLenient);
        }
        // A JSON null or a bare primitive such as 42 or "x" is rejected with "unable to parse
        // json"; only arrays and objects go on to the type check.
        if (!(element instanceof JsonNull) && !(element instanceof JsonPrimitive)) {
            // The expected class is read from the holder under the name clazz; for example, a JSON
            // array passed to a holder expecting an object type raises ClassCastException naming
            // both classes.
            Class type = (Class) LibraryAccess.get(holder, "clazz");
            if (!type.isInstance(element)) {
                throw new ClassCastException(element.getClass().getCanonicalName() + " can not be casted to " + type.getCanonicalName());
            }
            return element;
        }
        throw new JsonParseException("unable to parse json");
    }

    /**
     * Continuation with four bodies: kind 13 removes a pending token request, 16 records fetch
     * status, 17 starts a fetch, and any other kind handles a realtime connection attempt.
     */
    @Override
    public Object then(Task task) {
        switch (this.kind) {
            case 13:
                Object pendingRequests = first;
                String key = (String) second;
                // The key is removed from the pending map while holding the owner's monitor, and
                // the original task is returned unchanged, so later links in the chain see the
                // same result or failure.
                synchronized (pendingRequests) {
                    ArrayMap requests = (ArrayMap) LibraryAccess.get(pendingRequests, "getTokenRequests");
                    requests.remove(key);
                    return task;
                }
            case 16:
                // The status is written as a side effect and the same task is passed through, so
                // the caller's chain keeps the original outcome.
                recordFetchStatus(task);
                return task;
            case 17:
                HashMap map = (HashMap) second;
                // Starts a fetch from the completed task with a zero interval and the map from
                // second passed straight through.
                return ((ConfigFetchHandler) first).fetch(task, 0L, map);
            default:
                Task connectionTask = (Task) second;
                ConfigRealtimeHttpClient client = (ConfigRealtimeHttpClient) first;
                Clock clock = client.clock;
                Integer httpStatusCode = null;
                // The stored connection is cleared first, so a failed attempt never leaves the
                // previous connection in place for the finally block below.
                client.connection = null;
                int i = 1;
                try {
                    // A failed connection task is turned into an IOException, so it takes the same
                    // retry path as an I/O failure during the response.
                    if (!connectionTask.isSuccessful()) {
                        throw new IOException(connectionTask.getException());
                    }
                    // Marks the client busy for the duration of the response read; the finally
                    // block always clears the flag again.
                    client.setInProgress(true);
                    client.connection = (HttpURLConnection) connectionTask.getResult();
                    int responseCode = client.connection.getResponseCode();
                    httpStatusCode = responseCode;
                    // On HTTP 200 the retry counter and backoff metadata are reset before the
                    // stream reader starts, so a good connection starts again from a clean retry
                    // state.
                    if (responseCode == 200) {
                        synchronized (client) {
                            client.retryCount = 8;
                        }
                        client.backoffMetadata.updateBackoff(0, ConfigMetadataClient.NO_BACKOFF);
                        client.streamReader = client.newStreamReader(client.connection);
                        client.streamReader.beginReading();
                    }
                } catch (IOException e) {
                    // While paused, an I/O failure only resets the retry counter and logs nothing;
                    // otherwise the exception is logged at debug level and the retry decision
                    // happens in finally.
                    if (client.paused) {
                        synchronized (client) {
                            client.retryCount = 8;
                        }
                    } else {
                        Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
                    }
                } finally {
                    // Runs after success, after a handled IOException, and before any other failure propagates.
                    if (!client.paused) {
                        // The connection is closed unless the client is paused.
                        client.disconnect();
                    }
                    client.setInProgress(false);
                    // The retry flag i starts at 1 and drops to 0 when the client is paused or a
                    // status code arrived that isRetryable rejects; a null status, meaning no
                    // response was read, stays retryable.
                    if (client.paused || (httpStatusCode != null && !ConfigRealtimeHttpClient.isRetryable(httpStatusCode))) {
                        i = 0;
                    }
                    // Only retryable outcomes are recorded as failures, stamped with the client's
                    // clock rather than the system time.
                    if (i != 0) {
                        client.recordFailure(new Date(clock.currentTimeMillis()));
                    }
                    // Example: a 403 makes i 0 when isRetryable rejects it, so the message is
                    // replaced with the server's error stream text and the client aborts; any
                    // other outcome schedules a reconnect.
                    if (i == 0 && httpStatusCode != null && httpStatusCode.intValue() != 200) {
                        String str = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", new Object[]{httpStatusCode});
                        if (httpStatusCode.intValue() == 403) {
                            str = ConfigRealtimeHttpClient.readError(client.connection.getErrorStream());
                        }
                        new FirebaseRemoteConfigServerException(httpStatusCode.intValue(), str, 0);
                        client.abort();
                    } else {
                        client.scheduleReconnect();
                    }
                }
                // The continuation always completes with a null result, because the outcome is
                // kept in the client's state rather than in the returned task.
                return Tasks.forResult(null);
        }
    }

    /**
     * Stores the selector and both payloads exactly as given; nothing is validated or copied.
     */
    public FetchRequest(int kind, Object x, Object y) {
        this.kind = kind;
        this.first = x;
        this.second = y;
    }

    /**
     * Writes the outcome of a fetch to metadata preferences, using the time from second only on
     * success.
     */
    private final Object recordFetchStatus(Task task) {
        ConfigFetchHandler fetchHandler = (ConfigFetchHandler) this.first;
        Date fetchTime = (Date) this.second;
        fetchHandler.getClass();
        // On success, status -1 and the fetch time in milliseconds are written in one edit, so
        // both values land together.
        if (task.isSuccessful()) {
            ConfigMetadataClient metadata = fetchHandler.metadata;
            synchronized (metadata.lock) {
                metadata.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            // A failed task with no exception attached writes nothing, so the previously stored
            // status remains.
            if (!(exception == null)) {
                // A throttled failure writes status 2 and any other exception writes status 1;
                // neither changes the stored fetch time.
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    ConfigMetadataClient metadata2 = fetchHandler.metadata;
                    synchronized (metadata2.lock) {
                        metadata2.prefs.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    ConfigMetadataClient metadata3 = fetchHandler.metadata;
                    synchronized (metadata3.lock) {
                        metadata3.prefs.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // Returning the same task lets the continuation chain keep the fetch's original result or
        // failure.
        return task;
    }

    // initAnalytics (a Facebook start-up step behind CrashGuard) is left out: no served Facebook class is known for its
    // ProcessingManager, FeatureGate and PackageTask.

    public Object apply(Object obj) {
        // SQLiteEventStore's own batch load: events of the requested priority first, then the other
        // priorities up to the batch size, each joined with its metadata rows.
        return ((EventStore) this.first).loadBatch((TransportContext) this.second);
    }

    /**
     * Download callback: the model from second and the downloaded file are attached to the handler
     * in that order, before its post-execute hook runs.
     */
    @Override
    public void onComplete(File fileHandle) {
        TaskHandler slave = (TaskHandler) first;
        Intrinsics.checkNotNullParameter(slave, "$slave");
        Intrinsics.checkNotNullParameter(fileHandle, "file");
        slave.setModel((Model) second);
        slave.setRuleFile(fileHandle);
        // The hook is optional; when none is set, the handler is only updated and nothing else
        // runs.
        Runnable runnable = (Runnable) LibraryAccess.get(slave, "onPostExecute");
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Component factory: kind 14 builds a version entry from context data, and any other kind
     * wraps another component's factory in a trace section.
     */
    @Override
    public Object create(ComponentContainer baseValues) {
        switch (this.kind) {
            case 14:
                Context context = (Context) baseValues.get(Context.class);
                TaskDispatcher dispatcher = (TaskDispatcher) second;
                String str = "";
                // The nested dispatcher kind chooses the value: 23 gives the target SDK, 24 the
                // minimum SDK, 25 a device type, and anything else the installer package.
                switch (dispatcher.kind) {
                    case 23:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // A missing ApplicationInfo leaves the value as an empty string rather
                        // than failing.
                        if (applicationInfo != null) {
                            str = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        break;
                    case 24:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        if (applicationInfo2 != null) {
                            str = String.valueOf(applicationInfo2.minSdkVersion);
                        }
                        break;
                    case 25:
                        // Checks are made in order, so the first feature found wins: a watch gives
                        // "watch", and a device with none of the four features gives "".
                        str = context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
                        break;
                    default:
                        // An app with no recorded installer keeps "", and a non-null name is
                        // passed through safeValue before use.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            str = (String) LibraryAccess.call(FirebaseCommonRegistrar.class, "safeValue", installerPackageName);
                        }
                        break;
                }
                // The first payload is the entry's name and the chosen string is its value, for
                // example a name paired with "33" for a target SDK of 33.
                return new LibraryVersion((String) first, str);
            default:
                String tag = (String) first;
                Component entry = (Component) second;
                try {
                    // The section is named by the tag in first and ended in finally, so it is
                    // closed even when the wrapped factory throws.
                    Trace.beginSection(tag);
                    return entry.getFactory().create(baseValues);
                } finally {
                    Trace.endSection();
                }
        }
    }

    /**
     * Future completion bridge: kind 5 chains to a transformed future, kind 6 recovers from
     * failure, and any other kind runs a success callback before passing the result on.
     */
    public void complete(Exception exception, Object res, Object callSite) {
        switch (this.kind) {
            case 5:
                ThenFutureCallback transform = (ThenFutureCallback) second;
                SimpleFuture target = (SimpleFuture) first;
                // An upstream failure skips the transform and completes the target with that
                // exception and a null result.
                if (exception != null) {
                    LibraryAccess.call(target, "setComplete", exception, null, callSite);
                } else {
                    Future next;
                    try {
                        // An exception thrown by the transform completes the target as failed and
                        // returns at once, so the next future is never attached.
                        next = transform.then(res);
                    } catch (Exception e) {
                        LibraryAccess.call(target, "setComplete", e, null, callSite);
                        return;
                    }
                    LibraryAccess.call(target, "setComplete", next, callSite);
                }
                return;
            // Recovery runs only when an exception arrived; its returned future becomes the
            // target's source, and a throw from the recovery itself fails the target.
            case 6:
                FailRecoverCallback failureHolder = (FailRecoverCallback) second;
                SimpleFuture failTarget = (SimpleFuture) first;
                if (exception != null) {
                    Future recovered;
                    try {
                        recovered = failureHolder.fail(exception);
                    } catch (Exception e2) {
                        LibraryAccess.call(failTarget, "setComplete", e2, null, callSite);
                        return;
                    }
                    LibraryAccess.call(failTarget, "setComplete", recovered, callSite);
                } else {
                    // With no exception, the original result is passed through unchanged to the
                    // target.
                    LibraryAccess.call(failTarget, "setComplete", exception, res, callSite);
                }
                return;
            // Here second is the downstream future and first is the success callback.
            default:
                SuccessCallback chained = (SuccessCallback) first;
                if (exception == null) {
                    try {
                        chained.success(res);
                    } catch (Exception e3) {
                        // An exception thrown by the success callback replaces the null exception,
                        // so the downstream future fails instead of receiving the result.
                        exception = e3;
                    }
                }
                // Completion happens after the callback runs, whether it succeeded or failed, so
                // downstream listeners always see exactly one outcome.
                LibraryAccess.call(second, "setComplete", exception, res, callSite);
                return;
        }
    }

    /**
     * Critical section body: kind 19 marks events as sent, and any other kind records
     * dropped-event counts per key.
     */
    @Override
    public Object execute() {
        switch (this.kind) {
            case 19:
                EventStore store = (EventStore) LibraryAccess.get(first, "eventStore");
                store.getClass();
                Iterable ids = (Iterable) second;
                // The event store deletes the given events; an empty iterable issues no statement.
                store.recordSuccess(ids);
                return null;
            default:
                Object uploader = first;
                uploader.getClass();
                // Each map entry becomes one dropped-event record: the value is the count and the
                // key names the source, always with the invalid-payload reason. For example, an
                // entry of "a" to 3 records 3 drops for "a".
                for (Map.Entry<String, Integer> entry : ((HashMap<String, Integer>) second).entrySet()) {
                    long longValue = entry.getValue().longValue();
                    LogEventDropped.Reason reason = LogEventDropped.Reason.INVALID_PAYLOD;
                    String sevt = entry.getKey();
                    ((ClientHealthMetricsStore) LibraryAccess.get(uploader, "clientHealthMetricsStore")).recordLogEventDropped(longValue, reason, sevt);
                }
                return null;
        }
    }

    /**
     * Delivers the same value to both consumers, first then second; if the first consumer throws,
     * the second is never called.
     */
    @Override
    public void accept(Object holder) {
        ((Consumer) first).accept(holder);
        ((Consumer) second).accept(holder);
    }

    /**
     * Task completion with four bodies: kind 2 copies remote settings into preferences, kinds 3
     * and 9 open the in-app review flow, and any other kind finishes with an Intent.
     */
    @Override
    public void onComplete(Task task) {
        final Object second = this.second;
        final Object first = this.first;
        switch (this.kind) {
            // Local copies of the payloads keep the casts below tied to this call's snapshot of
            // the fields.
            case 2:
                final int i = NewOnboardingActivity.pageCount;
                NewOnboardingActivity activity = (NewOnboardingActivity) first;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FirebaseRemoteConfig configManager = (FirebaseRemoteConfig) second;
                Intrinsics.checkNotNullParameter(configManager, "$mFirebaseRemoteConfig");
                Intrinsics.checkNotNullParameter(task, "task");
                // An unsuccessful fetch writes no preferences at all, so previously saved values
                // stay in effect.
                if (task.isSuccessful()) {
                    try {
                        // Each setting is copied in its own try block, so a failure reading or
                        // writing one key does not stop the rest; an uninitialized preferences
                        // field surfaces as an exception caught by the same block.
                        SharedPreferences preferences = activity.sharedPreferences;
                        if (preferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                            throw null;
                        }
                        preferences.edit().putBoolean("showSevenDayFullAppConsumable", configManager.getBoolean("showSevenDayFullAppConsumable")).apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        SharedPreferences preferences = activity.sharedPreferences;
                        if (preferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                            throw null;
                        }
                        preferences.edit().putString("AiPageUrl", configManager.getString("AiPageUrl")).apply();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    try {
                        SharedPreferences preferences = activity.sharedPreferences;
                        if (preferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                            throw null;
                        }
                        preferences.edit().putBoolean("showHomeCardAnimation", configManager.getBoolean("showHomeCardAnimation")).apply();
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    try {
                        Log.d("removePremiumCard", String.valueOf(configManager.getBoolean("removePremiumCard")));
                        SharedPreferences preferences = activity.sharedPreferences;
                        if (preferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                            throw null;
                        }
                        preferences.edit().putBoolean("removePremiumCard", configManager.getBoolean("removePremiumCard")).apply();
                    } catch (Exception e4) {
                        // When reading removePremiumCard fails, the stored value defaults to true,
                        // and the message is logged as "Unknown error" if the exception has none.
                        SharedPreferences preferences = activity.sharedPreferences;
                        if (preferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                            throw null;
                        }
                        preferences.edit().putBoolean("removePremiumCard", true).apply();
                        String message = e4.getMessage();
                        if (message == null) {
                            message = "Unknown error";
                        }
                        Log.d("removePremiumCard", message);
                        e4.printStackTrace();
                    }
                    try {
                        SharedPreferences preferences = activity.sharedPreferences;
                        if (preferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                            throw null;
                        }
                        preferences.edit().putBoolean("showCommunity", configManager.getBoolean("showCommunity")).apply();
                    } catch (Exception e5) {
                        e5.printStackTrace();
                    }
                    try {
                        // The long value is narrowed to int, so values outside the int range wrap
                        // around before they are stored.
                        int count = (int) configManager.getLong("AnimeImageGenerateCount");
                        SharedPreferences preferences = activity.sharedPreferences;
                        if (preferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                            throw null;
                        }
                        preferences.edit().putInt("AnimeImageGenerateCount", count).apply();
                    } catch (Exception e7) {
                        e7.printStackTrace();
                    }
                    try {
                        SharedPreferences preferences = activity.sharedPreferences;
                        if (preferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                            throw null;
                        }
                        preferences.edit().putBoolean("ShowRemoveAdsLaterButton", configManager.getBoolean("ShowRemoveAdsLaterButton")).apply();
                    } catch (Exception e8) {
                        e8.printStackTrace();
                    }
                    try {
                        // The URL is stored under the lowercase key assistantUrl, not the remote
                        // key name AssistantUrl.
                        String str = configManager.getString("AssistantUrl");
                        Log.d("remoteCon", "Config assistantUrl: ".concat(str));
                        SharedPreferences preferences = activity.sharedPreferences;
                        if (preferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                            throw null;
                        }
                        preferences.edit().putString("assistantUrl", str).apply();
                    } catch (Exception e9) {
                        Log.d("remoteCon", "Config params error: " + e9.getMessage());
                        e9.printStackTrace();
                    }
                }
                return;
            case 3:
                final int i2 = NewOnboardingActivity.pageCount;
                // The review flow is launched only after the review request task succeeds, using
                // its ReviewInfo result; the flow's own completion is handled by a MultiCallback
                // with kind 7.
                ReviewManager reviewManager = (ReviewManager) first;
                Intrinsics.checkNotNullParameter(reviewManager, "$reviewManager");
                NewOnboardingActivity activity2 = (NewOnboardingActivity) second;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    Task task2 = reviewManager.launchReviewFlow(activity2, (ReviewInfo) task.getResult());
                    Intrinsics.checkNotNullExpressionValue(task2, "launchReviewFlow(...)");
                    task2.addOnCompleteListener(new MultiCallback(7));
                } else {
                    // A failed review request only logs and does not retry.
                    Log.d("deeplinkVal", "Failed to launch in-app review flow");
                }
                return;
            // Same review sequence as kind 3, but launched from the fragment's host activity with
            // Timber logging of the result, success flag and flow task.
            case 9:
                ReviewManager manager = (ReviewManager) first;
                Intrinsics.checkNotNullParameter(manager, "$manager");
                HomeFragment fragment = (HomeFragment) second;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                Timber.Forest logger = Timber.Forest;
                // The result is read only on success, because getResult on a failed task throws.
                logger.d(String.valueOf(task.isSuccessful() ? task.getResult() : null));
                logger.d(String.valueOf(task.isSuccessful()));
                if (task.isSuccessful()) {
                    ReviewInfo result = (ReviewInfo) task.getResult();
                    Task task3 = manager.launchReviewFlow(fragment.requireActivity(), result);
                    Intrinsics.checkNotNullExpressionValue(task3, "launchReviewFlow(...)");
                    logger.d("flow " + task3);
                    task3.addOnCompleteListener(new TaskDispatcher(5));
                } else {
                    logger.d("error " + task.getException());
                }
                return;
            default:
                // Fallback kind: calls finishTask on first with the Intent from second, whatever
                // the task outcome.
                LibraryAccess.call(first, "finishTask", (Intent) second);
        }
    }

    /**
     * Billing callback: for each returned product, formats a price string according to the product
     * id in first and passes it to the PriceCallback in second.
     */
    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List list) {
        String productId = (String) first;
        PriceCallback callback = (PriceCallback) second;
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(list, "productDetailsList");
        try {
            // A non-zero response code returns at once, so the callback is never called for that
            // query.
            if (billingResult.getResponseCode() != 0) {
                return;
            }
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ProductDetails productDetails = (ProductDetails) it.next();
                String str = "";
                // The id is trimmed before matching, so surrounding spaces do not stop a match;
                // any unknown id yields an empty string.
                String obj = StringsKt.trim((CharSequence) productId).toString();
                // A string switch: the hash selects a case and equals confirms it, so a hash
                // collision falls out through break with an empty price.
                switch (obj.hashCode()) {
                    case -1247646162:
                        if (!obj.equals("sixmonthIntro")) {
                            break;
                        }
                        try {
                            List subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails();
                            if (subscriptionOfferDetails != null) {
                                // Uses the first pricing phase of the second offer when more than
                                // one exists, otherwise of the first, formatted as price, micros
                                // and period joined by colons.
                                str = subscriptionOfferDetails.size() > 1 ? ((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) subscriptionOfferDetails.get(1)).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice() + ":" + ((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) subscriptionOfferDetails.get(1)).getPricingPhases().getPricingPhaseList().get(0)).getPriceAmountMicros() + ":" + ((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) subscriptionOfferDetails.get(1)).getPricingPhases().getPricingPhaseList().get(0)).getBillingPeriod() : ((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) subscriptionOfferDetails.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice() + ":" + ((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) subscriptionOfferDetails.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getPriceAmountMicros() + ":" + ((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) subscriptionOfferDetails.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getBillingPeriod();
                            }
                        } catch (Exception e) {
                            Log.d("billingthdarad", "intro crash: " + e.getMessage());
                            e.printStackTrace();
                        }
                        break;
                    case 960570313:
                        if (!obj.equals("lifetime")) {
                            break;
                        }
                        try {
                            ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = productDetails.getOneTimePurchaseOfferDetails();
                            if (oneTimePurchaseOfferDetails != null) {
                                // A one-time product is formatted as the display price and micros
                                // joined by "||", for example "$9.99||9990000".
                                str = oneTimePurchaseOfferDetails.getFormattedPrice() + "||" + oneTimePurchaseOfferDetails.getPriceAmountMicros();
                            }
                        } catch (Exception e) {
                            Log.d("billingthdarad", "lifetime crash: " + e.getMessage());
                            e.printStackTrace();
                        }
                        break;
                    case 1236635661:
                        if (!obj.equals("monthly")) {
                            break;
                        }
                        try {
                            List subscriptionOfferDetails2 = productDetails.getSubscriptionOfferDetails();
                            if (subscriptionOfferDetails2 != null) {
                                // Uses the same offer choice as sixmonthIntro but joins the price
                                // and currency code with "b;b", for example "$4.99b;bUSD".
                                str = subscriptionOfferDetails2.size() > 1 ? ((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) subscriptionOfferDetails2.get(1)).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice() + "b;b" + ((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) subscriptionOfferDetails2.get(1)).getPricingPhases().getPricingPhaseList().get(0)).getPriceCurrencyCode() : ((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) subscriptionOfferDetails2.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice() + "b;b" + ((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) subscriptionOfferDetails2.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getPriceCurrencyCode();
                            }
                        } catch (Exception e) {
                            Log.d("billingthdarad", "monthly crash: " + e.getMessage());
                            e.printStackTrace();
                        }
                        break;
                    case 1650054154:
                        if (!obj.equals("6month")) {
                            break;
                        }
                        try {
                            List subscriptionOfferDetails3 = productDetails.getSubscriptionOfferDetails();
                            if (subscriptionOfferDetails3 != null) {
                                // With several offers, this gives offer 1's price, then offer 0's
                                // period, then offer 1's period, joined by "c;c"; with one offer,
                                // just its price and period.
                                str = subscriptionOfferDetails3.size() > 1 ? ((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) subscriptionOfferDetails3.get(1)).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice() + "c;c" + ((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) subscriptionOfferDetails3.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getBillingPeriod() + "c;c" + ((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) subscriptionOfferDetails3.get(1)).getPricingPhases().getPricingPhaseList().get(0)).getBillingPeriod() : ((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) subscriptionOfferDetails3.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice() + "c;c" + ((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) subscriptionOfferDetails3.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getBillingPeriod();
                            }
                        } catch (Exception e) {
                            Log.d("billingthdarad", "6month crash: " + e.getMessage());
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
                // Called once per product in the list, even when formatting failed or the id
                // matched no case, so the callback may receive "".
                callback.onPrice(str);
                Log.d("billingthdarad", productId + " ,get premium prices : " + str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
