/*
 * Launches every image link in a DownloadAllImageResponse in turn. For each link it calls
 * Analytics.showDialog and checks the active network. It then either passes the link to
 * HistoryFragment.launchLoadPage or shows the no-internet dialog with a MediaSaveShareAction for
 * that link. Each link is handled independently inside the loop, and no state is carried between
 * iterations.
 */
package app.history.actions

import android.net.ConnectivityManager
import app.gradient.Analytics
import app.gradient.Companion
import dev.ai.generator.art.data.model.DownloadAllImageResponse
import dev.ai.generator.art.ui.history.HistoryFragment
import kotlin.jvm.internal.Lambda

class DownloadAllActionTask(
    val response: DownloadAllImageResponse,
    val fragment: HistoryFragment,
    val mode: Int,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Only 0 is matched; every other value, negatives included, takes the else branch.
        when (mode) {
            0 -> {
                // A null images list skips the loop entirely; a null entry is launched as an empty
                // string but handed to MediaSaveShareAction as null.
                @Suppress("UNCHECKED_CAST") val images = response.images as List<String?>?
                if (images != null) {
                    for (image in images) {
                        // showDialog runs once per image, before that image's check, so a
                        // three-image response calls it three times.
                        Analytics.showDialog(Companion.Companion, fragment.requireContext(), false)
                        val context = fragment.requireContext()
                        // connected starts true, so an exception from the lookup counts as
                        // connected.
                        var connected = true
                        try {
                            val connectivityManager =
                                context.getSystemService("connectivity") as ConnectivityManager
                            val networkInfo = connectivityManager.activeNetworkInfo
                            // The network is queried again for each image, so if the connection
                            // drops after the second of four links, the first two are launched and
                            // the last two each get a dialog.
                            if (networkInfo == null || !networkInfo.isConnected) {
                                connected = false
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (connected) {
                            HistoryFragment.launchLoadPage(fragment, image ?: "")
                        } else {
                            // When offline, a dialog is shown for each image, and its retry uses
                            // MediaSaveShareAction mode 4.
                            fragment.showNoInternetDialog(MediaSaveShareAction(fragment, image, 4))
                        }
                    }
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST") val images = response.images as List<String?>?
                if (images != null) {
                    for (image in images) {
                        Analytics.showDialog(Companion.Companion, fragment.requireContext(), false)
                        val context = fragment.requireContext()
                        var connected = true
                        try {
                            val connectivityManager =
                                context.getSystemService("connectivity") as ConnectivityManager
                            val networkInfo = connectivityManager.activeNetworkInfo
                            if (networkInfo == null || !networkInfo.isConnected) {
                                connected = false
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (connected) {
                            HistoryFragment.launchLoadPage(fragment, image ?: "")
                        } else {
                            // This branch is the same as mode 0 except that the retry uses
                            // MediaSaveShareAction mode 5.
                            fragment.showNoInternetDialog(MediaSaveShareAction(fragment, image, 5))
                        }
                    }
                }
            }
        }
    }
}
