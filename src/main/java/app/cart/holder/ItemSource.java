/*
 * Supplies a count and one item, and getItem takes no index.
 */
package app.cart.holder;

public interface ItemSource<T> {
    int getCount();

    T getItem();
}
