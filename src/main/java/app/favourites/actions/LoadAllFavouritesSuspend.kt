package app.favourites.actions

import database.FavouritesEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Clears the favourites list, then reads every stored FavouritesEntity
 * and publishes copies of them.
 */
class LoadAllFavouritesSuspend(
    private val viewModel: FavouritesViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // The empty list is published first, so observers briefly see no favourites while the read
        // runs.
        viewModel.favourites.postValue(emptyList())
        val allFavourites: List<FavouritesEntity> = viewModel.repository.historyDao.getAll()
        // Each entity is rebuilt from url and id only; any other fields are not carried over.
        val list = allFavourites.map { FavouritesEntity(it.url, it.id) }
        viewModel.favourites.postValue(list)
    }
}
