/*
 * Carries a shop's profile, counters, currency data and product list as Gson maps them from JSON
 * keys. Every field except verified is public; verified reads is_verified and is exposed through
 * isVerified. equals checks all 24 fields in declaration order, and hashCode folds the same fields
 * in the same order, so equal shops hash alike. toString prints every field, including the nested
 * product list.
 */
package app.model2;

import java.util.List;
import java.util.Objects;
import product.Product;

public final class Shop {
    @com.google.gson.annotations.SerializedName("id")
    public Long id;
    @com.google.gson.annotations.SerializedName("name")
    public String name;
    @com.google.gson.annotations.SerializedName("website")
    public String website;
    /**
     * Private, with a getter named isVerified. Gson fills it from is_verified, and toString labels
     * it isVerified.
     */
    @com.google.gson.annotations.SerializedName("is_verified")
    private boolean verified;
    /**
     * subscribers, publications, deals and reviews are primitive ints, so an absent key reads as
     * 0.
     */
    @com.google.gson.annotations.SerializedName("subscribers")
    public int subscribers;
    @com.google.gson.annotations.SerializedName("publications")
    public int publications;
    @com.google.gson.annotations.SerializedName("logo")
    public String logo;
    @com.google.gson.annotations.SerializedName("email")
    public String email;
    @com.google.gson.annotations.SerializedName("about")
    public String about;
    @com.google.gson.annotations.SerializedName("return_and_exchange")
    public String returnAndExchange;
    @com.google.gson.annotations.SerializedName("payment")
    public String payment;
    @com.google.gson.annotations.SerializedName("delivery")
    public String delivery;
    @com.google.gson.annotations.SerializedName("shipping_address")
    public String shippingAddress;
    @com.google.gson.annotations.SerializedName("country")
    public String country;
    /**
     * Both the country text and its numeric id take part in equals and hashCode, independently of
     * each other.
     */
    @com.google.gson.annotations.SerializedName("country_id")
    public Long countryId;
    @com.google.gson.annotations.SerializedName("deals")
    public int deals;
    @com.google.gson.annotations.SerializedName("reviews")
    public int reviews;
    /**
     * Primitive float, so it is 0.0 when the key is absent. equals compares it with Float.compare.
     */
    @com.google.gson.annotations.SerializedName("stars")
    public float stars;
    @com.google.gson.annotations.SerializedName("currency_code")
    public String currencyCode;
    @com.google.gson.annotations.SerializedName("currency")
    public String currency;
    /**
     * equals and hashCode descend into each Product, so their cost grows with the length of this
     * list.
     */
    @com.google.gson.annotations.SerializedName("products")
    public List<Product> products;
    @com.google.gson.annotations.SerializedName("created_at")
    public String createdAt;
    @com.google.gson.annotations.SerializedName("affiliate_program_id")
    public Long affiliateProgramId;
    /**
     * affiliateProgramId and affiliateProgramExist come from independent keys, and nothing here
     * ties one to the other.
     */
    @com.google.gson.annotations.SerializedName("is_affiliate_program_exist")
    public boolean affiliateProgramExist;

