package com.welsatec.marketplace.storage;

import app.imaging.util.BaseDatabase;
import dao.AffiliateProgramCodeDao;
import dao.BookmarkDao;

/**
 * Concrete tables, schema checks and DAO instances are supplied by AppDatabase_Impl.
 */
public abstract class AppDatabase extends BaseDatabase {

    public abstract BookmarkDao bookmarkDao();

    public abstract AffiliateProgramCodeDao affiliateProgramCodeDao();
}
