/*
 * Concrete Room database behind AppDatabase. It builds the SQLite open helper whose callback
 * creates, validates and drops the Bookmark and AffiliateProgramCode tables, and it lazily creates
 * one DAO of each kind bound to this database. Room calls createOpenHelper and
 * createInvalidationTracker while it sets the database up. Each time the database opens, the
 * invalidation tracker is attached, so DAO queries on either table can notify observers.
 * clearAllTables empties both tables in one transaction.
 */
package com.welsatec.marketplace.storage;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;

import android.content.Context;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import dao.AffiliateProgramCodeDao;
import dao.AffiliateProgramCodeDaoImpl;
import dao.BookmarkDao;
import dao.BookmarkDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so the unsynchronized first check in the DAO getters sees a DAO that another thread
     * has fully built.
     */
    public volatile BookmarkDaoImpl bookmarkDaoImpl;
    public volatile AffiliateProgramCodeDaoImpl affiliateProgramCodeDaoImpl;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1; the identity hash passed here is also written into room_master_table,
        // and RoomOpenHelper compares the two on later opens to detect a changed schema.
        RoomOpenHelper validateMigration = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                SupportSQLiteDatabase writableDb = db;
                // These column definitions must agree with the column maps in onValidateSchema, or
                // opening an existing file fails validation.
                writableDb.execSQL("CREATE TABLE IF NOT EXISTS `Bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` INTEGER)");
                writableDb.execSQL("CREATE TABLE IF NOT EXISTS `AffiliateProgramCode` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `shopId` INTEGER, `productId` INTEGER, `code` TEXT)");
                writableDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                writableDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c245ffc920ec7b141b8dbbe9fa0dc48d')");
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each TableInfo.Column gives name, SQL type, not-null flag and primary-key
                // position (1 for id, 0 for the rest); the expected TableInfo is compared with
                // what TableInfo.read finds in the file.
                HashMap<String, TableInfo.Column> bookmarkColumnsMap = new HashMap<>(2);
                bookmarkColumnsMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                bookmarkColumnsMap.put("productId", new TableInfo.Column("productId", "INTEGER", false, 0, null, 1));
                TableInfo expectedBookmarkTable = new TableInfo("Bookmark", bookmarkColumnsMap, new HashSet<>(0), new HashSet<>(0));
                TableInfo existingBookmarkTable = TableInfo.read(db, "Bookmark");
                // A mismatch returns an invalid result that carries both table descriptions, and
                // that result makes the open fail; the AffiliateProgramCode table is checked only
                // if Bookmark passes.
                if (!expectedBookmarkTable.equals(existingBookmarkTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "Bookmark(com.welsatec.marketplace.storage.entity.Bookmark).\n Expected:\n" + expectedBookmarkTable + "\n Found:\n" + existingBookmarkTable);
                }
                HashMap<String, TableInfo.Column> affiliateColumnsMap = new HashMap<>(4);
                affiliateColumnsMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                affiliateColumnsMap.put("shopId", new TableInfo.Column("shopId", "INTEGER", false, 0, null, 1));
                affiliateColumnsMap.put("productId", new TableInfo.Column("productId", "INTEGER", false, 0, null, 1));
                affiliateColumnsMap.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
                TableInfo expectedAffiliateCodeTable = new TableInfo("AffiliateProgramCode", affiliateColumnsMap, new HashSet<>(0), new HashSet<>(0));
                TableInfo existingAffiliateCodeTable = TableInfo.read(db, "AffiliateProgramCode");
                if (!expectedAffiliateCodeTable.equals(existingAffiliateCodeTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "AffiliateProgramCode(com.welsatec.marketplace.storage.entity.AffiliateProgramCode).\n Expected:\n" + expectedAffiliateCodeTable + "\n Found:\n" + existingAffiliateCodeTable);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Bookmark`");
                db.execSQL("DROP TABLE IF EXISTS `AffiliateProgramCode`");
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // The open database is kept and the invalidation tracker is initialised on it
                // before any DAO query runs.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "c245ffc920ec7b141b8dbbe9fa0dc48d");
        Context context = config.context;
        String dbName = config.name;
        // The context is required by SupportSQLiteOpenHelper.Configuration, so a missing one is
        // rejected before the helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(dbName).callback(validateMigration).build());
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Both DAOs are listed with empty lists because neither needs a type converter.
        HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        typeConvertersMap.put(AffiliateProgramCodeDao.class, Collections.emptyList());
        typeConvertersMap.put(BookmarkDao.class, Collections.emptyList());
        return typeConvertersMap;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // No shadow tables or views; only the two entity tables are watched for changes.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "Bookmark", "AffiliateProgramCode");
    }

    @Override
    public final void clearAllTables() {
        // Throws if called on the main thread, unless the database allows main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `Bookmark`");
            db.execSQL("DELETE FROM `AffiliateProgramCode`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The WAL checkpoint and VACUUM run after endTransaction because SQLite refuses VACUUM
            // inside a transaction; the inTransaction check skips it when an outer transaction is
            // still open.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final BookmarkDao bookmarkDao() {
        // Double-checked lazy creation: the fast path returns the built DAO without locking, and
        // the synchronized block makes sure that only one instance is ever created.
        if (bookmarkDaoImpl != null) {
            return bookmarkDaoImpl;
        }
        synchronized (this) {
            if (bookmarkDaoImpl == null) {
                bookmarkDaoImpl = new BookmarkDaoImpl(this);
            }
            return bookmarkDaoImpl;
        }
    }

    @Override
    public final AffiliateProgramCodeDao affiliateProgramCodeDao() {
        if (affiliateProgramCodeDaoImpl != null) {
            return affiliateProgramCodeDaoImpl;
        }
        synchronized (this) {
            if (affiliateProgramCodeDaoImpl == null) {
                affiliateProgramCodeDaoImpl = new AffiliateProgramCodeDaoImpl(this);
            }
            return affiliateProgramCodeDaoImpl;
        }
    }
}
