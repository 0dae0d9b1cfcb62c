package testing;

import com.welsatec.marketplace.App;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import stubserver.MarketServer;

/** Screen tests' shared frame: the stand-in server on 127.0.0.1, with App pointed at it before App starts. */
public abstract class ServerTest {
    protected static MarketServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MarketServer();
        App.setBaseUrl(server.start());
        App.socketUrl = server.socketUrl();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
