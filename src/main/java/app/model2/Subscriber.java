/*
 * Links a shop and a user under one id, read from the JSON keys id, shop and user. equals and
 * hashCode defer to Shop and User for the nested objects. Two subscribers therefore match only
 * when their nested shop and user match field for field as well.
 */
package app.model2;

import java.util.Objects;

public final class Subscriber {
    @com.google.gson.annotations.SerializedName("id")
    public Long id;
    @com.google.gson.annotations.SerializedName("shop")
    public Shop shop;
    @com.google.gson.annotations.SerializedName("user")
    public User user;

    /**
     * Compares id, shop and user in that order, each null-safely.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Subscriber)) {
            return false;
        }
        final Subscriber other = (Subscriber)obj;
        Objects.requireNonNull(other);
        final Long id = this.id;
        final Long otherId = other.id;
        if ((id == null) ? (otherId != null) : (id.equals(otherId) ^ true)) {
            return false;
        }
        final Shop shop = this.shop;
        final Shop otherShop = other.shop;
        if ((shop == null) ? (otherShop != null) : (shop.equals(otherShop) ^ true)) {
            return false;
        }
        final User user = this.user;
        final User otherUser = other.user;
        if ((user == null) ? (otherUser != null) : (user.equals(otherUser) ^ true)) {
            return false;
        }
        return true;
    }

    /**
     * Example with all three fields null: n2 starts at 43 + 59 = 102, becomes 102 * 59 + 43 =
     * 6061, and the result is 6061 * 59 + 43 = 357642.
     */
    @Override
    public final int hashCode() {
        int n;
        final Long id = this.id;
        int n2 = ((id == null) ? 43 : id.hashCode()) + 59;
        final Shop shop = this.shop;
        n2 = n2 * 59 + ((shop == null) ? 43 : shop.hashCode());
        final User user = this.user;
        if (user == null) {
            n = 43;
        }
        else {
            n = user.hashCode();
        }
        return n2 * 59 + n;
    }

    @Override
    public final String toString() {
        // Prints the nested shop and user through their own toString, so the output includes every
        // field of the shop, its products among them.
        return "Subscriber(id=" + this.id + ", shop=" + this.shop + ", user=" + this.user + ")";
    }

    public Subscriber() {
        super();
    }
}
