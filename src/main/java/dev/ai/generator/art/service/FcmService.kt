/*
 * Receives Firebase Cloud Messaging callbacks and turns messages with a non-empty payload into one
 * notification that opens MainActivity. onCreate first pulls preferences, ApiContainer and the
 * application CoroutineScope from the singleton component, then creates the channel that
 * showNotification posts to. onNewToken stores the token. onMessageReceived and handleIntent both
 * check the NOTIFICATION_STATUS flag, collect title, body, image, deeplink and payload, and launch
 * a coroutine that loads the image through loadImage and then calls showNotification. Every
 * notification uses NOTIFICATION_ID, so a new one replaces the previous one.
 */
package dev.ai.generator.art.service

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import component.ServiceHolder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dev.ai.generator.art.R
import dev.ai.generator.art.ui.main.MainActivity
import messaging.FcmComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URL
import org.json.JSONObject
import app.remote.tasks.ApiContainer
import prefs.AppPreferences
import timber.log.Timber

class FcmService : FirebaseMessagingService(), GeneratedComponentManager<Any> {
    /**
     * These three fields are set only in injectDependencies. A callback that reads one before
     * onCreate has run throws UninitializedPropertyAccessException.
     */
    lateinit var preferences: AppPreferences
    lateinit var repository: ApiContainer
    lateinit var coroutineScope: CoroutineScope
    @Volatile
    private var componentManager: ServiceComponentManager? = null
    private val lock = Any()
    /**
     * The guard is not synchronized; in the code shown, only onCreate calls injectDependencies.
     */
    private var injected = false
    fun injectDependencies() {
        if (!injected) {
            injected = true
            val fcmComponent = generatedComponent() as FcmComponent
            // The generated component must implement both FcmComponent and ServiceHolder, or these
            // casts throw ClassCastException.
            val singletonComponent = (fcmComponent as ServiceHolder).singletonComponent
            preferences = singletonComponent.preferencesStore.get() as AppPreferences
            repository = singletonComponent.repository.get() as ApiContainer
            coroutineScope = singletonComponent.applicationScope.get() as CoroutineScope
        }
        // super.onCreate is called from here, so onCreate must not call it again.
        super.onCreate()
    }
    override fun generatedComponent(): Any {
        // Double-checked locking: the first check skips the lock once the manager exists, and the
        // second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onNewToken(newToken: String) {
        Timber.d("token generated")
        val editor = preferences.sharedPreferences.edit()
        editor.putString("FCM_TOKEN", newToken)
        // apply writes to disk in the background, so the token is visible in memory at once but
        // may not be persisted yet if the process dies.
        editor.apply()

        if (preferences.sharedPreferences.getBoolean("IS_LOGGED_IN", false)) {
            coroutineScope.launch {
            }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("remoteMessage ${remoteMessage.data}")
        // Check if notifications are enabled in preferences
        val isNotificationEnabled = preferences.sharedPreferences.getBoolean("NOTIFICATION_STATUS", true)
        
        // A missing NOTIFICATION_STATUS key counts as enabled, so notifications are on until the
        // user turns them off.
        if (!isNotificationEnabled) {
            return
        }
        
        // Only handle the message while the app is in the foreground
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // The platform can return null here; in that case the loop is skipped and nothing is
        // shown.
        val runningAppProcesses = activityManager.runningAppProcesses
        
        if (runningAppProcesses != null) {
            for (appProcess in runningAppProcesses) {
                // Only a foreground process with this package's name matches. For example, when
                // the app is in the background, no entry matches and the method ends without a
                // notification.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    appProcess.processName == packageName) {
                    
                    Timber.d("Processing notification:data ${remoteMessage.data}")
                    // Display notification with data payload using defaults if needed
                    val title = remoteMessage.data["title"] ?: getString(R.string.app_name)
                    val body = remoteMessage.data["body"] ?: getString(R.string.app_name_caps)
                    val deeplink = remoteMessage.data["deeplink"]
                    val image = remoteMessage.data["image"]
                    val payload = remoteMessage.data["payload"]

                    Timber.d("Notification data: title=$title, body=$body, image=$image, deeplink=$deeplink")
                    
                    // Show a notification only when a payload is present
                    if (payload != null && payload.isNotEmpty()) {
                        // The image, when one is given and loads, fills the expanded view; otherwise
                        // BigTextStyle shows the body.
                        coroutineScope.launch {
                            // The application-wide scope lets the image download and the notify
                            // call outlive this callback; loadImage suspends on the IO dispatcher
                            // before showNotification runs.
                            showNotification(this@FcmService, title, body, loadImage(image), deeplink, payload)
                        }
                    }
                    // The method returns after the first matching process, whether or not a
                    // notification was posted.
                    return
                }
            }
        }
    }

