/*
 * Stateless click handler shared through INSTANCE. Each click builds a DismissSheet entry keyed by
 * MainActivity's canonical name, tags it with OfferPriceDialog's canonical name, and appends it to
 * LiveDataCache.
 */
package ui;

import android.view.View;

import app.navigation.LiveDataCache;

import com.welsatec.marketplace.mvvm.view.MainActivity;

import app.routing.DismissSheet;

public final class ShareClickListener implements View.OnClickListener {
    public static final ShareClickListener INSTANCE = new ShareClickListener();

    @Override
    public final void onClick(View v) {
        int requestCode = OfferPriceDialog.REQUEST_CODE;
        String canonicalName = MainActivity.class.getCanonicalName();
        DismissSheet.Builder builder = new DismissSheet.Builder(canonicalName);
        builder.tag = OfferPriceDialog.class.getCanonicalName();
        LiveDataCache.appendEntry(builder.build());
    }
}
