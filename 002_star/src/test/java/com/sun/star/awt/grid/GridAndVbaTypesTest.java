/*
 * Checks the Java bindings of the grid control interfaces and the VBA macro helper interfaces
 * against the UNO runtime, and sends two grid event structs across a URP bridge. methods renders
 * an interface's runtime method list as one string, so a direct comparison also covers order and
 * oneway flags. crossBridge opens two Java bridges over a loopback socket, calls initialize
 * through a proxy and returns the arguments the registered receiver got. Each test uses one
 * helper, and the helpers share no state.
 */
package com.sun.star.awt.grid;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.star.lang.XInitialization;
import com.sun.star.lib.connections.socket.SocketConnection;
import com.sun.star.lib.uno.typedesc.TypeDescription;
import com.sun.star.script.XVBAMacroHelper;
import com.sun.star.script.XVBAMacroResolvedInfo;
import com.sun.star.uno.IBridge;
import com.sun.star.uno.Type;
import com.sun.star.uno.UnoRuntime;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;

class GridAndVbaTypesTest {

    /** The UNO runtime's view of an interface's own methods, in UNO order: "[oneway ]return name(in types)". */
    static String methods(Class<?> c) {
        // Parameters are joined with commas and no spaces, and sequences print with a bracket
        // prefix, such as []long or [][]any, so the expected strings must use exactly this
        // spelling.
        return Arrays.stream(TypeDescription.getTypeDescription(c).getMethodDescriptions())
            .map(m -> (m.isOneway() ? "oneway " : "") + m.getReturnSignature().getTypeName() + " " + m.getName() + "("
                + Arrays.stream(m.getInSignature()).map(TypeDescription::getTypeName).collect(Collectors.joining(",")) + ")")
            .collect(Collectors.joining("; "));
    }

