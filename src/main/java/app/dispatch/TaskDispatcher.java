package app.dispatch;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnFailureListener;
import callbacks.ResultCallback;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

import core.Bootstrap;

import crash.CrashHandler;

import errors.ErrorReport;

import events.EventsState;

import functions.KindComparator;
import functions.NameFilter;

import handlers.ComponentCallback;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.FeatureManager.Feature;
import com.facebook.internal.Validate;
import internal.Restrictions;

import app.library.LibraryVersion;
import app.library.MultiCallback;
import library.VersionSet;

import logging.AppLogger;

import com.google.firebase.messaging.ProtoEncoderDoNotUse;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import monitor.Monitor;
import monitor.MonitorScheduler;

import providers.ValueSupplier;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphRequestBatch;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import shield.CrashShield;

import kotlin.jvm.internal.Intrinsics;

import sdk.ResponseCallback;

import tasks.TaskInput;

import tracking.ActivityTracker;
import tracking.TrackerHandler;

import com.google.android.datatransport.Transformer;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import dev.ai.generator.art.ui.pushnotisidebyside.PushNotiSideBySideActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// One class serving many callback roles; {@code kind} selects the behaviour.
public final class TaskDispatcher implements ComponentFactory, FeatureManager.Callback, OnCompleteListener, OnUserEarnedRewardListener, ActivityResultCallback, ValueSupplier, Continuation, Transformer, OnFailureListener, ResultCallback, ComponentCallback, SuccessContinuation {
    /**
     * Selects the behaviour of every interface method below; each method switches on it, and any
     * value without its own case takes that method's default branch.
     */
    public final int kind;

