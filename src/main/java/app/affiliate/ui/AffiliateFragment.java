package app.affiliate.ui;

/**
 * The signed-in user's own profile, opened when a user page turns out to be one's own.
 */
public class AffiliateFragment extends ProfileFragment {
}
