/*
 * Checks that a ReadOnlyOpenRequest passed as a call argument over a URP bridge arrives with its
 * message and DocumentURL. crossBridge connects two bridges inside one JVM over loopback sockets
 * and registers a receiver under a name. It then calls the receiver through the client bridge's
 * proxy and returns the arguments it received.
 */
package com.sun.star.document;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.star.lang.XInitialization;
import com.sun.star.lib.connections.socket.SocketConnection;
import com.sun.star.uno.IBridge;
import com.sun.star.uno.Type;
import com.sun.star.uno.UnoRuntime;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import org.junit.jupiter.api.Test;

class ReadOnlyOpenRequestTest {


    /** Sends values from one Java URP bridge to another over a socket on 127.0.0.1; returns what arrived. */
    static Object[] crossBridge(Object... values) throws Exception {
        // A one-element array lets the lambda store the received arguments.
        Object[][] got = new Object[1][];
        Type type = new Type(XInitialization.class);
        // Port 0 takes any free port, and the backlog of 1 queues the client's connect until
        // accept runs.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket client = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
             Socket accepted = server.accept()) {
            UnoRuntime.getBridgeByName("java", null, "remote", "server", new Object[] {"urp", new SocketConnection("server", accepted), null});
            IBridge bridge = UnoRuntime.getBridgeByName("java", "client", "remote", "client", new Object[] {"urp", new SocketConnection("client", client), null});
            // proxy first, then the receiver under its id: in one JVM the bridge would otherwise hand out the receiver itself
            XInitialization remote = (XInitialization) bridge.mapInterfaceFrom("receiver", type);
            UnoRuntime.getEnvironment("java", null).registerInterface((XInitialization) args -> got[0] = args, new String[] {"receiver"}, type);
            // The call is not oneway, so it returns only after the receiver has stored its
            // arguments.
            remote.initialize(values);
        }
        return got[0];
    }

    @Test
    void crossesABridgeWithItsValues() throws Exception {
        // The first received argument is the request rebuilt on the receiving side.
        ReadOnlyOpenRequest request = (ReadOnlyOpenRequest) crossBridge(new ReadOnlyOpenRequest("read only", null, "file:///tmp/a.odt"))[0];
        assertEquals("read only file:///tmp/a.odt", request.getMessage() + " " + request.DocumentURL);
    }
}
