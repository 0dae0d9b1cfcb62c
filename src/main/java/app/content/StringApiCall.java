/*
 * Builds one of eight API requests from a stored string and a selector, with the string given to
 * call as the first argument and the stored string second. Selectors 0 to 4 search products,
 * shops, posts, hashtags and programs, 5 checks a promo code and 6 sends feedback; any other
 * value, negative ones included, runs searchAll.
 */
package app.content;

import app.model.bookmark.ConvertCallback;

import com.welsatec.marketplace.App;

public final class StringApiCall implements ConvertCallback.ApiCall
{
    public final String argument;
    public final int selector;

    @Override
    public retrofit2.Call call(String param) {
        switch (this.selector) {
            case 0:
                return App.api.searchProducts(param, this.argument);
            case 1:
                return App.api.searchShops(param, this.argument);
            case 2:
                return App.api.searchPosts(param, this.argument);
            case 3:
                return App.api.searchHashtags(param, this.argument);
            case 4:
                return App.api.searchPrograms(param, this.argument);
            case 5:
                return App.api.checkPromoCode(param, this.argument);
            case 6:
                return App.api.sendFeedback(param, this.argument);
            default:
                return App.api.searchAll(param, this.argument);
        }
    }

    public StringApiCall(String str, int requestType)
    {
        this.selector = requestType;
        this.argument = str;
    }
}
