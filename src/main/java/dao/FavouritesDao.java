/*
 * Declares the favourites table operations: read every row, insert with replacement, and delete by
 * url.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;

import database.FavouritesEntity;

import java.util.List;

/**
 * Room DAO of the favourites table; FavouritesDao_Impl is its hand-written generated body.
 */
@Dao
public abstract class FavouritesDao {
    public final RoomDatabase database;

    public FavouritesDao(RoomDatabase database) {
        this.database = database;
    }

    @Query("SELECT * FROM FavouritesEntity")
    public abstract List<FavouritesEntity> getAll();

    /**
     * With REPLACE, inserting a row whose id already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(FavouritesEntity favouritesEntity);

    /**
     * Removes every row holding that url, since url is not the key.
     */
    @Query("DELETE FROM FavouritesEntity WHERE url = ?")
    public abstract void delete(String url);
}
