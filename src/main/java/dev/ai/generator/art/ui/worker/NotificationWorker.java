package dev.ai.generator.art.ui.worker;

import F.L_2;
import F.w_2;

import R5.j;
import R5.k;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.p_2;

import dev.ai.generator.art.R;
import dev.ai.generator.art.ui.main.MainActivity;

import e6.i_2;

import h6.e_2;

import java.util.Collection;
import java.util.List;

public final class NotificationWorker extends Worker {

  /**
   * @noinspection unused
   */
  public NotificationWorker(Context context, WorkerParameters params) {
    super(context, params);

    i_2.f(context, "context");
    i_2.f(params, "params");
  }

  @Override
  public final p_2 doWork() {
    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across runs instead of
    // adding a new one each time. FLAG_IMMUTABLE is required when targeting Android 12 or later.
    final Intent intent = new Intent(this.getApplicationContext(), MainActivity.class);
    PendingIntent pendingIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    // Ten fixed messages. Each run posts one notification whose text comes from this list.
    final List<String> messages = k.A(new String[]{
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

    // The second argument is a fixed identifier string. Any other place that refers to it must use
    // the same text.
    final w_2 builder = new w_2(this.getApplicationContext(), "ai.hug.kiss.video.generator.maker.notification");
    builder.f = w_2.b((CharSequence) j.X((Collection) messages, e_2.a));
    builder.c(true);
    builder.t.icon = R.drawable.ic_notification_icon;
    builder.d(BitmapFactory.decodeResource(this.getApplicationContext().getResources(), R.drawable.ic_large_icon));
    builder.j = 0;
    builder.m = "ai.hug.kiss.video.generator.maker.group";

    // Tapping the notification opens MainActivity through the intent built above.
    builder.g = pendingIntent;

    final Notification notification = builder.a();
    Context applicationContext = this.getApplicationContext();
    new L_2(applicationContext).a(notification);

    // No path inside this method returns a different result. Any failure surfaces only as an
    // exception.
    return p_2.a();
  }
}
