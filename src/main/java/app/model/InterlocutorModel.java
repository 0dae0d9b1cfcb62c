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

    public String userName;

    public String shopName;

    /**
     * Lombok names the accessors isVerified() and setVerified() for this boolean field.
     */
    public boolean isVerified;

    /**
     * Shop logo.
     */
    public String logo;

    /**
     * User avatar.
     */
    public String avatar;

    private String firstName;

    private String lastName;

    /**
     * Whether an interlocutor is User.
     * Otherwise Shop user.
     */
    public boolean isUser;
}
