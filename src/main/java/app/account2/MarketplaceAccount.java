/*
 * A system account whose type is fixed to the one AuthManager searches for.
 */
package app.account2;

import android.accounts.Account;

public final class MarketplaceAccount extends Account {
    public MarketplaceAccount(String name) {
        super(name, "com.welsatec.marketplace");
    }
}
