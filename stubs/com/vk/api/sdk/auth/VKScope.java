// Stand-in for the VK SDK 3.x permission scopes (com.vk.api.sdk.auth.VKScope): the app asks for
// none, so only a few of the SDK's constants are kept.
package com.vk.api.sdk.auth;

public enum VKScope {
    EMAIL, FRIENDS, PHOTOS, OFFLINE
}
