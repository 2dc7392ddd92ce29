/*
 * Hosts the app's navigation graph in TabHostActivity, moves to the explore tab, and plays the
 * page's links through the fragment's own WebViewClient. The tests check what the page is loaded
 * with and where a link navigates. Each test builds a fresh host.
 */
package dev.ai.generator.art.ui.explore

import android.app.Application
import android.content.Context
import android.os.Looper
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import dev.ai.generator.art.R
import dev.ai.generator.art.ui.TabHostActivity
import dev.ai.generator.art.ui.openPageLink
import dev.ai.generator.art.ui.startFirebase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The explore tab in the app's navigation graph: the page's links played through the fragment's own WebViewClient. */
@RunWith(RobolectricTestRunner::class)
class ExploreFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun initFirebase() = startFirebase()

    private fun openExplore(): NavHostFragment {
        val host = Robolectric.buildActivity(TabHostActivity::class.java).setup().get()
        val navHost = NavHostFragment.create(R.navigation.nav_graph)
        // commitNow attaches the NavHostFragment synchronously, so its navController exists when
        // navigate is called.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).setPrimaryNavigationFragment(navHost).commitNow()
        navHost.navController.navigate(R.id.exploreFragment)
        // Idling runs the pending navigation so that the explore fragment's view exists.
        shadowOf(Looper.getMainLooper()).idle()
        return navHost
    }

    /**
     * The explore fragment is found as the primary child of the NavHostFragment, and its WebView
     * by id.
     */
    private fun webView(navHost: NavHostFragment): WebView =
        navHost.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(R.id.webView)!!

    /**
     * Links sit under the page's asset folder, the same base the fragment loads its page from,
     * followed by the marker for the action.
     */
    private fun open(webView: WebView, marker: String) = openPageLink(webView, "file:///android_asset/ai-anime-art-web/$marker")

    @Test
    fun loadExploreHandsThePageItsStoredValues() {
        app.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE).edit()
            .putString("UUID", "device-7").putString("PAGE_VERSION", "12").commit()
        val webView = webView(openExplore())
        // The first load carries the stored device id and the package name as query parameters;
        // the language value varies, so only the prefix is checked.
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith(
            "file:///android_asset/ai-anime-art-web/anime-aiart-explore.html?deviceid=device-7&appname=ai.hug.kiss.video.generator.maker&lang="))

        open(webView, "load-explore")

        // The load-explore link answers with a loadPage call whose last argument is the stored
        // PAGE_VERSION, 12.
        assertEquals("javascript:loadPage(false,false,12)", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun homeIdeaGoesToTheHomeTab() {
        val navHost = openExplore()

        open(webView(navHost), "home-idea/")
        // The main looper is idled so that any navigation posted by the link has run before the
        // destination is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.homeFragment, navHost.navController.currentDestination!!.id)
    }
}
