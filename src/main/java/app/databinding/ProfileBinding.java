/*
 * Binds a shop profile screen from two variables. A ShopModel fills texts, a logo and
 * visibilities, and a ShopDetailViewModel's three observables drive the subscribe label, the menu
 * button, and which of the rating, tabs and report views show. setProfile, setTabModel and
 * observable changes reported through onFieldChange raise bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under lock and writes only the view groups whose
 * mask intersects them. Seven ClickHandlers send every tap to onClick, which forwards the tapped
 * view's id to tabModel.onMenuClick.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welsatec.marketplace.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import callback.ClickHandler;
import app.common.ImageBindings;
import app.model.ShopModel;
import app.model.bookmark.LoadState;
import app.model.tab.ShopDetailViewModel;

public final class ProfileBinding
extends TabPagerBinding
implements ClickHandler.Listener {
    /**
     * Lists views with no binding expression (app bar, name row, view-more view, tab layout,
     * pager) so that mapBindings places them in slots 17 to 21.
     */
    public static final SparseIntArray VIEW_INDEXES;
    /**
     * Bits: 1 tabModel.isFollowed, 2 tabModel.subscribed and 4 tabModel.loadState (these three
     * from onFieldChange), 8 profile, 16 tabModel, 32 one-time listener setup.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout ratingLayout;
    public final LinearLayout tabsLayout;
    public final TextView followerCountText;
    public final ImageView avatarImage;
    public final TextView postCountText;
    public final TextView ratingText;
    public final TextView viewMoreText;
    public final ClickHandler menuListener;
    public final ClickHandler pageListener;
    public final ClickHandler shareListener;
    public final ClickHandler messageListener;
    public final ClickHandler followListener;
    public final ClickHandler reportListener;
    public final ClickHandler backListener;

    static {
        SparseIntArray sparseIntArray;
        VIEW_INDEXES = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.appBarLayout, 17);
        VIEW_INDEXES.put(R.id.user_name, 18);
        VIEW_INDEXES.put(R.id.view_more, 19);
        VIEW_INDEXES.put(R.id.tab_layout, 20);
        VIEW_INDEXES.put(R.id.view_pager, 21);
    }

    public ProfileBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 22, VIEW_INDEXES));
    }

    private ProfileBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        // The superclass receives twelve of the 22 mapped slots; the other bound views become the
        // fields assigned below.
        super(component, view, (TextView)views[9], (TextView)views[13], (ImageButton)views[5], (TextView)views[11], (ImageView)views[1], (TextView)views[12], (LinearLayout)views[7], (TabLayout)views[20], (LinearLayout)views[15], (ImageView)views[19], (ViewPager)views[21], (TextView)views[10]);
        AppBarLayout appBarLayout = (AppBarLayout)views[17];
        LinearLayout userNameLayout = (LinearLayout)views[18];
        this.aboutText.setTag(null);
        this.menuButton.setTag(null);
        ((CoordinatorLayout)views[0]).setTag(null);
        this.ratingLayout = (LinearLayout)views[14];
        this.ratingLayout.setTag(null);
        this.tabsLayout = (LinearLayout)views[16];
        this.tabsLayout.setTag(null);
        this.followerCountText = (TextView)views[2];
        this.followerCountText.setTag(null);
        this.avatarImage = (ImageView)views[3];
        this.avatarImage.setTag(null);
        this.postCountText = (TextView)views[4];
        this.postCountText.setTag(null);
        this.ratingText = (TextView)views[6];
        this.ratingText.setTag(null);
        this.viewMoreText = (TextView)views[8];
        this.viewMoreText.setTag(null);
        this.pageButton.setTag(null);
        this.followButton.setTag(null);
        this.logoImage.setTag(null);
        this.backButton.setTag(null);
        this.messageButton.setTag(null);
        this.reportButton.setTag(null);
        this.shareButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Source ids 1 to 7 only tag the handlers. onClick treats all seven alike, so which action
        // runs depends on the tapped view's id.
        this.menuListener = new ClickHandler(this, 6);
        this.pageListener = new ClickHandler(this, 1);
        this.shareListener = new ClickHandler(this, 3);
        this.messageListener = new ClickHandler(this, 2);
        this.followListener = new ClickHandler(this, 4);
        this.reportListener = new ClickHandler(this, 7);
        this.backListener = new ClickHandler(this, 5);
        synchronized (this) {
            // Only the setup bit is raised. Every mask in executeBindings (40, 49, 50, 52)
            // includes bit 32, so the first pass writes all views even when no variable is set.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a change flagged during the
            // pass stays set for the next pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ShopModel profile = this.profile;
        ShopDetailViewModel tabModel = this.tabModel;
        // Mask 40 is the profile bit or the setup bit. Profile views change only when setProfile
        // is called, since ShopModel fields are not observed here.
        long profileDirty = dirty & 40L;
        String name;
        String imageUrl;
        String note;
        String description;
        String subtitle;
        String productCountText;
        int verifiedVisibility;
        String subscriberCountText;
        int noteVisibility;
        if (profileDirty != 0L) {
            int productCount;
            boolean verified;
            int subscriberCount;
            if (profile != null) {
                name = profile.name;
                imageUrl = profile.logo;
                productCount = profile.publications;
                verified = profile.isVerified;
                subscriberCount = profile.subscribers;
                note = profile.website;
                description = profile.about;
                subtitle = profile.country;
            } else {
                subtitle = null;
                description = null;
                name = null;
                imageUrl = null;
                subscriberCount = 0;
                productCount = 0;
                verified = false;
                note = null;
            }
            if (profileDirty != 0L) {
                dirty |= verified ? 128L : 64L;
            }
            // Counts are shown as plain integers: 1200 subscribers becomes "1200" in ratingText
            // and 15 publications becomes "15" in viewMoreText. With no profile, both read "0".
            productCountText = String.valueOf(productCount);
            verifiedVisibility = verified ? 0 : 8;
            subscriberCountText = String.valueOf(subscriberCount);
            boolean noteMissing = note == null;
            if ((dirty & 40L) != 0L) {
                dirty |= noteMissing ? 524288L : 262144L;
            }
            // Only a null website hides shareButton, which otherwise shows the website as its
            // text.
            noteVisibility = noteMissing ? 8 : 0;
        } else {
            subtitle = null;
            description = null;
            productCountText = null;
            name = null;
            imageUrl = null;
            subscriberCountText = null;
            verifiedVisibility = 0;
            noteVisibility = 0;
            note = null;
        }
        int tabsVisibility;
        int ratingVisibility;
        String subscribeText;
        int menuVisibility;
        int reportVisibility;
        if ((dirty & 55L) != 0L) {
            // Mask 49 refreshes the label when isFollowed, the tabModel or the setup bit changes.
            // Masks 50 and 52 do the same for the subscribed flag and for loadState.
            long subscribedDirty = dirty & 49L;
            if (subscribedDirty != 0L) {
                androidx.databinding.ObservableBoolean subscribed = tabModel != null ? tabModel.isFollowed : null;
                // Registering under slot 0 routes later isFollowed changes to onFieldChange with
                // fieldId 0. A null tabModel registers null, and the flag reads as false.
                this.updateRegistration(0, subscribed);
                boolean isSubscribed = subscribed != null ? subscribed.get() : false;
                if (subscribedDirty != 0L) {
                    dirty |= isSubscribed ? 512L : 256L;
                }
                Resources resources;
                int textId;
                if (isSubscribed) {
                    resources = this.backButton.getResources();
                    textId = R.string.unsubscribe;
                } else {
                    resources = this.backButton.getResources();
                    textId = R.string.subscribe;
                }
                // Example: isFollowed true gives the unsubscribe string as backButton's text.
                // False, or no tabModel, gives the subscribe string.
                subscribeText = resources.getString(textId);
            } else {
                subscribeText = null;
            }
            long menuDirty = dirty & 50L;
            if (menuDirty != 0L) {
                // The menu button and its parent follow tabModel.subscribed: VISIBLE when true,
                // GONE when false or when there is no tabModel.
                androidx.databinding.ObservableBoolean menuVisible = tabModel != null ? tabModel.subscribed : null;
                this.updateRegistration(1, menuVisible);
                boolean showMenu = menuVisible != null ? menuVisible.get() : false;
                if (menuDirty != 0L) {
                    dirty |= showMenu ? 2048L : 1024L;
                }
                menuVisibility = showMenu ? 0 : 8;
            } else {
                menuVisibility = 0;
            }
            long stateDirty = dirty & 52L;
            if (stateDirty != 0L) {
                androidx.databinding.ObservableField loadStateField = tabModel != null ? tabModel.loadState : null;
                this.updateRegistration(2, loadStateField);
                // A null loadState, from a missing tabModel or an unset field, hides all three
                // views. Otherwise loaded shows tabsLayout, failed shows reportButton and loading
                // shows ratingLayout, each independently of the others.
                LoadState loadState = loadStateField != null ? (LoadState)loadStateField.get() : null;
                boolean tabsShown;
                boolean reportShown;
                boolean ratingShown;
                if (loadState != null) {
                    tabsShown = loadState.loaded;
                    reportShown = loadState.failed;
                    ratingShown = loadState.loading;
                } else {
                    ratingShown = false;
                    reportShown = false;
                    tabsShown = false;
                }
                if (stateDirty != 0L) {
                    dirty |= tabsShown ? 8192L : 4096L;
                }
                if ((dirty & 52L) != 0L) {
                    dirty |= reportShown ? 131072L : 65536L;
                }
                if ((dirty & 52L) != 0L) {
                    dirty |= ratingShown ? 32768L : 16384L;
                }
                tabsVisibility = tabsShown ? 0 : 8;
                ratingVisibility = ratingShown ? 0 : 8;
                reportVisibility = reportShown ? 0 : 8;
            } else {
                tabsVisibility = 0;
                ratingVisibility = 0;
                reportVisibility = 0;
            }
        } else {
            tabsVisibility = 0;
            reportVisibility = 0;
            menuVisibility = 0;
            ratingVisibility = 0;
            subscribeText = null;
        }
        if ((dirty & 40L) != 0L) {
            // Profile fields land in these views: about in aboutText, name in followerCountText,
            // country in postCountText, subscribers in ratingText, publications in viewMoreText
            // and logo in logoImage. avatarImage is VISIBLE only for a verified shop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aboutText, description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followerCountText, name);
            this.avatarImage.setVisibility(verifiedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postCountText, subtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingText, subscriberCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewMoreText, productCountText);
            ImageBindings.loadImage(this.logoImage, imageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareButton, note);
            this.shareButton.setVisibility(noteVisibility);
        }
        if ((dirty & 32L) != 0L) {
            // Listeners are set once, on the setup pass. A later setTabModel needs no rebinding of
            // them, because onClick reads tabModel at tap time.
            this.menuButton.setOnClickListener(this.menuListener);
            this.pageButton.setOnClickListener(this.pageListener);
            this.followButton.setOnClickListener(this.followListener);
            this.backButton.setOnClickListener(this.backListener);
            this.messageButton.setOnClickListener(this.messageListener);
            this.reportButton.setOnClickListener(this.reportListener);
            this.shareButton.setOnClickListener(this.shareListener);
        }
        if ((dirty & 50L) != 0L) {
            this.menuButton.setVisibility(menuVisibility);
            // Its frame, which holds its word, shows and hides with it.
            ((View) this.menuButton.getParent()).setVisibility(menuVisibility);
        }
        if ((dirty & 52L) != 0L) {
            this.ratingLayout.setVisibility(ratingVisibility);
            this.tabsLayout.setVisibility(tabsVisibility);
            this.reportButton.setVisibility(reportVisibility);
        }
        if ((dirty & 49L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.backButton, subscribeText);
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int changeId) {
        boolean changed = false;
        // fieldId matches the slot passed to updateRegistration: 0 isFollowed, 1 subscribed, 2
        // loadState. Only changeId 0 sets the bit and returns true; other change ids and unknown
        // slots leave the flags as they are.
        if (fieldId != 0) {
            if (fieldId != 1) {
                if (fieldId != 2) {
                    return false;
                }
                androidx.databinding.ObservableField loadState = (androidx.databinding.ObservableField)object;
                if (changeId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            androidx.databinding.ObservableBoolean menuVisible = (androidx.databinding.ObservableBoolean)object;
            if (changeId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        androidx.databinding.ObservableBoolean subscribed = (androidx.databinding.ObservableBoolean)object;
        if (changeId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any bit still set, whether from a setter or from an observable change since the last
        // executeBindings, means a pass is pending.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setProfile(ShopModel shopModel) {
        this.profile = shopModel;
        synchronized (this) {
            // Bit 8 only refreshes the profile views; the tab views and the subscribe label stay
            // as they were.
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(70);
        this.requestRebind();
    }

    @Override
    public final void setTabModel(ShopDetailViewModel shopDetailViewModel) {
        this.tabModel = shopDetailViewModel;
        synchronized (this) {
            // Bit 16 is in masks 49, 50 and 52, so a new tabModel re-reads and re-registers all
            // three observables.
            this.dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(74);
        this.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        ShopDetailViewModel tabModel;
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
                tabModel = this.tabModel;
                // Cases 1 to 4 and 5 to 7 behave the same: without a tabModel or a view the tap is
                // dropped, otherwise onMenuClick receives the view id. Ids outside 1 to 7 are
                // ignored.
                if (tabModel == null || view == null) {
                    return;
                }
                break;
            case 5:
            case 6:
            case 7:
                tabModel = this.tabModel;
                if (tabModel == null || view == null) {
                    return;
                }
                view.getId();
                break;
            default:
                return;
        }
        tabModel.onMenuClick(view.getId());
    }
}
