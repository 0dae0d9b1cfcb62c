/*
 * Runs one of several small UI or background jobs, picked by the kind code given at construction,
 * and casts the stored target to the type that kind expects. Kind 2 loops on a token refresh
 * service until it is asked to stop. Kinds 3 and 6 show or hide an expand badge depending on
 * whether a text runs past three lines. Kinds 4 and 5 smooth-scroll a fragment's list. Any other
 * kind does nothing, and a target that does not match its kind fails with a ClassCastException.
 */
package app.imaging.util;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.cart.holder.BindingViewHolder2;
import app.databinding.AppBarListBinding;
import app.databinding.HeaderBinding;
import app.ui.HomeFragment;
import ui.ProductFragment;
import userscreen.UserFragment;

import com.welsatec.marketplace.account.ExpiredTokenRefreshService;
import com.welsatec.marketplace.mvvm.view.adapter.base.NestedVideoRecyclerView;

import java.util.Arrays;

import com.welsatec.marketplace.App;

import app.account2.RequestTask;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    /**
     * The argument order is target first, then kind, which is the reverse of the field order.
     */
    public DispatchRunnable(Object target, int kind) {
        this.type = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 2: {
                // The refresh service's thread: every half minute, while a client has set a
                // refresher, it runs with the session's user; its listener renews a token near expiry.
                // Until a client sets one, it looks again each second.
                ExpiredTokenRefreshService service = (ExpiredTokenRefreshService) target;
                // The stop flag is checked only once per cycle, so a thread that has a refresher
                // can keep running for up to 30 seconds after a stop request unless it is
                // interrupted.
                while (!service.stopRequested.get()) {
                    RequestTask refresher = service.refresher;
                    if (refresher != null) App.authManager.restoreSession(refresher);
                    try {
                        Thread.sleep(refresher != null ? 30000 : 1000);
                    } catch (InterruptedException e) {
                        // An interrupt during the sleep ends the thread at once, so interrupting
                        // it is a second way to stop it.
                        return;
                    }
                }
                return;
            }
            case 3:
                HeaderBinding headerBinding = ((BindingViewHolder2<HeaderBinding>) target).binding;
                // 0 and 8 are View.VISIBLE and View.GONE, so the badge appears only for a subtitle
                // of four or more lines. getLineCount reports 0 until the text has been laid out,
                // and before that the badge stays hidden.
                headerBinding.badgeView.setVisibility(headerBinding.subtitleView.getLineCount() > 3 ? 0 : 8);
                return;
            case 4:
                HomeFragment homeFragment = (HomeFragment) target;
                if (homeFragment.restorePosition) {
                    NestedVideoRecyclerView nestedVideoRecyclerView = homeFragment.recyclerView;
                    // The list scrolls to the item that is already first visible, which pulls a
                    // partly hidden top item fully back into view. The cast assumes a
                    // LinearLayoutManager.
                    nestedVideoRecyclerView.smoothScrollToPosition(((LinearLayoutManager) nestedVideoRecyclerView.getLayoutManager()).findFirstVisibleItemPosition());
                    return;
                }
                return;
            case 5:
                ProductFragment productFragment = (ProductFragment) target;
                // The list scrolls only when item 0 is already the first visible item and
                // autoScroll is on. For example, if item 0 is half scrolled off, the list settles
                // at its very top.
                if (((LinearLayoutManager) productFragment.binding.videoList.getLayoutManager()).findFirstVisibleItemPosition() == 0 && productFragment.autoScroll) {
                    productFragment.binding.videoList.smoothScrollToPosition(0);
                    return;
                }
                return;
            case 6:
                AppBarListBinding appBarListBinding = ((UserFragment) target).binding;
                // This uses the same three-line rule as kind 3, applied to the user screen's
                // description and expand button.
                appBarListBinding.expandButton.setVisibility(appBarListBinding.descriptionText.getLineCount() > 3 ? 0 : 8);
                return;
        }
    }
}
