/*
 * Concrete binding for a shop's affiliate program screen built on GalleryBinding. executeBindings
 * reads the view model's affiliateProgram field and three ObservableBoolean flags. It fills the
 * shop logo, name, percentage, terms and expiration texts, hides the verified badge for unverified
 * shops, and sets the visibility of the transaction, detail and progress views. Each observable
 * has its own slot and dirty bit, set by onFieldChange, while setViewModel sets a bit that rereads
 * them all; executeBindings takes and clears the bits under the lock and touches only the views
 * the set bits cover. Two ClickHandlers send clicks to the view model's onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import callback.ClickHandler;
import app.common.ImageBindings;
import app.model.AffiliateProgramModel;
import app.model.ShopModel;
import app.profile.ProductListViewModel;

public final class OrderDetailBinding extends GalleryBinding implements ClickHandler.Listener {
    /**
     * Only the header and the product list are found by id, in slots 11 and 12; the other views of
     * the 13 come from binding tags.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Bits: 1 affiliateProgram, 2 transactionVisible, 4 errorVisible, 8 progressVisible, 16 new
     * view model, 32 first bind; bits 64 and up are set only on the local copy inside
     * executeBindings.
     */
    public long mDirtyFlags = -1L;
    public final ImageView shopLogo;
    public final LinearLayout transactionView;
    public final TextView shopName;
    public final TextView shopPercentage;
    public final TextView termsText;
    public final TextView expirationText;
    public final LinearLayout detailLayout;
    public final ClickHandler headerClickListener;
    public final ClickHandler listClickListener;

    static {
        viewIdIndex.put(R.id.header, 11);
        viewIdIndex.put(R.id.product_list, 12);
    }

    public OrderDetailBinding(androidx.databinding.DataBindingComponent fc, View v) {
        this(fc, v, ViewDataBinding.mapBindings(fc, v, 13, viewIdIndex));
    }

    private OrderDetailBinding(androidx.databinding.DataBindingComponent fc, View v, Object[] bindings) {
        // The parent receives four of the mapped views, including the product list from slot 12;
        // open, progressView and verifiedShop, used below, are fields of that parent.
        super(fc, v, (ImageView) bindings[4], (RecyclerView) bindings[12], (LinearLayout) bindings[9], (ImageView) bindings[3]);
        this.open.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.shopLogo = (ImageView) bindings[1];
        this.shopLogo.setTag(null);
        this.transactionView = (LinearLayout) bindings[10];
        this.transactionView.setTag(null);
        this.shopName = (TextView) bindings[2];
        this.shopName.setTag(null);
        this.shopPercentage = (TextView) bindings[5];
        this.shopPercentage.setTag(null);
        this.termsText = (TextView) bindings[6];
        this.termsText.setTag(null);
        this.expirationText = (TextView) bindings[7];
        this.expirationText.setTag(null);
        this.detailLayout = (LinearLayout) bindings[8];
        this.detailLayout.setTag(null);
        this.progressView.setTag(null);
        this.verifiedShop.setTag(null);
        v.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 tell onClick which listener fired.
        this.headerClickListener = new ClickHandler(this, 1);
        this.listClickListener = new ClickHandler(this, 2);
        synchronized (this) {
            // Only bit 32 is set at first, and 32 lies in every mask (63, 49, 50, 52, 56), so the
            // first pass binds every view and installs both click listeners.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProductListViewModel productListViewModel = this.viewModel;
        String terms;
        String expirationDate;
        String percentageText;
        String shopNameText;
        int verifiedVisibility;
        int transactionVisibility;
        int errorVisibility;
        int progressVisibility;
        String logo;
        // 63 covers all six bits; when none is set, the else branch gives defaults and none of the
        // view updates below run.
        if ((63L & j) != 0L) {
            // 49 is 32 + 16 + 1, so the first bind, a new view model or an affiliateProgram change
            // all reread the program and the shop texts.
            long j3 = j & 49L;
            if (j3 != 0L) {
                ObservableField affiliateProgram;
                if (productListViewModel != null) {
                    affiliateProgram = productListViewModel.affiliateProgram;
                } else {
                    affiliateProgram = null;
                }
                // Slot 0 follows the current affiliateProgram field; registering null when there
                // is no view model drops the old observer.
                this.updateRegistration(0, affiliateProgram);
                AffiliateProgramModel program;
                if (affiliateProgram != null) {
                    program = (AffiliateProgramModel) affiliateProgram.get();
                } else {
                    program = null;
                }
                int percentage;
                ShopModel shop;
                // A null program yields null texts, a null shop and percentage 0, and the
                // percentage text is still formatted, with 0.
                if (program != null) {
                    terms = program.terms;
                    expirationDate = program.expirationDate;
                    percentage = program.percentage;
                    shop = program.shop;
                } else {
                    shop = null;
                    terms = null;
                    expirationDate = null;
                    percentage = 0;
                }
                // The percentage is formatted through the R.string.percentage resource; for a
                // program with percentage 15 the resource gets Integer 15 as its argument.
                percentageText = this.shopPercentage.getResources().getString(R.string.percentage, Integer.valueOf(percentage));
                boolean verified;
                if (shop != null) {
                    shopNameText = shop.name;
                    logo = shop.logo;
                    verified = shop.isVerified;
                } else {
                    shopNameText = null;
                    verified = false;
                    logo = null;
                }
                boolean notVerified = !verified;
                if (j3 != 0L) {
                    if (notVerified) {
                        j |= 8192L;
                    } else {
                        j |= 4096L;
                    }
                }
                // An unverified or missing shop gives GONE (8) for the verified badge; a verified
                // shop gives VISIBLE (0).
                if (notVerified) {
                    verifiedVisibility = 8;
                } else {
                    verifiedVisibility = 0;
                }
            } else {
                percentageText = null;
                shopNameText = null;
                terms = null;
                expirationDate = null;
                logo = null;
                verifiedVisibility = 0;
            }
            // 50 is 32 + 16 + 2, so transactionVisible is reread on the first bind, on a new view
            // model or on its own change; a null flag counts as false and gives GONE.
            long j4 = j & 50L;
            if (j4 != 0L) {
                androidx.databinding.ObservableBoolean transactionVisible;
                if (productListViewModel != null) {
                    transactionVisible = productListViewModel.transactionVisible;
                } else {
                    transactionVisible = null;
                }
                // Slot 1 tracks the transactionVisible flag; onFieldChange maps its changes to bit
                // 2.
                this.updateRegistration(1, transactionVisible);
                boolean visible;
                if (transactionVisible != null) {
                    visible = transactionVisible.get();
                } else {
                    visible = false;
                }
                if (j4 != 0L) {
                    if (visible) {
                        j |= 512L;
                    } else {
                        j |= 256L;
                    }
                }
                if (!visible) {
                    transactionVisibility = 8;
                } else {
                    transactionVisibility = 0;
                }
            } else {
                transactionVisibility = 0;
            }
            // 52 is 32 + 16 + 4, for errorVisible in slot 2; false or missing gives 8, true gives
            // 0.
            long j5 = j & 52L;
            if (j5 != 0L) {
                androidx.databinding.ObservableBoolean errorVisible;
                if (productListViewModel != null) {
                    errorVisible = productListViewModel.errorVisible;
                } else {
                    errorVisible = null;
                }
                this.updateRegistration(2, errorVisible);
                boolean visible;
                if (errorVisible != null) {
                    visible = errorVisible.get();
                } else {
                    visible = false;
                }
                if (j5 != 0L) {
                    if (visible) {
                        j |= 2048L;
                    } else {
                        j |= 1024L;
                    }
                }
                if (!visible) {
                    errorVisibility = 8;
                } else {
                    errorVisibility = 0;
                }
            } else {
                errorVisibility = 0;
            }
            // 56 is 32 + 16 + 8, for progressVisible in slot 3; true shows the progress view,
            // false or a missing flag hides it.
            long j6 = j & 56L;
            if (j6 != 0L) {
                androidx.databinding.ObservableBoolean progressVisible;
                if (productListViewModel != null) {
                    progressVisible = productListViewModel.progressVisible;
                } else {
                    progressVisible = null;
                }
                this.updateRegistration(3, progressVisible);
                boolean visible;
                if (progressVisible != null) {
                    visible = progressVisible.get();
                } else {
                    visible = false;
                }
                if (j6 != 0L) {
                    if (visible) {
                        j |= 128L;
                    } else {
                        j |= 64L;
                    }
                }
                if (visible) {
                    progressVisibility = 0;
                } else {
                    progressVisibility = 8;
                }
            } else {
                progressVisibility = 0;
            }
        } else {
            progressVisibility = 0;
            percentageText = null;
            shopNameText = null;
            verifiedVisibility = 0;
            terms = null;
            logo = null;
            expirationDate = null;
            transactionVisibility = 0;
            errorVisibility = 0;
        }
        // Click listeners are attached only on the first bind; both ClickHandlers stay the same
        // objects for the binding's life.
        if ((32L & j) != 0L) {
            this.open.setOnClickListener(this.headerClickListener);
            this.progressView.setOnClickListener(this.listClickListener);
        }
        // Same 49 mask as the read above, so these views are written only when their values were
        // just computed.
        if ((49L & j) != 0L) {
            // loadCropped gets the shop's logo value, or null when there is no program or shop.
            ImageBindings.loadCropped(this.shopLogo, logo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, shopNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopPercentage, percentageText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termsText, terms);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expirationText, expirationDate);
            this.verifiedShop.setVisibility(verifiedVisibility);
        }
        if ((52L & j) != 0L) {
            this.transactionView.setVisibility(errorVisibility);
        }
        if ((50L & j) != 0L) {
            this.detailLayout.setVisibility(transactionVisibility);
        }
        // Same 56 mask as the progressVisible read, so the value written is always the one just
        // computed.
        if ((56L & j) != 0L) {
            this.progressView.setVisibility(progressVisibility);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the ObservableField affiliateProgram and slots 1 to 3 are the
        // ObservableBooleans transactionVisible, errorVisible and progressVisible. Field id 0, a
        // whole-object change, sets bit 1, 2, 4 or 8 in that order, and any other case returns
        // false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    androidx.databinding.ObservableBoolean field = (androidx.databinding.ObservableBoolean) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 8L;
                        }
                        return true;
                    }
                } else {
                    androidx.databinding.ObservableBoolean field = (androidx.databinding.ObservableBoolean) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 4L;
                        }
                        return true;
                    }
                }
            } else {
                androidx.databinding.ObservableBoolean field = (androidx.databinding.ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return true;
                }
            }
            return false;
        }
        ObservableField field = (ObservableField) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            // True while any bit waits for executeBindings, including right after construction.
            if (j != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setViewModel(ProductListViewModel productListViewModel) {
        // Bit 16 is in masks 49, 50, 52 and 56, so a new view model rereads all four observables
        // and moves every registration to the new model's fields.
        this.viewModel = productListViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(6);
        this.requestRebind();
    }

    @Override
    public final void onClick(int flag, View view) {
        boolean mViewModelJavaLangObjectNull = false;
        ProductListViewModel mViewModel;
        // Id 1 comes from headerClickListener and id 2 from listClickListener; both paths end in
        // the view model's onClick with the clicked view's id, and both return early when the view
        // model or the view is null.
        if (flag != 1) {
            if (flag != 2) {
                return;
            }
            mViewModel = this.viewModel;
            if (mViewModel != null) {
                mViewModelJavaLangObjectNull = true;
            }
            if (!mViewModelJavaLangObjectNull || view == null) {
                return;
            }
            view.getId();
        } else {
            mViewModel = this.viewModel;
            if (mViewModel != null) {
                mViewModelJavaLangObjectNull = true;
            }
            if (!mViewModelJavaLangObjectNull || view == null) {
                return;
            }
        }
        mViewModel.onClick(view.getId());
    }
}
