/*
 * Describes the other party of a Dialog as Gson reads it from JSON. It carries both person fields
 * and shop fields, and Lombok generates getters, equality and toString.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public final class Interlocutor {
    @SerializedName("user_name")
    @Getter
    private String userName;
    @SerializedName("shop_name")
    @Getter
    private String shopName;
    @SerializedName("is_verified")
    @Getter
    private boolean isVerified;
    @SerializedName("logo")
    @Getter
    private String logo;
    @SerializedName("avatar")
    @Getter
    private String avatar;
    @SerializedName("first_name")
    @Getter
    private String firstName;
    @SerializedName("last_name")
    @Getter
    private String lastName;
    /**
     * Because the field already starts with "is", Lombok names this getter isUser() and does not
     * add the prefix again.
     */
    @SerializedName("is_user")
    @Getter
    private boolean isUser;
}
