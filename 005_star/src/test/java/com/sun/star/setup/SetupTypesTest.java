/*
 * Sends three structs through crossBridge, a URP round trip between two Java bridges on the
 * loopback address, and checks their fields on the far side. Between them they carry enums,
 * booleans, strings, a nested DateTime, a short sequence, a struct sequence and a string sequence.
 * A field in the wrong order or of the wrong type therefore shows up as a wrong value after the
 * crossing.
 */
package com.sun.star.setup;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.star.address.AddressBookParameteredValue;
import com.sun.star.lang.XInitialization;
import com.sun.star.lib.connections.socket.SocketConnection;
import com.sun.star.uno.IBridge;
import com.sun.star.uno.Type;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.util.DateTime;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import org.junit.jupiter.api.Test;

class SetupTypesTest {

    /** Sends values from one Java URP bridge to another over a socket on 127.0.0.1; returns what arrived. */
    static Object[] crossBridge(Object... values) throws Exception {
        // The receiver lambda fills this holder; it is null on return if no call arrived.
        Object[][] got = new Object[1][];
        Type type = new Type(XInitialization.class);
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket client = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
             Socket accepted = server.accept()) {
            // The server end is not stored; it answers the call that comes in on the accepted
            // socket.
            UnoRuntime.getBridgeByName("java", null, "remote", "server", new Object[] {"urp", new SocketConnection("server", accepted), null});
            IBridge bridge = UnoRuntime.getBridgeByName("java", "client", "remote", "client", new Object[] {"urp", new SocketConnection("client", client), null});
            // proxy first, then the receiver under its id: in one JVM the bridge would otherwise hand out the receiver itself
            XInitialization remote = (XInitialization) bridge.mapInterfaceFrom("receiver", type);
            // Registered under the same oid the proxy was mapped from, so the incoming call finds
            // this lambda.
            UnoRuntime.getEnvironment("java", null).registerInterface((XInitialization) args -> got[0] = args, new String[] {"receiver"}, type);
            // Not oneway, so this waits until the receiver has stored the arguments.
            remote.initialize(values);
        }
        return got[0];
    }

    @Test
    void structsCrossABridgeWithTheirFields() throws Exception {
        // The no-argument constructor is used and only four fields are set; the rest keep its
        // defaults and cross the bridge as they are.
        InstallEnvironment env = new InstallEnvironment();
        env.eOSType = OSType.UNIX_LINUX;
        env.seqLanguages = new short[] {49};
        // A one-element sequence of a struct with no members; arriving with length 1 shows that
        // such a struct still marshals.
        env.seqModuleIDList = new ModuleState[] {new ModuleState()};
        env.strApartmentNr = "12b";
        // DateTime's constructor takes NanoSeconds, Seconds, Minutes, Hours, Day, Month, Year and
        // IsUTC in that order, so Day is 4, which the assertion below reads back.
        Object[] got = crossBridge(new CopyFileAction(ActionType.COPY_FILE, true, "a.txt", "b.txt", true,
            new DateTime(0, (short) 1, (short) 2, (short) 3, (short) 4, (short) 5, (short) 2001, false), 420),
            env, new AddressBookParameteredValue(new String[] {"home"}, "x@example.org"));
        CopyFileAction copy = (CopyFileAction) got[0];
        // eType comes from the BaseAction part of the struct, so this also checks that inherited
        // fields cross.
        assertEquals(ActionType.COPY_FILE, copy.eType);
        assertEquals("true a.txt b.txt true 4 2001 420", copy.bDone + " " + copy.strSourceFilename + " " + copy.strDestinationFilename
            + " " + copy.bUnoComponent + " " + copy.aDateTime.Day + " " + copy.aDateTime.Year + " " + copy.nRights);
        InstallEnvironment e = (InstallEnvironment) got[1];
        assertEquals(OSType.UNIX_LINUX, e.eOSType);
        assertEquals("49 1 12b", e.seqLanguages[0] + " " + e.seqModuleIDList.length + " " + e.strApartmentNr);
        AddressBookParameteredValue value = (AddressBookParameteredValue) got[2];
        // Both values sit in one array comparison, so a single failure message shows the parameter
        // and the value together.
        assertArrayEquals(new Object[] {"home", "x@example.org"}, new Object[] {value.Parameters[0], value.Value});
    }
}
