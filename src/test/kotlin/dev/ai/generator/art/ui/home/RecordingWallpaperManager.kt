package dev.ai.generator.art.ui.home

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Rect
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * A wallpaper service for the one test that sets a wallpaper: Robolectric's own shadow of
 * WallpaperManager links an SDK 36 class, and its desired size is 0. This one keeps the size
 * suggested to it and records the bitmap set for each `which` flag.
 */
@Implements(WallpaperManager::class)
class RecordingWallpaperManager {
    /**
     * Both sizes stay 0 until a size is suggested.
     */
    private var desiredWidth = 0
    private var desiredHeight = 0
    /**
     * Bitmaps are keyed by the which flag, and a later set for the same flag replaces the earlier
     * one. Access is guarded by locking this map.
     */
    val set = mutableMapOf<Int, Bitmap>()

    @Implementation
    protected fun suggestDesiredDimensions(width: Int, height: Int) {
        desiredWidth = width
        desiredHeight = height
    }

    @Implementation
    protected fun getDesiredMinimumWidth() = desiredWidth

    @Implementation
    protected fun getDesiredMinimumHeight() = desiredHeight

    @Implementation
    protected fun setBitmap(bitmap: Bitmap, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int {
        synchronized(set) { set[which] = bitmap }
        // The flag is returned as the wallpaper id.
        return which
    }
}
