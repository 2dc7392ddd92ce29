package dev.ai.generator.art.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dev.ai.generator.art.R

/** Hosts one tab the way the main screen does: an activity whose view models come from the app's graph. */
class TabHostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    /**
     * Lazy, so the manager is made only once the activity exists.
     */
    private val components by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = components.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the AppCompat views inflate with the app's theme.
        setTheme(R.style.Theme_AnimeArt)
        super.onCreate(savedInstanceState)
        // Extras are given only while the holder has no valid ones yet.
        components.savedStateHandleHolder.let { if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras) }
    }
}


/** Robolectric creates no manifest provider by itself: plays the host's part for Firebase. */
fun startFirebase() {
    org.robolectric.Robolectric.setupContentProvider(
        com.google.firebase.provider.FirebaseInitProvider::class.java, "ai.hug.kiss.video.generator.maker.firebaseinitprovider")
}

/** Runs the main thread until [done] holds (work on other threads comes back there), or 10 s pass. */
fun idleMainUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    // done is checked first, so a condition already met returns without idling.
    while (!done() && System.currentTimeMillis() < deadline) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Plays the page's part: hands the screen's own WebViewClient the link the page would open. */
fun openPageLink(webView: android.webkit.WebView, link: String) {
    val request = object : android.webkit.WebResourceRequest {
        override fun getUrl() = android.net.Uri.parse(link)
        // A main-frame request made by a gesture, so clients that filter on these still act.
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
    // Fails the test unless the screen's client handles the link itself by returning true.
    org.junit.Assert.assertTrue(org.robolectric.Shadows.shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request))
}

/** FileProvider keeps each authority's roots in a static cache, which would still name the files folder of an earlier test. */
fun forgetFileProviderRoots() {
    // Relies on FileProvider's private field name; if it is renamed, this throws
    // NoSuchFieldException.
    val cache = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
    (cache.get(null) as MutableMap<*, *>).clear()
}
