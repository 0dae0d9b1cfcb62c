/*
 * Abstract binding for a search screen, driven by a PostDetailViewModel set through setState. It
 * holds a back button, a text input, a result list, an empty-state text and a container.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.player.model.PostDetailViewModel;

public abstract class SearchListBinding2 extends ViewDataBinding {

    public PostDetailViewModel state;
    public final ImageButton backButton;
    public final EditText searchInput;
    public final RecyclerView resultList;
    public final TextView emptyText;
    public final LinearLayout container;

    /**
     * localFieldId becomes backButton and view becomes searchInput; the other parameters keep
     * their names.
     */
    public SearchListBinding2(Object bindingComponent, View root, ImageButton localFieldId, EditText view, RecyclerView resultList, TextView emptyText,
                             LinearLayout container) {
        // Reserves six observable local-field slots for the subclass.
        super(bindingComponent, root, 6);
        this.backButton = localFieldId;
        this.searchInput = view;
        this.resultList = resultList;
        this.emptyText = emptyText;
        this.container = container;
    }

    public abstract void setState(PostDetailViewModel state);
}
