// Stand-in for the VK SDK 3.x parser of an API answer's JSON (com.vk.api.sdk.VKApiJSONResponseParser),
// as the SDK declares it.
package com.vk.api.sdk;

import org.json.JSONObject;

public interface VKApiJSONResponseParser<T> {
    T parse(JSONObject responseJson);
}
