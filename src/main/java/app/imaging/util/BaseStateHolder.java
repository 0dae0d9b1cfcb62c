package app.imaging.util;

import app.imaging.util.s;
import app.imaging.util.w_2;

/**
 * Adds only the type parameter T; the database goes straight to w_2.
 */
public abstract class BaseStateHolder<T> extends w_2 {
    public BaseStateHolder(s database) {
        super(database);
    }
}
