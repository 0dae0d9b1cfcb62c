/*
 * Binds a user profile screen. Profile details come from a UserModel, while loading, follow and
 * posts state come from a PostViewModel, and taps and pull-to-refresh go to that view model. Each
 * setter and observable change sets one bit in mDirtyFlags: 0x1 uiState, 0x2 followLoading, 0x4
 * postsState, 0x8 feed, 0x10 header model and 0x20 the first pass. executeBindings takes and
 * clears the bits, works out values only for the groups those bits reach, then applies them under
 * the same masks. The three observables are subscribed through updateRegistration, which feeds
 * onFieldChange and so leads back to executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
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
import app.post.detail.PostViewModel;

public final class UserProfileBinding extends AppBarListBinding implements ClickHandler.Listener, RefreshHandler.Listener {
    /**
     * Three views without binding expressions are found by id: the app bar in slot 20, the user
     * name row in slot 21 and the posts list in slot 22.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * This start value is replaced with 0x20 in the constructor before any pass reads it.
     */
    public long mDirtyFlags = -1L;

    public final TextView followersButton;
    public final TextView subscribeLabel;
    public final LinearLayout unsubscribeLayout;
    public final LinearLayout subscribeLayout;
    public final TextView followersLabel;
    public final TextView postsLabel;
    public final TextView userName;
    public final ImageView avatar;
    public final TextView header;

    public final ClickHandler mOnFollowClickListener;
    public final ClickHandler mOnSubscribeClickListener;
    public final ClickHandler mOnFollowersClickListener;
    public final ClickHandler mOnPostsClickListener;
    public final ClickHandler mOnBackClickListener;
    public final RefreshHandler mOnRefreshListener;
    public final ClickHandler mOnMoreClickListener;
    public final ClickHandler mOnMessageClickListener;

    static {
        sViewsWithIds.put(R.id.appBarLayout, 20);
        sViewsWithIds.put(R.id.user_name, 21);
        sViewsWithIds.put(R.id.posts, 22);
    }

    public UserProfileBinding(DataBindingComponent bindingComponent, View rootView) {
        // The array has 23 slots: 0 to 19 from tagged layout views plus the three id entries.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 23, sViewsWithIds));
    }

    private UserProfileBinding(DataBindingComponent bindingComponent, View rootView, Object[] boundViews) {
        // Thirteen views go to the parent, which holds them in the fields used below, such as bio,
        // followButton, refreshLayout and websiteText.
        super(bindingComponent, rootView, (TextView) boundViews[11], (AppBarLayout) boundViews[20], (ImageButton) boundViews[5], (TextView) boundViews[14],
                (ImageView) boundViews[1], (RecyclerView) boundViews[22], (TextView) boundViews[15], (LinearLayout) boundViews[7], (LinearLayout) boundViews[9],
                (SwipeRefreshLayout) boundViews[0], (LinearLayout) boundViews[18], (ImageView) boundViews[12], (TextView) boundViews[13]);
        TextView biographyView = (TextView) boundViews[11];
        AppBarLayout appBarView = (AppBarLayout) boundViews[20];
        ImageButton followButtonView = (ImageButton) boundViews[5];
        TextView subscribeButtonView = (TextView) boundViews[14];
        ImageView profileImageView = (ImageView) boundViews[1];
        RecyclerView postsListView = (RecyclerView) boundViews[22];
        TextView subscribeToggleView = (TextView) boundViews[15];
        LinearLayout followersLayoutView = (LinearLayout) boundViews[7];
        LinearLayout subscriptionsLayoutView = (LinearLayout) boundViews[9];
        SwipeRefreshLayout refreshLayoutView = (SwipeRefreshLayout) boundViews[0];
        LinearLayout errorLayoutView = (LinearLayout) boundViews[18];
        LinearLayout userNameLayoutView = (LinearLayout) boundViews[21];

        // Each layout tag that located a view is cleared once the view is held in a field.
        bio.setTag(null);
        followersButton = (TextView) boundViews[10];
        followersButton.setTag(null);
        subscribeLabel = (TextView) boundViews[16];
        subscribeLabel.setTag(null);
        unsubscribeLayout = (LinearLayout) boundViews[17];
        unsubscribeLayout.setTag(null);
        subscribeLayout = (LinearLayout) boundViews[19];
        subscribeLayout.setTag(null);
        userName = (TextView) boundViews[2];
        userName.setTag(null);
        avatar = (ImageView) boundViews[3];
        avatar.setTag(null);
        header = (TextView) boundViews[4];
        header.setTag(null);
        followersLabel = (TextView) boundViews[6];
        followersLabel.setTag(null);
        postsLabel = (TextView) boundViews[8];
        postsLabel.setTag(null);
        followButton.setTag(null);
        subscribeButton.setTag(null);
        profileImage.setTag(null);
        subscribeToggle.setTag(null);
        followersLayout.setTag(null);
        subscriptionsLayout.setTag(null);
        refreshLayout.setTag(null);
        errorLayout.setTag(null);
        websiteIcon.setTag(null);
        websiteText.setTag(null);

        // Storing this binding under R.id.dataBinding lets the root view be mapped back to it.
        rootView.setTag(R.id.dataBinding, this);

        // onClick switches on source ids 2 to 8; no listener is created with id 1.
        mOnFollowClickListener = new ClickHandler(this, 2);
        mOnSubscribeClickListener = new ClickHandler(this, 6);
        mOnFollowersClickListener = new ClickHandler(this, 7);
        mOnPostsClickListener = new ClickHandler(this, 3);
        mOnBackClickListener = new ClickHandler(this, 4);
        // The refresh handler calls back into onRefresh when the user pulls to refresh.
        mOnRefreshListener = new RefreshHandler(this);
        mOnMoreClickListener = new ClickHandler(this, 8);
        mOnMessageClickListener = new ClickHandler(this, 5);
        synchronized (this) {
            // 0x20 alone makes the first pass attach every listener. Because 0x20 falls inside
            // every group mask, that pass also fills every view group.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a change made while binding sets fresh
        // bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // This stays 0 unless the feed group runs, and it is applied only under that same mask.
        float footerMargin = 0.0F;
        final UserModel feedModel = mFeed;
        final PostViewModel headerModelViewModel = mHeaderModel;

        // feed binding fields.
        String feedUsername;
        String feedAvatar;
        String feedBiography;
        int verifiedVisibility;
        String followersText;
        String subscriptionsText;
        String subscribersText;
        int fullNameVisibility;
        String feedFullName;
        int bioVisibility;
        String feedWebsite;
        int websiteVisibility;

        // Mask 0x28 means a new feed or the first pass.
        if ((dirtyFlags & 0x28L) != 0L) {
            boolean feedVerified;
            int feedFollowers;
            int feedSubscriptions;
            int feedSubscribers;
            // Without a feed, every count is 0 and every text is null. The counts then read "0",
            // the verified mark is hidden, and full name, bio and website are hidden too.
            if (feedModel != null) {
                feedWebsite = feedModel.website;
                feedVerified = feedModel.isVerified;
                feedUsername = feedModel.userName;
                feedFollowers = feedModel.publications;
                feedAvatar = feedModel.avatar;
                feedSubscriptions = feedModel.subscriptions;
                feedSubscribers = feedModel.subscribers;
                feedFullName = feedModel.getFullName();
                feedBiography = feedModel.biography;
            } else {
                feedWebsite = null;
                feedBiography = null;
                feedVerified = false;
                feedUsername = null;
                feedSubscriptions = 0;
                feedFollowers = 0;
                feedAvatar = null;
                feedSubscribers = 0;
                feedFullName = null;
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                dirtyFlags |= feedVerified ? 0x80000L : 0x40000L;
            }
            final boolean noWebsite = feedWebsite == null;
            verifiedVisibility = feedVerified ? View.VISIBLE : View.GONE;
            // The counts become plain text. For example, publications 12, subscriptions 5 and
            // subscribers 40 end up as "12" in postsLabel, "5" in followersButton and "40" in
            // followersLabel.
            followersText = String.valueOf(feedFollowers);
            subscriptionsText = String.valueOf(feedSubscriptions);
            subscribersText = String.valueOf(feedSubscribers);
            final boolean noFullName = feedFullName == null;
            final boolean noBiography = feedBiography == null;
            if ((dirtyFlags & 0x28L) != 0L) {
                dirtyFlags |= noWebsite ? 0x200L | 0x800L : 0x100L | 0x400L;
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                dirtyFlags |= noFullName ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                dirtyFlags |= noBiography ? 0x2000L : 0x1000L;
            }
            // With no website, websiteIcon gets margin_bottom_20dp of bottom padding; with one, it
            // gets margin_bottom_0dp. The value is applied through setPaddingBottom below.
            footerMargin = websiteIcon.getResources().getDimension(noWebsite ? R.dimen.margin_bottom_20dp : R.dimen.margin_bottom_0dp);
            fullNameVisibility = noFullName ? View.GONE : View.VISIBLE;
            bioVisibility = noBiography ? View.GONE : View.VISIBLE;
            websiteVisibility = noWebsite ? View.GONE : View.VISIBLE;
        } else {
            feedWebsite = null;
            websiteVisibility = 0;
            feedBiography = null;
            verifiedVisibility = 0;
            feedUsername = null;
            subscriptionsText = null;
            followersText = null;
            feedAvatar = null;
            subscribersText = null;
            fullNameVisibility = 0;
            feedFullName = null;
            bioVisibility = 0;
        }

        // header binding fields.
        int emptyVisibility;
        int subscribeLabelVisibility;
        int errorVisibility;
        boolean refreshLayoutIsRefreshing;
        String subscribeText;
        int loadingVisibility;

        // 0x37 means any header observable bit, a new header model or the first pass. Each
        // sub-group below then checks its own observable bit together with 0x10 and 0x20.
        if ((dirtyFlags & 0x37L) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                ObservableField<LoadState> headerModelUiState = null;
                if (headerModelViewModel != null) {
                    headerModelUiState = headerModelViewModel.uiState;
                }
                // Slot 0 subscribes to uiState, so its changes call onFieldChange with id 0. A new
                // header model reruns this with the new field, and a null model drops the old
                // subscription.
                updateRegistration(0, headerModelUiState);
                LoadState headerState = null;
                if (headerModelUiState != null) {
                    headerState = headerModelUiState.get();
                }
                boolean showLoading = false;
                boolean showError = false;
                boolean showEmpty = false;
                // With no state or no model, all three flags stay false, so errorLayout,
                // subscribeLayout and unsubscribeLayout are all hidden.
                if (headerState != null) {
                    showError = headerState.error;
                    showEmpty = headerState.empty;
                    showLoading = headerState.loading;
                }
                if ((dirtyFlags & 0x31L) != 0L) {
                    dirtyFlags |= showError ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0x31L) != 0L) {
                    dirtyFlags |= showEmpty ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x31L) != 0L) {
                    dirtyFlags |= showLoading ? 0x20000L : 0x10000L;
                }
                errorVisibility = showError ? View.VISIBLE : View.GONE;
                emptyVisibility = showEmpty ? View.VISIBLE : View.GONE;
                loadingVisibility = showLoading ? View.VISIBLE : View.GONE;
            } else {
                loadingVisibility = 0;
                errorVisibility = 0;
                emptyVisibility = 0;
            }

            // 0x32 means a followLoading change, a new header model or the first pass.
            if ((dirtyFlags & 0x32L) != 0L) {
                ObservableBoolean headerModelFollowLoading = null;
                if (headerModelViewModel != null) {
                    headerModelFollowLoading = headerModelViewModel.followLoading;
                }
                // Slot 1 subscribes to followLoading. A true value picks the unsubscribe string
                // for subscribeToggle, and false or a missing model picks the subscribe string.
                updateRegistration(1, headerModelFollowLoading);
                boolean isFollowing = false;
                if (headerModelFollowLoading != null) {
                    isFollowing = headerModelFollowLoading.get();
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= isFollowing ? 0x800000L : 0x400000L;
                }
                subscribeText = isFollowing ? subscribeToggle.getResources().getString(R.string.unsubscribe)
                                            : subscribeToggle.getResources().getString(R.string.subscribe);
            } else {
                subscribeText = null;
            }

            // 0x34 means a postsState change, a new header model or the first pass.
            if ((dirtyFlags & 0x34L) != 0L) {
                ObservableField<LoadState> headerModelPostsState = null;
                if (headerModelViewModel != null) {
                    headerModelPostsState = headerModelViewModel.postsState;
                }
                // Slot 2 subscribes to postsState. Its empty flag shows subscribeLabel, and its
                // refreshing flag drives the refresh indicator.
                updateRegistration(2, headerModelPostsState);
                LoadState postsState = null;
                if (headerModelPostsState != null) {
                    postsState = headerModelPostsState.get();
                }
                boolean subscribeLabelHasError = false;
                boolean refreshingState = false;
                if (postsState != null) {
                    refreshingState = postsState.refreshing;
                    subscribeLabelHasError = postsState.empty;
                }
                if ((dirtyFlags & 0x34L) != 0L) {
                    dirtyFlags |= subscribeLabelHasError ? 0x200000L : 0x100000L;
                }
                subscribeLabelVisibility = subscribeLabelHasError ? View.VISIBLE : View.GONE;
                refreshLayoutIsRefreshing = refreshingState;
            } else {
                subscribeLabelVisibility = 0;
                refreshLayoutIsRefreshing = false;
            }
        } else {
            // With no header bit set, none of the header apply steps below run, so these defaults
            // are never shown.
            refreshLayoutIsRefreshing = false;
            loadingVisibility = 0;
            subscribeLabelVisibility = 0;
            subscribeText = null;
            emptyVisibility = 0;
            errorVisibility = 0;
        }

        // The feed group is applied under the same mask that filled its values, so each view gets
        // either the model's value or the no-feed result described above.
        if ((dirtyFlags & 0x28L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(bio, feedBiography);
            bio.setVisibility(bioVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(followersButton, subscriptionsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(userName, feedUsername);
            avatar.setVisibility(verifiedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(header, feedFullName);
            header.setVisibility(fullNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(followersLabel, subscribersText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(postsLabel, followersText);
            ImageBindings.loadCropped(profileImage, feedAvatar);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(websiteIcon, footerMargin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(websiteText, feedWebsite);
            websiteText.setVisibility(websiteVisibility);
        }

        // Applied under 0x34 only, so setRefreshing follows postsState and is not touched by feed
        // or follow changes.
        if ((dirtyFlags & 0x34L) != 0L) {
            subscribeLabel.setVisibility(subscribeLabelVisibility);
            refreshLayout.setRefreshing(refreshLayoutIsRefreshing);
        }

        // The loading, empty and error flags from uiState go to unsubscribeLayout, subscribeLayout
        // and errorLayout, in that order.
        if ((dirtyFlags & 0x31L) != 0L) {
            unsubscribeLayout.setVisibility(loadingVisibility);
            subscribeLayout.setVisibility(emptyVisibility);
            errorLayout.setVisibility(errorVisibility);
        }

        // Only the constructor sets 0x20, so these listeners are attached once for the life of the
        // binding.
        if ((dirtyFlags & 0x20L) != 0L) {
            followButton.setOnClickListener(mOnFollowClickListener);
            subscribeButton.setOnClickListener(mOnSubscribeClickListener);
            subscribeToggle.setOnClickListener(mOnFollowersClickListener);
            followersLayout.setOnClickListener(mOnPostsClickListener);
            subscriptionsLayout.setOnClickListener(mOnBackClickListener);
            refreshLayout.setOnRefreshListener(mOnRefreshListener);
            errorLayout.setOnClickListener(mOnMoreClickListener);
            websiteText.setOnClickListener(mOnMessageClickListener);
        }

        // Applied under the same 0x32 mask that set subscribeText, so the null default never
        // reaches the view.
        if ((dirtyFlags & 0x32L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subscribeToggle, subscribeText);
        }
    }

    /**
     * Maps each subscribed observable to its dirty bit: slot 0 to 0x1, slot 1 to 0x2 and slot 2 to
     * 0x4. This happens only for property id 0, and a true return asks the framework for a rebind.
     * Any other slot returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int localFieldIndex) {
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                ObservableField<?> uiState = (ObservableField<?>) observable;
                if (localFieldIndex == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                ObservableBoolean followLoading = (ObservableBoolean) observable;
                if (localFieldIndex == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 2: {
                ObservableField<?> postsState = (ObservableField<?>) observable;
                if (localFieldIndex == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
        return false;
    }

    /**
     * True while any bit is still set, meaning some setter or observable change has not yet been
     * applied by executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 refreshes the profile details on the next pass, and notifyPropertyChanged informs
     * observers of the binding.
     */
    @Override
    public final void setFeed(UserModel Feed) {
        mFeed = Feed;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }

    /**
     * Bit 0x10 reaches all three header sub-groups, which re-register slots 0 to 2 on the new
     * model's observables and reapply their views.
     */
    @Override
    public final void setHeaderModel(PostViewModel HeaderModel) {
        mHeaderModel = HeaderModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(82);
        requestRebind();
    }

    /**
     * With no header model, pull-to-refresh does nothing here. Otherwise paging is reset, pending
     * requests are cancelled and both cursor fields are cleared before loadPost, so that call runs
     * with no cursor set.
     */
    @Override
    public final void onRefresh() {
        PostViewModel headerModel = mHeaderModel;
        if (headerModel != null) {
            headerModel.resetPaging();
            headerModel.cancelRequests();
            headerModel.nextCursor = null;
            headerModel.nextCursorToken = null;
            headerModel.loadPost();
        }
    }

    /**
     * Every source id from 2 to 8 forwards the tapped view's id to onMenuClick, so the view model
     * tells the buttons apart by view id. Other ids, a null view or a missing model do nothing.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 2:
                PostViewModel headerModel2 = mHeaderModel;
                final boolean hasVm2 = headerModel2 != null;
                if (hasVm2 && view != null) {
                    headerModel2.onMenuClick(view.getId());
                }
                break;
            case 3:
                PostViewModel headerModel3 = mHeaderModel;
                final boolean hasVm3 = headerModel3 != null;
                if (hasVm3 && view != null) {
                    headerModel3.onMenuClick(view.getId());
                }
                break;
            case 4:
                PostViewModel headerModel4 = mHeaderModel;
                final boolean hasVm4 = headerModel4 != null;
                if (hasVm4 && view != null) {
                    headerModel4.onMenuClick(view.getId());
                }
                break;
            case 5:
                PostViewModel headerModel5 = mHeaderModel;
                final boolean hasVm5 = headerModel5 != null;
                if (hasVm5 && view != null) {
                    headerModel5.onMenuClick(view.getId());
                }
                break;
            case 6:
                PostViewModel headerModel6 = mHeaderModel;
                final boolean hasVm6 = headerModel6 != null;
                if (hasVm6 && view != null) {
                    headerModel6.onMenuClick(view.getId());
                }
                break;
            case 7:
                PostViewModel headerModel7 = mHeaderModel;
                final boolean hasVm7 = headerModel7 != null;
                if (hasVm7 && view != null) {
                    view.getId();
                    headerModel7.onMenuClick(view.getId());
                }
                break;
            case 8:
                PostViewModel headerModel8 = mHeaderModel;
                final boolean hasVm8 = headerModel8 != null;
                if (hasVm8 && view != null) {
                    view.getId();
                    headerModel8.onMenuClick(view.getId());
                }
                break;
        }
    }
}
