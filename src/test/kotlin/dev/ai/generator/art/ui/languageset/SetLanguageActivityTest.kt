/*
 * Checks the language screen opened from settings with SELECTED_LANGUAGE_ID set to 1 before setup.
 * The list fetched from the backend stub must show four languages with the second checked, and
 * their count must be stored. The test then taps the third row, waits for the adapter's selection
 * and presses Save. The saved code, the id and the application locale must then all change to hi.
 */
package dev.ai.generator.art.ui.languageset

import dev.ai.generator.art.ui.startFirebase
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import dev.ai.generator.art.R
import dev.ai.generator.art.data.model.LanguageListModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.BackendStub

/** The language screen, fed by the backend stub's language list. */
@RunWith(RobolectricTestRunner::class)
class SetLanguageActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startStub() = BackendStub.start()
    }

    @Before
    fun initFirebase() {
        startFirebase()
    }

    @Test
    fun listsTheLanguagesWithTheSavedOneCheckedAndSavesAnother() {
        val controller = Robolectric.buildActivity(SetLanguageActivity::class.java,
            android.content.Intent().putExtra("fromSettings", true))
        // Preferences are written before setup so the activity reads the saved id when it builds
        // the list.
        val prefs = controller.get().getSharedPreferences("shared_prefs", 0)
        prefs.edit().putInt("SELECTED_LANGUAGE_ID", 1).commit()
        val activity = controller.setup().get()
        // One 20 s deadline covers both waits; each loop ends early once its condition holds, and
        // the following asserts report a timeout.
        val deadline = System.currentTimeMillis() + 20_000
        while ((activity.languageAdapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val shown = activity.languageAdapter!!.currentList.map { it as LanguageListModel }
        assertEquals(listOf("en", "es", "hi", "pt"), shown.map { it.code })
        // Id 1 checks the second entry, es, and saving position 2 stores id 2, so ids here match
        // list positions.
        assertEquals(listOf(false, true, false, false), shown.map { it.checked })
        assertEquals(4, prefs.getInt("LANGUAGE_COUNT", 0))

        // the user taps the third row, then Save
        val rows = activity.binding!!.rvLanguages
        // Measuring and laying out at 1080x1920 makes the RecyclerView bind its rows, so
        // findViewHolderForAdapterPosition(2) returns a holder.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<android.view.View>(R.id.llLanguage)!!.performClick()
        while (activity.languageAdapter!!.selectedPosition() != 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        activity.binding!!.btnSave.performClick()

        assertEquals("hi", prefs.getString("SELECTED_LANGUAGE", null))
        assertEquals(2, prefs.getInt("SELECTED_LANGUAGE_ID", 0))
        assertEquals("hi", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }
}
