/*
 * Room database type declaring the two data-access objects, one for bookmarks and one for
 * affiliate program codes.
 */
package com.welsatec.marketplace.storage;

import androidx.room.RoomDatabase;
import dao.AffiliateProgramCodeDao;
import dao.BookmarkDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract BookmarkDao bookmarkDao();

    public abstract AffiliateProgramCodeDao affiliateProgramCodeDao();
}
