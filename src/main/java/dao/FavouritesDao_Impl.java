/*
 * Implements the favourites queries on Room's SupportSQLite layer. The insertion adapter and the
 * shared delete statement are built once in the constructor and reused. Each call first asserts it
 * is not inside a suspending transaction. Writes run in their own transaction, and the read fills
 * a list from a cursor that is closed in every case.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import database.FavouritesEntity;

import java.util.ArrayList;
import java.util.List;

/** What room-compiler generates for FavouritesDao (SupportSQLite flavour, as AnimeArtsDatabase_Impl uses). */
public final class FavouritesDao_Impl extends FavouritesDao {
    private final EntityInsertionAdapter<FavouritesEntity> insertionAdapterOfFavouritesEntity;
    private final SharedSQLiteStatement preparedStmtOfDelete;

    public FavouritesDao_Impl(RoomDatabase database) {
        super(database);
        this.insertionAdapterOfFavouritesEntity = new EntityInsertionAdapter<FavouritesEntity>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `FavouritesEntity` (`url`,`id`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, FavouritesEntity entity) {
                statement.bindString(1, entity.url);
                // A null id binds NULL, which gives the autoincrement key a fresh rowid. For
                // example, inserting ("a.png", null) into an empty table stores id 1.
                if (entity.id == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.id);
                }
            }
        };
        this.preparedStmtOfDelete = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM FavouritesEntity WHERE url = ?";
            }
        };
    }

    @Override
    public List<FavouritesEntity> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FavouritesEntity", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // getCount sizes the list up front. An empty table gives an empty list, not null.
            List<FavouritesEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // getInt on a NULL column would return 0, so this check keeps an absent id as
                // null.
                Integer id = cursor.isNull(idIndex) ? null : cursor.getInt(idIndex);
                result.add(new FavouritesEntity(cursor.getString(urlIndex), id));
            }
            return result;
        } finally {
            // Closing the cursor and releasing the pooled query happen even when a column lookup
            // throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insert(FavouritesEntity favouritesEntity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapterOfFavouritesEntity.insert(favouritesEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(String url) {
        database.assertNotSuspendingTransaction();
        // release must follow every acquire so the cached statement can be handed out again on
        // later deletes.
        SupportSQLiteStatement statement = preparedStmtOfDelete.acquire();
        statement.bindString(1, url);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            preparedStmtOfDelete.release(statement);
        }
    }
}
