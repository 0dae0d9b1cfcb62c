package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.player.model.NewListingViewModel;

/**
 * Reserves three observable slots for updateRegistration ids 0 to 2 in subclasses; the view fields
 * are assigned once here and never replaced.
 */
public abstract class MainBarBinding extends ViewDataBinding {

  public NewListingViewModel mModel;

  public final LinearLayout container;

  public final ImageButton backButton;

  public final LinearLayout toolbar;

  public final RecyclerView recyclerView;

  public final ImageButton closeButton;

  public MainBarBinding(Object bindingComponent, View root, LinearLayout container,
      ImageButton backButton, LinearLayout toolbar, RecyclerView recyclerView,
      ImageButton closeButton) {
    super(bindingComponent, root, 3);
    this.container = container;
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.closeButton = closeButton;
  }

  public abstract void setModel(NewListingViewModel model);

}