    /** Sends values from one Java URP bridge to another over a socket on 127.0.0.1; returns what arrived. */
    static Object[] crossBridge(Object... values) throws Exception {
        // Set by the receiver lambda; it stays null if the call never reaches the receiver.
        Object[][] got = new Object[1][];
        Type type = new Type(XInitialization.class);
        // Binds to the loopback address on a free port. The client's connect completes through the
        // backlog of one before accept is called, and try-with-resources closes all three sockets
        // afterwards.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket client = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
             Socket accepted = server.accept()) {
            // The server end is not stored; it answers the calls that arrive on the accepted
            // socket.
            UnoRuntime.getBridgeByName("java", null, "remote", "server", new Object[] {"urp", new SocketConnection("server", accepted), null});
            // The client end; mapInterfaceFrom on it gives a proxy whose calls are marshalled onto
            // the client socket.
            IBridge bridge = UnoRuntime.getBridgeByName("java", "client", "remote", "client", new Object[] {"urp", new SocketConnection("client", client), null});
            // proxy first, then the receiver under its id: in one JVM the bridge would otherwise hand out the receiver itself
            XInitialization remote = (XInitialization) bridge.mapInterfaceFrom("receiver", type);
            // The registration uses the same oid the proxy was mapped from, which is how the
            // server side finds the lambda when the call arrives.
            UnoRuntime.getEnvironment("java", null).registerInterface((XInitialization) args -> got[0] = args, new String[] {"receiver"}, type);
            // A synchronous call: it returns after the receiver has stored the arguments, so
            // got[0] is ready before the sockets close.
            remote.initialize(values);
        }
        return got[0];
    }

    @Test
    void interfacesMatchTheirDeclaredMethods() {
        // The expected strings follow UNO declaration order. A method moved in the Java interface,
        // or a oneway flag added or dropped, changes the string and fails here.
        assertEquals("any getIdentifier(); void setIdentifier(any); long getColumnWidth(); void setColumnWidth(long); "
            + "long getPreferredWidth(); void setPreferredWidth(long); long getMinWidth(); void setMinWidth(long); long getMaxWidth(); "
            + "void setMaxWidth(long); boolean getResizeable(); void setResizeable(boolean); "
            + "com.sun.star.style.HorizontalAlignment getHorizontalAlign(); void setHorizontalAlign(com.sun.star.style.HorizontalAlignment); "
            + "string getTitle(); void setTitle(string); oneway void addColumnListener(com.sun.star.awt.grid.XGridColumnListener); "
            + "oneway void removeColumnListener(com.sun.star.awt.grid.XGridColumnListener); void updateColumn(string,long); void setIndex(long)",
            methods(XGridColumn.class));
        // Nested sequences such as getData's result print as [][]any, and several parameters
        // appear comma-joined, as in updateCell(long,long,any).
        assertEquals("long getRowHeight(); void setRowHeight(long); []string getRowHeaders(); void setRowHeaders([]string); "
            + "[][]any getData(); long getRowHeaderWidth(); void setRowHeaderWidth(long); long getRowCount(); void addRow(string,[]any); "
            + "void removeRow(long); void removeAll(); void updateCell(long,long,any); void updateRow(long,[]long,[]any); "
            + "oneway void addDataListener(com.sun.star.awt.grid.XGridDataListener); oneway void removeDataListener(com.sun.star.awt.grid.XGridDataListener)",
            methods(XGridDataModel.class));
        assertEquals("long getColumnHeaderHeight(); void setColumnHeaderHeight(long); long getColumnCount(); "
            + "long addColumn(com.sun.star.awt.grid.XGridColumn); []com.sun.star.awt.grid.XGridColumn getColumns(); "
            + "com.sun.star.awt.grid.XGridColumn getColumn(long); void setDefaultColumns(long); "
            + "com.sun.star.awt.grid.XGridColumn copyColumn(com.sun.star.awt.grid.XGridColumn)", methods(XGridColumnModel.class));
        assertEquals("long getMinSelectionIndex(); long getMaxSelectionIndex(); oneway void selectAllRows(); oneway void selectRows([]long); "
            + "oneway void deselectAllRows(); oneway void deselectRows([]long); []long getSelection(); boolean isSelectionEmpty(); "
            + "boolean isSelectedIndex(long); oneway void selectRow(long); "
            + "oneway void addSelectionListener(com.sun.star.awt.grid.XGridSelectionListener); "
            + "oneway void removeSelectionListener(com.sun.star.awt.grid.XGridSelectionListener)", methods(XGridSelection.class));
        assertEquals("long getItemIndexAtPoint(long,long); void setToolTip([]string,[]long)", methods(XGridControl.class));
        assertEquals("void columnChanged(com.sun.star.awt.grid.GridColumnEvent)", methods(XGridColumnListener.class));
        // These two interfaces come from com.sun.star.script, which is why they are imported;
        // methods works the same for an interface from any package.
        assertEquals("string makeMacroURL(string); string extractMacroNameFromURL(string); "
            + "com.sun.star.script.XVBAMacroResolvedInfo resolveVBAMacro(com.sun.star.frame.XModel,string,boolean); "
            + "boolean executeMacro(com.sun.star.frame.XModel,string,[][]any,[]any,any)", methods(XVBAMacroHelper.class));
        assertEquals("boolean getResolved(); void setResolved(boolean); string getResolvedMacro(); void setResolvedMacro(string); "
            + "com.sun.star.frame.XModel getDocumentContext(); void setDocumentContext(com.sun.star.frame.XModel)",
            methods(XVBAMacroResolvedInfo.class));
    }

    @Test
    void eventsCrossABridgeWithTheirValues() throws Exception {
        // Both structs travel in one call and arrive in argument order, so got[0] and got[1] match
        // them.
        Object[] got = crossBridge(new GridColumnEvent(null, "Title", "old", 5, 2),
                                   new GridDataEvent(null, "Data", "a", "b", 3, "Row 3", new Object[] {"x", 4}));
        GridColumnEvent column = (GridColumnEvent) got[0];
        // newValue is an any; it prints as 5 only if it arrived as an integral value rather than
        // as a string.
        assertEquals("Title old 5 2", column.valueName + " " + column.oldValue + " " + column.newValue + " " + column.index);
        GridDataEvent data = (GridDataEvent) got[1];
        assertEquals("Data a b 3 Row 3", data.valueName + " " + data.oldValue + " " + data.newValue + " " + data.index + " " + data.headerName);
        // assertArrayEquals compares element by element with equals, so the string and the Integer
        // 4 must both arrive as the same kinds of object they were sent as.
        assertArrayEquals(new Object[] {"x", 4}, data.rowData);
    }
}
