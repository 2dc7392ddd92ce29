/*
 * Builds NotificationWorker with TestWorkerBuilder, runs doWork directly and reads the posted
 * notification from Robolectric's NotificationManager shadow by
 * NotificationWorker.NOTIFICATION_ID. The test then checks that the notification's content intent
 * targets MainActivity.
 */
package dev.ai.generator.art.ui.worker

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestWorkerBuilder
import dev.ai.generator.art.ui.main.MainActivity
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The daily reminder posts one of its texts and opens the main screen. */
@RunWith(RobolectricTestRunner::class)
class NotificationWorkerTest {
    @Test
    fun postsAReminderThatOpensTheMainScreen() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val worker = TestWorkerBuilder.from(context, NotificationWorker::class.java, Executors.newSingleThreadExecutor()).build()

        // doWork runs on the calling thread here, and the result must be success.
        assertEquals(ListenableWorker.Result.success(), worker.doWork())

        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(NotificationWorker.NOTIFICATION_ID)
        // savedIntent is the intent the PendingIntent was built from, so its component names the
        // screen the reminder opens.
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }
}
