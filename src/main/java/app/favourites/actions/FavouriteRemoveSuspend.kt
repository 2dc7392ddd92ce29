package app.favourites.actions

import kotlinx.coroutines.CoroutineScope

/**
 * Removes a single favourite through the repository.
 *
 * @param downloadUrl the value passed to the repository to identify the favourite.
 */
class FavouriteRemoveSuspend(
    private val viewModel: FavouritesViewModel,
    private val downloadUrl: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Only the url string reaches the repository; which rows match depends on its delete.
        viewModel.repository.submitId(downloadUrl)
    }
}
