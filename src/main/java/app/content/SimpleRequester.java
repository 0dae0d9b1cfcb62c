/*
 * Sends text to the translateText endpoint without a token and passes the result, mapped by
 * stringMapperA, to a String callback.
 */
package app.content;

import app.model.bookmark.ResultCallback;

import com.welsatec.marketplace.App;

import network.ResultSubscriber;

public final class SimpleRequester
{
    public void request(String parameter, ResultCallback<String> callback) {
        App.api.translateText(parameter).enqueue(new ResultSubscriber(callback, ListResponseMapper.stringMapperA));
    }
}
