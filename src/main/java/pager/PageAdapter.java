/*
 * Abstract base for pager data sources: subclasses report the item count, announce data changes,
 * prepare a container update and release items.
 */
package pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.ViewGroup;

public abstract class PageAdapter {
    public final DataSetObservable dataSetObservable = new DataSetObservable();
    public DataSetObserver dataSetObserver;

    public abstract int getCount();

    public abstract void notifyDataSetChanged();

    public abstract void startUpdate(ViewGroup container);

    public abstract void releaseItem(Object item);
}
