/*
 * Handles the favourites web page inside FavouritesActivity by intercepting navigations whose URL
 * contains a command word and turning them into app actions. The commands are going back to the
 * list, copy, download, toast, load image, remove, open the list, add and share. Payloads are JSON
 * placed after the command segment; they are URL-decoded with literal '+' kept, then parsed with
 * kotlinx.serialization. Because matching uses substring checks in a fixed order, the first
 * command found wins. Every matched command returns true so the WebView never loads the command
 * URL itself, and unmatched URLs fall through to the default handling.
 */
package dev.ai.generator.art.ui.favourites

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import dev.ai.generator.art.R
import dev.ai.generator.art.data.model.CopyResponse
import dev.ai.generator.art.data.model.DownloadResponse
import dev.ai.generator.art.data.model.ToastResponse
import dev.ai.generator.art.ui.premium.PremiumActivity
import dev.ai.generator.art.ui.premium.PremiumNewActivity
import database.FavouritesEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import timber.log.Timber
import app.gradient.Analytics
import app.gradient.Companion
import java.net.URLDecoder

class FavouritesWebViewClient : WebViewClient {
    private val activity: FavouritesActivity
    private val webView: WebView
    /**
     * The image address this page was opened for; load-favimage and remove-fav act on it rather
     * than on the request's payload.
     */
    private val url: String

