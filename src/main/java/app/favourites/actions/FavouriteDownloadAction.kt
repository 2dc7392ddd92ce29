package app.favourites.actions

import android.content.Context
import android.net.ConnectivityManager
import dev.ai.generator.art.data.model.DownloadResponse
import dev.ai.generator.art.ui.favourites.FavouritesActivity

/**
 * Opens the url of [response].
 *
 * Kinds 0 and 2 open it directly. Kind 1 and any other kind first check the
 * connection; when offline they show the no-internet dialog, which retries
 * with kind 0 or kind 2 respectively.
 */
class FavouriteDownloadAction(
    private val activity: FavouritesActivity,
    val response:         DownloadResponse,
    private val kind:     Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // A null link is passed on as an empty string rather than skipped.
                activity.launchRequest(response.link ?: "")
            }
            1 -> {
                // Starts as connected, so a failed connectivity lookup still opens the url.
                var connected = true
                try {
                    val cm   = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val info = cm.activeNetworkInfo
                    // No active network and an inactive network are both treated as offline.
                    if (info == null || !info.isConnected) {
                        connected = false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (connected) {
                    activity.launchRequest(response.link ?: "")
                } else {
                    // The retry uses kind 0, which opens the url without checking again, so a
                    // retry never reopens this dialog.
                    activity.showNoInternetDialog(
                        FavouriteDownloadAction(activity, response, 0)
                    )
                }
            }
            2 -> {
                // Kind 2 behaves like kind 0; it is the retry target of the fallback branch.
                activity.launchRequest(response.link ?: "")
            }
            else -> {
                // Same check as kind 1, but it retries with kind 2 instead of kind 0.
                var connected = true
                try {
                    val cm   = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val info = cm.activeNetworkInfo
                    if (info == null || !info.isConnected) {
                        connected = false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (connected) {
                    activity.launchRequest(response.link ?: "")
                } else {
                    activity.showNoInternetDialog(
                        FavouriteDownloadAction(activity, response, 2)
                    )
                }
            }
        }
    }
}
