/*
 * Wraps another open helper. The database name and the write-ahead logging setting go to the
 * delegate, which c() also returns, while close goes to the separate resource field. Both fields
 * are public and assigned from outside, so they must be set before these methods run.
 */
package app.imaging.util;

import app.imaging.util.g_2;
import d1.b_2;
import d1.c_2;

import java.util.Objects;

public final class WrappingOpenHelper implements c_2, g_2 {
    public c_2 delegate;
    public UnavailableDatabase resource;

    public static final class UnavailableDatabase implements b_2 {
        @Override
        public final void close() {
            throw null;
        }
    }

    @Override
    public final c_2 c() {
        return this.delegate;
    }

    @Override
    public final void close() {
        this.resource.close();
    }

    @Override
    public final String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public final b_2 getWritableDatabase() {
        Objects.requireNonNull(this.resource);
        throw null;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean z) {
        this.delegate.setWriteAheadLoggingEnabled(z);
    }
}
