// Stands in for the marketplace's REST server, which can't be had here: its accounts and tokens.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * auth/account/sign-in, auth/account/sign-up, auth/account/sign-in-vk, auth/account/sign-in-facebook,
 * auth/token/verify, auth/token/refresh.
 */
public final class AuthRoutes implements Router.Area {
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern USER_NAME = Pattern.compile("[a-z0-9_.]{3,30}");
    /** account_source of accounts made with email and password (3 is Facebook). */
    public static final int SOURCE_EMAIL = 1;
    /** role of a buyer; sellers (with a shop) have 2. */
    public static final int ROLE_USER = 1;
    /** account_source of accounts made through VK. */
    public static final int SOURCE_VK = 2;
    /** account_source of accounts made through Facebook. */
    public static final int SOURCE_FACEBOOK = 3;

    private final Store store;
    private final Tokens tokens;

    public AuthRoutes(Store store, Tokens tokens) {
        this.store = store;
        this.tokens = tokens;
    }

    @Override
    public void register(Router router) {
        router.post("auth/account/sign-in", this::signIn)
                .post("auth/account/sign-up", this::signUp)
                .post("auth/account/sign-in-vk", ex -> social(ex, "vk_token", ex.formText("token"), SOURCE_VK))
                .post("auth/account/sign-in-facebook", ex -> social(ex, "facebook_id", ex.formText("id"), SOURCE_FACEBOOK))
                .get("auth/token/verify", ex -> {
                    tokens.user(ex);
                    return null;
                })
                .get("auth/token/refresh", ex -> tokens.refresh(ex.authorization()));
    }

    private Object signIn(Exchange ex) {
        String email = ex.formText("email").toLowerCase(Locale.ROOT);
        String password = ex.form.getOrDefault("password", "");
        ApiException errors = new ApiException();
        if (email.isEmpty()) errors.field("email", "Enter your email");
        if (password.isEmpty()) errors.field("password", "Enter your password");
        errors.throwIfAny();
        synchronized (store) {
            JsonObject user = store.where("users", u -> email.equals(Store.text(u, "email"))).stream().findFirst()
                    .orElseThrow(() -> new ApiException().field("email", "No account has this email"));
            if (!store.checkPassword(user, password)) throw new ApiException().field("password", "Wrong password");
            return tokens.issue(user);
        }
    }

    private Object signUp(Exchange ex) {
        String userName = ex.formText("user_name").toLowerCase(Locale.ROOT);
        String email = ex.formText("email").toLowerCase(Locale.ROOT);
        String password = ex.form.getOrDefault("password", "");
        synchronized (store) {
            ApiException errors = new ApiException();
            if (!USER_NAME.matcher(userName).matches()) {
                errors.field("user_name", "3 to 30 letters, digits, dots or underscores");
            } else if (!store.where("users", u -> userName.equals(Store.text(u, "user_name"))).isEmpty()) {
                errors.field("user_name", "This user name is taken");
            }
            if (!EMAIL.matcher(email).matches()) {
                errors.field("email", "Enter a valid email");
            } else if (!store.where("users", u -> email.equals(Store.text(u, "email"))).isEmpty()) {
                errors.field("email", "An account with this email exists");
            }
            if (password.length() < 6) errors.field("password", "At least 6 characters");
            errors.throwIfAny();

            JsonObject user = new JsonObject();
            user.addProperty("user_name", userName);
            user.addProperty("email", email);
            user.addProperty("first_name", "");
            user.addProperty("last_name", "");
            user.addProperty("account_source", SOURCE_EMAIL);
            user.addProperty("role", ROLE_USER);
            user.addProperty("created_at", tokens.timestamp());
            store.setPassword(user, password);
            return tokens.issue(store.insert("users", user));
        }
    }

    /**
     * Signs in the account that a sign-in service's account (its token or id, as the stand-in SDKs
     * make them) belongs to, making it the first time.
     */
    private Object social(Exchange ex, String key, String account, int source) {
        if (account.isEmpty()) throw new ApiException().field(key.equals("vk_token") ? "token" : "id", "Sign-in was not finished");
        synchronized (store) {
            JsonObject user = store.where("users", u -> account.equals(Store.text(u, key))).stream().findFirst().orElse(null);
            if (user == null) {
                user = new JsonObject();
                user.addProperty(key, account);
                user.addProperty("user_name", (source == SOURCE_VK ? "vk_" : "fb_") + account.substring(0, Math.min(8, account.length())).toLowerCase(Locale.ROOT));
                user.addProperty("email", "");
                user.addProperty("account_source", source);
                user.addProperty("role", ROLE_USER);
                user.addProperty("created_at", tokens.timestamp());
                user = store.insert("users", user);
            }
            return tokens.issue(user);
        }
    }
}
