/*
 * Holds the author of a post or comment as Gson reads it from JSON, with fields for both a user
 * and a shop; Lombok @Data adds accessors and value equality.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public final class Author {
    @SerializedName("user_name")
    private String userName;
    @SerializedName("shop_name")
    private String shopName;
    @SerializedName("logo")
    private String logo;
    @SerializedName("is_verified")
    private boolean isVerified;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    /**
     * Lombok names these boolean accessors isUser()/setUser(), and likewise
     * isVerified()/setVerified(); missing keys leave both false.
     */
    @SerializedName("is_user")
    private boolean isUser;
    @SerializedName("id")
    private Long id;

}
