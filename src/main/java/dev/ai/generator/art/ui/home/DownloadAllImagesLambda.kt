/*
 * Runs over response.images and handles each entry on its own. For each entry it shows the
 * Analytics dialog, checks the network, and then either sends the entry through sendEventAsync or
 * opens the no-internet dialog with a MediaSaveTask for that entry. clickAction only chooses the
 * task code used on the offline path: 4 for 0 and 5 for any other value. A null images list makes
 * invoke do nothing.
 */
package dev.ai.generator.art.ui.home

import android.content.Context
import android.net.ConnectivityManager
import app.gradient.Analytics
import app.gradient.Companion
import dev.ai.generator.art.data.model.DownloadAllImageResponse

class DownloadAllImagesLambda(
    private val response: DownloadAllImageResponse,
    private val fragment: HomeFragment,
    private val clickAction: Int
) : () -> Unit {
    override fun invoke() {
        when (clickAction) {
            0 -> {
                // The network check is repeated for each image. For example, with three images and
                // a connection that drops after the first, one entry is sent and the no-internet
                // dialog is opened twice.
                response.images?.forEach {
                    Analytics.showDialog(Companion.Companion, fragment.requireContext(), false)
                    // A null element stays null here, but a non-string element throws
                    // ClassCastException and stops the rest of the loop.
                    val data = it as String?
                    val context = fragment.requireContext()
                    // A failed check counts as online
                    var isConnected = true
                    try {
                        val connectivityManager =
                            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetworkInfo = connectivityManager.activeNetworkInfo
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                            isConnected = false
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (isConnected) {
                        // A null entry is sent as an empty string, while the offline path passes
                        // the null to MediaSaveTask unchanged.
                        fragment.sendEventAsync(data ?: "")
                    } else {
                        fragment.showNoInternetDialog(MediaSaveTask(fragment, data, 4))
                    }
                }
            }

            else -> {
                // Same steps as branch 0; only the task code on the offline path differs.
                response.images?.forEach {
                    Analytics.showDialog(Companion.Companion, fragment.requireContext(), false)
                    val data = it as String?
                    val context = fragment.requireContext()
                    var isConnected = true
                    try {
                        val connectivityManager =
                            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetworkInfo = connectivityManager.activeNetworkInfo
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                            isConnected = false
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (isConnected) {
                        fragment.sendEventAsync(data ?: "")
                    } else {
                        // Code 5 here against code 4 in branch 0 is the only difference between
                        // the two branches.
                        fragment.showNoInternetDialog(MediaSaveTask(fragment, data, 5))
                    }
                }
            }
        }
    }
}
