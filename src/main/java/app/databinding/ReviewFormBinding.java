/*
 * Binds a review screen to a MainViewModel. Load states, a review count, the review text, a
 * writing flag and a write permission drive view visibility and text, while edits, ratings and
 * taps flow back into the view model. During executeBindings, each observable is registered under
 * a local id from 0 to 5. A change to one sets its dirty bit through onFieldChange, and the next
 * pass updates only the views whose mask contains that bit, the view-model bit 64 or the
 * first-bind bit 128. Branch bits ORed into the local flags copy are read again only for 0x1000,
 * which gates the canWrite lookup.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import callback.ClickHandler;
import app.callback.RatingListener;
import app.model.bookmark.LoadState;
import app.viewmodel.MainViewModel;
import viewmodel.AffiliateViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ReviewFormBinding extends MainContentBinding implements ClickHandler.Listener, RatingListener.RatingChangeHandler {
    // The review model this form binds, under the base's variable name.
    public MainViewModel viewModel;
    public final ClickHandler submitClickListener;
    public final RatingListener ratingChangeListener;
    // Writes the edited text back into the view model's review text.
    public InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(input);
            MainViewModel vm = viewModel;
            if (vm != null) {
                ObservableField<String> reviewText = vm.reviewText;
                if (reviewText != null) {
                    reviewText.set(textValue);
                }
            }
        }
    };
    public final ClickHandler cancelClickListener;
    public final ClickHandler editClickListener;
    // Bits 0-5: observed view model fields, bit 6: view model, bit 7: initial bind.
    public long dirtyFlags = -1L;
    public final LinearLayout container;
    public final EditText input;
    public final RatingBar ratingBar;
    public final LinearLayout reviewsLayout;
    public final LinearLayout actionsLayout;

    public ReviewFormBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, null));
    }

    /**
     * Slots 5, 2, 7, 6, 1 and 10 go to the base. Slot 0 is the root CoordinatorLayout, and slots
     * 11, 3, 4, 8 and 9 become container, input, ratingBar, reviewsLayout and actionsLayout. No id
     * map is passed, so all twelve slots come from the layout's binding tags.
     */
    private ReviewFormBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (ImageButton) bindings[5], (LinearLayout) bindings[2], (RecyclerView) bindings[7], (TextView) bindings[6], (TextView) bindings[1], (LinearLayout) bindings[10]);
        this.backButton.setTag(null);
        this.headerLayout.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[11];
        this.container = linearLayout;
        linearLayout.setTag(null);
        EditText editText = (EditText) bindings[3];
        this.input = editText;
        editText.setTag(null);
        RatingBar ratingBar = (RatingBar) bindings[4];
        this.ratingBar = ratingBar;
        ratingBar.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[8];
        this.reviewsLayout = linearLayout2;
        linearLayout2.setTag(null);
        LinearLayout linearLayout3 = (LinearLayout) bindings[9];
        this.actionsLayout = linearLayout3;
        linearLayout3.setTag(null);
        this.imageList.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.footerLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Source ids 4, 3 and 1 identify the submit, cancel and edit listeners when onClick is
        // called.
        this.submitClickListener = new ClickHandler(this, 4);
        this.ratingChangeListener = new RatingListener(this);
        this.cancelClickListener = new ClickHandler(this, 3);
        this.editClickListener = new ClickHandler(this, 1);
        synchronized (this) {
            // Every mask in executeBindings includes bit 128. As a result, the first pass reads
            // and registers each observable, sets every view and wires all listeners.
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MainViewModel vm = this.viewModel;
        int headerVisibility = 0;
        int actionsVisibility;
        int containerVisibility;
        int footerVisibility;
        String reviewsText;
        int reviewsLayoutVisibility;
        int imageListVisibility;
        String inputText;
        boolean notWriting;
        int subtitleVisibility;
        // Every view write below is guarded by a mask of these eight low bits. With none of them
        // set, the defaults are computed but no view is touched.
        if ((flags & 0xffL) != 0L) {
            // Mask 0xc2 covers the submitState bit 2 plus the view-model and first-bind bits.
            // Registering under local id 1 makes later changes arrive as onFieldChange case 1. A
            // missing view model, field or state counts as all flags false, which hides all three
            // views.
            long submitFlags = flags & 0xc2L;
            if (submitFlags != 0L) {
                ObservableField submitStateField = vm != null ? vm.submitState : null;
                updateRegistration(1, submitStateField);
                LoadState submitState = submitStateField != null ? (LoadState) submitStateField.get() : null;
                boolean loaded;
                boolean loading;
                boolean failed;
                if (submitState != null) {
                    loaded = submitState.loaded;
                    loading = submitState.loading;
                    failed = submitState.failed;
                } else {
                    failed = false;
                    loaded = false;
                    loading = false;
                }
                if (submitFlags != 0L) {
                    flags |= loaded ? 32768L : 16384L;
                }
                if ((flags & 0xc2L) != 0L) {
                    flags |= loading ? 2048L : 1024L;
                }
                if ((flags & 0xc2L) != 0L) {
                    flags |= failed ? 8388608L : 4194304L;
                }
                // Visibility 0 is VISIBLE and 8 is GONE. For example, loading true with loaded and
                // failed false shows container and hides actionsLayout and footerLayout. The three
                // flags are read independently, so more than one of these views can be shown at
                // once.
                actionsVisibility = loaded ? 0 : 8;
                containerVisibility = loading ? 0 : 8;
                footerVisibility = failed ? 0 : 8;
            } else {
                footerVisibility = 0;
                actionsVisibility = 0;
                containerVisibility = 0;
            }
            if ((flags & 0xc4L) != 0L) {
                ObservableInt reviewCountField = vm != null ? vm.reviewCount : null;
                updateRegistration(2, reviewCountField);
                int reviewCount = reviewCountField != null ? reviewCountField.get() : 0;
                // A missing view model or field counts as zero reviews. The count is formatted
                // into the R.string.reviews resource for titleView.
                reviewsText = this.titleView.getResources().getString(R.string.reviews, Integer.valueOf(reviewCount));
            } else {
                reviewsText = null;
            }
            long reviewsFlags = flags & 0xc8L;
            if (reviewsFlags != 0L) {
                ObservableField reviewsStateField = vm != null ? vm.reviewsState : null;
                updateRegistration(3, reviewsStateField);
                LoadState reviewsState = reviewsStateField != null ? (LoadState) reviewsStateField.get() : null;
                // While reviews load, reviewsLayout is shown and imageList is hidden. Otherwise it
                // is the reverse, which includes the case of a missing state.
                boolean reviewsLoading = reviewsState != null && reviewsState.loading;
                if (reviewsFlags != 0L) {
                    if (reviewsLoading) {
                        flags |= 0x20000L | 524288L;
                    } else {
                        flags |= 0x10000L | 262144L;
                    }
                }
                reviewsLayoutVisibility = reviewsLoading ? 0 : 8;
                imageListVisibility = reviewsLoading ? 8 : 0;
            } else {
                reviewsLayoutVisibility = 0;
                imageListVisibility = 0;
            }
            if ((flags & 0xd0L) != 0L) {
                ObservableField reviewTextField = vm != null ? vm.reviewText : null;
                updateRegistration(4, reviewTextField);
                inputText = reviewTextField != null ? (String) reviewTextField.get() : null;
            } else {
                inputText = null;
            }
            // Mask 0xe1 adds the canWrite bit 1 to the writing bit 32 because header visibility
            // depends on both. A canWrite change therefore re-reads writing as well.
            if ((flags & 0xe1L) != 0L) {
                ObservableBoolean writingField = vm != null ? vm.writing : null;
                updateRegistration(5, writingField);
                boolean writing = writingField != null && writingField.get();
                if ((flags & 0xe0L) != 0L) {
                    flags |= writing ? 2097152L : 1048576L;
                }
                notWriting = !writing;
                if ((flags & 0xe1L) != 0L) {
                    // When writing is true, 0x1000 goes into the local flags, which is what makes
                    // canWrite get read below. When writing is false, canWrite is neither read nor
                    // registered in this pass.
                    flags |= notWriting ? 0x2000L : 0x1000L;
                }
                // subtitleView is hidden while writing and shown otherwise.
                subtitleVisibility = (flags & 0xe0L) != 0L && writing ? 8 : 0;
            } else {
                subtitleVisibility = 0;
                notWriting = false;
            }
        } else {
            footerVisibility = 0;
            actionsVisibility = 0;
            subtitleVisibility = 0;
            containerVisibility = 0;
            reviewsText = null;
            imageListVisibility = 0;
            reviewsLayoutVisibility = 0;
            inputText = null;
            notWriting = false;
        }
        boolean formHidden;
        if ((flags & 0x1000L) != 0L) {
            ObservableField canWriteField = vm != null ? vm.canWrite : null;
            updateRegistration(0, canWriteField);
            // safeUnbox turns a null Boolean into false, so a missing permission hides the header.
            formHidden = !ViewDataBinding.safeUnbox(canWriteField != null ? (Boolean) canWriteField.get() : null);
        } else {
            formHidden = false;
        }
        long headerFlags = flags & 0xe1L;
        // The header shows only when writing is true and canWrite is true. Writing false forces
        // formHidden, and writing true with canWrite false or null also hides it. For example,
        // writing=true and canWrite=true leave formHidden false and headerVisibility 0 (visible).
        if (headerFlags != 0L) {
            if (notWriting) {
                formHidden = true;
            }
            if (headerFlags != 0L) {
                flags |= formHidden ? 512L : 256L;
            }
            if (formHidden) {
                headerVisibility = 8;
            }
        }
        // On the first bind only, backButton gets cancel (id 3), subtitleView gets edit (id 1) and
        // footerLayout gets submit (id 4). input gets textListener through setTextWatcher, and
        // ratingBar gets the rating relay.
        if ((flags & 0x80L) != 0L) {
            this.backButton.setOnClickListener(this.cancelClickListener);
            TextViewBindingAdapter.setTextWatcher(this.input, null, this.textListener);
            this.ratingBar.setOnRatingBarChangeListener(this.ratingChangeListener);
            this.subtitleView.setOnClickListener(this.editClickListener);
            this.footerLayout.setOnClickListener(this.submitClickListener);
        }
        if ((flags & 0xe1L) != 0L) {
            this.headerLayout.setVisibility(headerVisibility);
        }
        if ((flags & 0xc2L) != 0L) {
            this.container.setVisibility(containerVisibility);
            this.actionsLayout.setVisibility(actionsVisibility);
            this.footerLayout.setVisibility(footerVisibility);
        }
        if ((flags & 0xd0L) != 0L) {
            TextViewBindingAdapter.setText(this.input, inputText);
        }
        if ((flags & 0xc8L) != 0L) {
            this.reviewsLayout.setVisibility(reviewsLayoutVisibility);
            this.imageList.setVisibility(imageListVisibility);
        }
        if ((flags & 0xc4L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, reviewsText);
        }
        if ((flags & 0xe0L) != 0L) {
            this.subtitleView.setVisibility(subtitleVisibility);
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Dispatches by the local id given to updateRegistration. Each handler accepts only
        // fieldId 0, the whole-object change these observables report. It then sets its bit
        // (canWrite 1, submitState 2, reviewCount 4, reviewsState 8, reviewText 16, writing 32)
        // and returns true, so the base schedules a rebind.
        switch (i) {
            case 0:
                return onCanWriteChange((ObservableField<Boolean>) obj, i2);
            case 1:
                return onSubmitStateChange((ObservableField<LoadState>) obj, i2);
            case 2:
                return onReviewCountChange((ObservableInt) obj, i2);
            case 3:
                return onReviewsStateChange((ObservableField<LoadState>) obj, i2);
            case 4:
                return onReviewTextChange((ObservableField<String>) obj, i2);
            case 5:
                return onWritingChange((ObservableBoolean) obj, i2);
            default:
                return false;
        }
    }

    private boolean onCanWriteChange(ObservableField<Boolean> field, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onSubmitStateChange(ObservableField<LoadState> field, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onReviewCountChange(ObservableInt field, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onReviewsStateChange(ObservableField<LoadState> field, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onReviewTextChange(ObservableField<String> field, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onWritingChange(ObservableBoolean field, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(62);
        requestRebind();
    }

    @Override
    public void setViewModel(AffiliateViewModel state) {
        // The argument must be a MainViewModel at run time, or the cast throws ClassCastException.
        setViewModel((MainViewModel) state);
    }

    /** A rating the user picks goes to the view model's stars. */
    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // fromUser is not checked, so ratings set in code are forwarded as well.
        MainViewModel vm = this.viewModel;
        if (vm != null) {
            vm.onRatingChanged(rating);
        }
    }

    @Override
    public final void onClick(int i, View view) {
        MainViewModel vm;
        if (i != 1) {
            if (i != 3) {
                if (i == 4 && (vm = this.viewModel) != null && view != null) {
                    vm.onClick(view.getId());
                    return;
                }
                return;
            }
            vm = this.viewModel;
            if (vm != null && view != null) {
                vm.onClick(view.getId());
            }
        } else {
            vm = this.viewModel;
            if (vm != null && view != null) {
                vm.onClick(view.getId());
            }
        }
    }
}
