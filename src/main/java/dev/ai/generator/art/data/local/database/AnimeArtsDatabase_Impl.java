package dev.ai.generator.art.data.local.database;

import android.content.Context;

import dao.FavouritesDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import persistence.ChangeTracker;
import persistence.DatabaseConfig;

import schema.DatabaseDelegate;

import sqlite.OpenHelper;
import sqlite.OpenHelperConfig;

import support.OpenHelperCallback;

public final class AnimeArtsDatabase_Impl extends AnimeArtsDatabase {
    public volatile FavouritesDao _favouritesDao;

    @Override
    public final OpenHelper createOpenHelper(DatabaseConfig config) {
        // The two hash strings are checked against the stored schema when the database opens;
        // changing the schema without changing them breaks that check.
        OpenHelperCallback callback = new OpenHelperCallback(config, new DatabaseDelegate(this), "5fb8890f630fd209131c2f9c81b63191", "36d1c290efb8df73f20958c5b9e7e6fb");
        Context context = config.context;
        return config.openHelperFactory.create(new OpenHelperConfig(context, config.name, callback, false, false));
    }

    @Override
    public final ChangeTracker createChangeTracker() {
        // Only the FavouritesEntity table is observed for changes.
        return new ChangeTracker(this, new HashMap(0), new HashMap(0), "FavouritesEntity");
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // The DAO needs no type converters, hence the empty list.
        HashMap hashMap = new HashMap();
        hashMap.put(FavouritesDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // dev.ai.generator.art.data.local.database.AnimeArtsDatabase
    public final FavouritesDao getFavouritesDao() {
        FavouritesDao favouritesDao;
        // Double-checked lazy creation: the volatile field lets this unlocked read see a fully
        // built DAO.
        if (this._favouritesDao != null) {
            return this._favouritesDao;
        }
        synchronized (this) {
            // Checked again under the lock so racing threads still share one DAO.
            if (this._favouritesDao == null) {
                this._favouritesDao = new FavouritesDao(this);
            }
            favouritesDao = this._favouritesDao;
        }
        return favouritesDao;
    }
}
