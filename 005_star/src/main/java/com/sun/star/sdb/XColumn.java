/*
 * Declares a UNO interface of twenty read calls, none of which takes a column or index argument.
 * Nineteen take no arguments and return the value as a Java primitive, a string, a byte array, a
 * date or time struct, an XInputStream, or an sdbc object. getObject instead takes an XNameAccess
 * type map and returns a plain Object. Every call may throw SQLException or the UNO
 * RuntimeException. The UNOTYPEINFO table, not the alphabetical order of the declarations, fixes
 * the index of each method.
 */
package com.sun.star.sdb;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.sdbc.SQLException;
import com.sun.star.uno.Uik;

public interface XColumn extends com.sun.star.uno.XInterface {
    /**
     * Identifier of the interface type. Its five numbers are used exactly as given, and changing
     * any of them yields a different identifier.
     */
    public static final Uik UIK = new Uik(409662176, (short) -25554, (short) 4563, -1630338992, 81312720);

    /**
     * Entries run in method-index order, from 0 for wasNull to 19 for getArray. The typeMap entry
     * sits right after getObject and describes parameter 0 of that method. A new method would take
     * the next index, 20.
     */
    public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
        new MethodTypeInfo("wasNull", 0, 0),
        new MethodTypeInfo("getString", 1, 0),
        new MethodTypeInfo("getBoolean", 2, 0),
        new MethodTypeInfo("getByte", 3, 0),
        new MethodTypeInfo("getShort", 4, 0),
        new MethodTypeInfo("getInt", 5, 0),
        new MethodTypeInfo("getLong", 6, 0),
        new MethodTypeInfo("getFloat", 7, 0),
        new MethodTypeInfo("getDouble", 8, 0),
        new MethodTypeInfo("getBytes", 9, 0),
        new MethodTypeInfo("getDate", 10, 0),
        new MethodTypeInfo("getTime", 11, 0),
        new MethodTypeInfo("getTimestamp", 12, 0),
        new MethodTypeInfo("getBinaryStream", 13, 128),
        new MethodTypeInfo("getCharacterStream", 14, 128),
        new MethodTypeInfo("getObject", 15, 64),
        new ParameterTypeInfo("typeMap", "getObject", 0, 128),
        new MethodTypeInfo("getRef", 16, 128),
        new MethodTypeInfo("getBlob", 17, 128),
        new MethodTypeInfo("getClob", 18, 128),
        new MethodTypeInfo("getArray", 19, 128)
    };

    public static final Object UNORUNTIMEDATA = null;

    public com.sun.star.sdbc.XArray getArray()
        throws SQLException, com.sun.star.uno.RuntimeException;

    public com.sun.star.io.XInputStream getBinaryStream()
        throws SQLException, com.sun.star.uno.RuntimeException;

    public com.sun.star.sdbc.XBlob getBlob()
        throws SQLException, com.sun.star.uno.RuntimeException;

    public boolean getBoolean()
        throws SQLException, com.sun.star.uno.RuntimeException;

    public byte getByte()
        throws SQLException, com.sun.star.uno.RuntimeException;

    public byte[] getBytes()
        throws SQLException, com.sun.star.uno.RuntimeException;

    public com.sun.star.io.XInputStream getCharacterStream()
        throws SQLException, com.sun.star.uno.RuntimeException;

    public com.sun.star.sdbc.XClob getClob()
        throws SQLException, com.sun.star.uno.RuntimeException;

    public com.sun.star.util.Date getDate()
        throws SQLException, com.sun.star.uno.RuntimeException;

    public double getDouble()
        throws SQLException, com.sun.star.uno.RuntimeException;

    public float getFloat()
        throws SQLException, com.sun.star.uno.RuntimeException;

    public int getInt()
        throws SQLException, com.sun.star.uno.RuntimeException;

    public long getLong()
        throws SQLException, com.sun.star.uno.RuntimeException;

    public Object getObject(com.sun.star.container.XNameAccess typeMap)
        throws SQLException, com.sun.star.uno.RuntimeException;

    public com.sun.star.sdbc.XRef getRef()
        throws SQLException, com.sun.star.uno.RuntimeException;

    public short getShort()
        throws SQLException, com.sun.star.uno.RuntimeException;

    public String getString()
        throws SQLException, com.sun.star.uno.RuntimeException;

    public com.sun.star.util.Time getTime()
        throws SQLException, com.sun.star.uno.RuntimeException;

    public com.sun.star.util.DateTime getTimestamp()
        throws SQLException, com.sun.star.uno.RuntimeException;

    /**
     * Takes no arguments, so its answer can only depend on state held by the implementing object.
     * It holds index 0 in the type table.
     */
    public boolean wasNull()
        throws SQLException, com.sun.star.uno.RuntimeException;

}
