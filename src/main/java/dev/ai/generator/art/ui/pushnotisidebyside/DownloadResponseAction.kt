/*
 * Runs one step for a DownloadResponse, chosen by mode: 0 and 2 send the link to processPayload, 4
 * and 6 send it to processDownload, 8 launches ReportPushStateCoroutine and any other value
 * launches ReportPushStateAltCoroutine. Odd modes 1, 3, 5 and 7 do the same work as the even mode
 * just below them, but only when a connected network is reported. Every branch passes a null link
 * on as an empty string.
 */
package dev.ai.generator.art.ui.pushnotisidebyside

import android.net.ConnectivityManager
import androidx.lifecycle.lifecycleScope
import dev.ai.generator.art.data.model.DownloadResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadResponseAction(
    private val activity: PushNotiSideBySideActivity,
    private val response: DownloadResponse,
    private val mode: Int
) : () -> Unit {

    // Odd modes check the network first (a failed lookup counts as connected)
    // and otherwise show the dialog with the matching even mode as retry.
    override fun invoke() {
        when (mode) {
            0 -> {
                PushNotiSideBySideActivity.processPayload(activity, response.link ?: "")
            }

            1 -> {
                // Starts as connected so that an exception from getSystemService or the cast
                // leaves it true, and the link is still processed.
                var connected = true
                try {
                    val service = activity.getSystemService("connectivity") as ConnectivityManager
                    val networkInfo = service.activeNetworkInfo
                    if (networkInfo == null || !networkInfo.isConnected) connected = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (connected) {
                    PushNotiSideBySideActivity.processPayload(activity, response.link ?: "")
                } else {
                    // The retry action is built with mode 0, which calls processPayload directly,
                    // so running it from the dialog does not check the network a second time.
                    activity.showPermissionDialog(DownloadResponseAction(activity, response, 0))
                }
            }

            2 -> {
                PushNotiSideBySideActivity.processPayload(activity, response.link ?: "")
            }

            3 -> {
                var connected = true
                try {
                    val service = activity.getSystemService("connectivity") as ConnectivityManager
                    val networkInfo = service.activeNetworkInfo
                    if (networkInfo == null || !networkInfo.isConnected) connected = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (connected) {
                    PushNotiSideBySideActivity.processPayload(activity, response.link ?: "")
                } else {
                    activity.showPermissionDialog(DownloadResponseAction(activity, response, 2))
                }
            }

            4 -> {
                PushNotiSideBySideActivity.processDownload(activity, response.link ?: "")
            }

            5 -> {
                var connected = true
                try {
                    val service = activity.getSystemService("connectivity") as ConnectivityManager
                    val networkInfo = service.activeNetworkInfo
                    if (networkInfo == null || !networkInfo.isConnected) connected = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (connected) {
                    // Example: mode 5 while offline builds DownloadResponseAction(activity,
                    // response, 4), and invoking that later calls processDownload with the same
                    // link even if the device is still offline.
                    PushNotiSideBySideActivity.processDownload(activity, response.link ?: "")
                } else {
                    activity.showPermissionDialog(DownloadResponseAction(activity, response, 4))
                }
            }

            6 -> {
                PushNotiSideBySideActivity.processDownload(activity, response.link ?: "")
            }

            7 -> {
                var connected = true
                try {
                    val service = activity.getSystemService("connectivity") as ConnectivityManager
                    val networkInfo = service.activeNetworkInfo
                    if (networkInfo == null || !networkInfo.isConnected) connected = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (connected) {
                    PushNotiSideBySideActivity.processDownload(activity, response.link ?: "")
                } else {
                    activity.showPermissionDialog(DownloadResponseAction(activity, response, 6))
                }
            }

            8 -> {
                val url = response.link ?: ""
                // Launched in the activity's lifecycleScope on the IO dispatcher, so invoke
                // returns at once and the coroutine is cancelled when that lifecycle is destroyed;
                // the third argument is null.
                activity.lifecycleScope.launch(Dispatchers.IO, block = ReportPushStateCoroutine(activity, url, null) as suspend CoroutineScope.() -> Unit)
            }

            else -> {
                // Reached by mode 9 and above and by negative modes; it does the same launch as
                // mode 8 but with ReportPushStateAltCoroutine.
                val url = response.link ?: ""
                activity.lifecycleScope.launch(Dispatchers.IO, block = ReportPushStateAltCoroutine(activity, url, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
