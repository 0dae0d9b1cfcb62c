// Stands in for the marketplace's REST server, which can't be had here: its uploaded and served files.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * posts/images, posts/videos, messages/images and users/images take one multipart file part and
 * keep its bytes under a new name, which they return; GET files/{name} serves the bytes back. The
 * seed's "files" (base64) are there from the start. A file larger than its route takes (10 MB for a
 * photo, 100 MB for a video) is refused with a field error on its part.
 */
public final class Media implements Router.Area {
    /** An answer that is sent as is, not in the envelope. */
    public record Raw(String type, byte[] bytes) { }

    /** The largest file each upload route takes, in bytes. */
    private static final Map<String, Integer> LIMITS = Map.of("posts/images", 10 << 20, "posts/videos", 100 << 20,
            "messages/images", 10 << 20, "users/images", 10 << 20);
    private static final Pattern DISPOSITION = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Store store;
    private final Tokens tokens;

    public Media(Store store, Tokens tokens) {
        this.store = store;
        this.tokens = tokens;
        store.seed.getAsJsonObject("files").entrySet()
                .forEach(e -> files.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString())));
    }

    @Override
    public void register(Router router) {
        router.get("files/{name}", ex -> {
            byte[] bytes = files.get(ex.path.get("name"));
            if (bytes == null) throw ApiException.notFound("name", "No such file");
            String name = ex.path.get("name");
            return new Raw(name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
        });
        LIMITS.forEach((path, limit) -> router.post(path, ex -> upload(ex, limit)));
    }

    /**
     * Keeps the request's first file part, when it is at most limit bytes; returns its new name
     * (random, with the part's extension).
     */
    private Object upload(Exchange ex, int limit) {
        tokens.user(ex);
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(ex.type == null ? "" : ex.type);
        if (!boundary.find()) throw new ApiException().field("file", "Not a multipart request");
        // ISO-8859-1 maps each byte to one char, so indexes in the text are indexes in the bytes.
        String body = new String(ex.body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary.group(1);
        for (int at = body.indexOf(delimiter); at >= 0; ) {
            int next = body.indexOf("\r\n" + delimiter, at + delimiter.length());
            int headersEnd = body.indexOf("\r\n\r\n", at);
            if (next < 0 || headersEnd < 0 || headersEnd > next) break;
            Matcher header = DISPOSITION.matcher(body.substring(at, headersEnd));
            if (header.find() && header.group(2) != null) {
                String fileName = header.group(2);
                int dot = fileName.lastIndexOf('.');
                String name = HexFormat.of().formatHex(store.randomBytes(12)) + (dot < 0 ? "" : fileName.substring(dot).toLowerCase());
                byte[] bytes = new byte[next - headersEnd - 4];
                if (bytes.length > limit) throw new ApiException().field(header.group(1), "The file is larger than " + (limit >> 20) + " MB");
                System.arraycopy(ex.body, headersEnd + 4, bytes, 0, bytes.length);
                files.put(name, bytes);
                return name;
            }
            at = next + 2;
        }
        throw new ApiException().field("file", "No file part");
    }
}
