// Stands in for the marketplace's REST server, which can't be had here: the server itself.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The marketplace's REST API in-process, on 127.0.0.1 and a free port, with its state in memory
 * (seeded from seed.json). {@code String url = new MarketServer().start();} gives the base URL
 * ("http://127.0.0.1:PORT/") for Retrofit; {@code stop()} ends it.
 *
 * <p>Every answer is HTTP 200 with the envelope {"status": "ok"|"error", "response": {"errors":
 * [{"argument", "code", "message"}], "result": ...}}, so the app's ApiResponse always gets a body;
 * error codes are in {@link ApiException}. Tokens go in the Authorization header, bare. Each area
 * of the API is a {@link Router.Area} added in {@link #routes}.
 */
public final class MarketServer {
    public final Store store = new Store();
    public final Tokens tokens = new Tokens(store);
    public final Views views = new Views(store, this::baseUrl);
    public final ChatRoutes chat = new ChatRoutes(store, tokens, views);
    private final Router router = new Router();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer server;
    private ExecutorService executor;

    public MarketServer() {
        CatalogRoutes catalog = new CatalogRoutes(store, tokens, views);
        routes(new AuthRoutes(store, tokens), catalog, new ProfileRoutes(store, tokens, views), new FeedRoutes(store, tokens, views),
                new Media(store, tokens), new CommerceRoutes(store, tokens, views, catalog),
                new AffiliateRoutes(store, tokens, views, catalog), chat);
        routes(new TranslationRoutes(store));
    }

    private void routes(Router.Area... areas) {
        for (Router.Area area : areas) area.register(router);
    }

    /**
     * Starts listening on 127.0.0.1 and a free port, and the chat's Socket.IO endpoint on another
     * ({@link #socketUrl()}); returns the base URL, ending in "/".
     */
    public synchronized String start() throws IOException {
        if (server == null) {
            chat.socket.start();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            executor = Executors.newCachedThreadPool();
            server.setExecutor(executor);
            server.createContext("/", this::serve);
            server.start();
        }
        return baseUrl();
    }

    public synchronized String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The chat's Socket.IO URL ("http://127.0.0.1:PORT") for IO.socket, once started. */
    public String socketUrl() {
        return chat.socket.url();
    }

    public synchronized void stop() {
        if (server == null) return;
        chat.socket.stop();
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    /** Moves the server's clock on, e.g. past the 15 minutes an access token lives. */
    public void advanceClock(Duration duration) {
        tokens.clock = Clock.offset(tokens.clock, duration);
    }

    private void serve(HttpExchange http) throws IOException {
        JsonObject response = new JsonObject();
        JsonArray errors = new JsonArray();
        Object result = null;
        int httpStatus = 200;
        try {
            Exchange exchange = new Exchange(http);
            String path = http.getRequestURI().getPath().replaceFirst("^/+", "");
            result = router.find(http.getRequestMethod(), path, exchange).handle(exchange);
        } catch (ApiException e) {
            errors = e.errors;
        } catch (Exception e) {
            e.printStackTrace();
            httpStatus = 500;
            errors = new ApiException("server", ApiException.SERVER, String.valueOf(e)).errors;
        }
        if (result instanceof Media.Raw raw) {
            http.getResponseHeaders().set("Content-Type", raw.type());
            http.sendResponseHeaders(200, raw.bytes().length);
            try (OutputStream out = http.getResponseBody()) {
                out.write(raw.bytes());
            }
            return;
        }
        response.add("errors", errors);
        response.add("result", gson.toJsonTree(errors.isEmpty() ? result : null));
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", errors.isEmpty() ? "ok" : "error");
        envelope.add("response", response);
        byte[] body = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        http.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        http.sendResponseHeaders(httpStatus, body.length);
        try (OutputStream out = http.getResponseBody()) {
            out.write(body);
        }
    }
}
