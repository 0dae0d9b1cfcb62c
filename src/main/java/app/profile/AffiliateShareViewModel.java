/*
 * Backs the share screen for an affiliate link. It holds the link and its title, pops the screen
 * when close is tapped, and fires shareEvent so the view can perform the share.
 */
package app.profile;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.welsatec.marketplace.R;
import com.welsatec.marketplace.mvvm.view.MainActivity;

import app.common.SingleLiveEvent;
import app.navigation.LiveDataCache;
import app.navigation.NavigationStack;
import app.routing.FragmentRouter;
import app.routing.PopRoute;

public final class AffiliateShareViewModel extends ViewModel {

    public SingleLiveEvent<Boolean> shareEvent;

    public ObservableField<String> shareTitle;

    public ObservableField<String> shareUrl;

    /** The same fields under the names the share screen binding reads them by: the image and its text. */
    public ObservableField<String> imageUrl, content;

    public AffiliateShareViewModel(String link, String title) {
        this.shareTitle = new ObservableField<>(title);
        this.shareUrl = new ObservableField<>(link);
        // These are aliases, not copies: imageUrl is the same object as shareUrl and content the
        // same as shareTitle, so a set through either name is seen through both.
        this.imageUrl = shareUrl;
        this.content = shareTitle;
        this.shareEvent = new SingleLiveEvent<>();
    }

    public final void onClick(int id) {
        if (id == R.id.affiliate_program_product_share_close) {
            PopRoute.Builder requestBuilder = FragmentRouter.forActivity(MainActivity.class.getCanonicalName())
                    .newScreenRequest();
            // Close pops the entry currently on top of the navigation stack, found by its tag.
            requestBuilder.tag = NavigationStack.peekEntry().tag;
            LiveDataCache.appendEntry(requestBuilder.build());
        } else if (id == R.id.affiliate_program_product_share) {
            shareEvent.postValue(true);
        }
    }
}
