/*
 * Handles a click that retries only when the device is online: each click first calls
 * Analytics.dismissDialog, then reads the active network, and only a connected network closes the
 * dialog and runs the retry callback.
 */
package app.favourites.actions

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import dev.ai.generator.art.ui.favourites.FavouritesActivity
import androidx.appcompat.app.AlertDialog
import app.gradient.Analytics

/**
 * Dismisses [dialog] and runs [onRetry] once the device reports an active connection.
 * Both [kind] values behave the same.
 */
class NetworkRetryClickListener(
    private val activity: FavouritesActivity,
    private val dialog:   AlertDialog,
    private val onRetry:  () -> Unit,
    private val kind:     Int,
) : View.OnClickListener {

    override fun onClick(view: android.view.View) {
        when (kind) {
            0 -> {
                Analytics.dismissDialog()
                try {
                    val cm   = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // Returning here leaves the dialog open, so the user can click again once a
                    // network is available.
                    val info = cm.activeNetworkInfo ?: return
                    if (!info.isConnected) return
                } catch (e: Exception) { e.printStackTrace() }
                // If reading the network state throws, the exception is only printed and the retry
                // still goes ahead as if connected.
                dialog.dismiss()
                onRetry()
            }
            else -> {
                Analytics.dismissDialog()
                try {
                    val cm   = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val info = cm.activeNetworkInfo ?: return
                    if (!info.isConnected) return
                } catch (e: Exception) { e.printStackTrace() }
                dialog.dismiss()
                onRetry()
            }
        }
    }
}
