/*
 * Submits a FavouritesEntity's url through splashRepository and then inserts the entity through
 * the repository's historyDao. The wrapper class carries the view model and the item into a
 * launchable block.
 */
package app.splash

import database.FavouritesEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun SplashViewModel.saveItemCoroutine(generateImageResponse: FavouritesEntity) {
    // The insert waits for submitId to return, so if submitId throws, nothing is stored.
    splashRepository.submitId(generateImageResponse.url)

    val historyDao = splashRepository.historyDao

    // Store the item through the DAO's database
    historyDao.insert(generateImageResponse)
}

/** The coroutine SplashViewModel.handleAction launches. */
class SaveItemCoroutine(
    private val viewModel: SplashViewModel,
    private val item: FavouritesEntity,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveItemCoroutine(item)
}