    public TaskDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public void onCompleted(boolean z) {
        int i = 0;
        // Kind 1 switches activity tracking on or off, kind 8 installs the crash handler and
        // uploads crash reports, kind 9 uploads error reports, and every other kind starts the
        // monitor.
        switch (this.kind) {
            case 1:
                if (z) {
                    TrackerHandler trackerHandler = ActivityTracker.handler;
                    // Once CrashShield has marked the tracker as crashing, the toggle is skipped;
                    // any throwable from the set is handed to CrashShield instead of reaching the
                    // caller.
                    if (!CrashShieldHandler.isObjectCrashing(ActivityTracker.class)) {
                        try {
                            ActivityTracker.enabled.set(true);
                            return;
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(th, ActivityTracker.class);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    TrackerHandler trackerHandler2 = ActivityTracker.handler;
                    if (!CrashShieldHandler.isObjectCrashing(ActivityTracker.class)) {
                        try {
                            ActivityTracker.enabled.set(false);
                            return;
                        } catch (Throwable th2) {
                            CrashShieldHandler.handleThrowable(th2, ActivityTracker.class);
                            return;
                        }
                    } else {
                        return;
                    }
                }
            case 8:
                if (!z) {
                    return;
                }
                // Holding the lock means only one handler is ever installed; a second enable logs
                // a warning and keeps the existing handler.
                synchronized (CrashHandler.LOCK) {
                    FacebookSdk sdk = FacebookSdk.INSTANCE;
                    if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                        Bootstrap.start();
                    }
                    if (CrashHandler.instance != null) {
                        Log.w("g2.a", "Already enabled!");
                    } else {
                        // The current default handler is handed to the new one before it replaces
                        // it as the process-wide default.
                        Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                        CrashHandler crashHandler = new CrashHandler(previousHandler);
                        CrashHandler.instance = crashHandler;
                        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
                    }
                }
                FeatureManager featureFlags = FeatureManager.INSTANCE;
                if (FeatureManager.isEnabled(Feature.CrashShield)) {
                    EventsState.enabled = true;
                    if (FacebookSdk.getAutoLogAppEventsEnabled() && !Restrictions.isLimited()) {
                        File reportDir = InstrumentUtility.getInstrumentReportDir();
                        // File.listFiles returns null on an I/O error or when the path is not a
                        // directory, so both a missing directory and a null result end up as an
                        // empty array.
                        File[] listFiles = reportDir == null ? new File[0] : reportDir.listFiles(new NameFilter(7));
                        if (listFiles == null) {
                            listFiles = new File[0];
                        }
                        ArrayList arrayList = new ArrayList();
                        for (File file : listFiles) {
                            InstrumentData report = InstrumentData.Builder.load(file);
                            // Only valid reports are uploaded.
                            if (report.isValid()) {
                                JSONObject jSONObject = new JSONObject();
                                try {
                                    jSONObject.put("crash_shield", report.toString());
                                    String str = GraphRequest.TAG;
                                    // The path is the application id followed by "/instruments".
                                    String format = String.format("%s/instruments", Arrays.copyOf(new Object[]{FacebookSdk.getApplicationId()}, 1));
                                    arrayList.add(GraphRequest.newPostRequest(null, format, jSONObject, new ResponseCallback(report, 1)));
                                } catch (JSONException unused) {
                                }
                            }
                        }
                        // No batch is built or run when no report could be turned into a request.
                        if (!arrayList.isEmpty()) {
                            GraphRequestBatch batch = new GraphRequestBatch(arrayList);
                            String str2 = GraphRequest.TAG;
                            Validate.notEmptyAndContainsNoNulls(batch, "requests");
                            new GraphRequestAsyncTask(batch).executeOnExecutor(FacebookSdk.getExecutor(), new Void[0]);
                        }
                    }
                    // This is set whenever the feature flag is on, even if the SDK was not ready
                    // or is restricted and nothing was uploaded.
                    CrashShield.enabled = true;
                }
                FeatureManager featureFlags2 = FeatureManager.INSTANCE;
                // The result is discarded.
                FeatureManager.isEnabled(Feature.ThreadCheck);
                return;
            case 9:
                if (!z) {
                    return;
                }
                FacebookSdk sdk2 = FacebookSdk.INSTANCE;
                if (FacebookSdk.getAutoLogAppEventsEnabled() && !Restrictions.isLimited()) {
                    File reportDir2 = InstrumentUtility.getInstrumentReportDir();
                    File[] listFiles2;
                    if (reportDir2 == null) {
                        listFiles2 = new File[0];
                    } else {
                        listFiles2 = reportDir2.listFiles(new NameFilter(8));
                        // This check fails if listFiles returned null.
                        Intrinsics.checkNotNullExpressionValue(listFiles2, "reportDir.listFiles { dir, name ->\n      name.matches(Regex(String.format(\"^%s[0-9]+.json$\", InstrumentUtility.ERROR_REPORT_PREFIX)))\n    }");
                    }
                    ArrayList arrayList2 = new ArrayList();
                    for (File file2 : listFiles2) {
                        Intrinsics.checkNotNullParameter(file2, "file");
                        ErrorReport errorReport = new ErrorReport();
                        String name = file2.getName();
                        Intrinsics.checkNotNullExpressionValue(name, "file.name");
                        errorReport.fileName = name;
                        JSONObject json = InstrumentUtility.readFile(name, true);
                        if (json != null) {
                            // A missing "timestamp" becomes 0 and a missing "error_message"
                            // becomes null.
                            errorReport.timestamp = json.optLong("timestamp", 0L);
                            errorReport.message = json.optString("error_message", null);
                        }
                        // Only reports that have both a message and a timestamp are kept.
                        if (errorReport.message != null && errorReport.timestamp != null) {
                            arrayList2.add(errorReport);
                        }
                    }
                    KindComparator comparator = new KindComparator(7);
                    // Sorting is skipped for zero or one report.
                    if (arrayList2.size() > 1) {
                        Collections.sort(arrayList2, comparator);
                    }
                    JSONArray jSONArray = new JSONArray();
                    // At most the first 1000 reports after sorting are sent. The callback below
                    // still receives the whole list.
                    while (i < arrayList2.size() && i < 1000) {
                        jSONArray.put(arrayList2.get(i));
                        i++;
                    }
                    // This runs even when the array is empty.
                    InstrumentUtility.sendReports("error_reports", jSONArray, new ResponseCallback(arrayList2, 2));
                }
                return;
            default:
                if (z) {
                    AtomicBoolean atomicBoolean = Monitor.started;
                    Class<Monitor> cls = Monitor.class;
                    // Locking on Monitor.class together with getAndSet makes the start run once;
                    // every later enable returns early.
                    synchronized (cls) {
                        if (CrashShieldHandler.isObjectCrashing(cls)) {
                            return;
                        }
                        try {
                            if (Monitor.started.getAndSet(true)) {
                                return;
                            }
                            FacebookSdk sdk = FacebookSdk.INSTANCE;
                            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                                // Monitor.init runs only when the SDK is ready, but the scheduling
                                // below happens either way.
                                Monitor.init();
                            }
                            int interval = MonitorScheduler.interval;
                            if (!CrashShieldHandler.isObjectCrashing(MonitorScheduler.class)) {
                                try {
                                    // The task runs at once and then every 500 ms.
                                    MonitorScheduler.executor.scheduleAtFixedRate(MonitorScheduler.task, 0L, 500, TimeUnit.MILLISECONDS);
                                } catch (Throwable th3) {
                                    CrashShieldHandler.handleThrowable(th3, MonitorScheduler.class);
                                }
                            }
                        } catch (Throwable th4) {
                            CrashShieldHandler.handleThrowable(th4, cls);
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        int i = this.kind;
        Boolean bool = (Boolean) obj;
        switch (i) {
            case 6:
                // Throws if the result is null.
                Intrinsics.checkNotNull(bool);
                return;
            default:
                int requestCode = PushNotiSideBySideActivity.requestCode;
                Intrinsics.checkNotNull(bool);
                return;
        }
    }

    @Override
    public Task then(Object obj) {
        int i = this.kind;
        TaskInput taskInput = (TaskInput) obj;
        switch (i) {
            case 21:
                // Both branches return an already completed task with a null result.
                return Tasks.forResult(null);
            default:
                return Tasks.forResult(null);
        }
    }

    @Override
    public Object create(ComponentContainer baseValues) {
        switch (this.kind) {
            case 0:
                return TransportRegistrar.a(baseValues);
            case 11:
                return FirebaseInstallationsRegistrar.a(baseValues);
            case 16:
                return FirebaseMessagingRegistrar.a(baseValues);
            case 18:
                Set versions = baseValues.setOf(Qualified.unqualified(LibraryVersion.class));
                MultiCallback multiCallback = MultiCallback.instance;
                if (multiCallback == null) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each creating an instance.
                    synchronized (MultiCallback.class) {
                        multiCallback = MultiCallback.instance;
                        if (multiCallback == null) {
                            multiCallback = new MultiCallback(0);
                            MultiCallback.instance = multiCallback;
                        }
                    }
                }
                return new VersionSet(versions, multiCallback);
            case 27:
                return FirebaseSessionsRegistrar.e(baseValues);
            case 28:
                return FirebaseSessionsRegistrar.f(baseValues);
            default:
                return FirebaseSessionsRegistrar.a(baseValues);
        }
    }

    @Override
    public Object then(Task task) {
        switch (this.kind) {
            case 13:
                // Kind 13 always yields 403 and every other kind yields -1, whatever the task's
                // outcome.
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public Object get() {
        // Always throws, for every kind.
        throw new IllegalStateException();
    }

    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            case 2: {
                Intrinsics.checkNotNullParameter(task, "task");
                // Kinds 2 and 3 only log whether the task succeeded; a failure goes no further.
                String message = !task.isSuccessful() ? "Subscribe failed with language" : "Subscribed with language";
                AppLogger.INSTANCE.debug(message);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(task, "task");
                String message = !task.isSuccessful() ? "Subscribe failed" : "Subscribed";
                AppLogger.INSTANCE.debug(message);
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(task, "result");
                // All other kinds log the task at error level, whether it succeeded or not.
                AppLogger.INSTANCE.error("result " + task);
                return;
        }
    }

    @Override
    public void onFailure(Exception exc) {
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // The same for every kind; the reward is only logged.
        Intrinsics.checkNotNullParameter(rewardItem, "rewardItem");
        int amount = rewardItem.getAmount();
        String type = rewardItem.getType();
        Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
        AppLogger.INSTANCE.debug("User earned the reward. type:" + type + " , amount:" + amount);
    }

    @Override
    public Object apply(Object obj) {
        MessagingClientEventExtension event = (MessagingClientEventExtension) obj;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            // An IOException is ignored, so the result holds whatever was written before the
            // failure, which may be nothing.
            ProtoEncoderDoNotUse.encode(event, stream);
        } catch (IOException unused) {
        }
        return stream.toByteArray();
    }
}
