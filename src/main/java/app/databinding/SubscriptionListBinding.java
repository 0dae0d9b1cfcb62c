/*
 * Abstract base holding the bound UserListViewModel and the list view; it tells the superclass to
 * track two observable fields, which the subclass registers under local ids 0 and 1.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.subscription.UserListViewModel;

public abstract class SubscriptionListBinding extends ViewDataBinding {

  public UserListViewModel mSubscription;

  public final RecyclerView list;

  public SubscriptionListBinding(Object bindingComponent, View root, RecyclerView list) {
    super(bindingComponent, root, 2);
    this.list = list;
  }

  public abstract void setSubscription(UserListViewModel subscription);
}
