/*
 * Holds an author's identity and display fields, copied one-to-one from an Author response by
 * fromResponse.
 */
package app.model;

import app.model2.Author;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
@NoArgsConstructor
@AllArgsConstructor
public final class AuthorModel {

    private Long id;
    public String userName, shopName, logo, avatar, firstName, lastName;
    public boolean isUser, isVerified;

    /**
     * res must be non-null, and the arguments follow field declaration order because the all-args
     * constructor takes them that way.
     */
    public static AuthorModel fromResponse(Author res) {
        return new AuthorModel(res.getId(), res.getUserName(), res.getShopName(),
                res.getLogo(), res.getAvatar(), res.getFirstName(), res.getLastName(),
                res.isUser(), res.isVerified());
    }
}
