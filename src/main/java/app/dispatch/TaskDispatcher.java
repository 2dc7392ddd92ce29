/*
 * Implements twelve callback interfaces from Firebase, Google Play services, AndroidX activity
 * results, ads and the Facebook SDK in one final class. Six of the interface methods switch on the
 * constructor's kind value to pick a branch, and the other four ignore it. onCompleted turns on
 * codeless event setup, crash handling, error reporting or ANR reporting when its flag arrives as
 * true. create builds Firebase components by delegating to a registrar's component factory, and
 * the Task methods either return fixed results or log outcomes through Timber. No state is kept
 * beyond the final kind, so one instance can serve every callback its kind is meant for.
 */
package app.dispatch;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.inject.Provider;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

import com.facebook.internal.instrument.crashreport.CrashHandler;

import com.facebook.internal.instrument.errorreport.ErrorReportHandler;

import com.facebook.internal.instrument.ExceptionAnalyzer;



import com.facebook.internal.FeatureManager;
import com.facebook.internal.FeatureManager.Feature;


import timber.log.Timber;

import com.google.firebase.messaging.ProtoEncoderDoNotUse;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import com.facebook.internal.instrument.anrreport.ANRHandler;

import functions.ValueSupplier;

import com.facebook.FacebookSdk;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;


import kotlin.jvm.internal.Intrinsics;


import com.facebook.appevents.codeless.CodelessManager;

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
public final class TaskDispatcher implements ComponentFactory, FeatureManager.Callback, OnCompleteListener, OnUserEarnedRewardListener, ActivityResultCallback, ValueSupplier, Continuation, Transformer, OnFailureListener, Provider, javax.inject.Provider, SuccessContinuation {
    /**
     * Fixed at construction. Each switch below lists specific values and sends every other value
     * to its default branch, so an unexpected kind is never rejected.
     */
    public final int kind;

