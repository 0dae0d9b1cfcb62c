/*
 * Abstract data-binding base for a chat list panel that holds the panel's buttons, containers,
 * lists and texts. A subclass sets its BaseChatViewModel through setViewModel. The constructor
 * stores each view twice, once in a final field and once in a mutable alias field, so code reading
 * either name gets the same view object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.BaseChatViewModel;

public abstract class ListPanelBinding
  extends ViewDataBinding
{
  public BaseChatViewModel viewModel;
  public final ImageButton topButton;
  public final LinearLayout topLayout;
  public final RecyclerView list;
  public final TextView listEmpty;
  public final RecyclerView bottomList;
  public final ImageButton bottomButton;
  public final LinearLayout bottomLayout;
  public final TextView bottomText;
  public final ImageButton footerButton;
  public final LinearLayout footerContainer;
  public final ImageView titleIcon;
  /** The chat impl's names: its view model and the same views in layout order. */
  public BaseChatViewModel mViewModel;
  public LinearLayout leftContainer;
  public LinearLayout rightContainer;
  public TextView titleText;
  public ImageView iconView;
  public ImageButton rightButton;
  public TextView footerText;
  public RecyclerView topList;
  public ImageButton leftButton;
  
  public ListPanelBinding(Object bindingComponent, View view, ImageButton topButton, LinearLayout topLayout, RecyclerView list, TextView listEmpty, RecyclerView bottomList, ImageButton bottomButton, LinearLayout bottomLayout, TextView bottomText, ImageButton footerButton, LinearLayout footerContainer, ImageView titleIcon)
  {
    // Passes 10 as the count of local observable fields that ViewDataBinding tracks.
    super(bindingComponent, view, 10);
    this.topButton = topButton;
    this.topLayout = topLayout;
    this.list = list;
    this.listEmpty = listEmpty;
    this.bottomList = bottomList;
    this.bottomButton = bottomButton;
    this.bottomLayout = bottomLayout;
    this.bottomText = bottomText;
    this.footerButton = footerButton;
    this.footerContainer = footerContainer;
    this.titleIcon = titleIcon;
    // The aliases are not final, so reassigning one later leaves its final counterpart on the
    // original view. Three views have no alias: bottomList, footerButton and footerContainer.
    this.leftContainer = topLayout;
    this.rightContainer = bottomLayout;
    this.titleText = listEmpty;
    this.iconView = titleIcon;
    this.rightButton = bottomButton;
    this.footerText = bottomText;
    this.topList = list;
    this.leftButton = topButton;
  }
  
  public abstract void setViewModel(BaseChatViewModel viewModel);
}
