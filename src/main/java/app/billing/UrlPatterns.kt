package app.billing

/** Splits a deep link of the app's host at the path that names its action; part [1] is the rest. */
object UrlPatterns {
    /**
     * Dots are escaped so they match only literally; the patterns are unanchored, so any scheme
     * may come before the host.
     */
    val referralUrlPattern = Regex("app-host\\.example/referralurl/")
    val sharePattern = Regex("app-host\\.example/share/")
    val openUrlPattern = Regex("app-host\\.example/openurl/")
    val openUrl2Pattern = Regex("app-host\\.example/openurl2/")
    val openUrlExternallyPattern = Regex("app-host\\.example/openurlexternally/")
}
