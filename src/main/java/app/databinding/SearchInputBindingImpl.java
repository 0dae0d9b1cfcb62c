/*
 * Concrete search bar binding with two-way text: the view model's content field fills the
 * EditText, and textListener writes each edit back into that field. The imageUrl field is loaded
 * into a separate clear icon, and the back and clear buttons forward their view ids to the view
 * model's onClick through ClickHandlers. Changes to either field or a new view model set dirty
 * bits and request a rebind; executeBindings takes and clears the bits under the lock and rereads
 * only the fields whose bits are set. The text watcher and click listeners are attached once, on
 * the first bind.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import com.welsatec.marketplace.R;

import callback.ClickHandler;
import app.common.ImageBindings;
import app.profile.AffiliateShareViewModel;

public final class SearchInputBindingImpl extends SearchInputBinding implements ClickHandler.Listener {
    // Two-way binding: pushes the edited text back into the view model
    public androidx.databinding.InverseBindingListener textListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // getTextString returns the current text as a String; the value is dropped when no
            // view model or no content field is bound.
            final String j = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(SearchInputBindingImpl.this.searchInput);
            final AffiliateShareViewModel viewModel = SearchInputBindingImpl.this.viewModel;
            boolean b = false;
            if (viewModel != null) {
                b = true;
            }
            if (b) {
                final ObservableField<String> content = viewModel.content;
                boolean contentNotNull = false;
                if (content != null) {
                    contentNotNull = true;
                }
                if (contentNotNull) {
                    // Setting content makes the field notify slot 1, so onFieldChange sets bit 2
                    // and a rebind writes the same text back to the EditText.
                    content.set(j);
                }
            }
        }
    };
    /**
     * Bits: 1 imageUrl, 2 content, 4 new view model, 8 first bind; the constructor replaces -1
     * with 8.
     */
    public long mDirtyFlags = -1L;
    public final ImageView clearIcon;
    public final ClickHandler backClickListener;
    public final ClickHandler clearClickListener;

    public SearchInputBindingImpl(androidx.databinding.DataBindingComponent fc, View v) {
        // A null id map means all five views are found through binding tags rather than view ids.
        this(fc, v, ViewDataBinding.mapBindings(fc, v, 5, null));
    }

    private SearchInputBindingImpl(androidx.databinding.DataBindingComponent fc, View v, Object[] bindings) {
        // Slot 4 is the back button, slot 2 the clear button and slot 3 the input; slot 1 is the
        // clear icon kept here and slot 0 the root.
        super(fc, v, (ImageButton) bindings[4], (ImageView) bindings[2], (EditText) bindings[3]);
        this.backButton.setTag(null);
        this.clearButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.clearIcon = (ImageView) bindings[1];
        this.clearIcon.setTag(null);
        this.searchInput.setTag(null);
        v.setTag(R.id.dataBinding, this);
        // Id 2 marks back clicks and id 1 clear clicks; onClick handles both the same way.
        this.backClickListener = new ClickHandler(this, 2);
        this.clearClickListener = new ClickHandler(this, 1);
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AffiliateShareViewModel viewModel = this.viewModel;
        String j;
        String j2;
        // 0xF covers all four bits; 0xD (8 + 4 + 1) rereads imageUrl and 0xE (8 + 4 + 2) rereads
        // content, so an edit that changes only content leaves the icon untouched.
        if ((mDirtyFlags & 0xFL) != 0L) {
            if ((mDirtyFlags & 0xDL) != 0L) {
                ObservableField imageUrl;
                if (viewModel != null) {
                    imageUrl = viewModel.imageUrl;
                } else {
                    imageUrl = null;
                }
                // Slot 0 follows imageUrl and slot 1, below, follows content; registering null
                // when no view model is bound drops the old observers.
                this.updateRegistration(0, imageUrl);
                if (imageUrl != null) {
                    j = (String) imageUrl.get();
                } else {
                    j = null;
                }
            } else {
                j = null;
            }
            if ((mDirtyFlags & 0xEL) != 0L) {
                ObservableField content;
                if (viewModel != null) {
                    content = viewModel.content;
                } else {
                    content = null;
                }
                this.updateRegistration(1, content);
                if (content != null) {
                    j2 = (String) content.get();
                } else {
                    j2 = null;
                }
            } else {
                j2 = null;
            }
        } else {
            j2 = null;
            j = null;
        }
        if ((mDirtyFlags & 0x8L) != 0L) {
            this.backButton.setOnClickListener(this.backClickListener);
            this.clearButton.setOnClickListener(this.clearClickListener);
            // Installs textListener so that edits reach the view model; this is done once, since
            // the same listener object serves every later bind.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, this.textListener);
        }
        if ((mDirtyFlags & 0xDL) != 0L) {
            // The clear icon shows the image at imageUrl; null comes through when the view model
            // or the field is missing.
            ImageBindings.loadCropped(this.clearIcon, j);
        }
        if ((mDirtyFlags & 0xEL) != 0L) {
            // The binding adapter skips the write when the new text equals the current one, so the
            // round trip from textListener does not replace the text again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, j2);
        }
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Slot 0 is imageUrl and sets bit 1, slot 1 is content and sets bit 2, each only for field
        // id 0, a change of the whole field.
        if (n != 0) {
            if (n != 1) {
                return false;
            }
            final ObservableField field = (ObservableField) o;
            if (n2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            }
        } else {
            final ObservableField field = (ObservableField) o;
            if (n2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void setViewModel(final AffiliateShareViewModel viewModel) {
        // Bit 4 is in both 0xD and 0xE, so a new view model rereads both fields and moves both
        // registrations.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    @Override
    public final void onClick(final int n, final View view) {
        // Ids 1 and 2 both forward the clicked view's id to the view model, which tells the
        // buttons apart by that id; nothing happens when the view model or the view is null.
        if (n != 1) {
            if (n == 2) {
                final AffiliateShareViewModel viewModel = this.viewModel;
                boolean b = false;
                if (viewModel != null) {
                    b = true;
                }
                if (b && view != null) {
                    viewModel.onClick(view.getId());
                }
            }
        } else {
            final AffiliateShareViewModel viewModel2 = this.viewModel;
            boolean b2 = false;
            if (viewModel2 != null) {
                b2 = true;
            }
            if (b2 && view != null) {
                viewModel2.onClick(view.getId());
            }
        }
    }
}
