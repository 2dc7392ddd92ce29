/*
 * Handles each UiEvent the main screen observes: a loading event leaves any progress dialog up,
 * and every other event dismisses it. An ErrorEvent is only logged. A SuccessEvent has its data,
 * expected to be a SotaNotificationResponse or null, encoded to JSON and stored in the activity's
 * preferences under notificationListData. When that response holds at least one notification, an
 * install timestamp is also recorded in the package-named preferences file, but only if none is
 * stored there yet.
 */
package app.splash;

import android.content.SharedPreferences;

import app.gradient.Analytics;
import dev.ai.generator.art.data.remote.response.SotaNotificationResponse;
import dev.ai.generator.art.ui.main.MainActivity;
import events.ErrorEvent;
import events.LoadingEvent;
import events.SuccessEvent;
import events.UiEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import timber.log.Timber;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

public final class MainEventHandler extends Lambda implements Function1 {
    public final MainActivity activity;

    public MainEventHandler(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        UiEvent uiEvent = (UiEvent) obj;
        MainActivity mainActivity = this.activity;
        if (uiEvent instanceof ErrorEvent) {
            Analytics.dismissDialog();
            Timber.Forest.e(((ErrorEvent) uiEvent).throwable);
        } else if (!(uiEvent instanceof LoadingEvent)) {
            if (uiEvent instanceof SuccessEvent) {
                Analytics.dismissDialog();
                try {
                    SharedPreferences sharedPreferences = mainActivity.sharedPreferences;
                    if (sharedPreferences == null) {
                        // An unset sharedPreferences throws UninitializedPropertyAccessException
                        // here, which is a RuntimeException, so the catch below logs it and
                        // nothing is stored.
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    Json json = Json.Default;
                    Object data = ((SuccessEvent) uiEvent).data;
                    SotaNotificationResponse.Companion companion = SotaNotificationResponse.Companion;
                    // The nullable serializer lets a SuccessEvent with null data be stored as the
                    // JSON text null, while data of any other type fails the cast during encoding
                    // and ends up in the catch.
                    editor.putString("notificationListData", json.encodeToString((KSerializer) BuiltinSerializersKt.getNullable(companion.serializer()), data)).apply();
                    Timber.Forest logger = Timber.Forest;
                    Object loggedData = ((SuccessEvent) uiEvent).data;
                    logger.d(" afwefawe data is: ".concat(json.encodeToString((KSerializer) BuiltinSerializersKt.getNullable(companion.serializer()), loggedData)));
                    SotaNotificationResponse response = (SotaNotificationResponse) ((SuccessEvent) uiEvent).data;
                    Collection collection = (Collection) (response != null ? response.notifications : null);
                    // The install date is stored once, the first time notifications arrive
                    if (collection != null && !collection.isEmpty()) {
                        // Mode 0 is MODE_PRIVATE, and this file is separate from the activity's
                        // sharedPreferences written above.
                        SharedPreferences appPreferences = mainActivity.getSharedPreferences(mainActivity.getPackageName(), 0);
                        // A non-null value means an earlier call already stored the date, so later
                        // notification lists never overwrite it.
                        if (appPreferences.getString("appInstalledDate", null) == null) {
                            String installedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                                    .format(new Date());
                            appPreferences.edit().putString("appInstalledDate", installedDate).apply();
                        }
                    }
                } catch (Exception e) {
                    Timber.Forest.e(e);
                    e.printStackTrace();
                }
            } else {
                Analytics.dismissDialog();
            }
        }
        return Unit.INSTANCE;
    }
}
