/*
 * Stores and reads affiliate program codes in the AffiliateProgramCode table through one shared
 * RoomDatabase. Insert and delete each run in their own transaction, using an insert adapter and a
 * reusable delete statement that the constructor builds once. load builds its SELECT on each call
 * because the number of product ids varies. Every method checks that it is not inside a suspending
 * transaction before using the database, and releases each statement or cursor it took in a
 * finally block.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welsatec.marketplace.storage.entity.AffiliateProgramCode;

import java.util.List;

/**
 * What Room's compiler makes of AffiliateProgramCodeDao, written out because the build runs no
 * Room processor.
 */
public final class AffiliateProgramCodeDaoImpl implements AffiliateProgramCodeDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<AffiliateProgramCode> __insertionAdapterOfAffiliateProgramCode;
    /**
     * One delete statement shared across calls: each use takes it with acquire and must give it
     * back with release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public AffiliateProgramCodeDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAffiliateProgramCode = new EntityInsertionAdapter<AffiliateProgramCode>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new rowid (id 0 gets
                // the next free id, id 7 is stored as 7), and OR ABORT makes an insert that hits a
                // constraint, such as an existing id, throw.
                return "INSERT OR ABORT INTO `AffiliateProgramCode` (`id`,`shopId`,`productId`,`code`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AffiliateProgramCode value) {
                stmt.bindLong(1, value.id);
                // Boxed fields are bound as SQL NULL when null, because bindLong and bindString
                // take no null value.
                if (value.shopId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.shopId);
                }
                if (value.productId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.productId);
                }
                if (value.code == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.code);
                }
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM AffiliateProgramCode WHERE code = ?";
            }
        };
    }

    @Override
    public void insert(AffiliateProgramCode code) {
        // Room check that this blocking call is not made from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAffiliateProgramCode.insert(code);
            // Without this mark, endTransaction rolls the insert back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(String code) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        // A null code binds NULL, and "code = NULL" is never true in SQL, so delete(null) removes
        // no rows.
        if (code == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, code);
        }
        __db.beginTransaction();
        try {
            // Removes every row holding this code, not just one.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    /**
     * Returns the code of the newest matching row (highest id) for the shop or any listed product,
     * or null when no row matches or its code is null.
     */
    @Override
    public String load(Long shopId, List<Long> productIds) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT code FROM AffiliateProgramCode WHERE shopId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" OR productId IN (");
        final int _inputSize = productIds.size();
        // With an empty list this writes "IN ()", which SQLite reads as an empty set, so only the
        // shop can match.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ORDER BY id DESC LIMIT 1");
        final String _sql = _stringBuilder.toString();
        // For example, one shopId and three product ids give "shopId = ? OR productId IN (?,?,?)"
        // with 4 arguments: the shop at index 1 and the products at 2 to 4.
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // A null shopId makes "shopId = NULL" false for every row, so only product ids can match.
        if (shopId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, shopId);
        }
        _argIndex = 2;
        for (Long _item : productIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                // Column 0 is the only column selected.
                _result = _cursor.isNull(0) ? null : _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Hands the query back to Room's pool once the cursor is closed.
            _statement.release();
        }
    }
}
