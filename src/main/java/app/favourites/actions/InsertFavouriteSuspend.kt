package app.favourites.actions

import database.FavouritesEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Inserts a favourite into the database.
 */
class InsertFavouriteSuspend(
    private val viewModel: FavouritesViewModel,
    private val favouritesEntity: FavouritesEntity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Passes the entity straight to the dao; conflicts with an existing favourite are handled
        // there.
        viewModel.repository.dao.insert(favouritesEntity)
    }
}
