package testing;

import com.welsatec.marketplace.App;

import org.junit.After;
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

    /** An earlier test's refresh thread would go on calling the next test's App.authManager (sign-ins made before startMain too). */
    @After
    public void stopRefreshThread() {
        Screens.stopRefreshService();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
