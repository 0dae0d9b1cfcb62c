// Stand-in for the VK SDK 3.x access token (com.vk.api.sdk.auth.VKAccessToken): only the members
// the app calls.
package com.vk.api.sdk.auth;

public final class VKAccessToken {
    private final String accessToken;

    public VKAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
