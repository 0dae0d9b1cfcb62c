/*
 * Binds the profile screen to a UserModel and a FeedViewModel: user fields fill text, counters and
 * the avatar image, and two observable LoadState fields drive the loading, empty and refresh
 * views. Dirty bits are 1 for the header load state, 2 for the post load state, 4 for
 * setShopState, 8 for setState and 16 for the first bind. Setters and onFieldChange set bits and
 * call requestRebind, and executeBindings clears them and updates only the view groups whose mask
 * intersects the bits. Clicks come back through onClick with a handler id, and swipe-to-refresh
 * through onRefresh, and both act on the view model current at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welsatec.marketplace.R;
import com.google.android.material.appbar.AppBarLayout;

import callback.ClickHandler;
import callback.RefreshHandler;
import app.common.ImageBindings;
import app.model.UserModel;
import app.model.bookmark.LoadState;
import app.profile.FeedViewModel;

public final class ProfileBinding2 extends MainPageBinding implements ClickHandler.Listener, RefreshHandler.Listener {
    public long mDirtyFlags;
    public final ClickHandler mOnAvatarClick;
    public final ClickHandler mOnBackClick;
    public final ClickHandler mOnEditClick;
    public final ClickHandler mOnMessageClick;
    public final ClickHandler mOnPostsClick;
    public final ClickHandler mOnSettingsClick;
    public final RefreshHandler mOnRefreshListener;
    public final TextView mPostCount;
    public final TextView mTitleText;
    public final TextView mUserName;
    public final TextView mBioText;
    public final TextView mPublicationCount;
    public final TextView mLikeCount;
    public final LinearLayout mLoadingContainer;
    public final LinearLayout mEmptyContainer;
    public final ImageView mAvatar;

    /**
     * Slots 19, 20 and 21 of the 22-slot array are found by view id rather than by binding tag.
     */
    public static final SparseIntArray sViewIdsMap = new SparseIntArray();

    static {
        sViewIdsMap.put(R.id.appBarLayout, 19);
        sViewIdsMap.put(R.id.user_name, 20);
        sViewIdsMap.put(R.id.posts, 21);
    }

    public ProfileBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sViewIdsMap));
    }

    private ProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[11], (LinearLayout) bindings[14],
                (AppBarLayout) bindings[19], (ImageView) bindings[1], (RecyclerView) bindings[21],
                (ImageButton) bindings[5], (LinearLayout) bindings[7], (LinearLayout) bindings[9],
                (SwipeRefreshLayout) bindings[0], (LinearLayout) bindings[17],
                (ImageView) bindings[12], (TextView) bindings[13]);
        this.mDirtyFlags = -1L;
        this.titleText.setTag(null);
        this.header.setTag(null);
        this.mPostCount = (TextView) bindings[10];
        this.mPostCount.setTag(null);
        this.mTitleText = (TextView) bindings[15];
        this.mTitleText.setTag(null);
        this.mLoadingContainer = (LinearLayout) bindings[16];
        this.mLoadingContainer.setTag(null);
        this.mEmptyContainer = (LinearLayout) bindings[18];
        this.mEmptyContainer.setTag(null);
        this.mUserName = (TextView) bindings[2];
        this.mUserName.setTag(null);
        this.mAvatar = (ImageView) bindings[3];
        this.mAvatar.setTag(null);
        this.mBioText = (TextView) bindings[4];
        this.mBioText.setTag(null);
        this.mPublicationCount = (TextView) bindings[6];
        this.mPublicationCount.setTag(null);
        this.mLikeCount = (TextView) bindings[8];
        this.mLikeCount.setTag(null);
        this.avatar.setTag(null);
        this.backButton.setTag(null);
        this.contentContainer.setTag(null);
        this.footer.setTag(null);
        this.refreshLayout.setTag(null);
        this.emptyContainer.setTag(null);
        this.logo.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ids 2 to 7 identify each click handler when onClick is called back; the refresh handler
        // has its own callback, onRefresh.
        this.mOnBackClick = new ClickHandler(this, 2);
        this.mOnEditClick = new ClickHandler(this, 6);
        this.mOnMessageClick = new ClickHandler(this, 3);
        this.mOnSettingsClick = new ClickHandler(this, 7);
        this.mOnPostsClick = new ClickHandler(this, 4);
        this.mOnRefreshListener = new RefreshHandler(this);
        this.mOnAvatarClick = new ClickHandler(this, 5);
        synchronized (this) {
            // Bit 16 falls inside every mask tested by executeBindings (0x14, 25, 26 and 0x10), so
            // the first pass fills all views and attaches the listeners.
            this.mDirtyFlags = 16L;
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
        String bioText = null;
        String postCountText = null;
        String publicationCountText = null;
        String likeCountText = null;
        String userName = null;
        String avatarUrl = null;
        String title = null;
        String subtitle = null;
        int verificationVisibility = 0;
        float bioMargin = 0.0f;
        int bioTextVisibility = 0;
        int headerVisibility = 0;
        int subtitleVisibility = 0;
        int titleVisibility = 0;
        int loadingVisibility = 0;
        int emptyVisibility = 0;
        int errorVisibility = 0;
        boolean isRefreshing = false;
        UserModel shopState = this.mUser;
        FeedViewModel state = this.mViewModel;
        // 0x14 = 16 + 4: user-derived views are refreshed on the first bind or after setShopState,
        // not when a load state changes.
        long userFlags = dirtyFlags & 0x14L;

        if (userFlags != 0L) {
            boolean isVerified = false;
            int likeCount = 0;
            int postCount = 0;
            int publicationCount = 0;
            // With no user, the strings stay null and the counts 0, so each counter shows "0" and
            // the title, bio and subtitle views are hidden.
            if (shopState != null) {
                subtitle = shopState.website;
                isVerified = shopState.isVerified;
                userName = shopState.userName;
                likeCount = shopState.publications;
                avatarUrl = shopState.avatar;
                postCount = shopState.subscriptions;
                publicationCount = shopState.subscribers;
                bioText = shopState.getBio();
                title = shopState.getFullName();
            }
            if (userFlags != 0L) {
                dirtyFlags |= isVerified ? 262144L : 131072L;
            }
            // Only null counts as empty here, so an empty website string still keeps the subtitle
            // visible.
            boolean isSubtitleEmpty = subtitle == null;
            verificationVisibility = isVerified ? 0 : 8;
            likeCountText = String.valueOf(likeCount);
            postCountText = String.valueOf(postCount);
            publicationCountText = String.valueOf(publicationCount);
            boolean isBioEmpty = bioText == null;
            boolean isTitleEmpty = title == null;
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags = isSubtitleEmpty ? dirtyFlags | 0x40L | 256L : dirtyFlags | 0x20L | 128L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= isBioEmpty ? 4194304L : 2097152L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= isTitleEmpty ? 4096L : 2048L;
            }
            // The bottom padding on logo depends on the subtitle: with a null website, the
            // subtitle is GONE and logo gets the margin_bottom_20dp dimension, otherwise
            // margin_bottom_0dp.
            bioMargin = this.logo.getResources()
                    .getDimension(isSubtitleEmpty ? R.dimen.margin_bottom_20dp : R.dimen.margin_bottom_0dp);
            bioTextVisibility = isBioEmpty ? 8 : 0;
            headerVisibility = isTitleEmpty ? 8 : 0;
            subtitleVisibility = isSubtitleEmpty ? 8 : 0;
        }

        // 25 = 16 + 8 + 1: the header state is reread on the first bind, when the view model is
        // replaced, or when headerLoadState changes.
        long loadStateFlags = dirtyFlags & 25L;
        if (loadStateFlags != 0L) {
            ObservableField<LoadState> headerLoadState = state != null ? state.headerLoadState : null;
            // Local field 0 is tied to headerLoadState, so its changes come back as case 0 of
            // onFieldChange; a null view model clears the registration.
            updateRegistration(0, headerLoadState);
            LoadState headerState = headerLoadState != null ? headerLoadState.get() : null;
            boolean isHeaderEmpty = false, isHeaderLoading = false, isHeaderError = false;
            // A null LoadState leaves all three flags false, which hides the loading, empty and
            // error containers.
            if (headerState != null) {
                isHeaderEmpty = headerState.isEmpty;
                isHeaderLoading = headerState.isLoading;
                isHeaderError = headerState.isError;
            }
            if (loadStateFlags != 0L) {
                dirtyFlags |= isHeaderEmpty ? 1024L : 512L;
            }
            if ((dirtyFlags & 25L) != 0L) {
                dirtyFlags |= isHeaderLoading ? 65536L : 32768L;
            }
            if ((dirtyFlags & 25L) != 0L) {
                dirtyFlags |= isHeaderError ? 16384L : 8192L;
            }
            emptyVisibility = isHeaderEmpty ? 0 : 8;
            loadingVisibility = isHeaderLoading ? 0 : 8;
            errorVisibility = isHeaderError ? 0 : 8;
        }
        // 26 = 16 + 8 + 2 selects the post load state, whose isRefreshing also drives the swipe
        // spinner below.
        long postStateFlags = dirtyFlags & 26L;
        if (postStateFlags != 0L) {
            ObservableField<LoadState> postLoadState = state != null ? state.postLoadState : null;
            updateRegistration(1, postLoadState);
            LoadState postState = postLoadState != null ? postLoadState.get() : null;
            boolean isPostEmpty = false;
            if (postState != null) {
                isPostEmpty = postState.isEmpty;
                isRefreshing = postState.isRefreshing;
            }
            if (postStateFlags != 0L) {
                dirtyFlags |= isPostEmpty ? 1048576L : 524288L;
            }
            // mTitleText is shown only while the post list state is empty; 0 is VISIBLE and 8 is
            // GONE.
            titleVisibility = isPostEmpty ? 0 : 8;
        }

        if ((dirtyFlags & 0x14L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            // The full name sets visibility for both titleText and logo, so the two are hidden
            // together when it is null.
            this.titleText.setVisibility(headerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPostCount, postCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mUserName, userName);
            this.mAvatar.setVisibility(verificationVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mBioText, bioText);
            this.mBioText.setVisibility(bioTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPublicationCount, publicationCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLikeCount, likeCountText);
            // The avatar URL goes to ImageBindings.loadImage, which receives null when no user is
            // set.
            ImageBindings.loadImage(this.avatar, avatarUrl);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.logo, bioMargin);
            this.logo.setVisibility(headerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        // Listeners are attached only on the first bind, because the handlers are final and read
        // mViewModel each time they fire.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.header.setOnClickListener(this.mOnEditClick);
            this.backButton.setOnClickListener(this.mOnBackClick);
            this.contentContainer.setOnClickListener(this.mOnMessageClick);
            this.footer.setOnClickListener(this.mOnPostsClick);
            this.refreshLayout.setOnRefreshListener(this.mOnRefreshListener);
            this.emptyContainer.setOnClickListener(this.mOnSettingsClick);
            this.subtitleText.setOnClickListener(this.mOnAvatarClick);
        }
        if ((dirtyFlags & 26L) != 0L) {
            this.mTitleText.setVisibility(titleVisibility);
            // Setting the refreshing flag from the state also stops the spinner that a swipe
            // started, once the post state reports it is no longer refreshing.
            this.refreshLayout.setRefreshing(isRefreshing);
        }
        if ((dirtyFlags & 25L) != 0L) {
            this.mLoadingContainer.setVisibility(loadingVisibility);
            this.mEmptyContainer.setVisibility(emptyVisibility);
            this.emptyContainer.setVisibility(errorVisibility);
        }
    }

    private boolean onChangeHeaderLoadState(ObservableField<LoadState> field, int fieldId) {
        // Observable fields report a new value with field id 0; other ids are ignored, and
        // returning true makes the framework schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePostLoadState(ObservableField<LoadState> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderLoadState((ObservableField<LoadState>) object, fieldId);
            case 1:
                return onChangePostLoadState((ObservableField<LoadState>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void setState(FeedViewModel state) {
        this.mViewModel = state;
        synchronized (this) {
            // Bit 8 lies in masks 25 and 26 only, so replacing the view model re-registers both
            // load states without touching the user views.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setShopState(UserModel shopState) {
        this.mUser = shopState;
        synchronized (this) {
            // Bit 4 lies only in mask 0x14, so a new user refreshes the text, counters and avatar
            // but leaves the load-state views alone.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }

    @Override
    public final void onRefresh() {
        FeedViewModel vm = this.mViewModel;
        boolean isVmSet = (vm != null);
        // Without a view model the swipe does nothing, and since no binding pass runs, the spinner
        // is only cleared when a later bind sets it from the post state.
        if (isVmSet) {
            // Requests are cancelled and items cleared before both paging cursors are nulled, so
            // loadFeed starts with an empty list and no cursor.
            vm.cancelRequests();
            vm.clearItems();
            vm.lastPostId = null;
            vm.lastPostCursor = null;
            vm.loadFeed();
        }
    }

    @Override
    public final void onClick(int id, View view) {
        FeedViewModel vm;
        switch (id) {
            // Each handler id passes the clicked view's id to the view model's onClick, which
            // tells the buttons apart; a null view model or view drops the click.
            case 2:
                vm = this.mViewModel;
                if ((vm != null) && view != null) {
                    vm.onClick(view.getId());
                }
                return;
            case 3:
                vm = this.mViewModel;
                if ((vm != null) && view != null) {
                    vm.onClick(view.getId());
                }
                return;
            case 4:
                vm = this.mViewModel;
                if ((vm != null) && view != null) {
                    vm.onClick(view.getId());
                }
                return;
            case 5:
                vm = this.mViewModel;
                if ((vm != null) && view != null) {
                    vm.onClick(view.getId());
                }
                return;
            case 6:
                vm = this.mViewModel;
                if ((vm != null) && view != null) {
                    view.getId();
                    vm.onClick(view.getId());
                }
                return;
            case 7:
                vm = this.mViewModel;
                if ((vm != null) && view != null) {
                    view.getId();
                    vm.onClick(view.getId());
                }
                return;
            default:
                return;
        }
    }
}
