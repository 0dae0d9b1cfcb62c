/*
 * Keeps bookmarked product ids in the Bookmark table: one insert, a delete by product, a single
 * lookup and a full list. Insert and delete run in their own transactions, using an insert adapter
 * and a reusable delete statement built once in the constructor. Both queries check that they are
 * not inside a suspending transaction and release their cursor and statement in finally blocks.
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

import com.welsatec.marketplace.storage.entity.Bookmark;

import java.util.ArrayList;
import java.util.List;

/**
 * What Room's compiler makes of BookmarkDao, written out because the build runs no Room processor.
 */
public final class BookmarkDaoImpl implements BookmarkDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Bookmark> __insertionAdapterOfBookmark;
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public BookmarkDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBookmark = new EntityInsertionAdapter<Bookmark>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) makes an id of 0 NULL so SQLite picks a new rowid; OR ABORT makes a
                // conflicting insert, such as an existing id, throw.
                return "INSERT OR ABORT INTO `Bookmark` (`id`,`productId`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Bookmark value) {
                // id is a primitive and is always bound; a null productId is bound as NULL.
                stmt.bindLong(1, value.id);
                if (value.productId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.productId);
                }
            }
        };
        // Built once and shared, so every deleteById call must release it after use.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Bookmark WHERE productId = ?";
            }
        };
    }

    @Override
    public void insert(Bookmark bookmark) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBookmark.insert(bookmark);
            // Without this mark, endTransaction rolls the insert back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteById(Long productId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // Binding NULL makes "productId = NULL" match nothing, so deleteById(null) deletes no
        // rows.
        if (productId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindLong(1, productId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public Bookmark findById(Long productId) {
        // LIMIT 1 with no ORDER BY: if several bookmarks share a product, the query does not fix
        // which one comes back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Bookmark WHERE productId = ? LIMIT 1", 1);
        if (productId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, productId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name because SELECT * fixes no order.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final Bookmark _result;
            if (_cursor.moveToFirst()) {
                _result = new Bookmark();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                _result.productId = _cursor.isNull(_cursorIndexOfProductId) ? null : _cursor.getLong(_cursorIndexOfProductId);
            } else {
                // No matching row gives null, not an empty Bookmark.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Long> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT productId FROM Bookmark", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Sized to the row count so the list does not grow while it is filled.
            final List<Long> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // A row whose productId is NULL adds a null entry.
                _result.add(_cursor.isNull(0) ? null : _cursor.getLong(0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
