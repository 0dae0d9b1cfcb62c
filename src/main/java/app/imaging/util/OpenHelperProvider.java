/*
 * Gives callers a SupportSQLiteOpenHelper without naming the class that provides it.
 */
package app.imaging.util;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface OpenHelperProvider {
    public SupportSQLiteOpenHelper getOpenHelper();
}
