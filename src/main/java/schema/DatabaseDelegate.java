/*
 * Room calls this delegate to build, drop and open the AnimeArtsDatabase file. Creation makes the
 * favourites table plus Room's master table holding the identity hash, which Room compares on
 * open. onOpen hands control back to the database.
 */
package schema;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import dev.ai.generator.art.data.local.database.AnimeArtsDatabase_Impl;

/**
 * Room's open delegate of AnimeArtsDatabase (room-compiler writes it inside AnimeArtsDatabase_Impl):
 * creates and drops the FavouritesEntity table and records the schema's identity hash.
 */
public final class DatabaseDelegate extends RoomOpenHelper.Delegate {
    private final AnimeArtsDatabase_Impl database;

    public DatabaseDelegate(AnimeArtsDatabase_Impl database) {
        // Schema version 1; Room compares it with the file's stored version to decide whether to
        // migrate.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // AUTOINCREMENT keeps ids from being reused after deletes, and every row needs a url.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FavouritesEntity` (`url` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is Room's fixed master row. Its hash must match the entities, or Room rejects the
        // file on open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5fb8890f630fd209131c2f9c81b63191')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the entity table is dropped; room_master_table stays.
        db.execSQL("DROP TABLE IF EXISTS `FavouritesEntity`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Lets the database finish its own open handling once the connection is ready.
        database.onOpen(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(db);
    }
}
