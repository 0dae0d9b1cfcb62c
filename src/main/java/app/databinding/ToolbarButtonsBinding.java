/*
 * Binds the main screen's toolbar: six image buttons, a header, a color strip and a content
 * layout, driven by a MainViewModel and a tint color. The view model's contentVisible,
 * buttonsVisible and tintLevel observables sit in slots 0 to 2. Their changes, setPresenter,
 * setTintColor and the constructor each set their own bit of dirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock, then updates only the views whose
 * masks overlap them. Button clicks come back through a ClickHandler to onClick and go to the
 * presenter with the clicked view's id.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.common.ImageBindings;
import app.main.MainViewModel;
import com.welsatec.marketplace.R;

public final class ToolbarButtonsBinding extends ActivityMainBinding implements ClickHandler.Listener {
  /**
   * The content and full_screen ids map to slots 9 and 10 of the eleven-slot array; the lower
   * slots hold the views passed to the base class or kept here.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Each handler carries its own id, 1 to 6, which onClick receives; executeBindings installs
   * callbackN on buttonN.
   */
  public final ClickHandler callback1;

  public final ClickHandler callback2;

  public final ClickHandler callback3;

  public final ClickHandler callback4;

  public final ClickHandler callback5;

  public final ClickHandler callback6;

  /**
   * Bits: 0x1 contentVisible, 0x2 buttonsVisible, 0x4 tintLevel, 0x8 presenter set, 0x10 tint
   * color set, 0x20 first bind; bits 0x40 to 0x200 are set only on the local copy inside
   * executeBindings.
   */
  public long dirtyFlags = -1L;

  public final LinearLayout contentLayout;

  public ToolbarButtonsBinding(DataBindingComponent paramf, View paramView) {
    this(paramf, paramView, ViewDataBinding.mapBindings(paramf, paramView, 11, sViewsWithIds));
  }

  // Receives the mapped views so the layout is mapped only once.
  private ToolbarButtonsBinding(DataBindingComponent paramf, View paramView, Object[] bindings) {
    super(paramf, paramView, (ImageButton)bindings[2], (ImageButton)bindings[3], (RelativeLayout)bindings[0], (ImageButton)bindings[4], (LinearLayout)bindings[1], (ImageButton)bindings[5], (ImageButton)bindings[6], (LinearLayout)bindings[8]);
    LinearLayout linearLayout = (LinearLayout)bindings[7];
    this.button1.setTag(null);
    this.button2.setTag(null);
    this.header.setTag(null);
    this.contentLayout = linearLayout;
    this.contentLayout.setTag(null);
    this.button3.setTag(null);
    this.colorView.setTag(null);
    this.button4.setTag(null);
    this.button5.setTag(null);
    this.button6.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    // The handlers must exist before the first rebind, since executeBindings installs them while
    // the first-bind bit is pending.
    this.callback4 = new ClickHandler(this, 4);
    this.callback2 = new ClickHandler(this, 2);
    this.callback6 = new ClickHandler(this, 6);
    this.callback5 = new ClickHandler(this, 5);
    this.callback3 = new ClickHandler(this, 3);
    this.callback1 = new ClickHandler(this, 1);
    synchronized (this) {
      // 32 is bit 0x20, which every mask in executeBindings contains, so the first pass sets
      // visibility, tint, backgrounds and click listeners.
      this.dirtyFlags = 32L;
    } 
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    int i;
    int k;
    int tint;
    long l1;
    synchronized (this) {
      l1 = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    MainViewModel mainViewModel = this.presenter;
    Integer integer = this.tintColor;
    // 0x2F covers the three observable bits, the presenter bit and the first-bind bit. When none
    // is pending, i, k and tint stay zero, but they are never applied, because each view update
    // checks its own narrower mask.
    if ((l1 & 0x2FL) != 0L) {
      k = 8;
      // 0x29 is first bind, presenter and contentVisible. contentVisible true gives i = 0
      // (View.VISIBLE); false or a null presenter gives 8 (View.GONE) for contentLayout.
      long l2 = l1 & 0x29L;
      if (l2 != 0L) {
        ObservableBoolean contentVisible;
        if (mainViewModel != null) {
          contentVisible = mainViewModel.contentVisible;
        } else {
          contentVisible = null;
        } 
        updateRegistration(0, contentVisible);
        boolean bool = false;
        if (contentVisible != null)
          bool = contentVisible.get(); 
        if (l2 != 0L)
          if (bool) {
            l1 |= 512L;
          } else {
            l1 |= 256L;
          }  
        if (bool) {
          i = 0;
        } else {
          i = 8;
        } 
      } else {
        i = 0;
      } 
      // 0x2A is first bind, presenter and buttonsVisible, and it controls button6 alone; k starts
      // at 8 (GONE) and drops to 0 only when buttonsVisible is true.
      long l3 = l1 & 0x2AL;
      if (l3 != 0L) {
        ObservableBoolean buttonsVisible;
        if (mainViewModel != null) {
          buttonsVisible = mainViewModel.buttonsVisible;
        } else {
          buttonsVisible = null;
        } 
        updateRegistration(1, buttonsVisible);
        boolean bool = false;
        if (buttonsVisible != null)
          bool = buttonsVisible.get(); 
        long l = l1;
        if (l3 != 0L)
          if (bool) {
            l = l1 | 0x80L;
          } else {
            l = l1 | 0x40L;
          }  
        if (bool)
          k = 0; 
        l1 = l;
      } else {
        k = 0;
      } 
      // 0x2C is first bind, presenter and tintLevel; a null presenter or a null field yields tint
      // 0.
      if ((l1 & 0x2CL) != 0L) {
        ObservableInt tintLevel;
        if (mainViewModel != null) {
          tintLevel = mainViewModel.tintLevel;
        } else {
          tintLevel = null;
        } 
        updateRegistration(2, tintLevel);
        if (tintLevel != null) {
          tint = tintLevel.get();
        } else {
          tint = 0;
        } 
      } else {
        tint = 0;
      } 
    } else {
      i = 0;
      k = 0;
      tint = 0;
    } 
    // 0x30 is first bind and tint color. Example: setTintColor alone leaves l1 = 0x10, which
    // misses 0x2F and matches only here, repainting button1 to button5 and colorView; button6 gets
    // no background.
    if ((l1 & 0x30L) != 0L) {
      this.button1.setBackground(new ColorDrawable(integer.intValue()));
      this.button2.setBackground(new ColorDrawable(integer.intValue()));
      this.button3.setBackground(new ColorDrawable(integer.intValue()));
      this.colorView.setBackground(new ColorDrawable(integer.intValue()));
      this.button4.setBackground(new ColorDrawable(integer.intValue()));
      this.button5.setBackground(new ColorDrawable(integer.intValue()));
    } 
    // The listeners are set only on the first pass; each click reads presenter at that moment, so
    // a new presenter needs no reinstall.
    if ((l1 & 0x20L) != 0L) {
      this.button1.setOnClickListener(this.callback1);
      this.button2.setOnClickListener(this.callback2);
      this.button3.setOnClickListener(this.callback3);
      this.button4.setOnClickListener(this.callback4);
      this.button5.setOnClickListener(this.callback5);
      this.button6.setOnClickListener(this.callback6);
    } 
    // tintButton is applied to the first five buttons only; button6 is left untinted.
    if ((l1 & 0x2CL) != 0L) {
      ImageBindings.tintButton(this.button1, tint);
      ImageBindings.tintButton(this.button2, tint);
      ImageBindings.tintButton(this.button3, tint);
      ImageBindings.tintButton(this.button4, tint);
      ImageBindings.tintButton(this.button5, tint);
    } 
    if ((l1 & 0x29L) != 0L)
      this.contentLayout.setVisibility(i); 
    if ((l1 & 0x2AL) != 0L)
      this.button6.setVisibility(k); 
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return (this.dirtyFlags != 0L);
    } 
  }

  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // Slots 0, 1 and 2 map to bits 0x1, 0x2 and 0x4. Only property id 0, the id ObservableBoolean
    // and ObservableInt report on set, counts; any other slot or id returns false.
    boolean bool = false;
    if (paramInt1 != 0) {
      if (paramInt1 != 1) {
        if (paramInt1 != 2)
          return false; 
        if (paramInt2 == 0) {
          synchronized (this) {
            this.dirtyFlags |= 0x4L;
            return true;
          } 
        } 
        return bool;
      } 
      if (paramInt2 == 0) {
        synchronized (this) {
          this.dirtyFlags |= 0x2L;
          return true;
        } 
      } 
      return bool;
    } 
    if (paramInt2 == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return bool;
  }

  @Override
  public final void setPresenter(MainViewModel paramMainViewModel) {
    // Bit 0x8 lies in all three observable masks, so the next pass registers the new presenter's
    // observables in place of the old ones.
    this.presenter = paramMainViewModel;
    synchronized (this) {
      this.dirtyFlags |= 0x8L;
    } 
    notifyPropertyChanged(36);
    requestRebind();
  }

  @Override
  public final void setTintColor(Integer tint) { 
      // Bit 0x10 only repaints the backgrounds; visibility and tint stay as they are.
      this.tintColor = tint;
      synchronized (this) {
        this.dirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(80);
      requestRebind();
  }

  @Override
  public final void onClick(int paramInt, View paramView) {
    MainViewModel mainViewModel;
    boolean bool;
    // The six cases behave the same: the handler id only picks the case, and the presenter
    // receives the clicked view's id, by which it tells the buttons apart. Nothing happens without
    // a presenter or a view.
    switch (paramInt) {
      default:
        return;
      case 6:
        mainViewModel = this.presenter;
        if (mainViewModel != null) {
          bool = true;
        } else {
          bool = false;
        } 
        if (!bool || paramView == null)
          return; 
        paramView.getId();
        mainViewModel.onClick(paramView.getId());
        return;
      case 5:
        mainViewModel = this.presenter;
        if (mainViewModel != null) {
          bool = true;
        } else {
          bool = false;
        } 
        if (!bool || paramView == null)
          return; 
        paramView.getId();
        mainViewModel.onClick(paramView.getId());
        return;
      case 4:
        mainViewModel = this.presenter;
        if (mainViewModel != null) {
          bool = true;
        } else {
          bool = false;
        } 
        if (!bool || paramView == null)
          return; 
        paramView.getId();
        mainViewModel.onClick(paramView.getId());
        return;
      case 3:
        mainViewModel = this.presenter;
        if (mainViewModel != null) {
          bool = true;
        } else {
          bool = false;
        } 
        if (!bool || paramView == null)
          return; 
        paramView.getId();
        mainViewModel.onClick(paramView.getId());
        return;
      case 2:
        mainViewModel = this.presenter;
        if (mainViewModel != null) {
          bool = true;
        } else {
          bool = false;
        } 
        if (!bool || paramView == null)
          return; 
        paramView.getId();
        mainViewModel.onClick(paramView.getId());
        return;
      case 1:
        mainViewModel = this.presenter;
        if (mainViewModel != null) {
          bool = true;
        } else {
          bool = false;
        } 
        if (!bool || paramView == null)
          return; 
        paramView.getId();
        mainViewModel.onClick(paramView.getId());
        return;
    } 
  }

  static {
    sViewsWithIds.put(R.id.content, 9);
    sViewsWithIds.put(R.id.full_screen, 10);
  }
}
