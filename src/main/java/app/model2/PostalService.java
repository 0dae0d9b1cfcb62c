/*
 * Describes one postal service option read from JSON: id, name, a logo value read from the key
 * avatar, a currency code and a price. The first three are public fields, while currency code and
 * price are private and reachable only through getters. equals and hashCode use all five fields in
 * the same order, so they stay consistent.
 */
package app.model2;

import java.util.Objects;

public final class PostalService {
    @com.google.gson.annotations.SerializedName("id")
    public Long id;
    @com.google.gson.annotations.SerializedName("name")
    public String name;
    /**
     * The field name differs from its JSON key: Gson fills logo from avatar, and toString prints
     * it as logo.
     */
    @com.google.gson.annotations.SerializedName("avatar")
    public String logo;
    @com.google.gson.annotations.SerializedName("currency_code")
    private String currencyCode;
    /**
     * Boxed Double, so an absent price stays null instead of 0.0. Callers of getPrice must
     * therefore handle null.
     */
    @com.google.gson.annotations.SerializedName("price")
    private Double price;

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PostalService)) {
            return false;
        }
        final PostalService other = (PostalService)obj;
        Objects.requireNonNull(other);
        final Long id = this.id;
        final Long otherId = other.id;
        if ((id == null) ? (otherId != null) : (id.equals(otherId) ^ true)) {
            return false;
        }
        final String name = this.name;
        final String otherName = other.name;
        if ((name == null) ? (otherName != null) : (name.equals(otherName) ^ true)) {
            return false;
        }
        final String logo = this.logo;
        final String otherLogo = other.logo;
        if ((logo == null) ? (otherLogo != null) : (logo.equals(otherLogo) ^ true)) {
            return false;
        }
        final String currencyCode = this.currencyCode;
        final String otherCurrencyCode = other.currencyCode;
        if ((currencyCode == null) ? (otherCurrencyCode != null) : (currencyCode.equals(otherCurrencyCode) ^ true)) {
            return false;
        }
        // Double.equals compares bit patterns, so NaN equals NaN and 0.0 differs from -0.0.
        final Double price = this.price;
        final Double otherPrice = other.price;
        if ((price == null) ? (otherPrice != null) : (price.equals(otherPrice) ^ true)) {
            return false;
        }
        return true;
    }

    /**
     * Starts at the id hash plus 59. For each later field it multiplies by 59 and adds that
     * field's hash, with 43 standing in for null. The price is handled last, through the branch
     * below.
     */
    @Override
    public final int hashCode() {
        int n;
        final Long id = this.id;
        int n2 = ((id == null) ? 43 : id.hashCode()) + 59;
        final String name = this.name;
        n2 = n2 * 59 + ((name == null) ? 43 : name.hashCode());
        final String logo = this.logo;
        n2 = n2 * 59 + ((logo == null) ? 43 : logo.hashCode());
        final String currencyCode = this.currencyCode;
        n2 = n2 * 59 + ((currencyCode == null) ? 43 : currencyCode.hashCode());
        final Double price = this.price;
        if (price == null) {
            n = 43;
        }
        else {
            n = price.hashCode();
        }
        return n2 * 59 + n;
    }

    @Override
    public final String toString() {
        return "PostalService(id=" + this.id + ", name=" + this.name + ", logo=" + this.logo + ", currencyCode=" + this.currencyCode + ", price=" + this.price + ")";
    }

    public final String getCurrencyCode() {
        return this.currencyCode;
    }

    public final Double getPrice() {
        return this.price;
    }

    public PostalService() {
        super();
    }
}
