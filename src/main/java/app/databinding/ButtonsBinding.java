/*
 * Holds the views of a sign-in layout together with a SignInViewModel, and leaves setPresenter to
 * subclasses. Each view is stored under two names, a generic one and the one the field comment
 * lists, and both reach the same widget.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.SignInViewModel;

public abstract class ButtonsBinding extends ViewDataBinding {
  public final Button actionButton;

  public final Button button;

  public final TextView countView;

  public final RelativeLayout footer;

  public final RelativeLayout header;

  public final TextView messageView;

  /**
   * presenter and mPresenter are separate fields, and the constructor sets neither of them.
   */
  public SignInViewModel presenter;

  public final RecyclerView recyclerView;

  public final Button signinButton;

  public final TextView titleView;

  /** The sign-in impl's names: its presenter, the root, the accounts list, the loading overlay,
   * the reset-password text and its three buttons in layout order. */
  public SignInViewModel mPresenter;

  public RelativeLayout rootLayout;

  public RecyclerView listContainer;

  public RelativeLayout loadingLayout;

  public TextView actionText;

  public Button socialButton;

  public Button secondaryButton;

  public Button mainButton;

  public ButtonsBinding(Object paramObject, View paramView, RecyclerView paramRecyclerView, TextView paramTextView1, RelativeLayout paramRelativeLayout1, Button paramButton1, Button paramButton2, RelativeLayout paramRelativeLayout2, TextView paramTextView2, Button paramButton3, TextView paramTextView3) {
    // Reserves six local observable slots for a subclass's updateRegistration calls.
    super(paramObject, paramView, 6);
    this.recyclerView = paramRecyclerView;
    this.titleView = paramTextView1;
    this.header = paramRelativeLayout1;
    this.button = paramButton1;
    this.signinButton = paramButton2;
    this.footer = paramRelativeLayout2;
    this.messageView = paramTextView2;
    this.actionButton = paramButton3;
    this.countView = paramTextView3;
    // header doubles as rootLayout, recyclerView as listContainer, footer as loadingLayout and
    // messageView as actionText. The three buttons map in reverse order to socialButton,
    // secondaryButton and mainButton. The alias fields are not final, so reassigning one leaves
    // its twin unchanged.
    this.rootLayout = paramRelativeLayout1;
    this.listContainer = paramRecyclerView;
    this.loadingLayout = paramRelativeLayout2;
    this.actionText = paramTextView2;
    this.socialButton = paramButton3;
    this.secondaryButton = paramButton2;
    this.mainButton = paramButton1;
  }

  public abstract void setPresenter(SignInViewModel paramSignInViewModel);
}
