// Stands in for the marketplace's chat socket, which can't be had here: Socket.IO (netty-socketio) on loopback.
package stubserver;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Map;

/**
 * The chat's Socket.IO endpoint (the protocol of socket.io-client 1.x). A client connects with
 * the query access_token=JWT&as_user=true|false and joins its room (user:ID or shop:ID); a bad
 * token gets "error" "AUTH_ERROR". Client "message" (MessageDto JSON, as text or object) is stored
 * and acked with the stored message, which the receiver's room gets as "message"; client "read"
 * {id} marks a message read and sends its sender "read". Messages go as JSON objects in snake_case.
 * restart() drops every connection, as a server restarting does; clients reconnect to the same port.
 */
public final class ChatSocket {
    private static final ObjectMapper JACKSON = new ObjectMapper();
    private static final Gson GSON = new Gson();
    private final ChatRoutes chat;
    private final Tokens tokens;
    private SocketIOServer server;

    ChatSocket(ChatRoutes chat, Tokens tokens) {
        this.chat = chat;
        this.tokens = tokens;
    }

    /** Starts on 127.0.0.1 and a free port; returns the URL for IO.socket ("http://127.0.0.1:PORT"). */
    public synchronized String start() throws IOException {
        if (server == null) {
            int port;
            try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                port = free.getLocalPort();
            }
            open(port);
        }
        return url();
    }

    /** Stops and starts again on the same port, as a server restarting does: its clients lose the connection and reconnect. */
    public synchronized void restart() {
        int port = server.getConfiguration().getPort();
        stop();
        open(port);
    }

    private void open(int port) {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(config);
        server.addConnectListener(this::connect);
        server.addEventListener("message", Object.class, (client, data, ack) -> answer(client, ack, me -> chat.send(me, json(data))));
        server.addEventListener("read", Object.class, (client, data, ack) -> answer(client, ack, me -> chat.read(me, json(data).get("id").getAsLong())));
        server.addEventListener("read", Object.class, (client, data, ack) -> {
            try {
                chat.tellReader(me(client), json(data).get("id").getAsLong());
            } catch (ApiException e) {
                // the first "read" listener has answered it
            }
        });
        server.start();
    }

    public synchronized String url() {
        return "http://127.0.0.1:" + server.getConfiguration().getPort();
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop();
        server = null;
    }

    private JsonObject me(SocketIOClient client) {
        String asUser = client.getHandshakeData().getSingleUrlParam("as_user");
        return ChatRoutes.party(tokens.user(client.getHandshakeData().getSingleUrlParam("access_token")), !"false".equals(asUser));
    }

    private void connect(SocketIOClient client) {
        try {
            client.joinRoom(ChatRoutes.room(me(client), ""));
        } catch (ApiException e) {
            client.sendEvent("error", "AUTH_ERROR");
        }
    }

    private interface Action {
        JsonObject run(JsonObject me);
    }

    /** Runs the action as the client's party (checking the token again: it may have expired); acks its result. */
    private void answer(SocketIOClient client, AckRequest ack, Action action) {
        JsonObject result;
        try {
            result = action.run(me(client));
        } catch (ApiException e) {
            boolean auth = e.errors.get(0).getAsJsonObject().get("code").getAsInt() == ApiException.AUTH;
            if (auth || e.errors.get(0).getAsJsonObject().get("code").getAsInt() == ApiException.ACCOUNT_GONE) {
                client.sendEvent("error", "AUTH_ERROR");
                return;
            }
            result = new JsonObject();
            result.add("errors", e.errors);
        }
        if (ack.isAckRequested()) ack.sendAckData(result == null ? new Object[0] : new Object[]{object(result)});
    }

    /** Sends a message to a room ("user:1", "shop:2") when the socket runs. */
    synchronized void push(String room, String event, JsonObject message) {
        if (server != null) server.getRoomOperations(room).sendEvent(event, object(message));
    }

    private static JsonObject json(Object data) {
        try {
            return JsonParser.parseString(data instanceof String text ? text : GSON.toJson(data)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiException().field("message", "Not a JSON object");
        }
    }

    /** The JSON as a Map for Jackson to write, its whole numbers staying whole. */
    private static Map<?, ?> object(JsonObject json) {
        try {
            return JACKSON.readValue(json.toString(), Map.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