    public TaskDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public void onCompleted(boolean z) {
        int i = 0;
        switch (this.kind) {
            // Kind 1: the flag switches codeless setup on or off. Both directions skip the call
            // when CrashShieldHandler reports the class as crashing, and they hand any throwable
            // to handleThrowable instead of letting it propagate.
            case 1:
                if (z) {
                    CodelessManager codelessManager = CodelessManager.INSTANCE;
                    if (!CrashShieldHandler.isObjectCrashing(CodelessManager.class)) {
                        try {
                            CodelessManager.enable();
                            return;
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(th, CodelessManager.class);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    CodelessManager codelessManager2 = CodelessManager.INSTANCE;
                    if (!CrashShieldHandler.isObjectCrashing(CodelessManager.class)) {
                        try {
                            CodelessManager.disable();
                            return;
                        } catch (Throwable th2) {
                            CrashShieldHandler.handleThrowable(th2, CodelessManager.class);
                            return;
                        }
                    } else {
                        return;
                    }
                }
            // Kind 8 does nothing when the flag is false. When it is true, the crash handler is
            // enabled first, and the analyzer and crash shield are enabled only if the CrashShield
            // feature is also on.
            case 8:
                if (!z) {
                    return;
                }
                // CrashHandler.enable() holds the class lock, so only one handler is ever installed;
                // a second enable logs a warning and keeps the existing handler.
                CrashHandler.enable();
                FeatureManager featureFlags = FeatureManager.INSTANCE;
                if (FeatureManager.isEnabled(Feature.CrashShield)) {
                    // ExceptionAnalyzer.enable() uploads the valid crash-shield reports as one batch when
                    // the SDK may log automatically and data processing is not restricted.
                    ExceptionAnalyzer.enable();
                    // Crash shielding is switched on whenever the feature flag is on, even if the SDK
                    // was not ready or is restricted and nothing was uploaded.
                    CrashShieldHandler.enable();
                }
                FeatureManager featureFlags2 = FeatureManager.INSTANCE;
                FeatureManager.isEnabled(Feature.ThreadCheck);
                return;
            // Kind 9 only enables error-report sending, and only on true.
            case 9:
                if (!z) {
                    return;
                }
                FacebookSdk sdk2 = FacebookSdk.INSTANCE;
                // ErrorReportHandler.enable() sends the stored error reports (those with a message and
                // a timestamp, sorted, at most 1000) when the SDK may log automatically and data
                // processing is not restricted.
                ErrorReportHandler.enable();
                return;
            // Every other kind, kind 0 included, enables ANR reporting on true and does nothing on
            // false.
            default:
                if (z) {
                    // ANRHandler.enable() runs once (synchronized, guarded by its started flag): it sends
                    // the stored ANR reports when the SDK may log automatically and starts the ANR
                    // detector, which checks every 500 ms.
                    ANRHandler.enable();
                    return;
                }
                return;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        int i = this.kind;
        // The result is cast to Boolean before any branch runs, so a result of another type throws
        // ClassCastException. Both branches then only null-check it, and checkNotNull throws on
        // null.
        Boolean bool = (Boolean) obj;
        switch (i) {
            case 6:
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
        // The input (the finished step's result) is not used.
        Object taskInput = obj;
        // Both branches return a task that has already completed with a null result, so a chain
        // continuing from this step proceeds at once with null.
        switch (i) {
            case 21:
                return Tasks.forResult(null);
            default:
                return Tasks.forResult(null);
        }
    }

    @Override
    public Object create(ComponentContainer baseValues) {
        // Each kind maps to a registrar and a position in its component list. For example, kind 27
        // builds the sessions registrar's component at index 4 from the container, kind 28 uses
        // index 5, and any unlisted kind uses that registrar's first component.
        switch (this.kind) {
            case 0:
                return component(new TransportRegistrar(), 0, baseValues);
            case 11:
                return component(new FirebaseInstallationsRegistrar(), 0, baseValues);
            case 16:
                return component(new FirebaseMessagingRegistrar(), 0, baseValues);
            case 18:
                // The user-agent publisher over every registered library version.
                return DefaultUserAgentPublisher.component().getFactory().create(baseValues);
            case 27:
                return component(new FirebaseSessionsRegistrar(), 4, baseValues);
            case 28:
                return component(new FirebaseSessionsRegistrar(), 5, baseValues);
            default:
                return component(new FirebaseSessionsRegistrar(), 0, baseValues);
        }
    }

    // The factory of a registrar's component, by its place in getComponents().
    private static Object component(ComponentRegistrar registrar, int index, ComponentContainer container) {
        // A new registrar is passed in on each call. An index past the end of the list throws
        // IndexOutOfBoundsException from List.get.
        return registrar.getComponents().get(index).getFactory().create(container);
    }

    @Override
    public Object then(Task task) {
        // Ignores the task and returns a boxed integer: 403 for kind 13 and -1 for every other
        // kind.
        switch (this.kind) {
            case 13:
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public Object get() {
        // Throws whatever the kind, so any caller that reads a value from this provider fails.
        throw new IllegalStateException();
    }

    @Override
    public void onComplete(Task task) {
        // Kinds 2 and 3 log a success or failure message at debug level, chosen by
        // task.isSuccessful(). Every other kind logs the task itself at error level. Each branch
        // first throws if the task is null.
        switch (this.kind) {
            case 2: {
                Intrinsics.checkNotNullParameter(task, "task");
                String message = !task.isSuccessful() ? "Subscribe failed with language" : "Subscribed with language";
                Timber.Forest.d(message);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(task, "task");
                String message = !task.isSuccessful() ? "Subscribe failed" : "Subscribed";
                Timber.Forest.d(message);
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(task, "result");
                Timber.Forest.e("result " + task);
                return;
        }
    }

    @Override
    public void onFailure(Exception exc) {
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Ignores kind. It throws if the reward item or its type is null, and otherwise logs the
        // type and amount at debug level.
        Intrinsics.checkNotNullParameter(rewardItem, "rewardItem");
        int amount = rewardItem.getAmount();
        String type = rewardItem.getType();
        Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
        Timber.Forest.d("User earned the reward. type:" + type + " , amount:" + amount);
    }

    @Override
    public Object apply(Object obj) {
        // Ignores kind, and any input that is not a MessagingClientEventExtension fails the cast.
        // An IOException from encoding is dropped, so the returned array holds whatever bytes were
        // written before it, possibly none.
        MessagingClientEventExtension event = (MessagingClientEventExtension) obj;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            ProtoEncoderDoNotUse.encode(event, stream);
        } catch (IOException unused) {
        }
        return stream.toByteArray();
    }
}
