/*
 * Builds a flat user profile model from a User response by copying each field, with viewRenderType
 * starting at 0. It also works as an ItemSource, where getItem gives the id and getCount gives the
 * render type. getFullName joins whichever name parts are present. The Lombok builder and no-arg
 * constructor allow other ways to create it.
 */
package app.model;

import app.cart.holder.ItemSource;

import app.model2.User;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@lombok.Builder
@NoArgsConstructor
@AllArgsConstructor
public final class UserModel implements ItemSource {

    public Long id;

    public String firstName;

    public String lastName;

    public boolean isVerified;

    public String avatar;

    public int subscribers;

    public String biography;

    public String website;

    public int publications;

    public int subscriptions;

    public String userName;

    public String facebookLink;

    public String instagramLink;

    public String twitterLink;

    public String vkontakteLink;

    public String tiktokLink;

    public int accountSource;

    public int viewRenderType;

    public static UserModel fromResponse(User user) {

        // The id comes from getId().
        Long id = user.getId();

        String avatar = user.getAvatar();

        String firstName = user.getFirstName();

        String lastName = user.getLastName();

        String biography = user.getBiography();

        boolean isVerified = user.isVerified();

        String website = user.getWebsite();

        String userName = user.getUserName();

        String facebookLink = user.getFacebookLink();

        String instagramLink = user.getInstagramLink();

        String vkontakteLink = user.getVkontakteLink();

        String twitterLink = user.getTwitterLink();

        String tiktokLink = user.getTiktokLink();

        int accountSource = user.getAccountSource();

        // The three counters are read directly from public fields on User, not through getters.
        int subscribers = user.subscribers;

        int publications = user.publications;

        int subscriptions = user.subscriptions;

        // The argument order must match the field declaration order the all-args constructor uses:
        // the links go facebook, instagram, twitter, vkontakte, tiktok. The final 0 is
        // viewRenderType.
        return new UserModel(id, firstName, lastName, isVerified, avatar,
                subscribers, biography, website, publications, subscriptions,
                userName, facebookLink, instagramLink, twitterLink,
                vkontakteLink, tiktokLink, accountSource, 0);
    }

    @Override
    public Object getItem() {
        // The item identity is the boxed id, which may be null if the response had none.
        return id;
    }

    @Override
    public int getCount() {
        // Gives the render type, not a count.
        return viewRenderType;
    }

    /**
     * Missing parts are skipped, not printed as "null". For example, ("Ann", null) gives "Ann",
     * (null, "Lee") gives "Lee", ("Ann", "Lee") gives "Ann Lee", and both null gives null.
     */
    public String getFullName() {

        if (firstName == null && lastName == null) return null;

        if (firstName == null) return lastName;

        if (lastName == null) return firstName;

        return firstName + " " + lastName;
    }

    /** The biography, under the name the own profile binding reads it by. */
    public String getBio() {
        return biography;
    }
}
