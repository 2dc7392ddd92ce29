package dev.ai.generator.art.data.local.database;

import dao.FavouritesDao;

import persistence.BaseDatabase;

/**
 * Abstract base; the concrete subclass supplies the DAO.
 */
public abstract class AnimeArtsDatabase extends BaseDatabase {
    public abstract FavouritesDao getFavouritesDao();
}
