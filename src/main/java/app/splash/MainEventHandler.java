package app.splash;

import android.content.SharedPreferences;

import androidx.work.A_2;

import analytics.Analytics;
import dev.ai.generator.art.data.remote.response.SotaNotificationResponse;
import dev.ai.generator.art.ui.main.MainActivity;
import events.ErrorEvent;
import events.LoadingEvent;
import events.SuccessEvent;
import events.UiEvent;
import functions.Function1;
import internal.Intrinsics;
import internal.LambdaBase;
import lang.Unit;
import logging.AppLogger;
import logging.Logger;
import serialization.Json;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

public final class MainEventHandler extends LambdaBase implements Function1 {
    public final MainActivity activity;

    public MainEventHandler(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        UiEvent uiEvent = (UiEvent) obj;
        MainActivity mainActivity = this.activity;
        if (uiEvent instanceof ErrorEvent) {
            Analytics.track();
            AppLogger.logger.error(((ErrorEvent) uiEvent).throwable);
        } else if (!(uiEvent instanceof LoadingEvent)) {
            if (uiEvent instanceof SuccessEvent) {
                Analytics.track();
                try {
                    SharedPreferences sharedPreferences = mainActivity.sharedPreferences;
                    if (sharedPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    Json json = Json.INSTANCE;
                    Object data = ((SuccessEvent) uiEvent).data;
                    SotaNotificationResponse.Companion companion = SotaNotificationResponse.Companion;
                    editor.putString("notificationListData", json.encode(A_2.n(companion.serializer()), data)).apply();
                    Logger logger = AppLogger.logger;
                    Object loggedData = ((SuccessEvent) uiEvent).data;
                    logger.debug(" afwefawe data is: ".concat(json.encode(A_2.n(companion.serializer()), loggedData)));
                    SotaNotificationResponse response = (SotaNotificationResponse) ((SuccessEvent) uiEvent).data;
                    Collection collection = (Collection) (response != null ? response.items : null);
                    // The install date is stored once, the first time notifications arrive
                    if (collection != null && !collection.isEmpty()) {
                        SharedPreferences appPreferences = mainActivity.getSharedPreferences(mainActivity.getPackageName(), 0);
                        if (appPreferences.getString("appInstalledDate", null) == null) {
                            String installedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                                    .format(new Date());
                            appPreferences.edit().putString("appInstalledDate", installedDate).apply();
                        }
                    }
                } catch (Exception e) {
                    AppLogger.logger.exception(e);
                    e.printStackTrace();
                }
            } else {
                Analytics.track();
            }
        }
        return Unit.INSTANCE;
    }
}
