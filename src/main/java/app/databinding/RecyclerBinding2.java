/*
 * Abstract data-binding base for a layout with one RecyclerView. A subclass sets its
 * SearchViewModel through setListData.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.viewmodel.SearchViewModel;

public abstract class RecyclerBinding2
  extends ViewDataBinding
{
  public SearchViewModel listData;
  public final RecyclerView list;
  
  public RecyclerBinding2(Object bindingComponent, View view, RecyclerView list)
  {
    // Passes one as the count of local observable fields that ViewDataBinding tracks.
    super(bindingComponent, view, 1);
    this.list = list;
  }
  
  public abstract void setListData(SearchViewModel listData);
}
