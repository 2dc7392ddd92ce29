/*
 * Runs SplashActivity against BackendStub and the shared_prefs file, then checks what it stores
 * and which screen it opens. The launch helper idles the main looper until the activity finishes,
 * because the login and the remote-config fetch complete asynchronously. One test seeds an FCM
 * token and a dialog count. The other seeds no token and sets LANGUAGE_SET.
 */
package dev.ai.generator.art.ui.splash

import dev.ai.generator.art.ui.startFirebase
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.BackendStub

/** The app's start: SplashActivity with the backend stub answering its login. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startStub() = BackendStub.start()
    }

    /** Robolectric creates no manifest provider by itself: play the host's part for Firebase's. */
    @Before
    fun initFirebase() {
        startFirebase()
    }

    /**
     * The preference file the activity uses: tests write it before launch and read it afterwards.
     */
    private val prefs = ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("shared_prefs", Context.MODE_PRIVATE)

    /** Launches the splash and runs its main thread until it has moved on (or 20 s pass). */
    private fun launch(): SplashActivity {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 20_000
        // The sleep between idles gives network threads time to finish and post their results
        // back.
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return activity
    }

    @Test
    fun storesTheTokenForTheDeviceAndOpensTheLanguageChoice() {
        // SPLASH_DIALOG_COUNT goes in as 4 and is expected as 5, one increment per launch.
        prefs.edit().putString("FCM_TOKEN", "device-123").putInt("SPLASH_DIALOG_COUNT", 4).commit()

        val activity = launch()

        // The stored JWT must equal the one BackendStub.jwtFor gives for "device-123" with false.
        assertEquals(BackendStub.jwtFor("device-123", false), prefs.getString("JWT_TOKEN", null))
        assertEquals(5, prefs.getInt("SPLASH_DIALOG_COUNT", 0))
        assertTrue(BackendStub.requests.any { "namespaces/firebase:fetch" in it })
        // Without LANGUAGE_SET, the splash opens the language choice next.
        assertEquals("dev.ai.generator.art.ui.languageset.SetLanguageActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refusedLoginStoresNoTokenAndStillOpensTheMainScreen() {
        // no device token yet: the backend refuses the login
        prefs.edit().putBoolean("LANGUAGE_SET", true).commit()

        val activity = launch()

        // With no FCM_TOKEN stored, the token request carries an empty username; the login is
        // refused, yet LANGUAGE_SET still leads to MainActivity.
        assertTrue(BackendStub.requests.any { it.startsWith("POST backend.example/api/token") && "\"username\":\"\"" in it })
        assertNull(prefs.getString("JWT_TOKEN", null))
        assertEquals("dev.ai.generator.art.ui.main.MainActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