    override fun handleIntent(intent: Intent?) {
        Timber.d("handleIntent called with extras: ${intent?.extras}")
        
        // Dismiss the notification shown earlier by this service
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Any notification already posted by this service is removed before the checks below,
        // including when the default handling takes over.
        notificationManager.cancel(NOTIFICATION_ID)
        
        val bundle = intent?.extras
        if (bundle == null || bundle.getString("payload") == null) {
            // Intents without a payload extra get the standard FCM handling.
            super.handleIntent(intent)
            return
        }
        // As in onMessageReceived, nothing is shown when notifications are off.
        if (!preferences.sharedPreferences.getBoolean("NOTIFICATION_STATUS", true)) {
            return
        }

        try {
            // Extract all notification data including image
            var title = bundle.getString("gcm.notification.title")
            var body = bundle.getString("gcm.notification.body")
            var imageUrl = bundle.getString("gcm.notification.image")
            var deeplink = bundle.getString("deeplink")
            var payload = bundle.getString("payload")

            // Fallback to data payload fields if notification fields are not available
            if (title == null) {
                title = bundle.getString("title") ?: getString(R.string.app_name)
            }
            if (body == null) {
                body = bundle.getString("body") ?: getString(R.string.app_name_caps)
            }
            if (imageUrl == null) {
                imageUrl = bundle.getString("image")
            }
            if (deeplink == null) {
                deeplink = bundle.getString("deeplink")
            }
            if (payload == null) {
                payload = bundle.getString("payload")
            }

            // Parse payload if available and extract additional fields
            payload?.let { payloadString ->
                try {
                    // The JSON fills only values that are still null or empty. Because title and
                    // body already fall back to resources, the JSON title is used only when the
                    // bundle held an empty string. For example, a title of "" plus a payload of
                    // {"title":"Hi"} gives "Hi".
                    val payloadJson = JSONObject(payloadString)
                    // Update only if not already set from notification fields
                    if (title.isNullOrEmpty()) {
                        title = payloadJson.optString("title", "")
                    }
                    if (body.isNullOrEmpty()) {
                        body = payloadJson.optString("body", "")
                    }
                    if (imageUrl.isNullOrEmpty()) {
                        imageUrl = payloadJson.optString("image", null)
                    }
                    if (deeplink.isNullOrEmpty()) {
                        deeplink = payloadJson.optString("deeplink", null)
                    }
                } catch (e: Exception) {
                    // A malformed payload is only logged; the values gathered so far are still
                    // shown, and payload itself is still passed through unchanged.
                    Timber.e(e, "Error parsing payload JSON")
                }
            }

            Timber.d("Creating notification with: title=$title, body=$body, imageUrl=$imageUrl")

            coroutineScope.launch {
                try {
                    // If the launched work throws, the coroutine falls back to the standard FCM
                    // handling on the coroutine's thread.
                    showNotification(this@FcmService, title, body, loadImage(imageUrl), deeplink, payload)
                } catch (e: Exception) {
                    super.handleIntent(intent)
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Error in handleIntent")
            // Exceptions thrown before launch, while reading the bundle, are logged and handed to
            // the default handling.
            super.handleIntent(intent)
        }
    }


    // The notification's picture, fetched off the main thread; null when there is none or it fails.
    private suspend fun loadImage(url: String?): Bitmap? = if (url.isNullOrEmpty()) null else withContext(Dispatchers.IO) {
        // A bad URL or a network error becomes null through runCatching, and decodeStream also
        // returns null for data it cannot decode, so callers fall back to the text style.
        runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
    }

    override fun onCreate() {
        injectDependencies()
        val notificationSound = Settings.System.DEFAULT_NOTIFICATION_URI
        // The channel has the default notification sound, with lights and vibration turned off.
        val audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT
        val notificationManager = NotificationManagerCompat.from(this)
        val channel = NotificationChannel(
            CHANNEL_ID,
            "AI Moments Creator",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.description = "Channel for all notifications"
        channel.group = null
        channel.setShowBadge(true)
        channel.setSound(notificationSound, audioAttributes)
        channel.enableLights(false)
        channel.lightColor = 0
        channel.vibrationPattern = null
        channel.enableVibration(false)
        // onCreate runs this each time the service is created. Creating a channel with an existing
        // id does not reset settings the user changed, but it updates the name and description.
        notificationManager.createNotificationChannel(channel)
    }

    companion object {
        private const val CHANNEL_ID = "ai.hug.kiss.video.generator.maker.notification"
        private const val GROUP_KEY_WORK = "ai.hug.kiss.video.generator.maker.group"
        /**
         * One fixed id means each new notification replaces the last one, and handleIntent cancels
         * it by the same id.
         */
        private const val NOTIFICATION_ID = 69

        @JvmStatic
        fun showNotification(
            context: FcmService,
            title: String?,
            biopic: String?,
            image: Bitmap?,
            deeplink: String?,
            payload: String?
        ) {
            // Open MainActivity with the notification data
            val intent = Intent(context, MainActivity::class.java).apply {
                // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity above which other
                // activities sit is brought to the top and receives the intent through onNewIntent
                // instead of being recreated.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                action = Intent.ACTION_MAIN
                addCategory(Intent.CATEGORY_LAUNCHER)
                putExtra("from_notification", true)
                putExtra("title", title)
                putExtra("body", biopic)
                putExtra("deeplink", deeplink)
                putExtra("payload", payload)
                // Flag to indicate notification image should be displayed
                putExtra("should_display_notification_image", true)
                // Add the deeplink as data URI for proper deeplink handling
                if (!deeplink.isNullOrEmpty()) {
                    try {
                        // The deeplink is also set as the intent's data URI, so MainActivity can
                        // read it either from the data or from the deeplink extra.
                        data = Uri.parse(deeplink)
                    } catch (e: Exception) {
                        // If deeplink is malformed, log and ignore it
                        Timber.e(e, "Invalid deeplink URI: $deeplink")
                    }
                }
            }

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
            // extras with the newest ones. FLAG_IMMUTABLE stops receivers from altering the
            // intent.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val builder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(title ?: context.getString(R.string.notification_title))
                .setContentText(biopic ?: "")
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_notification_large))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setGroup(GROUP_KEY_WORK)
                .setContentIntent(pendingIntent)

            // The image takes precedence. Without one, a non-empty body gets BigTextStyle, and
            // otherwise no style is set. For example, a null image with a body of "Ready" gives
            // the expanded text "Ready".
            if (image != null) {
                // Show image in expanded view using BigPictureStyle
                val bigPictureStyle = NotificationCompat.BigPictureStyle()
                    .bigPicture(image)
                builder.setStyle(bigPictureStyle)
            } else if (!biopic.isNullOrEmpty()) {
                // Show expanded text when no image is available
                val bigTextStyle = NotificationCompat.BigTextStyle()
                    .bigText(biopic)
                builder.setStyle(bigTextStyle)
            }

            try {
                val notificationManager = NotificationManagerCompat.from(context)
                // Failures to post are logged and swallowed here, so the catch blocks in
                // handleIntent never see them.
                notificationManager.notify(NOTIFICATION_ID, builder.build())
            } catch (e: Exception) {
                Timber.e(e, "Error showing notification")
            }
        }
    }
}
