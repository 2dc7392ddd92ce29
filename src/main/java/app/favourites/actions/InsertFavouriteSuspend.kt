/*
 * Wraps one insert of the given entity into the repository's history DAO as a suspend function
 * over a CoroutineScope, so a coroutine can run it.
 */
package app.favourites.actions

import database.FavouritesEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Inserts a favourite into the database.
 */
class InsertFavouriteSuspend(
    private val viewModel: FavouritesViewModel,
    private val favouritesEntity: FavouritesEntity,
    completion: Continuation<Any?>? = null,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.repository.historyDao.insert(favouritesEntity)
    }
}
