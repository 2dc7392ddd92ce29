package app.splash

import app.history.HistoryItem
import app.tasks.ContinuationTask
import F0.e_2

suspend fun SplashViewModel.saveItemCoroutine(generateImageResponse: HistoryItem) {
    // The item's id is submitted before the item is stored, so a failed submit stops the save.
    splashRepository.submitId(generateImageResponse.id)

    val historyDao = splashRepository.historyDao

    // Store the item through the DAO's database
    e_2.b(historyDao.database, ContinuationTask(3, historyDao, generateImageResponse))
}
