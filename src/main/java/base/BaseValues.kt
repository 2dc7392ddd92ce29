package base

import android.content.Context
import android.net.ConnectivityManager
import java.util.Locale

/**
 * Builds the common query string ("?country=..&version=..") that the app appends to its local
 * pages and backend URLs; callers add their own parameters after it with "&".
 */
class BaseValues @JvmOverloads constructor(val context: Context, val variant: Int = 0) {

    /**
     * Example result: "?country=US&version=1.2&inputlang=en&network=wifi&devtype=p&android". The
     * version is empty when the package lookup fails or versionName is null.
     */
    fun getQueryParams(context: Context): String {
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
        @Suppress("DEPRECATION")
        val network = when ((context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
            ?.activeNetworkInfo?.type) {
            ConnectivityManager.TYPE_WIFI -> "wifi"
            // A null type means there is no active network or no ConnectivityManager.
            null -> "none"
            else -> "mobile"
        }
        val locale = Locale.getDefault()
        // The final "android" parameter has no value. A locale without a country gives "country=".
        return "?country=${locale.country}&version=$version&inputlang=${locale.language}" +
                "&network=$network&devtype=p&android"
    }

    // the onboarding and paywall callers' names for the same query string, and their
    // JSON fetcher.
    fun buildParams(context: Context): String = getQueryParams(context)

    fun buildUrlParams(context: Context): String = getQueryParams(context)

    fun buildAssistantParams(context: Context): String = getQueryParams(context)

    /**
     * Swaps the leading "?" for "&" so the string can follow existing parameters, for example
     * "&country=US&version=1.2&...".
     */
    fun buildAppParams(context: Context): String = "&" + getQueryParams(context).removePrefix("?")

    @JvmField val client = network.HttpClient()

    companion object {
        // This value goes into PremiumOneTime's premium-ids URL.
        const val versionCode = 36
    }
}
