/*
 * Runs one download-link action for a DownloadResponse, chosen by mode, as a no-argument function.
 * Direct modes pass response.link, or an empty string when it is null, to
 * HistoryFragment.launchLoadPage (modes 0 and 4) or launchLoadHistory (modes 6 and 8). Modes 2 and
 * 3 instead launch a coroutine on Dispatchers.IO in the fragment's lifecycleScope: 2 runs
 * historyLoadCoroutine and 3 runs historyRetryCoroutine. Checked modes hand showNoInternetDialog a
 * new task with the same fragment and response but a direct mode, so that task runs without any
 * network check.
 */
package app.history.actions

import android.net.ConnectivityManager
import androidx.lifecycle.lifecycleScope
import dev.ai.generator.art.data.model.DownloadResponse
import dev.ai.generator.art.ui.history.HistoryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

/**
 * Extending Lambda with arity 0 while also implementing () -> Unit lets an instance pass
 * ConnectedDismissListener's Lambda cast and be invoked there as Function0.
 */
class DownloadActionTask(
    val fragment: HistoryFragment,
    val response: DownloadResponse,
    val mode: Int,
) : Lambda<Unit>(0), () -> Unit {
    // Modes 1, 5, 7 and above check the connection first and otherwise offer a retry with the direct mode.
    override fun invoke() {
        // Values outside 0 to 8, negatives included, take the else branch.
        when (mode) {
            0 -> {
                val link = response.link ?: ""
                HistoryFragment.launchLoadPage(fragment, link)
            }

            1 -> {
                val context = fragment.requireContext()
                // isConnected starts true, so an exception from the lookup leaves it true and the
                // link is launched; only a null or disconnected active network sets it false.
                var isConnected = true
                try {
                    val connectivityManager =
                        context.getSystemService("connectivity") as ConnectivityManager
                    val networkInfo = connectivityManager.activeNetworkInfo
                    if (networkInfo == null || !networkInfo.isConnected) {
                        isConnected = false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (isConnected) {
                    HistoryFragment.launchLoadPage(fragment, response.link ?: "")
                } else {
                    // When offline, mode 1 hands the dialog a mode 0 task, which calls
                    // launchLoadPage for the same link with no check; mode 5 pairs with 4, mode 7
                    // with 6 and the else branch with 8 in the same way.
                    fragment.showNoInternetDialog(DownloadActionTask(fragment, response, 0))
                }
            }

            2 -> {
                val link = response.link ?: ""
                // The link is resolved before launch, and the coroutine belongs to the fragment's
                // lifecycleScope, so it is cancelled when that lifecycle is destroyed.
                fragment.lifecycleScope
                    .launch(Dispatchers.IO) { historyLoadCoroutine(fragment, link) }
            }

            3 -> {
                val link = response.link ?: ""
                fragment.lifecycleScope
                    .launch(Dispatchers.IO) { historyRetryCoroutine(fragment, link) }
            }

            4 -> {
                val link = response.link ?: ""
                HistoryFragment.launchLoadPage(fragment, link)
            }

            5 -> {
                val context = fragment.requireContext()
                var isConnected = true
                try {
                    val connectivityManager =
                        context.getSystemService("connectivity") as ConnectivityManager
                    val networkInfo = connectivityManager.activeNetworkInfo
                    if (networkInfo == null || !networkInfo.isConnected) {
                        isConnected = false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (isConnected) {
                    HistoryFragment.launchLoadPage(fragment, response.link ?: "")
                } else {
                    fragment.showNoInternetDialog(DownloadActionTask(fragment, response, 4))
                }
            }

            6 -> {
                val link = response.link ?: ""
                // Modes 6 and 8 make the same unchecked launchLoadHistory call and differ only in
                // which checked mode falls back to them.
                HistoryFragment.launchLoadHistory(fragment, link)
            }

            7 -> {
                val context = fragment.requireContext()
                var isConnected = true
                try {
                    val connectivityManager =
                        context.getSystemService("connectivity") as ConnectivityManager
                    val networkInfo = connectivityManager.activeNetworkInfo
                    if (networkInfo == null || !networkInfo.isConnected) {
                        isConnected = false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (isConnected) {
                    HistoryFragment.launchLoadHistory(fragment, response.link ?: "")
                } else {
                    fragment.showNoInternetDialog(DownloadActionTask(fragment, response, 6))
                }
            }

            8 -> {
                val link = response.link ?: ""
                HistoryFragment.launchLoadHistory(fragment, link)
            }

            else -> {
                val context = fragment.requireContext()
                var isConnected = true
                try {
                    val connectivityManager =
                        context.getSystemService("connectivity") as ConnectivityManager
                    val networkInfo = connectivityManager.activeNetworkInfo
                    if (networkInfo == null || !networkInfo.isConnected) {
                        isConnected = false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (isConnected) {
                    HistoryFragment.launchLoadHistory(fragment, response.link ?: "")
                } else {
                    fragment.showNoInternetDialog(DownloadActionTask(fragment, response, 8))
                }
            }
        }
    }
}
