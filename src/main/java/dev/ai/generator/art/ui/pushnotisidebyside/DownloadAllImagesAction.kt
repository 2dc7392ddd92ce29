/*
 * Turns every image link in a DownloadAllImageResponse into one step each: with a network the link
 * goes to PushNotiSideBySideActivity.processPayload, and otherwise a MediaSaveLambda for that link
 * is passed to the activity's showPermissionDialog. The mode only picks the number given to
 * MediaSaveLambda, 5 for mode 0 and 6 for any other value. As a () -> Unit it can be handed on as
 * a plain callback, and the response and activity it uses are the ones captured at construction.
 */
package dev.ai.generator.art.ui.pushnotisidebyside

import app.gradient.Analytics
import app.gradient.Companion as GradientCompanion
import android.net.ConnectivityManager
import dev.ai.generator.art.data.model.DownloadAllImageResponse

class DownloadAllImagesAction(
    private val response: DownloadAllImageResponse,
    private val activity: PushNotiSideBySideActivity,
    private val mode: Int
) : () -> Unit {

    // A failed connectivity lookup counts as connected.
    override fun invoke() {
        when (mode) {
            0 -> {
                // A null list ends the call without any dialog or request, and an empty list does
                // the same.
                val urls = response.images as List<String?>?
                if (urls != null) {
                    for (url in urls) {
                        // Called once per link and before the connectivity check, so a list of
                        // three links calls it three times, whichever branch each link then takes.
                        Analytics.showDialog(GradientCompanion.Companion, activity, false)
                        var processJob = true
                        try {
                            val service = activity.getSystemService("connectivity") as ConnectivityManager
                            val networkInfo = service.activeNetworkInfo
                            if (networkInfo == null || !networkInfo.isConnected) processJob = false
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (processJob) {
                            // A null entry is sent here as an empty string, while the offline
                            // branch below passes the raw nullable link to MediaSaveLambda.
                            PushNotiSideBySideActivity.processPayload(activity, url ?: "")
                        } else {
                            activity.showPermissionDialog(
                                MediaSaveLambda(
                                    activity,
                                    url,
                                    5
                                )
                            )
                        }
                    }
                }
                return
            }

            else -> {
                // Any mode other than 0, including negatives, lands here; the loop matches mode 0
                // except that it passes 6 to MediaSaveLambda.
                val urls = response.images as List<String?>?
                if (urls != null) {
                    for (url in urls) {
                        Analytics.showDialog(GradientCompanion.Companion, activity, false)
                        var foregroundJob = true
                        try {
                            val service = activity.getSystemService("connectivity") as ConnectivityManager
                            val networkInfo = service.activeNetworkInfo
                            if (networkInfo == null || !networkInfo.isConnected) foregroundJob = false
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (foregroundJob) {
                            PushNotiSideBySideActivity.processPayload(activity, url ?: "")
                        } else {
                            activity.showPermissionDialog(
                                MediaSaveLambda(
                                    activity,
                                    url,
                                    6
                                )
                            )
                        }
                    }
                }
                return
            }
        }
    }
}
