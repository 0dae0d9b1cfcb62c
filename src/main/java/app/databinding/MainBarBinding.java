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

  public NewListingViewModel model;

  public final LinearLayout container;

  public final ImageButton backButton;

  public final LinearLayout toolbar;

  public final RecyclerView recyclerView;

  public final ImageButton closeButton;

  // The same views under the names the listing form binds: the add and header buttons hide while
  // loading, the footer shows the attached product, and the body is the third clickable view.
  public final ImageButton imageContainer;

  public final ImageButton frameAddListingHeader;

  public final LinearLayout frameAddListingFooter;

  public final LinearLayout frameAddListingBody;

  public MainBarBinding(Object bindingComponent, View root, LinearLayout container,
      ImageButton backButton, LinearLayout toolbar, RecyclerView recyclerView,
      ImageButton closeButton) {
    super(bindingComponent, root, 3);
    this.container = container;
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.closeButton = closeButton;
    this.imageContainer = backButton;
    this.frameAddListingHeader = closeButton;
    this.frameAddListingFooter = toolbar;
    this.frameAddListingBody = container;
  }

  public abstract void setModel(NewListingViewModel model);

}
