package app.model;

import app.cart.holder.ItemSource;

import java.util.List;

/**
 * One section of the start page: its row type (15 new shops, 16 recommended shops, 17 products,
 * 18 video posts) and the items it shows.
 */
public class StartPageSection implements ItemSource {
    public final int viewRenderType;
    public final List list;

    public StartPageSection(int viewRenderType, List list) {
        this.viewRenderType = viewRenderType;
        this.list = list;
    }

    @Override
    public Object getItem() {
        return (long) viewRenderType;
    }

    @Override
    public int getCount() {
        return viewRenderType;
    }
}
