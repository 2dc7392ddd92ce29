package app.favourites.actions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.tasks.ApiContainer
import database.FavouritesEntity
import dev.ai.generator.art.ui.favourites.FavouritesActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import prefs.AppPreferences

/** The favourites screen's view model: the stored favourites and what the screen does with them. */
class FavouritesViewModel(
    @JvmField val repository: ApiContainer,
    @JvmField val preferences: AppPreferences,
) : ViewModel() {
    /**
     * Used as-is after "&" in pageQuery; for device id abc it gives "deviceid=abc&light".
     */
    var theme = "light"

    /** The stored favourites, newest read from the database by [reload]. */
    val favourites = MutableLiveData<List<FavouritesEntity>>()

    /** The favourite page's query: the device id and the light or dark theme. */
    val pageQuery: String
        get() = "deviceid=${preferences.getDeviceId()}&$theme"

    fun reload() {
        // Runs on the IO dispatcher; viewModelScope cancels the work when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) { LoadAllFavouritesSuspend(this@FavouritesViewModel).invoke(this) }
    }

    /**
     * Same as reload; there is no separate refresh path.
     */
    fun refresh() = reload()

    fun insertFavourite(favourite: FavouritesEntity) {
        // Inserts off the main thread, like reload.
        viewModelScope.launch(Dispatchers.IO) { InsertFavouriteSuspend(this@FavouritesViewModel, favourite).invoke(this) }
    }

    /**
     * Removal is keyed by the favourite's url, not by the entity.
     */
    fun removeFavourite(url: String) {
        viewModelScope.launch(Dispatchers.IO) { FavouriteRemoveSuspend(this@FavouritesViewModel, url).invoke(this) }
    }

    /** Saves the image to the gallery once storage access is granted. */
    suspend fun downloadImage(activity: FavouritesActivity, image: String) =
        coroutineScope { FavouritesLoadSuspend(activity, image).invoke(this) }

    /** Saves the image and opens the share chooser. */
    suspend fun shareImage(activity: FavouritesActivity, image: String) =
        coroutineScope { FavouritesRetrySuspend(activity, image).invoke(this) }
}
