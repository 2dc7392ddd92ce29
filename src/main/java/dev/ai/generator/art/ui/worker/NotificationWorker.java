/*
 * Runs as a WorkManager task that posts one reminder notification, with text picked at random from
 * a fixed list of ten messages; tapping it opens MainActivity and dismisses it. The fixed
 * NOTIFICATION_ID means a new reminder replaces one still showing, and the task reports success
 * after posting.
 */
package dev.ai.generator.art.ui.worker;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import kotlin.collections.CollectionsKt;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;

import dev.ai.generator.art.R;
import dev.ai.generator.art.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.random.Random;

import java.util.Collection;
import java.util.List;

public final class NotificationWorker extends Worker {

  /**
   * @noinspection unused
   */
  public NotificationWorker(Context context, WorkerParameters params) {
    // WorkManager's default factory builds workers through this (Context, WorkerParameters)
    // constructor, so its signature must stay as it is.
    super(context, params);

    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(params, "params");
  }

  @Override
  public final ListenableWorker.Result doWork() {
    final Intent intent = new Intent(this.getApplicationContext(), MainActivity.class);
    // Request code 0 with FLAG_UPDATE_CURRENT makes each run reuse and update the same
    // PendingIntent. An explicit mutability flag such as FLAG_IMMUTABLE is required when targeting
    // API level 31 and above.
    PendingIntent pendingIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    final List<String> messages = CollectionsKt.listOf(new String[]{
        "Unlock your creativity with a simple tap and transform your words into stunning art.",
        "Feeling uninspired? Let our app be your muse and turn your thoughts into captivating visuals.",
        "Discover your inner artist and let your imagination run wild with our app.",
        "Missed your daily dose of artistic inspiration? Fret not; open the app and let creativity flow.",
        "Have you tapped into your artistic potential today? The canvas awaits your masterpiece.",
        "Unleash your creativity and explore the artist within with our app.",
        "Embark on an artistic journey and bring your ideas to life with our app.",
        "Let your creativity shine and create a unique artwork that reflects your individuality.",
        "Discover the boundless possibilities of creativity and express yourself through art.",
        "Add a touch of creativity to your day and create something truly special."
    });

    // The second argument is the channel id. On API level 26 and above, the notification is shown
    // only if a channel with this id exists.
    final NotificationCompat.Builder builder = new NotificationCompat.Builder(this.getApplicationContext(), "ai.hug.kiss.video.generator.maker.notification");
    // The list is non-empty, so random does not throw, and each message has an equal chance on
    // every run.
    builder.setContentText((CharSequence) CollectionsKt.random((Collection) messages, Random.Default));
    builder.setAutoCancel(true);
    builder.setSmallIcon(R.drawable.ic_notification_icon);
    builder.setLargeIcon(BitmapFactory.decodeResource(this.getApplicationContext().getResources(), R.drawable.ic_large_icon));
    // 0 is NotificationCompat.PRIORITY_DEFAULT; it only matters below API level 26, where channels
    // do not set importance.
    builder.setPriority(0);
    builder.setGroup("ai.hug.kiss.video.generator.maker.group");

    builder.setContentIntent(pendingIntent);

    final Notification notification = builder.build();
    Context applicationContext = this.getApplicationContext();
    NotificationManagerCompat.from(applicationContext).notify(NOTIFICATION_ID, notification);

    return ListenableWorker.Result.success();
  }

  // The id of the reminder notification; each one replaces the last.
  public static final int NOTIFICATION_ID = 1;
}
