/*
 * Runs the messaging service under Robolectric. A new token is stored in shared preferences, and a
 * data message with a title, an image payload and a deep link becomes a notification that opens
 * the main screen on that link.
 */
package dev.ai.generator.art.service

import dev.ai.generator.art.ui.startFirebase
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import dev.ai.generator.art.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The messaging service: the device token, and a push message with a payload. */
@RunWith(RobolectricTestRunner::class)
class FcmServiceTest {
    @Before
    fun initFirebase() {
        startFirebase()
    }

    @Test
    fun storesTheNewTokenAndNotifiesAPayloadMessage() {
        // create() runs the service's onCreate, so it has a context for preferences and system
        // services.
        val service = Robolectric.buildService(FcmService::class.java).create().get()

        service.onNewToken("token-7")
        assertEquals("token-7", service.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE).getString("FCM_TOKEN", null))

        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("title", "Your art is ready")
            .addData("payload", """{"images":["https://content.example/r10_images_bucket/push/generated.png"]}""")
            .addData("deeplink", "https://links.example/home-pushmessage-sidebyside").build())
        // Runs the work queued on the main looper before the notification is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val manager = service.getSystemService(NotificationManager::class.java)
        // The notification is expected under id 69; the lookup gives null for any other id.
        val notification = shadowOf(manager).getNotification(69)
        assertEquals("Your art is ready", shadowOf(notification).contentTitle)
        // savedIntent is the intent wrapped in the PendingIntent, with the deep link as its data.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertEquals("https://links.example/home-pushmessage-sidebyside", opened.dataString)
    }
}
