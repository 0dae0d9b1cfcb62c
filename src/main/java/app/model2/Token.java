/*
 * Holds an access token and a refresh token read from the JSON keys access_token and
 * refresh_token. Both fields are private and readable only through getters. equals and hashCode
 * cover both strings.
 */
package app.model2;

import java.util.Objects;

public final class Token {
    @com.google.gson.annotations.SerializedName("access_token")
    private String accessToken;
    @com.google.gson.annotations.SerializedName("refresh_token")
    private String refreshToken;

    /**
     * Equal only when both strings match, with null matching only null.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Token)) {
            return false;
        }
        final Token other = (Token)obj;
        Objects.requireNonNull(other);
        final String accessToken = this.accessToken;
        final String otherAccessToken = other.accessToken;
        if ((accessToken == null) ? (otherAccessToken != null) : (accessToken.equals(otherAccessToken) ^ true)) {
            return false;
        }
        final String refreshToken = this.refreshToken;
        final String otherRefreshToken = other.refreshToken;
        if ((refreshToken == null) ? (otherRefreshToken != null) : (refreshToken.equals(otherRefreshToken) ^ true)) {
            return false;
        }
        return true;
    }

    /**
     * With both fields null the result is (43 + 59) * 59 + 43 = 6061. Field order matters: the
     * access token's hash is scaled by 59, while the refresh token's hash is added unscaled.
     */
    @Override
    public final int hashCode() {
        int n;
        final String accessToken = this.accessToken;
        int n2 = ((accessToken == null) ? 43 : accessToken.hashCode()) + 59;
        final String refreshToken = this.refreshToken;
        if (refreshToken == null) {
            n = 43;
        }
        else {
            n = refreshToken.hashCode();
        }
        return n2 * 59 + n;
    }

    @Override
    public final String toString() {
        // Writes both token strings out in full.
        return "Token(accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ")";
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public Token() {
        super();
    }
}
