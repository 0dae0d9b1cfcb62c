/*
 * Abstract base that only hands its RoomDatabase to the SharedSQLiteStatement constructor.
 */
package app.imaging.util;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public abstract class BaseStateHolder<T> extends SharedSQLiteStatement {
    public BaseStateHolder(RoomDatabase database) {
        super(database);
    }
}
