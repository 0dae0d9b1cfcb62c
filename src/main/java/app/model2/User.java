package app.model2;

import aa.b_2;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Equality, hash code and string form are generated from every field, including token and the
 * public counters, so two users compare equal only when all of them match.
 */
@EqualsAndHashCode
@ToString
public final class User {
    @Getter
    @b_2("id")
    private Long id;

    @Getter
    @b_2("first_name")
    private String firstName;

    @Getter
    @b_2("is_verified")
    private boolean isVerified;

    @Getter
    @b_2("biography")
    private String biography;

    @Getter
    @b_2("website")
    private String website;

    /**
     * The three counters are public fields with no getter; every other field except token is read
     * through its getter.
     */
    @b_2("subscribers")
    public int subscribers;

    @b_2("publications")
    public int publications;

    @b_2("subscriptions")
    public int subscriptions;

    @Getter
    @b_2("last_name")
    private String lastName;

    @Getter
    @b_2("avatar")
    private String avatar;

    @Getter
    @b_2("user_name")
    private String userName;

    @Getter
    @b_2("facebook")
    private String facebookLink;

    @Getter
    @b_2("instagram")
    private String instagramLink;

    @Getter
    @b_2("vkontakte")
    private String vkontakteLink;

    @Getter
    @b_2("tiktok")
    private String tiktokLink;

    @Getter
    @b_2("twitter")
    private String twitterLink;

    @b_2("token")
    private String token;

    @Getter
    @b_2("account_source")
    private int accountSource;
}
