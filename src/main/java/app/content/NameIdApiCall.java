package app.content;

import app.model.bookmark.ConvertCallback;

import com.welsatec.marketplace.App;

public final class NameIdApiCall implements ConvertCallback.ApiCall
{
    public final Long id;
    public final String name;
    public final int selector;

    public NameIdApiCall(Long id, String name, int selector)
    {
        this.selector = selector;
        this.id = id;
        this.name = name;
    }

    /**
     * Same fields as the other constructor. Only the argument order differs.
     */
    public NameIdApiCall(String name, Long id, int selector)
    {
        this.selector = selector;
        this.name = name;
        this.id = id;
    }

    @Override
    public retrofit2.Call call(String param) {
        switch (this.selector) {
            case 0:
                // checkName and getTemplate ignore the request parameter.
                return App.api.checkName(this.name, this.id);
            case 1:
                return App.api.renameShop(param, this.name, this.id);
            case 2:
                return App.api.getTemplate(this.id, this.name);
            // Selectors 3 and 4 both send a message.
            case 3:
                return App.api.sendMessage(param, this.id, this.name);
            case 4:
                return App.api.sendMessage(param, this.id, this.name);
        }
        // Any selector outside 0 to 4 adds a comment.
        return App.api.addComment(param, this.id, this.name);
    }
}
