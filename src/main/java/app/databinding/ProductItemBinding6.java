/*
 * Binds a product list item to a ProductModel and a ClickPresenter held by the superclass. Setting
 * the model marks bit 0x1. The next executeBindings then shows the price with its currency code in
 * dateText and loads the preview into image. Setting the presenter marks 0x2, which no block
 * tests, because the click handlers read the presenter only when a click happens. Three
 * ClickHandlers, wired on the initial bind, send clicks on the root, the image and the bookmark
 * button to onClick.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsatec.marketplace.R;

import callback.ClickHandler;
import app.common.ImageBindings;
import app.model.item.ProductModel;
import app.presenter.ClickPresenter;

public final class ProductItemBinding6 extends ActivityVideoBinding implements ClickHandler.Listener {

  public final ClickHandler mCallback3;

  public final ClickHandler mCallback4;

  public final ClickHandler mCallback5;

  // Dirty bits: 0x1 viewModel, 0x2 presenter, 0x4 initial bind
  public long mDirtyFlags = -1L;

  public final TextView dateText;

  public ProductItemBinding6(DataBindingComponent bindingComponent, View root) {
    // The array has four slots, and null means there are no id-only views. Slot 0 is the root, 1
    // is image, 2 is dateText and 3 is bookmarkButton.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null));
  }

  private ProductItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
    );
    this.dateText = (TextView) bindings[2];
    this.dateText.setTag(null);
    this.root.setTag(null);
    this.image.setTag(null);
    this.bookmarkButton.setTag(null);

    root.setTag(R.id.dataBinding, this);

    // Handler ids: image sends 2, bookmarkButton sends 3 and the root sends 1.
    this.mCallback3 = new ClickHandler(this, 2);
    this.mCallback4 = new ClickHandler(this, 3);
    this.mCallback5 = new ClickHandler(this, 1);

    // Starting at 0x4 makes the first pass run both blocks, since 0x5 also contains 0x4.
    synchronized (this) {
      this.mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ProductModel viewModel = this.viewModel;

    String previewPreview = null;
    String code = null;
    Double dateTextStatus = null;

    // With a null viewModel, the price, currency and preview all reach setPrice and loadCropped as
    // null. The last setPrice argument is always null for this item.
    if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
      previewPreview = viewModel.preview;
      code = viewModel.currencyCode;
      dateTextStatus = viewModel.price;
    }
    if ((dirtyFlags & 0x5L) != 0) {
      ImageBindings.setPrice(dateText, dateTextStatus, code, null);
      ImageBindings.loadCropped(image, previewPreview);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.root.setOnClickListener(mCallback5);
      this.image.setOnClickListener(mCallback3);
      this.bookmarkButton.setOnClickListener(mCallback4);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setPresenter(ClickPresenter Presenter) {
    this.presenter = Presenter;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(42);
    requestRebind();
  }

  @Override
  public final void setViewModel(ProductModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(54);
    requestRebind();
  }

  @Override
  public final void onClick(int sourceViewId, View callbackArg_0) {
    ClickPresenter presenterPresenter;
    switch (sourceViewId) {
      case 3: {
        presenterPresenter = presenter;
        if (presenterPresenter != null) {
          if (callbackArg_0 != null) {
            presenterPresenter.onItemClick(callbackArg_0.getId());
          }
        }
        break;
      }
      case 2: {
        presenterPresenter = presenter;
        if (presenterPresenter != null) {
          if (callbackArg_0 != null) {
            presenterPresenter.onItemClick(callbackArg_0.getId());
          }
        }
        break;
      }
      case 1: {
        presenterPresenter = presenter;
        if (presenterPresenter != null) {
          if (callbackArg_0 != null) {
            callbackArg_0.getId();
            presenterPresenter.onItemClick(callbackArg_0.getId());
          }
        }
        break;
      }
      default: {
      }
    }
  }
}
