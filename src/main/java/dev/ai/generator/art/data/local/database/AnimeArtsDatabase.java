/*
 * Room database declaration with one entity table and schema version 1, exposing the favourites
 * DAO.
 */
package dev.ai.generator.art.data.local.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import dao.FavouritesDao;

import database.FavouritesEntity;

@Database(entities = {FavouritesEntity.class}, version = 1, exportSchema = false)
public abstract class AnimeArtsDatabase extends RoomDatabase {
    public abstract FavouritesDao getFavouritesDao();
}
