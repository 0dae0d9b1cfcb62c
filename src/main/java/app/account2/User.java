/*
 * A mutable holder for the signed-in user decoded from the access token, plus both tokens. equals
 * and hashCode use all nine fields with null-safe comparison, so two users match only when every
 * field matches.
 */
package app.account2;

public final class User {
    public Long id;
    public String firstName;
    public String lastName;
    public String userName;
    public int accountSource;
    public Long shopId;
    public int role;
    public String accessToken;
    public String refreshToken;

    /**
     * Leaves every reference null and accountSource and role at 0. AuthManager.signOut sends such
     * an empty user when nobody was logged in.
     */
    public User() {

    }

    /**
     * AuthManager.parseUser passes null for the user name, shop id and tokens, and fills them
     * afterwards where it can.
     */
    public User(
            Long id,
            String firstName,
            String lastName,
            String userName,
            int accountSource,
            Long shopId,
            int role,
            String accessToken,
            String refreshToken) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.userName = userName;
        this.accountSource = accountSource;
        this.shopId = shopId;
        this.role = role;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    @Override
    public boolean equals(final Object o) {
        if(o == this) return true;
        if(!(o instanceof User)) return false;
        final User other = (User)o;

        // Each reference field is compared null-safely. Two nulls are equal, a null and a value
        // are not, and otherwise the value's equals decides.
        final Object this$id = this.id;
        final Object other$id = other.id;
        if(this$id == null? other$id != null : !this$id.equals(other$id)) return false;

        final Object this$firstName = this.firstName;
        final Object other$firstName = other.firstName;
        if(this$firstName == null? other$firstName != null : !this$firstName.equals(other$firstName)) return false;

        final Object this$lastName = this.lastName;
        final Object other$lastName = other.lastName;
        if(this$lastName == null? other$lastName != null : !this$lastName.equals(other$lastName)) return false;

        final Object this$userName = this.userName;
        final Object other$userName = other.userName;
        if(this$userName == null? other$userName != null : !this$userName.equals(other$userName)) return false;

        // Primitive fields are compared directly with !=.
        if(this.accountSource != other.accountSource) return false;

        final Object this$shopId = this.shopId;
        final Object other$shopId = other.shopId;
        if(this$shopId == null? other$shopId != null : !this$shopId.equals(other$shopId)) return false;

        if(this.role != other.role) return false;

        final Object this$accessToken = this.accessToken;
        final Object other$accessToken = other.accessToken;
        if(this$accessToken == null? other$accessToken != null : !this$accessToken.equals(other$accessToken)) return false;

        final Object this$refreshToken = this.refreshToken;
        final Object other$refreshToken = other.refreshToken;
        if(this$refreshToken == null? other$refreshToken != null : !this$refreshToken.equals(other$refreshToken)) return false;

        return true;
    }

    /**
     * Every field is public and the tokens are set after construction, so changing any field
     * changes the hash of a User.
     */
    @Override
    public int hashCode() {
        // Each field is added to a running result that is first multiplied by 59, with 43 standing
        // in for null. For an empty User the steps run 1, 102, 6061, 357642, 21100921, then
        // 1244954339 after accountSource 0, and the next step wraps around, as Java int overflow
        // does silently.
        final int PRIME = 59;
        int result = 1;

        final Object $id = this.id;
        result = result * PRIME + ($id == null? 43 : $id.hashCode());

        final Object $firstName = this.firstName;
        result = result * PRIME + ($firstName == null? 43 : $firstName.hashCode());

        final Object $lastName = this.lastName;
        result = result * PRIME + ($lastName == null? 43 : $lastName.hashCode());

        final Object $userName = this.userName;
        result = result * PRIME + ($userName == null? 43 : $userName.hashCode());

        result = result * PRIME + this.accountSource;

        final Object $shopId = this.shopId;
        result = result * PRIME + ($shopId == null? 43 : $shopId.hashCode());

        result = result * PRIME + this.role;

        final Object $accessToken = this.accessToken;
        result = result * PRIME + ($accessToken == null? 43 : $accessToken.hashCode());

        final Object $refreshToken = this.refreshToken;
        result = result * PRIME + ($refreshToken == null? 43 : $refreshToken.hashCode());

        return result;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, tokens included.
        return "MarketUser(id=" + this.id + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", userName=" + this.userName + ", accountSource=" + this.accountSource + ", shopId=" + this.shopId + ", role=" + this.role + ", accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ")";
    }
}
