package app.remote.tasks

import api.ApiService
import dao.FavouritesDao

/** The repository: the backend service and the favourites table. */
class ApiContainer(@JvmField val historyDao: FavouritesDao, @JvmField val apiService: ApiService) {
    /** Drops the favourite stored under [id]. */
    suspend fun submitId(id: String) {
        // The DAO deletes by the url column, so id must be the stored url; a value matching no row
        // deletes nothing.
        historyDao.delete(id)
    }
}
