// Stands in for the marketplace's REST server, which can't be had here: its JSON Web Tokens.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** HS256 tokens, header.payload.signature in base64url without padding, signed with the JDK's HMAC. */
public final class Jwt {
    private static final String HEADER = "{\"alg\":\"HS256\",\"typ\":\"JWT\"}";
    private final byte[] secret;

    public Jwt(byte[] secret) {
        this.secret = secret.clone();
    }

    public String sign(JsonObject claims) {
        String unsigned = encode(HEADER.getBytes(StandardCharsets.UTF_8)) + "."
                + encode(claims.toString().getBytes(StandardCharsets.UTF_8));
        return unsigned + "." + encode(hmac(unsigned));
    }

    /** The claims of a token signed here whose exp (seconds) is after now; else a 108 error. */
    public JsonObject verify(String token, long nowSeconds) {
        if (token == null) throw ApiException.auth("Token is missing");
        String[] parts = token.split("\\.", -1);
        if (parts.length != 3) throw ApiException.auth("Token is malformed");
        JsonObject claims;
        try {
            JsonObject header = JsonParser.parseString(decode(parts[0])).getAsJsonObject();
            if (!"HS256".equals(header.get("alg").getAsString())) throw ApiException.auth("Token algorithm is not HS256");
            byte[] signature = Base64.getUrlDecoder().decode(parts[2]);
            if (!MessageDigest.isEqual(signature, hmac(parts[0] + "." + parts[1]))) {
                throw ApiException.auth("Token signature is wrong");
            }
            claims = JsonParser.parseString(decode(parts[1])).getAsJsonObject();
        } catch (RuntimeException e) {
            if (e instanceof ApiException) throw e;
            throw ApiException.auth("Token is malformed");
        }
        if (!claims.has("exp") || claims.get("exp").getAsLong() <= nowSeconds) throw ApiException.auth("Token has expired");
        return claims;
    }

    private byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.US_ASCII));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String decode(String part) {
        return new String(Base64.getUrlDecoder().decode(part), StandardCharsets.UTF_8);
    }
}
