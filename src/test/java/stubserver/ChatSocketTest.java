package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Two clients of the app's Socket.IO library on the stand-in server's chat socket. */
@RunWith(RobolectricTestRunner.class)
public class ChatSocketTest {
    private final MarketServer server = new MarketServer();
    private Socket carla, anna;

    @Before
    public void start() throws Exception {
        server.start();
    }

    @After
    public void stop() {
        for (Socket socket : new Socket[]{carla, anna}) if (socket != null) socket.close();
        server.stop();
    }

    /** Connected as the app connects: websocket, a new connection, access_token and as_user in the query. */
    private Socket connect(String token) throws Exception {
        IO.Options options = new IO.Options();
        options.forceNew = true;
        options.transports = new String[]{"websocket"};
        options.query = "access_token=" + token + "&as_user=true";
        Socket socket = IO.socket(server.socketUrl(), options);
        CompletableFuture<Object> connected = new CompletableFuture<>();
        socket.on(Socket.EVENT_CONNECT, args -> connected.complete(true));
        socket.connect();
        connected.get(10, TimeUnit.SECONDS);
        return socket;
    }

    @Test
    public void messageReachesTheReceiverAndItsReadReachesTheSender() throws Exception {
        carla = connect(server.tokens.issue(server.store.find("users", 3L)).get("access_token").getAsString());
        anna = connect(server.tokens.issue(server.store.find("users", 1L)).get("access_token").getAsString());
        CompletableFuture<String> received = new CompletableFuture<>(), acked = new CompletableFuture<>(), read = new CompletableFuture<>();
        anna.on("message", args -> received.complete(args[0].toString()));
        carla.on("read", args -> read.complete(args[0].toString()));

        String sent = new JSONObject().put("receiver_user_id", 1).put("text", "Hello Anna").put("generated_key", "k-1").toString();
        carla.emit("message", sent, (Ack) args -> acked.complete(args[0].toString()));

        JSONObject stored = new JSONObject(acked.get(10, TimeUnit.SECONDS));
        JSONObject got = new JSONObject(received.get(10, TimeUnit.SECONDS));
        assertEquals(stored.getLong("id"), got.getLong("id"));
        assertEquals("Hello Anna", got.getString("text"));
        assertEquals("k-1", got.getString("generated_key"));
        assertEquals(3, got.getLong("sender_user_id"));
        assertEquals(1, got.getLong("receiver_user_id"));
        assertTrue(got.has("dialog_id") && got.has("created_at"));

        anna.emit("read", new JSONObject().put("id", got.getLong("id")).toString());
        JSONObject readMessage = new JSONObject(read.get(10, TimeUnit.SECONDS));
        assertEquals(got.getLong("id"), readMessage.getLong("id"));
        assertTrue(readMessage.getBoolean("is_read"));
    }

    @Test
    public void badTokenGetsAuthError() throws Exception {
        IO.Options options = new IO.Options();
        options.forceNew = true;
        options.transports = new String[]{"websocket"};
        options.query = "access_token=not-a-token&as_user=true";
        carla = IO.socket(server.socketUrl(), options);
        CompletableFuture<String> error = new CompletableFuture<>();
        carla.on("error", args -> error.complete(args[0].toString()));
        carla.connect();
        assertEquals("AUTH_ERROR", error.get(10, TimeUnit.SECONDS));
    }
}
