/*
 * Checks the favourites DAO against an in-memory Room database: two inserts, a listing, and a
 * delete by URL.
 */
package dev.ai.generator.art.data.local.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import database.FavouritesEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnimeArtsDatabaseTest {
    @Test
    fun storesListsAndRemovesAFavourite() {
        // allowMainThreadQueries lets the DAO run on the test thread, where Room otherwise refuses
        // queries.
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AnimeArtsDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.getFavouritesDao()
        dao.insert(FavouritesEntity("https://content.example/a.png"))
        dao.insert(FavouritesEntity("data:image/png;base64,AAAA"))
        // The database assigns ids in insertion order, 1 then 2, to entities that were built
        // without one.
        assertEquals(listOf(FavouritesEntity("https://content.example/a.png", 1), FavouritesEntity("data:image/png;base64,AAAA", 2)), dao.getAll())
        dao.delete("https://content.example/a.png")
        // Deleting by URL removes just that row; the other keeps id 2.
        assertEquals(listOf(FavouritesEntity("data:image/png;base64,AAAA", 2)), dao.getAll())
        db.close()
    }
}
