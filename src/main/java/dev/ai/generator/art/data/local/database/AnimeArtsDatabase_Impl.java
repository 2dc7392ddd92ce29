/*
 * Room implementation behind the favourites database. It builds the SQLite open helper through the
 * configured factory, tracks changes on the single FavouritesEntity table and hands out one lazily
 * created DAO. It declares no auto migrations and no type converters, and onOpen wires the opened
 * database into the tracker and the registered callbacks.
 */
package dev.ai.generator.art.data.local.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.FavouritesDao;
import dao.FavouritesDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import schema.DatabaseDelegate;

public final class AnimeArtsDatabase_Impl extends AnimeArtsDatabase {
    public volatile FavouritesDao _favouritesDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The DatabaseDelegate gets this instance so its open callbacks can reach onOpen. The two
        // hash strings are what RoomOpenHelper checks the stored schema against when the file
        // opens.
        RoomOpenHelper callback = new RoomOpenHelper(config, new DatabaseDelegate(this), "5fb8890f630fd209131c2f9c81b63191", "36d1c290efb8df73f20958c5b9e7e6fb");
        Context context = config.context;
        return config.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, config.name, callback, false, false));
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no view-to-table links, so only
        // FavouritesEntity is watched for invalidation.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "FavouritesEntity");
    }

    @Override
    public final List getAutoMigrations(Map linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(FavouritesDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // dev.ai.generator.art.data.local.database.AnimeArtsDatabase
    public final FavouritesDao getFavouritesDao() {
        FavouritesDao favouritesDao;
        // Double-checked locking: the volatile read skips the lock once the DAO exists, and the
        // second check inside the lock keeps two threads from each creating one.
        if (this._favouritesDao != null) {
            return this._favouritesDao;
        }
        synchronized (this) {
            if (this._favouritesDao == null) {
                this._favouritesDao = new FavouritesDao_Impl(this);
            }
            favouritesDao = this._favouritesDao;
        }
        return favouritesDao;
    }

    @Override
    public final void clearAllTables() {
        performClear(false, "FavouritesEntity");
    }

    // Room's generated delegate (schema.DatabaseDelegate, another package) reaches the protected open steps here.
    public final void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        // The order is to store the database, set up the invalidation tracker, then notify each
        // registered callback. mCallbacks may be null when none were added.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onOpen(db);
            }
        }
    }
}
