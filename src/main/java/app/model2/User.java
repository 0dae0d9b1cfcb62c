/*
 * Holds a user record that Gson fills from JSON, each field from the key named in its
 * SerializedName. A key missing from the JSON leaves the Java default: null, 0 or false. Lombok
 * builds equals, hashCode and toString over every field, and getters only for the annotated ones.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public final class User {
    @Getter
    @SerializedName("id")
    private Long id;

    @Getter
    @SerializedName("first_name")
    private String firstName;

    /**
     * For a boolean field whose name starts with is, Lombok names the getter after the field, so
     * it is isVerified() and not isIsVerified().
     */
    @Getter
    @SerializedName("is_verified")
    private boolean isVerified;

    @Getter
    @SerializedName("biography")
    private String biography;

    @Getter
    @SerializedName("website")
    private String website;

    /**
     * The three counts are public fields with no getters and are read directly.
     */
    @SerializedName("subscribers")
    public int subscribers;

    @SerializedName("publications")
    public int publications;

    @SerializedName("subscriptions")
    public int subscriptions;

    @Getter
    @SerializedName("last_name")
    private String lastName;

    @Getter
    @SerializedName("avatar")
    private String avatar;

    @Getter
    @SerializedName("user_name")
    private String userName;

    @Getter
    @SerializedName("facebook")
    private String facebookLink;

    @Getter
    @SerializedName("instagram")
    private String instagramLink;

    @Getter
    @SerializedName("vkontakte")
    private String vkontakteLink;

    @Getter
    @SerializedName("tiktok")
    private String tiktokLink;

    @Getter
    @SerializedName("twitter")
    private String twitterLink;

    /**
     * token has no getter, but it still takes part in equals, hashCode and toString.
     */
    @SerializedName("token")
    private String token;

    @Getter
    @SerializedName("account_source")
    private int accountSource;
}
