/*
 * Immutable holder for the settings a Room database is opened with, plus the rule that decides
 * whether a version change needs a migration. The constructor copies the factory, migration
 * container, context, name and both flags, and always sets typeConverters to an empty list.
 */
package app.imaging.util;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class DatabaseConfiguration {
    public final SupportSQLiteOpenHelper.Factory openHelperFactory;
public final RoomDatabase.MigrationContainer migrationContainer;
public final boolean requiresMigration;
public final boolean allowDowngrade;
public final Context context;
public final String name;

public final List<Object> typeConverters;

@SuppressLint({"LambdaLast"})
public DatabaseConfiguration(Context c, String str, SupportSQLiteOpenHelper.Factory helperFactory, RoomDatabase.MigrationContainer migrateContainer, int i, Executor exec, Executor tExec, boolean required, boolean downgrade) {
    openHelperFactory = helperFactory;
    context = c;
    name = str;
    migrationContainer = migrateContainer;
    requiresMigration = required;
    allowDowngrade = downgrade;
    typeConverters = Collections.emptyList();
}


/**
 * When downgrades are allowed and i is greater than j, no migration is needed; otherwise the
 * answer is requiresMigration. Example: allowDowngrade true, i 5, j 3 gives false, while i 3, j 5
 * gives requiresMigration.
 */
public final boolean isMigrationRequired(int i, int j) {
    final boolean isAllow = allowDowngrade;
    if((i>j) && isAllow) {
        return false;
    }
    return(requiresMigration);
}
}
