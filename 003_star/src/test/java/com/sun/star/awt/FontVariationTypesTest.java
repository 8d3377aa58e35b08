package com.sun.star.awt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.star.lang.XInitialization;
import com.sun.star.lib.connections.socket.SocketConnection;
import com.sun.star.lib.uno.typedesc.TypeDescription;
import com.sun.star.uno.IBridge;
import com.sun.star.uno.Type;
import com.sun.star.uno.UnoRuntime;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;

class FontVariationTypesTest {

    /** The UNO runtime's view of an interface's own methods, in UNO order: "[oneway ]return name(in types)". */
    static String methods(Class<?> c) {
        return Arrays.stream(TypeDescription.getTypeDescription(c).getMethodDescriptions())
            .map(m -> (m.isOneway() ? "oneway " : "") + m.getReturnSignature().getTypeName() + " " + m.getName() + "("
                + Arrays.stream(m.getInSignature()).map(TypeDescription::getTypeName).collect(Collectors.joining(",")) + ")")
            .collect(Collectors.joining("; "));
    }

    /** Sends values from one Java URP bridge to another over a socket on 127.0.0.1; returns what arrived. */
    static Object[] crossBridge(Object... values) throws Exception {
        Object[][] got = new Object[1][];
        Type type = new Type(XInitialization.class);
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket client = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
             Socket accepted = server.accept()) {
            UnoRuntime.getBridgeByName("java", null, "remote", "server", new Object[] {"urp", new SocketConnection("server", accepted), null});
            IBridge bridge = UnoRuntime.getBridgeByName("java", "client", "remote", "client", new Object[] {"urp", new SocketConnection("client", client), null});
            // proxy first, then the receiver under its id: in one JVM the bridge would otherwise hand out the receiver itself
            XInitialization remote = (XInitialization) bridge.mapInterfaceFrom("receiver", type);
            UnoRuntime.getEnvironment("java", null).registerInterface((XInitialization) args -> got[0] = args, new String[] {"receiver"}, type);
            remote.initialize(values);
        }
        return got[0];
    }
    @Test
    void typesWorkWithTheUnoRuntime() throws Exception {
        assertEquals("[]com.sun.star.awt.FontVariationAxis getFontVariationAxes(string)", methods(XFontVariations.class));

        FontVariationAxis axis = (FontVariationAxis) crossBridge(new FontVariationAxis("wght", "Weight", 100, 400, 900))[0];
        assertEquals("wght Weight 100.0 400.0 900.0", axis.Tag + " " + axis.Name + " " + axis.MinValue + " " + axis.DefaultValue + " " + axis.MaxValue);
    }
}
