package notifications

import android.content.Context

/** Application-wide notification helper, built once by the singleton graph. */
class NotificationHelper(val context: Context)
