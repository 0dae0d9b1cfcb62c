// Stand-in for the VK SDK 3.x login failure (com.vk.api.sdk.exceptions.VKAuthException).
package com.vk.api.sdk.exceptions;

public final class VKAuthException extends Exception {
    public VKAuthException(String authError) {
        super(authError);
    }
}
