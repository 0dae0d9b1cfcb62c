/*
 * Holds a DataSource field that maps Shop lists to ShopModel lists, with no behavior of its own.
 */
package app.content;

import app.model.bookmark.DataSource;
import app.model.ShopModel;
import app.model2.Shop;

import java.util.List;

public final class ProductListHolder
{
    public DataSource<List<Shop>, List<ShopModel>> productsCall;
}
