/*
 * Abstract binding base holding one RecyclerView and the ChatListViewModel supplied through
 * setItems; the super call reserves one observable local field for implementations.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ChatListViewModel;

public abstract class BaseRefreshBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public ChatListViewModel items;

    public BaseRefreshBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
    }

    public abstract void setItems(ChatListViewModel items);
}
