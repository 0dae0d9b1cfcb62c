// Stand-in for the VK SDK's generated R class (com.vk.api.sdk.R). As in a non-namespaced build,
// its ids are the app's merged ids; only the ids the app's code takes from it are kept.
package com.vk.api.sdk;

public final class R {
    public static final class id {
        public static final int text = com.welsatec.marketplace.R.id.text;
        public static final int tag_accessibility_heading = com.welsatec.marketplace.R.id.tag_accessibility_heading;
    }
}
