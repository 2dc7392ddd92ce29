/*
 * Gathers many one-method callbacks in one class so that a single instance, picked by kind, can
 * stand in for any of them. The kind steers onCompleted, create and onActivityResult, while the
 * other methods ignore it. onCompleted reacts to a feature check by turning on a part of the
 * Facebook SDK, create returns Firebase executors, and apply turns a crash report into JSON bytes.
 * The rest log, pad a view or pick a value. An instance only reads its final kind and holds no
 * other state.
 */
package app.favourites.actions;

import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsManager;
import com.facebook.appevents.aam.MetadataIndexer;
import com.facebook.appevents.eventdeactivation.EventDeactivationManager;
import com.facebook.appevents.iap.InAppPurchaseManager;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Lazy;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.koushikdutta.async.future.ThenCallback;

import app.dispatch.TaskDispatcher;
import app.library.LibraryAccess;

import dev.ai.generator.art.ui.favourites.FavouritesActivity;
import dev.ai.generator.art.ui.newonboarding.NewOnboardingActivity;

import java.net.InetAddress;
import java.nio.charset.Charset;
import java.util.Queue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class MultiCallback implements FeatureManager.Callback, ComponentFactory, Deferred.DeferredHandler, OnApplyWindowInsetsListener, Transformer, ThenCallback, AcknowledgePurchaseResponseListener, OnCompleteListener, ActivityResultCallback {

    // Selects which of the bundled callbacks runs.
    public final int kind;

    /**
     * Nothing checks the kind against the interface the instance is used as. For example, kind 13
     * as a feature callback sets a flag, while the same kind as a ComponentFactory falls to
     * create's default.
     */
    public MultiCallback(int i) {
        this.kind = i;
    }

    @Override
    public void onCompleted(boolean z) {
        // Kinds not named below, such as 0 or 30, reach the default branch and start in-app
        // purchase tracking.
        switch (kind) {
            case 11:
                // The three report handlers are registered only when the feature is enabled and
                // auto-logging of app events is on.
                if (z && FacebookSdk.getAutoLogAppEventsEnabled()) {
                    FeatureManager manager = FeatureManager.INSTANCE;
                    // Each report feature is checked separately, each with its own TaskDispatcher
                    // kind.
                    FeatureManager.checkFeature(FeatureManager.Feature.CrashReport, new TaskDispatcher(8));
                    FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport, new TaskDispatcher(9));
                    FeatureManager.checkFeature(FeatureManager.Feature.AnrReport, new TaskDispatcher(10));
                }
                return;
            case 12:
                // CrashShieldHandler reports whether a class is switched off; its failures are handed
                // back to CrashShieldHandler rather than thrown.
                if (z && !CrashShieldHandler.isObjectCrashing(AppEventsManager.class)) {
                    try {
                        // The observer is created by class name and queued in the settings
                        // manager's callback list before loadAppSettingsAsync, so it is already
                        // queued when that load starts.
                        FetchedAppSettingsManager.FetchedAppSettingsCallback observer = (FetchedAppSettingsManager.FetchedAppSettingsCallback) LibraryAccess.create("com.facebook.appevents.AppEventsManager$start$1");
                        ((Queue) LibraryAccess.get(FetchedAppSettingsManager.INSTANCE, "fetchedAppSettingsCallbacks")).add(observer);
                        FetchedAppSettingsManager.loadAppSettingsAsync();
                    } catch (Throwable throwable) {
                        // Any Throwable from these three steps goes to CrashShieldHandler under
                        // AppEventsManager.class instead of leaving onCompleted.
                        CrashShieldHandler.handleThrowable(throwable, AppEventsManager.class);
                    }
                }
                return;
            case 13:
                if (z) {
                    // Only a true result sets the flag; false leaves its earlier value, so kinds
                    // 13 to 15 never clear a flag.
                    FacebookSdk.hasCustomTabsPrefetching = true;
                }
                return;
            case 14:
                if (z) {
                    FacebookSdk.ignoreAppSwitchToLoggedOut = true;
                }
                return;
            case 15:
                if (z) {
                    FacebookSdk.bypassAppSwitch = true;
                }
                return;
            case 22:
                if (z && !CrashShieldHandler.isObjectCrashing(MetadataIndexer.class)) {
                    try {
                        try {
                            // The enable step runs on the SDK executor. An Exception from execute
                            // is caught and dropped here, while any other Throwable reaches
                            // CrashShieldHandler below.
                            FacebookSdk.getExecutor().execute(() -> LibraryAccess.call(MetadataIndexer.class, "enable$lambda-0"));
                        } catch (Exception e) {
                            FacebookSdk sdk = FacebookSdk.INSTANCE;
                        }
                    } catch (Throwable throwable) {
                        CrashShieldHandler.handleThrowable(throwable, MetadataIndexer.class);
                    }
                }
                return;
            case 23:
                if (z) {
                    RestrictiveDataManager tracker = RestrictiveDataManager.INSTANCE;
                    // The check is by class, so a class CrashShieldHandler has switched off skips
                    // both steps.
                    if (!CrashShieldHandler.isObjectCrashing(RestrictiveDataManager.class)) {
                        try {
                            // The enabled flag is set before initialize() runs so that it sees it.
                            LibraryAccess.set(RestrictiveDataManager.class, "enabled", true);
                            LibraryAccess.call(RestrictiveDataManager.INSTANCE, "initialize");
                        } catch (Throwable throwable) {
                            CrashShieldHandler.handleThrowable(throwable, RestrictiveDataManager.class);
                        }
                    }
                }
                return;
            case 24:
                if (z) {
                    ModelManager handler = ModelManager.INSTANCE;
                    if (!CrashShieldHandler.isObjectCrashing(ModelManager.class)) {
                        try {
                            Runnable callback = () -> LibraryAccess.call(ModelManager.class, "enable$lambda-0");
                            try {
                                // As in kind 22, an Exception from execute is dropped and the
                                // model step does not run, while other Throwables go to
                                // CrashShieldHandler.
                                FacebookSdk.getExecutor().execute(callback);
                            } catch (Exception e) {
                            }
                        } catch (Throwable throwable) {
                            CrashShieldHandler.handleThrowable(throwable, ModelManager.class);
                        }
                    }
                }
                return;
            case 25:
                if (z) {
                    EventDeactivationManager monitor = EventDeactivationManager.INSTANCE;
                    if (!CrashShieldHandler.isObjectCrashing(EventDeactivationManager.class)) {
                        try {
                            // Same order as kind 23: the enabled flag is set before initialize is
                            // called.
                            LibraryAccess.set(EventDeactivationManager.class, "enabled", true);
                            LibraryAccess.call(EventDeactivationManager.INSTANCE, "initialize");
                        } catch (Throwable throwable) {
                            CrashShieldHandler.handleThrowable(throwable, EventDeactivationManager.class);
                        }
                    }
                }
                return;
            default:
                if (z) {
                    InAppPurchaseManager service = InAppPurchaseManager.INSTANCE;
                    if (!CrashShieldHandler.isObjectCrashing(InAppPurchaseManager.class)) {
                        try {
                            // The atomic flag is set before startTracking() so that concurrent callers see it.
                            ((AtomicBoolean) LibraryAccess.get(InAppPurchaseManager.class, "enabled")).set(true);
                            InAppPurchaseManager.startTracking();
                        } catch (Throwable throwable) {
                            CrashShieldHandler.handleThrowable(throwable, InAppPurchaseManager.class);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // apply ignores kind, and input that is not a CrashlyticsReport throws ClassCastException.
        CrashlyticsReport requestBody = (CrashlyticsReport) obj;
        // The transform is read from the sender class by name on each call.
        CrashlyticsReportJsonTransform transform = (CrashlyticsReportJsonTransform) LibraryAccess.get(DataTransportCrashlyticsReportSender.class, "TRANSFORM");
        // The body is serialised with the Crashlytics JSON transform and sent as UTF-8 bytes.
        return transform.reportToJson(requestBody).getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public Object create(ComponentContainer container) {
        switch (kind) {
            case 3:
                // Kinds 3 to 5 return the three shared scheduled executors; any other kind returns
                // UiExecutor.INSTANCE.
                return (ScheduledExecutorService) ((Lazy) LibraryAccess.get(ExecutorsRegistrar.class, "BG_EXECUTOR")).get();
            case 4:
                // Each Lazy builds its executor on the first get and returns that same one
                // afterwards, so every caller shares it.
                return (ScheduledExecutorService) ((Lazy) LibraryAccess.get(ExecutorsRegistrar.class, "BLOCKING_EXECUTOR")).get();
            case 5:
                return (ScheduledExecutorService) ((Lazy) LibraryAccess.get(ExecutorsRegistrar.class, "LITE_EXECUTOR")).get();
            default:
                Lazy lazy = (Lazy) LibraryAccess.get(ExecutorsRegistrar.class, "BG_EXECUTOR");
                // Kinds other than 3 to 5 return UiExecutor.INSTANCE, and no branch reads the
                // container argument.
                return UiExecutor.INSTANCE;
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(final BillingResult billingResult) {
        // A null result prints "null" in the first log, then throws on getDebugMessage in the
        // second.
        Log.d("itempurchased", "" + billingResult);
        Log.d("onAcknowledge", "" + billingResult.getDebugMessage());
    }

    @Override
    public void onComplete(final Task task) {
        int i = NewOnboardingActivity.INITIAL_VALUE;
        // The logged message is the same whether the task succeeded or failed; only a null task
        // changes the outcome, by throwing here.
        Intrinsics.checkNotNullParameter(task, "it");
        Log.d("deeplinkVal", "Review flow has finished");
    }

    @Override
    public void handle(final Provider value) {
    }

    @Override
    public void onActivityResult(Object obj) {
        int kind = this.kind;

        // A null result throws in checkNotNull before any branch uses it.
        Boolean isGranded = (Boolean) obj;
        // Only the default branch logs, while kinds 0 and 2 just check for null. For example, kind
        // 1 with Boolean.TRUE logs "permission granted" and with FALSE logs "permission denied".
        switch (kind) {
            case 0:
                int i = FavouritesActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNull(isGranded);
                return;
            case 2:
                Intrinsics.checkNotNull(isGranded);
                return;
            default:
                int i2 = NewOnboardingActivity.INITIAL_VALUE;
                Intrinsics.checkNotNull(isGranded);
                Log.d("notifycheck", isGranded.booleanValue() ? "permission granted" : "permission denied");
                return;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        int i = NewOnboardingActivity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(view, "v");
        Insets insets = windowInsets.getInsets(7);
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        // These insets overwrite all four paddings of the view on every dispatch, so padding set
        // in the layout does not survive. The insets are returned as received, so children still
        // see them.
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return windowInsets;
    }

    @Override
    public Object then(Object obj) {
        InetAddress[] inetAddressArr = (InetAddress[]) obj;
        // Only the first resolved address is used; an empty array throws
        // ArrayIndexOutOfBoundsException.
        return inetAddressArr[0];
    }
}
