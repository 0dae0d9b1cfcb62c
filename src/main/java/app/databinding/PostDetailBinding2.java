/*
 * Binds the post detail screen to a PostDetailViewModel, showing or hiding views from six
 * observable flags and keeping the search input in step with the model in both directions. Each
 * observable, the state setter and the first bind own one bit of dirtyFlags (1, 2, 4, 8, 16 and 32
 * for the observables, 64 for setState, 128 for the first bind). onFieldChange and setState set
 * bits, requestRebind schedules executeBindings, and that pass clears the bits and touches only
 * the views whose bits are set. Edited text flows back through textWatcher, and clicks flow
 * through onClick to onViewClicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsatec.marketplace.R;

import callback.ClickHandler;
import app.player.model.PostDetailViewModel;

public final class PostDetailBinding2 extends SearchListBinding2 implements ClickHandler.Listener {
    /**
     * Inverse half of the two-way text binding: after an edit it reads the search input's text and
     * stores it in state.searchText, and drops it when no state or field is set.
     */
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(PostDetailBinding2.this.searchInput);
            PostDetailViewModel viewModel = PostDetailBinding2.this.state;
            if ((viewModel != null) && (viewModel.searchText != null)) {
                viewModel.searchText.set(text);
            }
        }
    };
    public long dirtyFlags;
    public final ClickHandler mOnBackClick;
    public final ClickHandler mOnRetryClick;
    public final ClickHandler mOnSendClick;
    public final LinearLayout mCommentBar;
    public final ProgressBar mProgressBar;
    public final LinearLayout mLoadMoreContainer;
    public final LinearLayout mEmptyState;
    public final TextView mMediaType;

    /**
     * Gives the slots for views that are looked up by id rather than by binding tag: post is slot
     * 9 and comment_bar is slot 10 of the 11-slot array.
     */
    public static final SparseIntArray sViewIdsMap = new SparseIntArray();

    static {
        sViewIdsMap.put(R.id.post, 9);
        sViewIdsMap.put(R.id.comment_bar, 10);
    }

    public PostDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 11-slot array with the layout's views, and the private constructor
        // picks them out by slot index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sViewIdsMap));
    }

    private PostDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageButton) bindings[4], (EditText) bindings[2],
                (RecyclerView) bindings[9], (TextView) bindings[5], (LinearLayout) bindings[7]);
        // mMediaType and the superclass field emptyText refer to the same TextView.
        this.mMediaType = emptyText;
        this.dirtyFlags = -1L;
        this.backButton.setTag(null);
        this.searchInput.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mCommentBar = (LinearLayout) bindings[1];
        this.mCommentBar.setTag(null);
        this.mProgressBar = (ProgressBar) bindings[3];
        this.mProgressBar.setTag(null);
        this.mLoadMoreContainer = (LinearLayout) bindings[6];
        this.mLoadMoreContainer.setTag(null);
        this.mEmptyState = (LinearLayout) bindings[8];
        this.mEmptyState.setTag(null);
        this.mMediaType.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, PostDetailBinding2.this);
        // Ids 1, 2 and 3 identify the back, retry and send handlers when onClick is called back.
        this.mOnSendClick = new ClickHandler(PostDetailBinding2.this, 3);
        this.mOnBackClick = new ClickHandler(PostDetailBinding2.this, 1);
        this.mOnRetryClick = new ClickHandler(PostDetailBinding2.this, 2);
        synchronized (PostDetailBinding2.this) {
            // Bit 128 falls inside every mask tested by executeBindings, so the first pass reads
            // every observable, sets every view and attaches the listeners.
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (PostDetailBinding2.this) {
            flags = this.dirtyFlags;
            PostDetailBinding2.this.dirtyFlags = 0L;
        }
        PostDetailViewModel vm = PostDetailBinding2.this.state;
        String searchValue = null;
        int backButtonVisibility = 0;
        int progressVisibility = 0;
        int loadMoreVisibility = 0;
        int emptyStateVisibility = 0;
        int sendButtonVisibility = 0;
        int commentBarVisibility = 0;
        int mediaTypeVisibility = 0;

        // 255 covers all eight dirty bits. Each block below reads one observable when either its
        // own bit or bit 64 (state replaced) or bit 128 (first bind) is set; searchText, for
        // example, uses 193 = 128 + 64 + 1.
        if ((flags & 255L) != 0L) {
            if ((flags & 193L) != 0L) {
                ObservableField<String> searchField = vm != null ? vm.searchText : null;
                // updateRegistration ties local field 0 to this observable, so later changes come
                // back through onFieldChange with index 0; a null field drops the registration.
                PostDetailBinding2.this.updateRegistration(0, searchField);
                searchValue = searchField != null ? searchField.get() : null;
            }
            long loadMoreFlags = flags & 194L;
            if (loadMoreFlags != 0L) {
                ObservableBoolean loadMoreField = vm != null ? vm.isEmpty : null;
                PostDetailBinding2.this.updateRegistration(1, loadMoreField);
                boolean isLoadingMore = loadMoreField != null ? loadMoreField.get() : false;
                if (loadMoreFlags != 0L) {
                    flags |= isLoadingMore ? 2048L : 1024L;
                }
                // Visibility uses the View constants, 0 for VISIBLE and 8 for GONE, so a true
                // isEmpty shows the load-more container and false removes it from layout.
                loadMoreVisibility = isLoadingMore ? 0 : 8;
            }
            long submitFlags = flags & 196L;
            if (submitFlags != 0L) {
                ObservableBoolean submitField = vm != null ? vm.isRefreshing : null;
                PostDetailBinding2.this.updateRegistration(2, submitField);
                boolean isSending = submitField != null ? submitField.get() : false;
                if (submitFlags != 0L) {
                    flags |= isSending ? 524288L : 262144L;
                }
                emptyStateVisibility = isSending ? 0 : 8;
            }
            long postFlags = flags & 200L;
            if (postFlags != 0L) {
                ObservableBoolean postField = vm != null ? vm.isLoadingMore : null;
                PostDetailBinding2.this.updateRegistration(3, postField);
                boolean isSubmitting = postField != null ? postField.get() : false;
                if (postFlags != 0L) {
                    flags |= isSubmitting ? 8192L : 4096L;
                }
                sendButtonVisibility = isSubmitting ? 0 : 8;
            }
            long errorFlags = flags & 208L;
            if (errorFlags != 0L) {
                // Mask 208 = 128 + 64 + 16 selects this block. With isSending true, the back
                // button (and its frame) gets GONE and the progress bar VISIBLE, and false swaps
                // them.
                ObservableBoolean errorField = vm != null ? vm.isSending : null;
                PostDetailBinding2.this.updateRegistration(4, errorField);
                boolean isBusy = errorField != null ? errorField.get() : false;
                if (errorFlags != 0L) {
                    flags |= isBusy ? 0x200L : 0x100L;
                    flags |= isBusy ? 32768L : 16384L;
                }
                backButtonVisibility = isBusy ? 8 : 0;
                progressVisibility = isBusy ? 0 : 8;
            }
            long progressFlags = flags & 224L;
            if (progressFlags != 0L) {
                ObservableBoolean progressField = vm != null ? vm.isError : null;
                PostDetailBinding2.this.updateRegistration(5, progressField);
                // With isError true, the comment bar is shown and mMediaType is hidden; false does
                // the opposite.
                boolean isContentLoading = progressField != null ? progressField.get() : false;
                if (progressFlags != 0L) {
                    flags |= isContentLoading ? 0x20000L : 0x10000L;
                    flags |= isContentLoading ? 2097152L : 1048576L;
                }
                mediaTypeVisibility = isContentLoading ? 8 : 0;
                commentBarVisibility = isContentLoading ? 0 : 8;
            }
        }

        // Listeners and the text watcher are attached only on the first bind, since the handlers
        // are final and look up state when they fire.
        if ((flags & 0x80L) != 0L) {
            this.backButton.setOnClickListener(this.mOnBackClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, this.textWatcher);
            this.mMediaType.setOnClickListener(this.mOnRetryClick);
            this.container.setOnClickListener(this.mOnSendClick);
        }
        if ((flags & 0xd0L) != 0L) {
            this.backButton.setVisibility(backButtonVisibility);
            // Its frame, which holds its word, shows and hides with it.
            ((View) this.backButton.getParent()).setVisibility(backButtonVisibility);
            this.mProgressBar.setVisibility(progressVisibility);
        }
        if ((flags & 193L) != 0L) {
            // The adapter leaves the input untouched when its text already matches, so a value
            // just written back by textWatcher does not reset the input.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, searchValue);
        }
        if ((flags & 0xe0L) != 0L) {
            this.mCommentBar.setVisibility(commentBarVisibility);
            this.mMediaType.setVisibility(mediaTypeVisibility);
        }
        if ((flags & 194L) != 0L) {
            this.mLoadMoreContainer.setVisibility(loadMoreVisibility);
        }
        if ((flags & 196L) != 0L) {
            this.mEmptyState.setVisibility(emptyStateVisibility);
        }
        if ((flags & 200L) != 0L) {
            this.container.setVisibility(sendButtonVisibility);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean onFieldChange(int fieldIndex, Object fieldValue, int flags) {
        // fieldIndex is the local id passed to updateRegistration in executeBindings, so each case
        // must match the slot used there.
        switch (fieldIndex) {
            case 0:
                return this.onChangeSearchText((ObservableField<String>) fieldValue, flags);
            case 1:
                return this.onChangeIsEmpty((ObservableBoolean) fieldValue, flags);
            case 2:
                return this.onChangeIsRefreshing((ObservableBoolean) fieldValue, flags);
            case 3:
                return this.onChangeIsLoadingMore((ObservableBoolean) fieldValue, flags);
            case 4:
                return this.onChangeIsSending((ObservableBoolean) fieldValue, flags);
            case 5:
                return this.onChangeIsError((ObservableBoolean) fieldValue, flags);
            default:
                return false;
        }
    }

    private boolean onChangeSearchText(ObservableField<String> observableField, int fieldFlag) {
        // ObservableField and ObservableBoolean report a new value with field id 0; any other id
        // is ignored, and the return value tells the framework whether a rebind is needed.
        if (fieldFlag == 0) {
            synchronized (PostDetailBinding2.this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsEmpty(ObservableBoolean observableBoolean, int fieldFlag) {
        if (fieldFlag == 0) {
            synchronized (PostDetailBinding2.this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsRefreshing(ObservableBoolean observableBoolean, int fieldFlag) {
        if (fieldFlag == 0) {
            synchronized (PostDetailBinding2.this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsLoadingMore(ObservableBoolean observableBoolean, int fieldFlag) {
        if (fieldFlag == 0) {
            synchronized (PostDetailBinding2.this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsSending(ObservableBoolean observableBoolean, int fieldFlag) {
        if (fieldFlag == 0) {
            synchronized (PostDetailBinding2.this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsError(ObservableBoolean observableBoolean, int fieldFlag) {
        if (fieldFlag == 0) {
            synchronized (PostDetailBinding2.this) {
                dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (PostDetailBinding2.this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void setState(PostDetailViewModel state) {
        this.state = state;
        synchronized (PostDetailBinding2.this) {
            // Bit 64 forces every observable block to run again, so registrations move to the new
            // model's fields and all views refresh.
            this.dirtyFlags |= 64L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    public final void onClick(int id, View view) {
        PostDetailViewModel vm;
        switch (id) {
            // All three handlers pass the clicked view's id to onViewClicked, which tells back,
            // retry and send apart; a null state or view drops the click.
            case 1:
                vm = this.state;
                if ((vm != null) && view != null) {
                    view.getId();
                    vm.onViewClicked(view.getId());
                }
                break;
            case 2:
                vm = this.state;
                if ((vm != null) && view != null) {
                    vm.onViewClicked(view.getId());
                }
                break;
            case 3:
                vm = this.state;
                if ((vm != null) && view != null) {
                    view.getId();
                    vm.onViewClicked(view.getId());
                }
                break;
        }
    }
}
