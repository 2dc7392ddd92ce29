/*
 * Acts on response.link, with null turned into an empty string, in a way chosen by clickAction.
 * Codes 0 and 1 launch imageSaveJob or videoSaveJob on Dispatchers.IO in the fragment's
 * lifecycleScope, so the job is cancelled when that scope ends. Codes 2 and 4 send the link
 * through sendEventAsync, and codes 6 and 8 through sendPromptAsync, with no checks. Codes 3, 5, 7
 * and any other value check the network first. When offline, they hand a new lambda carrying the
 * matching unchecked code (2, 4, 6 or 8) to showNoInternetDialog.
 */
package dev.ai.generator.art.ui.home

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.lifecycleScope
import dev.ai.generator.art.data.model.DownloadResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each offline branch builds another instance with the same fragment and response, so the deferred
 * action reuses the same link.
 */
class DownloadResponseLambda(
    private val fragment: HomeFragment,
    private val response: DownloadResponse,
    private val clickAction: Int
) : () -> Unit {
    override fun invoke() {
        when (clickAction) {
            0 -> {
                val value = response.link ?: ""
                // launch returns at once, so invoke does not wait for the save to finish.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    fragment.imageSaveJob(value)
                }
            }

            1 -> {
                val value = response.link ?: ""
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    fragment.videoSaveJob(value)
                }
            }

            // Code 2 is the one the offline path of code 3 builds; it has no network check of its
            // own.
            2 -> {
                val value = response.link ?: ""
                fragment.sendEventAsync(value)
            }

            3 -> {
                val context = fragment.requireContext()
                // A failed check counts as online
                var isConnected = true
                try {
                    val connectivityManager =
                        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                    // Both a null network and a disconnected one count as offline.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                        isConnected = false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (isConnected) {
                    val value = response.link ?: ""
                    fragment.sendEventAsync(value)
                } else {
                    // Example: with clickAction 3 and no network, a lambda with code 2 goes to
                    // showNoInternetDialog, and invoking that lambda calls sendEventAsync with no
                    // further check.
                    fragment.showNoInternetDialog(DownloadResponseLambda(fragment, response, 2))
                }
            }

            // Code 4 does the same as code 2 and is the offline fallback of code 5.
            4 -> {
                val value = response.link ?: ""
                fragment.sendEventAsync(value)
            }

            5 -> {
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
                    val value = response.link ?: ""
                    fragment.sendEventAsync(value)
                } else {
                    fragment.showNoInternetDialog(DownloadResponseLambda(fragment, response, 4))
                }
            }

            // Codes 6 and 8 send the link to sendPromptAsync instead of sendEventAsync; they are
            // the fallbacks of code 7 and of the else branch.
            6 -> {
                val value = response.link ?: ""
                fragment.sendPromptAsync(value)
            }

            7 -> {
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
                    val value = response.link ?: ""
                    fragment.sendPromptAsync(value)
                } else {
                    fragment.showNoInternetDialog(DownloadResponseLambda(fragment, response, 6))
                }
            }

            8 -> {
                val value = response.link ?: ""
                fragment.sendPromptAsync(value)
            }

            else -> {
                // Any code outside 0 to 8, for example 9 or -1, lands here and behaves like code
                // 7, except that its offline fallback uses code 8.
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
                    val value = response.link ?: ""
                    fragment.sendPromptAsync(value)
                } else {
                    fragment.showNoInternetDialog(DownloadResponseLambda(fragment, response, 8))
                }
            }
        }
    }
}
