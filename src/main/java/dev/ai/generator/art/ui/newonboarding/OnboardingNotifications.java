/*
 * Runs as a WorkManager job that reads a JSON schedule from the app's package-named shared
 * preferences, works out which day since install it is, and posts every entry whose scheduled_day
 * equals that day number and whose scheduled_time lies within 25 minutes of the current clock
 * time. doWork does the matching and the gating: nothing is posted without the POST_NOTIFICATIONS
 * grant on Android 13 and later, or when the "notification" preference is false. Premium entries
 * are also held back when any purchase or subscription flag is set. showNotification builds and
 * posts each match under one channel and one fixed notification id, so each post replaces the one
 * before it.
 */
package dev.ai.generator.art.ui.newonboarding;

import dev.ai.generator.art.R;

import androidx.core.app.NotificationCompat;

import androidx.core.content.ContextCompat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.analytics.FirebaseAnalytics;

import dev.ai.generator.art.ui.main.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * OnboardingNotifications sends periodic notifications based on onboarding flow
 * and subscription status.
 */
public class OnboardingNotifications extends Worker {

    public OnboardingNotifications(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Builds and posts one notification that opens MainActivity when tapped; every step sits
     * inside one try, so any failure is only printed and the caller never sees an exception.
     */
    public static void showNotification(Context context, String title, String message, String type) {
        try {
            Log.d("OnboardingNotifications", "Showing notification:");
            Log.d("OnboardingNotifications", "Title: " + title);
            Log.d("OnboardingNotifications", "Message: " + message);
            Log.d("OnboardingNotifications", "Type: ".concat(type));

            Intent intent = new Intent(context, MainActivity.class);
            // Only an exact "premium" adds the extra that MainActivity can read, while the icon
            // choice below ignores case, so "Premium" gets the premium icon without the extra.
            if (type.equals("premium")) {
                intent.putExtra("fromCardView", "fromCardNotifyPremium");
            }
            // CLEAR_TOP with SINGLE_TOP hands the intent to a MainActivity already at the top of
            // its task instead of stacking a new copy, and finishes any activities above an
            // existing one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // FLAG_UPDATE_CURRENT makes the shared PendingIntent carry this call's extras, so a
            // default notification posted after a premium one drops the premium extra;
            // FLAG_IMMUTABLE is required when targeting Android 12 or later.
            int pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

            // Request code 100 is fixed, so all notifications from here share one PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, intent, pendingFlags);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(
                    Context.NOTIFICATION_SERVICE);

            String channelId = "18475";
            String channelName = "Notification";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName,
                    importance);
            // Creating a channel whose id already exists is allowed, so this can run on every call
            // without error.
            notificationManager.createNotificationChannel(notificationChannel);

            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            int smallIcon = R.drawable.notification_icon;
            if (type.equalsIgnoreCase("premium")) {
                smallIcon = R.drawable.notification_icon_premium;
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
            builder.setSmallIcon(smallIcon);
            builder.setContentTitle(title);
            builder.setContentText(message);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(message);
            builder.setStyle(bigTextStyle);
            builder.setAutoCancel(true);
            builder.setSound(soundUri);
            builder.setContentIntent(pendingIntent);
            builder.setWhen(System.currentTimeMillis());
            // 2 is PRIORITY_MAX; it only matters on devices before Android 8, which have no
            // channels, while channel importance governs on later ones.
            builder.setPriority(2);

            // With the fixed id 1, two entries matched in the same run leave only the last one
            // visible.
            notificationManager.notify(1, builder.build());

            // Analytics failures are caught on their own, after the notification has already been
            // posted.
            try {
                Bundle bundle = new Bundle();
                bundle.putString("language", Locale.getDefault().getLanguage());
                FirebaseAnalytics.getInstance(context).logEvent("newNotificationShown", bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns success whenever the run completes, including when it posts nothing or the
     * permission is missing; failure only comes from an exception escaping, such as malformed
     * schedule JSON.
     */
    @Override
    public final ListenableWorker.Result doWork() {
        try {
            Log.d("OnboardingNotifications", "Periodic task triggered");

            Context context = getApplicationContext();
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // 0 is PackageManager.PERMISSION_GRANTED; without the runtime grant on Android 13
                // and later the run ends before any schedule parsing.
                if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
                    Log.d("OnboardingNotifications", "Permission not granted. Skipping notification.");
                    return ListenableWorker.Result.success();
                }
            }

            // The empty default makes new JSONObject("") below throw, so a missing schedule ends
            // the run with failure rather than posting anything.
            String notificationListData = sharedPreferences.getString("notificationListData", "");
            String appInstalledDate = sharedPreferences.getString("appInstalledDate", "");

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date appInstallDate = null;
            Date currentDate = null;

            try {
                if (!appInstalledDate.isEmpty()) {
                    appInstallDate = dateFormat.parse(appInstalledDate.split(" ")[0]); // Get only date part
                }
                // Formatting and reparsing strips the time of day, so both dates sit at local
                // midnight and their difference is whole days, give or take a daylight saving hour.
                currentDate = dateFormat.parse(dateFormat.format(new Date())); // Current date
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Day 1 is the install day; a missing or unparsable install date also falls back to
            // day 1, so only day-1 entries can match until a valid install date is stored.
            int dateVal = 1;
            if (appInstallDate != null && currentDate != null) {
                long diffInMillis = currentDate.getTime() - appInstallDate.getTime();
                // Rounding absorbs the daylight saving hour: a 23-hour gap gives 23/24 ≈ 0.96,
                // which rounds to 1 day, where plain truncation would give 0.
                long diffInDays = Math.round(diffInMillis / (double) TimeUnit.DAYS.toMillis(1));
                // Installed yesterday: the gap is 1 day, so dateVal is 2 and entries with
                // scheduled_day 2 are checked.
                dateVal = (int) diffInDays + 1;
            }

            Log.d("OnboardingNotifications", "Fetched notificationListData: " + notificationListData);

            JSONObject jsonObject = new JSONObject(notificationListData);
            JSONArray notificationsArray = jsonObject.getJSONArray("notifications");
            Date currentTime = new Date();

            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            String currentTimeStr = timeFormat.format(currentTime);
            // Formatting to HH:mm and parsing back drops the date and seconds, so this and each
            // scheduled time are compared as whole minutes on the same base day.
            Date currentTimeParsed = timeFormat.parse(currentTimeStr);

            for (int i = 0; i < notificationsArray.length(); i++) {
                JSONObject notificationObj = notificationsArray.getJSONObject(i);

                // getInt and getString throw on a missing field, which aborts the whole loop and
                // fails the run, while title, message and type below fall back to defaults.
                int scheduledDay = notificationObj.getInt("scheduled_day");
                String scheduledTimeStr = notificationObj.getString("scheduled_time");

                Log.d("OnboardingNotifications", "Scheduled Day: " + scheduledDay + ", dateVal: " + dateVal);

                if (scheduledDay == dateVal) {
                    if (currentTimeParsed == null) {
                        continue;
                    }
                    // A badly formatted scheduled_time throws ParseException here, skipping all
                    // later entries for this run.
                    Date scheduledTime = timeFormat.parse(scheduledTimeStr);
                    if (scheduledTime != null) {
                        // The difference does not wrap past midnight: scheduled 23:50 against a
                        // current 00:05 gives 1425 minutes, not 15, so it never matches.
                        long diff = Math.abs(currentTimeParsed.getTime() - scheduledTime.getTime());
                        long diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(diff);

                        // The window is inclusive on both sides: scheduled 09:00 matches any
                        // current minute from 08:35 through 09:25.
                        if (diffInMinutes <= 25) {
                            String title = notificationObj.optString("notification_title", "No Title");
                            String message = notificationObj.optString("message", "No Message");
                            String type = notificationObj.optString("type", "default");

                            Log.d("OnboardingNotifications", "MATCHED Notification: " + title);

                            if (type.equals("premium")) {
                                boolean purchased = sharedPreferences.getBoolean("purchased", false);
                                boolean weekly = sharedPreferences.getBoolean("monthlySubscribed", false);
                                boolean yearly = sharedPreferences.getBoolean("sixMonthSubscribed", false);
                                boolean isLifetimeDeal = sharedPreferences.getBoolean("ConsumablePremiumFullApp", false);
                                // The on/off switch defaults to true, so notifications are sent
                                // until it is explicitly stored as false.
                                boolean notification = sharedPreferences.getBoolean("notification", true);

                                // Any single purchase or subscription flag is enough to hold back
                                // a premium entry.
                                if (!purchased && !weekly && !yearly && !isLifetimeDeal && notification) {
                                    showNotification(context, title, message, type);
                                }
                            } else {
                                boolean notification = sharedPreferences.getBoolean("notification", true);
                                if (notification) {
                                    showNotification(context, title, message, type);
                                }
                            }
                        }
                    }
                }
            }

            return ListenableWorker.Result.success();

        } catch (Exception e) {
            e.printStackTrace();
            return ListenableWorker.Result.failure();
        }
    }
}
