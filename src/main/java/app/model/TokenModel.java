/*
 * Holds the access and refresh tokens copied from a Token response.
 */
package app.model;

import app.model2.Token;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public final class TokenModel {

    public String refreshToken;

    public String accessToken;

    public static TokenModel fromTokenResponse(Token token) {

        String at = token.getAccessToken();
        String rt = token.getRefreshToken();

        // The constructor takes fields in declaration order, refresh first, so rt comes before at.
        return new TokenModel(rt, at);
    }
}
