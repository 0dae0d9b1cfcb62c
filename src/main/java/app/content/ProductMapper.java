package app.content;

/**
 * The mapper for a page of products, under the name product searches use.
 */
public final class ProductMapper {
    public static final ListResponseMapper productListMapper = ListResponseMapper.PRODUCTS;
}
