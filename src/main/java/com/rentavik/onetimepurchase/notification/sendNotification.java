/*
 * On each broadcast it builds an intent to MainActivity carrying the notification flag and wraps
 * it in a PendingIntent. It then posts notification 106 on channel "106" and ignores the incoming
 * intent's extras.
 */
package com.rentavik.onetimepurchase.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import dev.ai.generator.art.R;
import dev.ai.generator.art.ui.main.MainActivity;

/**
 * Fired daily by MainActivityCallbacks' alarm: posts the one-time offer notification, whose tap
 * opens MainActivity with "fromOneTimeNotifiacation", and MainActivity then shows the offer.
 */
public class sendNotification extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent open = new Intent(context, MainActivity.class);
        open.putExtra("fromOneTimeNotifiacation", true);
        // NEW_TASK is needed to start an activity from a receiver's context. CLEAR_TOP clears any
        // activities above an existing MainActivity instead of stacking another one.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT refreshes the extras of a pending intent already held under request
        // code 106. FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 106, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating channel "106" on every fire is allowed, and an existing channel keeps its user
        // settings.
        manager.createNotificationChannel(new NotificationChannel("106", "Offer", NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify(106, new NotificationCompat.Builder(context, "106")
                .setSmallIcon(R.drawable.logo_icon)
                .setContentTitle(context.getString(R.string.notify_title_offer))
                .setContentText(context.getString(R.string.notify_message))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build());
    }
}
