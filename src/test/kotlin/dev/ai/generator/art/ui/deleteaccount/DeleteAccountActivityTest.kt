/*
 * Drives DeleteAccountActivity against the backend stub. The delete button sends this device's id,
 * the answer appears in an AppCompat alert dialog, and that dialog's positive button opens the
 * main screen. The stub starts once per class, and Firebase is set up before each test.
 */
package dev.ai.generator.art.ui.deleteaccount

import dev.ai.generator.art.ui.startFirebase
import android.app.AlertDialog
import android.os.Looper
import dev.ai.generator.art.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.BackendStub

/** Deleting the account: the request reaches the backend stub for this device, the user sees the answer. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startStub() = BackendStub.start()
    }

    @Before
    fun initFirebase() {
        startFirebase()
    }

    @Test
    fun deleteSendsTheDevicesRequestAndShowsTheAnswer() {
        val controller = Robolectric.buildActivity(DeleteAccountActivity::class.java)
        // The preferences are written before setup() so that the activity already finds the device
        // id when it is created; LANGUAGE_COUNT is a value the deletion must leave alone.
        controller.get().getSharedPreferences("shared_prefs", 0).edit().putString("UUID", "device-42").putInt("LANGUAGE_COUNT", 4).commit()
        val activity = controller.setup().get()

        activity.binding!!.deleteButton.performClick()
        // The answer arrives asynchronously, so the loop idles the main looper until the dialog
        // appears or 20 seconds pass.
        val deadline = System.currentTimeMillis() + 20_000
        // as? yields null for any other dialog type, so only the AppCompat alert ends the wait.
        var dialog = ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog
        while (dialog == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            dialog = ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog
        }

        assertTrue("device-42" in BackendStub.deletedAccounts)
        // The logged request is matched by its method and path prefix and must carry the device
        // id.
        assertTrue(BackendStub.requests.any { it.startsWith("POST backend.example/api/delete-account") && "device_id=device-42" in it })
        assertEquals("Your account and its data have been deleted",
            dialog!!.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // The other stored preference still reads 4 after the deletion.
        assertEquals(4, activity.getSharedPreferences("shared_prefs", 0).getInt("LANGUAGE_COUNT", 0))
        dialog!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
