/*
 * Downloads an image from a URL, scales it to the wallpaper manager's desired minimum size and
 * sets it as the home, lock or both wallpapers, then shows a result toast. wallpaperSetCoroutine
 * does the work, and WallpaperSetCoroutine wraps it as a suspend function of CoroutineScope. The
 * download, decode and setBitmap calls run on the caller's dispatcher; only the toasts switch to
 * Dispatchers.Main.
 */
package app.history.actions

import timber.log.Timber
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.DisplayMetrics
import android.widget.Toast
import app.gradient.Analytics
import app.gradient.Companion
import dev.ai.generator.art.ui.history.HistoryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

/**
 * target is compared case-sensitively: "home" sets only the system wallpaper, "lock" only the lock
 * screen, and any other string, such as "both" or "Home", sets both.
 */
suspend fun wallpaperSetCoroutine(
    fragment: HistoryFragment,
    url: String,
    target: String
) {
    try {
        val displayMetrics = DisplayMetrics()
        fragment.requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        val wallpaperManager: WallpaperManager = WallpaperManager.getInstance(fragment.requireContext())
        // The bitmap is scaled to the desired minimum size read back after this suggestion, not to
        // the display size itself.
        wallpaperManager.suggestDesiredDimensions(width, height)
        val desiredWidth = wallpaperManager.desiredMinimumWidth
        val desiredHeight = wallpaperManager.desiredMinimumHeight
        val bitmap = Bitmap.createScaledBitmap(
            BitmapFactory.decodeStream(URL(url).openConnection().inputStream),
            desiredWidth,
            desiredHeight,
            true
        )
        // The dialog closes after download and scaling but before setBitmap, so the wallpaper may
        // still be written after it disappears.
        Analytics.dismissDialog()
        if (target == "home") {
            wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM)
            withContext(Dispatchers.Main) { app.history.actions.ThirdToastCoroutine(fragment, null).invoke(this, null) }
        } else if (target == "lock") {
            wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK)
            withContext(Dispatchers.Main) { app.history.actions.FourthToastCoroutine(fragment, null).invoke(this, null) }
        } else {
            // Lock is set before system, so if the second call throws, only the lock screen has
            // changed and the catch block shows the failure toast.
            wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK)
            wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM)
            withContext(Dispatchers.Main) { app.history.actions.FifthToastCoroutine(fragment, null).invoke(this, null) }
        }
    } catch (e: Exception) {
        // Any failure, including a download or decode error, closes the progress dialog and says so.
        Timber.e(e)
        Analytics.dismissDialog()
        withContext(Dispatchers.Main) {
            // fragment.context is null-checked rather than required, so a fragment detached during
            // the download gets no toast instead of a second exception.
            fragment.context?.let { Toast.makeText(it, "Could not set wallpaper", Toast.LENGTH_SHORT).show() }
        }
    }
}

/** The coroutine FavouritesTask launches: [wallpaperSetCoroutine] as a launchable block. */
class WallpaperSetCoroutine(
    private val fragment: HistoryFragment,
    private val url: String,
    private val target: String,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = wallpaperSetCoroutine(fragment, url, target)
}
