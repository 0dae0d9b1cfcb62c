// Stand-in for the VK SDK 3.x request manager (com.vk.api.sdk.VKApiManager): no VK server is
// reached, so only the unwrapping of an answer's JSON that the app's parser calls is kept.
package com.vk.api.sdk;

import org.json.JSONObject;

public final class VKApiManager {
    private VKApiManager() {
    }

    /**
     * The "response" member of a VK API answer, or null when the answer has none.
     */
    public static Object parseResponse(JSONObject responseJson) {
        return responseJson.opt("response");
    }
}
