/*
 * Downloads an image from a URL, scales it to the wallpaper size the system reports for this
 * screen, and sets it as the home wallpaper, the lock wallpaper or both, chosen by a type string.
 * A toast on the main dispatcher reports the result. The loading dialog is dismissed on success
 * and on failure. WallpaperSetter wraps the call as a suspend block that takes a CoroutineScope,
 * so it can be launched.
 */
package dev.ai.generator.art.ui.home

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.DisplayMetrics
import android.widget.Toast
import app.gradient.Analytics
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun HomeFragment.setWallpaper(
    imageUrl: String,
    wallpaperType: String,
) {
    try {

        val display = requireActivity().windowManager.defaultDisplay
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        val deviceWidth = metrics.widthPixels
        val deviceHeight = metrics.heightPixels
        val wallpaperManager = WallpaperManager.getInstance(requireContext())
        // The screen size is suggested before desiredMinimumWidth and desiredMinimumHeight are
        // read back, so the target size follows from that suggestion.
        wallpaperManager.suggestDesiredDimensions(deviceWidth, deviceHeight)
        val targetWidth = wallpaperManager.desiredMinimumWidth
        val targetHeight = wallpaperManager.desiredMinimumHeight
        // The image is fetched and decoded on whatever dispatcher runs this coroutine. A decode
        // that yields no bitmap makes the scaling step throw, which lands in the catch block.
        val originalBitmap = BitmapFactory.decodeStream(URL(imageUrl).openConnection().getInputStream())
        // The bitmap is stretched to exactly the target size, without keeping its aspect ratio,
        // using filtered scaling.
        val resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, targetWidth, targetHeight, true)

        Analytics.dismissDialog()

        // "home" maps to FLAG_SYSTEM and "lock" to FLAG_LOCK. Any other string, including an empty
        // one, sets both, lock first.
        when (wallpaperType) {
            "home" -> {
                // There is no crop hint, and backup is turned off for this wallpaper.
                wallpaperManager.setBitmap(resizedBitmap, null, false, WallpaperManager.FLAG_SYSTEM)
                // Toasts are shown from the main dispatcher, because the work above may run
                // elsewhere.
                withContext(Dispatchers.Main) {
                    Toast.makeText(requireContext(), "Home screen wallpaper set", Toast.LENGTH_SHORT).show()
                }
            }
            "lock" -> {
                wallpaperManager.setBitmap(resizedBitmap, null, false, WallpaperManager.FLAG_LOCK)
                withContext(Dispatchers.Main) {
                    Toast.makeText(requireContext(), "Lock screen wallpaper set", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                wallpaperManager.setBitmap(resizedBitmap, null, false, WallpaperManager.FLAG_LOCK)
                wallpaperManager.setBitmap(resizedBitmap, null, false, WallpaperManager.FLAG_SYSTEM)
                withContext(Dispatchers.Main) {
                    Toast.makeText(requireContext(), "Wallpaper set", Toast.LENGTH_SHORT).show()
                }
            }
        }
    } catch (e: Exception) {
        // A failure in the display lookup, the download, decoding, scaling or any setBitmap call
        // ends up here.
        Timber.e(e)
        Analytics.dismissDialog()
        withContext(Dispatchers.Main) {
            // context is used instead of requireContext, so a fragment that has been detached by
            // now skips the toast instead of throwing.
            context?.let { Toast.makeText(it, "Could not set wallpaper", Toast.LENGTH_SHORT).show() }
        }
    }
}

/** The coroutine FavouritesTask launches for the home tab: [setWallpaper] as a launchable block. */
class WallpaperSetter(
    private val fragment: HomeFragment,
    private val imageUrl: String,
    private val wallpaperType: String,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The given scope is ignored. The block only forwards the stored arguments to setWallpaper.
     */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = fragment.setWallpaper(imageUrl, wallpaperType)
}
