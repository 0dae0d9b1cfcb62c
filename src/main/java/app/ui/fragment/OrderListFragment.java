package app.ui.fragment;

/**
 * The orders tab for a signed-in user: the carts and orders pager of AuthCartOrderFragment.
 * CartOrderFragment stands in for it while no one is signed in.
 */
public class OrderListFragment extends AuthCartOrderFragment {
}
