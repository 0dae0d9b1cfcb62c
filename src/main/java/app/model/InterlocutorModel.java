package app.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Interlocutor model view.
 */

@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class InterlocutorModel {

    private String userName;

    private String shopName;

    /**
     * Lombok names the accessors isVerified() and setVerified() for this boolean field.
     */
    private boolean isVerified;

    /**
     * Shop logo.
     */
    private String logo;

    /**
     * User avatar.
     */
    private String avatar;

    private String firstName;

    private String lastName;

    /**
     * Whether an interlocutor is User.
     * Otherwise Shop user.
     */
    private boolean isUser;
}