    /**
     * Compares all 24 fields in declaration order and returns false at the first mismatch.
     * Reference fields are compared null-safely, with two nulls matching, and x ^ true negates x.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Shop)) {
            return false;
        }
        final Shop other = (Shop)obj;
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
        final String website = this.website;
        final String otherWebsite = other.website;
        if ((website == null) ? (otherWebsite != null) : (website.equals(otherWebsite) ^ true)) {
            return false;
        }
        // Primitive fields compare by value.
        if (this.verified != other.verified) {
            return false;
        }
        if (this.subscribers != other.subscribers) {
            return false;
        }
        if (this.publications != other.publications) {
            return false;
        }
        final String logo = this.logo;
        final String otherLogo = other.logo;
        if ((logo == null) ? (otherLogo != null) : (logo.equals(otherLogo) ^ true)) {
            return false;
        }
        final String email = this.email;
        final String otherEmail = other.email;
        if ((email == null) ? (otherEmail != null) : (email.equals(otherEmail) ^ true)) {
            return false;
        }
        final String about = this.about;
        final String otherAbout = other.about;
        if ((about == null) ? (otherAbout != null) : (about.equals(otherAbout) ^ true)) {
            return false;
        }
        final String returnAndExchange = this.returnAndExchange;
        final String otherReturnAndExchange = other.returnAndExchange;
        if ((returnAndExchange == null) ? (otherReturnAndExchange != null) : (returnAndExchange.equals(otherReturnAndExchange) ^ true)) {
            return false;
        }
        final String payment = this.payment;
        final String otherPayment = other.payment;
        if ((payment == null) ? (otherPayment != null) : (payment.equals(otherPayment) ^ true)) {
            return false;
        }
        final String delivery = this.delivery;
        final String otherDelivery = other.delivery;
        if ((delivery == null) ? (otherDelivery != null) : (delivery.equals(otherDelivery) ^ true)) {
            return false;
        }
        final String shippingAddress = this.shippingAddress;
        final String otherShippingAddress = other.shippingAddress;
        if ((shippingAddress == null) ? (otherShippingAddress != null) : (shippingAddress.equals(otherShippingAddress) ^ true)) {
            return false;
        }
        final String country = this.country;
        final String otherCountry = other.country;
        if ((country == null) ? (otherCountry != null) : (country.equals(otherCountry) ^ true)) {
            return false;
        }
        final Long countryId = this.countryId;
        final Long otherCountryId = other.countryId;
        if ((countryId == null) ? (otherCountryId != null) : (countryId.equals(otherCountryId) ^ true)) {
            return false;
        }
        if (this.deals != other.deals) {
            return false;
        }
        if (this.reviews != other.reviews) {
            return false;
        }
        // Uses Float.compare rather than ==, so NaN matches NaN and 0.0f differs from -0.0f. This
        // agrees with floatToIntBits in hashCode; with ==, a shop whose stars is NaN would not
        // equal itself.
        if (Float.compare(this.stars, other.stars) != 0) {
            return false;
        }
        final String currencyCode = this.currencyCode;
        final String otherCurrencyCode = other.currencyCode;
        if ((currencyCode == null) ? (otherCurrencyCode != null) : (currencyCode.equals(otherCurrencyCode) ^ true)) {
            return false;
        }
        final String currency = this.currency;
        final String otherCurrency = other.currency;
        if ((currency == null) ? (otherCurrency != null) : (currency.equals(otherCurrency) ^ true)) {
            return false;
        }
        // List.equals checks the size and then each element in order, so the same products in a
        // different order make two shops unequal.
        final List<Product> products = this.products;
        final List<Product> otherProducts = other.products;
        if ((products == null) ? (otherProducts != null) : (products.equals(otherProducts) ^ true)) {
            return false;
        }
        final String createdAt = this.createdAt;
        final String otherCreatedAt = other.createdAt;
        if ((createdAt == null) ? (otherCreatedAt != null) : (createdAt.equals(otherCreatedAt) ^ true)) {
            return false;
        }
        final Long affiliateProgramId = this.affiliateProgramId;
        final Long otherAffiliateProgramId = other.affiliateProgramId;
        if ((affiliateProgramId == null) ? (otherAffiliateProgramId != null) : (affiliateProgramId.equals(otherAffiliateProgramId) ^ true)) {
            return false;
        }
        if (this.affiliateProgramExist != other.affiliateProgramExist) {
            return false;
        }
        return true;
    }

    /**
     * Starts at the id hash plus 59, then for each later field multiplies by 59 and adds that
     * field's contribution. Null references add 43, ints add their value, and booleans add 79 or
     * 97. int overflow wraps without error.
     */
    @Override
    public final int hashCode() {
        int hashCode;
        final Long id = this.id;
        int m = ((id == null) ? 43 : id.hashCode()) + 59;
        final String name = this.name;
        m = m * 59 + ((name == null) ? 43 : name.hashCode());
        final String website = this.website;
        // Folds website, then verified as 79 or 97, then subscribers, all in one expression.
        m = ((m * 59 + ((website == null) ? 43 : website.hashCode())) * 59 + (this.verified ? 79 : 97)) * 59 + this.subscribers;
        m = m * 59 + this.publications;
        final String logo = this.logo;
        m = m * 59 + ((logo == null) ? 43 : logo.hashCode());
        final String email = this.email;
        m = m * 59 + ((email == null) ? 43 : email.hashCode());
        final String about = this.about;
        m = m * 59 + ((about == null) ? 43 : about.hashCode());
        final String returnAndExchange = this.returnAndExchange;
        m = m * 59 + ((returnAndExchange == null) ? 43 : returnAndExchange.hashCode());
        final String payment = this.payment;
        m = m * 59 + ((payment == null) ? 43 : payment.hashCode());
        final String delivery = this.delivery;
        m = m * 59 + ((delivery == null) ? 43 : delivery.hashCode());
        final String shippingAddress = this.shippingAddress;
        m = m * 59 + ((shippingAddress == null) ? 43 : shippingAddress.hashCode());
        final String country = this.country;
        m = m * 59 + ((country == null) ? 43 : country.hashCode());
        final Long countryId = this.countryId;
        m = m * 59 + ((countryId == null) ? 43 : countryId.hashCode());
        // deals and reviews add their int values directly.
        m = (m * 59 + this.deals) * 59 + this.reviews;
        // Hashes the float's bit pattern, the same view Float.compare takes, so values that are
        // equal under equals also hash alike.
        m = m * 59 + Float.floatToIntBits(this.stars);
        final String currencyCode = this.currencyCode;
        m = m * 59 + ((currencyCode == null) ? 43 : currencyCode.hashCode());
        final String currency = this.currency;
        m = m * 59 + ((currency == null) ? 43 : currency.hashCode());
        final List<Product> products = this.products;
        m = m * 59 + ((products == null) ? 43 : products.hashCode());
        final String createdAt = this.createdAt;
        m = m * 59 + ((createdAt == null) ? 43 : createdAt.hashCode());
        final Long affiliateProgramId = this.affiliateProgramId;
        m = m * 59 + ((affiliateProgramId == null) ? 43 : affiliateProgramId.hashCode());
        // affiliateProgramExist contributes 79 when true and 97 when false.
        if (this.affiliateProgramExist) {
            hashCode = 79;
        }
        else {
            hashCode = 97;
        }
        return m * 59 + hashCode;
    }

    @Override
    public final String toString() {
        // Labels verified as isVerified and affiliateProgramExist as isAffiliateProgramExist
        // rather than by their field names.
        return "Shop(id=" + this.id + ", name=" + this.name + ", website=" + this.website + ", isVerified=" + this.verified + ", subscribers=" + this.subscribers + ", publications=" + this.publications + ", logo=" + this.logo + ", email=" + this.email + ", about=" + this.about + ", returnAndExchange=" + this.returnAndExchange + ", payment=" + this.payment + ", delivery=" + this.delivery + ", shippingAddress=" + this.shippingAddress + ", country=" + this.country + ", countryId=" + this.countryId + ", deals=" + this.deals + ", reviews=" + this.reviews + ", stars=" + this.stars + ", currencyCode=" + this.currencyCode + ", currency=" + this.currency + ", products=" + this.products + ", createdAt=" + this.createdAt + ", affiliateProgramId=" + this.affiliateProgramId + ", isAffiliateProgramExist=" + this.affiliateProgramExist + ")";
    }

    /**
     * The only accessor for the private verified flag.
     */
    public final boolean isVerified() {
        return this.verified;
    }

    public Shop() {
        super();
    }
}
