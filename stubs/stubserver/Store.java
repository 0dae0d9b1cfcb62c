// Stands in for the marketplace's REST server, which can't be had here: its database, in memory.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Tables of JSON rows keyed by id, filled from seed.json and changed by the routes. Callers lock
 * on the store (synchronized (store)) around reads and writes that must go together.
 */
public final class Store {
    private final Map<String, TreeMap<Long, JsonObject>> tables = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** seed.json as read; its arrays are the tables, its objects (files, ...) are read by the areas. */
    public final JsonObject seed;

    public Store() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("stubserver/seed.json is not on the classpath");
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
                if (!table.getValue().isJsonArray()) continue;
                for (JsonElement row : table.getValue().getAsJsonArray()) {
                    JsonObject object = row.getAsJsonObject();
                    if (!object.has("id")) object.addProperty("id", table(table.getKey()).size() + 1L);
                    table(table.getKey()).put(object.get("id").getAsLong(), object);
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonObject user : table("users").values()) {
            setPassword(user, user.remove("password").getAsString());
        }
    }

    public synchronized TreeMap<Long, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new TreeMap<>());
    }

    /** The row with this id, or null (also for a null id). */
    public synchronized JsonObject find(String table, Long id) {
        return id == null ? null : table(table).get(id);
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table).values()) if (test.test(row)) rows.add(row);
        return rows;
    }

    /** Removes the rows that pass test. */
    public synchronized void remove(String table, Predicate<JsonObject> test) {
        table(table).values().removeIf(test);
    }

    /** Stores row under the next free id, which it gets as "id". */
    public synchronized JsonObject insert(String table, JsonObject row) {
        TreeMap<Long, JsonObject> rows = table(table);
        long id = rows.isEmpty() ? 1 : rows.lastKey() + 1;
        row.addProperty("id", id);
        rows.put(id, row);
        return row;
    }

    public void setPassword(JsonObject user, String password) {
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        user.addProperty("password_salt", Base64.getEncoder().encodeToString(salt));
        user.addProperty("password_hash", Base64.getEncoder().encodeToString(hash(password, salt)));
    }

    public boolean checkPassword(JsonObject user, String password) {
        byte[] salt = Base64.getDecoder().decode(user.get("password_salt").getAsString());
        byte[] expected = Base64.getDecoder().decode(user.get("password_hash").getAsString());
        return MessageDigest.isEqual(expected, hash(password, salt));
    }

    private static byte[] hash(String password, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10_000, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public byte[] randomBytes(int n) {
        byte[] bytes = new byte[n];
        random.nextBytes(bytes);
        return bytes;
    }

    /** A string member, or null when absent or JSON null. */
    public static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static Long number(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsLong();
    }
}
