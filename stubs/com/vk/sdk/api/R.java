// Stand-in for the VK SDK API module's generated R class (com.vk.sdk.api.R). As in a
// non-namespaced build, its ids are the app's merged ids; only the ids the app's code takes from
// it are kept.
package com.vk.sdk.api;

public final class R {
    public static final class id {
        public static final int webView = com.welsatec.marketplace.R.id.webView;
    }
}
