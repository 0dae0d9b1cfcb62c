package pager;

import androidx.fragment.app.FragmentManager;

/**
 * The titled tab pages adapter (TabAdapter) under the name the cart/orders tabs use.
 */
public class TabsPagerAdapter extends TabAdapter {
    public TabsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
