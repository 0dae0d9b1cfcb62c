// Stands in for the marketplace's REST server, which can't be had here: issues and checks its tokens.
package stubserver;

import com.google.gson.JsonObject;

import java.time.Clock;
import java.time.Duration;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

/**
 * Access tokens (15 minutes) carry the claims the app reads: sub, first_name, last_name, user_name,
 * account_source, role, shop_id (sellers only), exp. Refresh tokens (30 days) can be used once:
 * refreshing hands out a new pair.
 */
public final class Tokens {
    public static final Duration ACCESS_TTL = Duration.ofMinutes(15);
    public static final Duration REFRESH_TTL = Duration.ofDays(30);

    private final Store store;
    private final Jwt jwt;
    private final Map<String, Long> liveRefreshIds = new HashMap<>();
    volatile Clock clock = Clock.systemUTC();

    public Tokens(Store store) {
        this.store = store;
        this.jwt = new Jwt(store.randomBytes(32));
    }

    /** Now, as the server writes created_at: "yyyy-MM-dd HH:mm:ss" in UTC. */
    public String timestamp() {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(java.time.LocalDateTime.now(clock));
    }

    /** {"access_token", "refresh_token"} for user, as the app's Token reads it. */
    public synchronized JsonObject issue(JsonObject user) {
        long now = clock.millis() / 1000;
        JsonObject access = new JsonObject();
        access.addProperty("sub", String.valueOf(user.get("id").getAsLong()));
        for (String claim : new String[]{"first_name", "last_name", "user_name"}) {
            access.addProperty(claim, Store.text(user, claim) == null ? "" : Store.text(user, claim));
        }
        // A user who signed up with a user name alone has no names: they are left out, as the app
        // then names the device account after user_name.
        if ("".equals(access.get("first_name").getAsString())) {
            access.remove("first_name");
            access.remove("last_name");
        }
        access.addProperty("account_source", user.get("account_source").getAsInt());
        access.addProperty("role", user.get("role").getAsInt());
        Long shopId = Store.number(user, "shop_id");
        if (shopId != null) access.addProperty("shop_id", shopId);
        access.addProperty("type", "access");
        access.addProperty("jti", HexFormat.of().formatHex(store.randomBytes(8)));
        access.addProperty("iat", now);
        access.addProperty("exp", now + ACCESS_TTL.toSeconds());

        JsonObject refresh = new JsonObject();
        String refreshId = HexFormat.of().formatHex(store.randomBytes(16));
        refresh.addProperty("sub", String.valueOf(user.get("id").getAsLong()));
        refresh.addProperty("type", "refresh");
        refresh.addProperty("jti", refreshId);
        refresh.addProperty("iat", now);
        refresh.addProperty("exp", now + REFRESH_TTL.toSeconds());
        liveRefreshIds.put(refreshId, user.get("id").getAsLong());

        JsonObject token = new JsonObject();
        token.addProperty("access_token", jwt.sign(access));
        token.addProperty("refresh_token", jwt.sign(refresh));
        return token;
    }

    /** The user of the request's access token; 108 without a good one, 805 when the account is gone. */
    public JsonObject user(Exchange exchange) {
        return user(exchange.authorization());
    }

    /** The user of an access token given by itself (as the socket's access_token). */
    public JsonObject user(String accessToken) {
        return userOf(claims(accessToken, "access"));
    }

    /** Like user(), but null when the request carries no Authorization header. */
    public JsonObject userOrNull(Exchange exchange) {
        return exchange.authorization() == null ? null : user(exchange);
    }

    /** Takes a refresh token (once) and gives a new pair for its user. */
    public synchronized JsonObject refresh(String refreshToken) {
        JsonObject claims = claims(refreshToken, "refresh");
        if (liveRefreshIds.remove(claims.get("jti").getAsString()) == null) {
            throw ApiException.auth("Refresh token was already used");
        }
        return issue(userOf(claims));
    }

    private JsonObject claims(String token, String type) {
        JsonObject claims = jwt.verify(token, clock.millis() / 1000);
        if (!claims.has("type") || !type.equals(claims.get("type").getAsString())) {
            throw ApiException.auth("Not a token of type " + type);
        }
        return claims;
    }

    private JsonObject userOf(JsonObject claims) {
        JsonObject user = store.find("users", Long.parseLong(claims.get("sub").getAsString()));
        if (user == null) throw new ApiException("token", ApiException.ACCOUNT_GONE, "The account no longer exists");
        return user;
    }
}
