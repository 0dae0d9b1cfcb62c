package app.model2;

import aa.b_2;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * For the isVerified and isUser fields, Lombok generates the setters setVerified() and setUser().
 */
@Data
@NoArgsConstructor
public final class Author {
    @b_2("user_name")
    private String userName;
    @b_2("shop_name")
    private String shopName;
    @b_2("logo")
    private String logo;
    @b_2("is_verified")
    private boolean isVerified;
    @b_2("avatar")
    private String avatar;
    @b_2("first_name")
    private String firstName;
    @b_2("last_name")
    private String lastName;
    @b_2("is_user")
    private boolean isUser;
    /**
     * A Long id stays null until it is set.
     */
    @b_2("id")
    private Long id;

}