    constructor(activity: FavouritesActivity, webView: WebView, url: String) : super() {
        this.activity = activity
        this.webView = webView
        this.url = url
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Closes the loading dialog that the download, toast and share commands open.
        Analytics.dismissDialog()
        Timber.d("Webview page finished $url")
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        Timber.d("Url loaded " + request?.url)
        //check deeplinks to trigger android actions
        val requestURL = request?.url.toString()

        // Order matters here. For example, ".../fav-list" also contains "/fav" but is caught
        // earlier by the fav-list check, and remove-fav is tested before "/fav" as well.
        if (requestURL.contains("go-back")) {
            // Same view switch as the activity's back press, plus a page_drop event for the image
            // page.
            activity.webViewVisible = false
            activity.binding?.contentView?.visibility = View.VISIBLE
            activity.binding?.webContainer?.visibility = View.GONE
            activity.binding?.errorView?.visibility = View.GONE
            activity.viewModel.reload()

            val bundle: Bundle? =  Bundle()
            bundle!!.putString("page_name", "FavouritesImage")
            activity.analytics!!.logEvent("page_drop", bundle)


            return true
        } else if (requestURL.contains("copy")) {
            try {
                // URLDecoder turns '+' into a space, so each '+' is first encoded as "%2B". For
                // example, "a+b" becomes "a%2Bb", which decodes back to "a+b".
                val decodedUrl = URLDecoder.decode(
                    request?.url.toString().replace("+", "%2B"), Charsets.UTF_8.displayName()
                )
                // If "copy/" is absent, substringAfter returns the whole URL; the JSON parse then
                // throws, the error is logged, and the command is still consumed.
                val jsonPart = decodedUrl.substringAfter("copy/")
                val deviceObject =
                    Json.decodeFromString(
                        CopyResponse.Companion.serializer(),
                        jsonPart
                    )
                val clipboardManager =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("", deviceObject.text)
                clipboardManager.setPrimaryClip(clip)
                Toast.makeText(activity, webView.context.getString(R.string.action_copied_tostring), Toast.LENGTH_SHORT)
                    .show()
                return true
            } catch (e: Exception) {
                Timber.e(e)
            }
            // A failed command still returns true, so the WebView never follows the command URL.
            return true
        } else if (requestURL.contains("download")) {
            try {

                // Any one of the purchase flags allows downloading.
                if (activity.sharedPreferences.getBoolean("purchased", false)
                    || activity.sharedPreferences.getBoolean("monthlySubscribed", false)
                    || activity.sharedPreferences.getBoolean("sixMonthSubscribed", false)
                    || activity.sharedPreferences.getBoolean("fullAppConsumable", false)) {

                    val bundle: Bundle? = Bundle()
                    bundle!!.putString(
                        "flow_name",
                        "download on webview deeplink download in Favourites"
                    )
                    // The download event is logged before the payload is parsed, so it is counted
                    // even if parsing fails.
                    activity.analytics!!.logEvent("downloadTriggered", bundle)


                    Analytics.showDialog(Companion.Companion, activity, true)
                    val decodedUrl = URLDecoder.decode(
                        request?.url.toString().replace("+", "%2B"),
                        Charsets.UTF_8.displayName()
                    )
                    val jsonPart = decodedUrl.substringAfter("download/")
                    val deviceObject =
                        Json.decodeFromString(
                            DownloadResponse.Companion.serializer(),
                            jsonPart
                        )

                    // Each step continues only on a positive action: confirm, then granted
                    // permissions, then the download on IO. A missing link is passed on as an
                    // empty string.
                    activity.showConfirmDialog {
                        activity.requestPermissionsThen { activity.downloadImage(deviceObject.link ?: "") }
                    }
                } else if (activity.sharedPreferences.getBoolean("appReviewLoginCheck", false)) {
                    Analytics.showDialog(Companion.Companion, activity, true)
                    val decodedUrl = URLDecoder.decode(
                        request?.url.toString().replace("+", "%2B"),
                        Charsets.UTF_8.displayName()
                    )
                    val jsonPart = decodedUrl.substringAfter("download/")
                    val deviceObject =
                        Json.decodeFromString(
                            DownloadResponse.Companion.serializer(),
                            jsonPart
                        )

                    activity.showConfirmDialog {
                        activity.requestPermissionsThen { activity.downloadImage(deviceObject.link ?: "") }
                    }
                }
                 else {
                    // The two premium screens alternate by a stored counter. For example, count 0
                    // opens PremiumNewActivity and stores 1; the next time, 1 is odd, so
                    // PremiumActivity opens and 2 is stored.
                    if ((activity.viewModel.preferences.getPremiumPageCount() % 2) == 0) {
                        val premium = Intent(activity.applicationContext, PremiumNewActivity::class.java)
                        activity.startActivity(premium)
                    } else {
                        val premium = Intent(activity.applicationContext, PremiumActivity::class.java)
                        activity.startActivity(premium)
                    }

                    // The count is read again after the screen starts, then increased by one.
                    val count = activity.viewModel.preferences.getPremiumPageCount() + 1
                    activity.viewModel.preferences.setPremiumPageCount(count)
                }


                return true
            } catch (e: Exception) {
                Timber.e(e)
            }
            return true
        } else if (requestURL.contains("show-toast")) {
            try {
                Analytics.showDialog(Companion.Companion, activity, true)

                val decodedUrl = URLDecoder.decode(
                    request?.url.toString().replace("+", "%2B"),
                    Charsets.UTF_8.displayName()
                )
                val jsonPart = decodedUrl.substringAfter("show-toast/")
                val deviceObject =
                    Json.decodeFromString(
                        ToastResponse.Companion.serializer(),
                        jsonPart
                    )

                // The toast text comes from the parsed payload, and the loading dialog is closed
                // right after the toast is shown.
                Toast.makeText(activity, deviceObject.message, Toast.LENGTH_SHORT).show()
                Analytics.dismissDialog()

                return true
            } catch (e: Exception) {
                Timber.e(e)
            }
            return true
        } else if (requestURL.contains("exit-app")) {
            // Consumed with no action, so the page cannot navigate to this URL.
            return true
        } else if (requestURL.contains("load-favimage") ){


            val bundle = bundleOf(
                "flow_name" to "load favourite image triggered by calling load-favimage deeplink"
            )
            activity.analytics!!.logEvent("loadFav_triggered", bundle)

            // The image loads by calling the page's loadFavImage function with this client's url,
            // escaped for a single-quoted string, and the placeholder image string.
            if (isConnected(activity)) {
                webView.loadUrl("javascript:loadFavImage('" + escapeForJs(url) + "','" + activity.getString(R.string.placeholder_image) + "')")
            } else {
                // Offline, the retry button runs the same call without checking the connection
                // again, and the close button finishes the activity.
                activity.showRationaleDialog {
                    webView.loadUrl("javascript:loadFavImage('" + escapeForJs(url) + "','" + activity.getString(R.string.placeholder_image) + "')")
                }
            }

            return true
        } else if (requestURL.contains("remove-fav")) {


            val bundle = bundleOf(
                "flow_name" to "removed from favourites by webview deeplink remove-fav in Favourites"
            )
            activity.analytics!!.logEvent("removedFav_triggered", bundle)
            // Removes the image on this page from the favourites, then reloads so the list
            // behind the page reflects it.
            activity.viewModel.removeFavourite(url)
            activity.viewModel.reload()
            // Shown straight after removeFavourite and reload are called.
            Toast.makeText(activity, webView.context.getString(R.string.remove_fav), Toast.LENGTH_SHORT)
                .show()
            return true
        } else if (requestURL.contains("fav-list")) {
            // Starts a new FavouritesActivity on top of the current one; the current screen stays
            // in the back stack.
            activity.startActivity(Intent(activity, FavouritesActivity::class.java))
            return true
        } else if (requestURL.contains("/fav")) {
            try {

                val bundle = Bundle()
                bundle!!.putString(
                    "flow_name",
                    "Added to favourites by calling fav deeplink in favourites"
                )
                activity.analytics!!.logEvent("AddFav_triggered", bundle)



                // Unlike copy and download, this decodes the requestURL string already built
                // above, with the same '+' handling.
                val decodedUrl = URLDecoder.decode(
                    requestURL.replace("+", "%2B"),
                    Charsets.UTF_8.displayName()
                )
                // For example, ".../fav/{...}" leaves just the JSON object, which is read as a
                // DownloadResponse.
                val jsonPart = decodedUrl.substringAfter("fav/")
                val deviceObject =
                    Json.decodeFromString(
                        DownloadResponse.Companion.serializer(),
                        jsonPart
                    )

                // The link is inserted; a missing link becomes an empty string.
                activity.viewModel.insertFavourite(FavouritesEntity(deviceObject.link ?: "", null))
                Toast.makeText(activity, webView.context.getString(R.string.fav_added), Toast.LENGTH_SHORT)
                    .show()
                return true
            } catch (e: Exception) {
                Timber.e(e)
            }
            return true
        } else if (requestURL.contains("share")) {
            try {
                val bundle = Bundle()
                bundle!!.putString(
                    "flow_name",
                    "share image triggered by calling share deeplink in favourites"
                )
                activity.analytics!!.logEvent("share_triggered", bundle)
                // The loading dialog opens before parsing, and the share itself runs on IO under
                // the activity's lifecycleScope.
                Analytics.showDialog(Companion.Companion, activity, true)

                val decodedUrl = URLDecoder.decode(
                    requestURL.replace("+", "%2B"),
                    Charsets.UTF_8.displayName()
                )
                val jsonPart = decodedUrl.substringAfter("share/")
                val deviceObject =
                    Json.decodeFromString(
                        DownloadResponse.Companion.serializer(),
                        jsonPart
                    )
                val link = deviceObject.link ?: ""
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    activity.viewModel.shareImage(activity, link)
                }
                return true
            } catch (e: Exception) {
                Timber.e(e)
            }
            return true
        }

        // Only URLs that match no command reach the default WebViewClient behaviour.
        return super.shouldOverrideUrlLoading(view, request)
    }

    // Escapes a value for use inside a single-quoted JavaScript string
    private fun escapeForJs(value: String): String =
        value.replace("\\", "\\\\").replace("'", "\\'")

    // A failing connectivity lookup counts as connected
    private fun isConnected(context: Context): Boolean {
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo != null) {
                return activeNetworkInfo.isConnected
            }
            // No active network is reported as offline.
            return false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }
}
