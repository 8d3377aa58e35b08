/*
 * Declares a UNO interface of seventeen write calls. updateNull takes no value, thirteen calls
 * take one typed value, and updateBinaryStream, updateCharacterStream and updateNumericObject take
 * a value plus an int. Each call returns nothing and may throw SQLException or the UNO
 * RuntimeException. UNOTYPEINFO assigns the indexes the runtime uses, independent of the
 * alphabetical order of the declarations.
 */
package com.sun.star.sdb;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.sdbc.SQLException;
import com.sun.star.uno.Uik;

public interface XColumnUpdate extends com.sun.star.uno.XInterface {
    public static final Uik UIK = new Uik(409662177, (short) -25554, (short) 4563, -1630338992, 81312720);

    /**
     * Indexes run from 0 for updateNull to 16 for updateNumericObject. Each ParameterTypeInfo
     * follows its method and describes only parameter 0, named x. The int length and scale
     * parameters get no entry of their own.
     */
    public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
        new MethodTypeInfo("updateNull", 0, 0),
        new MethodTypeInfo("updateBoolean", 1, 0),
        new MethodTypeInfo("updateByte", 2, 0),
        new MethodTypeInfo("updateShort", 3, 0),
        new MethodTypeInfo("updateInt", 4, 0),
        new MethodTypeInfo("updateLong", 5, 0),
        new MethodTypeInfo("updateFloat", 6, 0),
        new MethodTypeInfo("updateDouble", 7, 0),
        new MethodTypeInfo("updateString", 8, 0),
        new MethodTypeInfo("updateBytes", 9, 0),
        new MethodTypeInfo("updateDate", 10, 0),
        new MethodTypeInfo("updateTime", 11, 0),
        new MethodTypeInfo("updateTimestamp", 12, 0),
        new MethodTypeInfo("updateBinaryStream", 13, 0),
        new ParameterTypeInfo("x", "updateBinaryStream", 0, 128),
        new MethodTypeInfo("updateCharacterStream", 14, 0),
        new ParameterTypeInfo("x", "updateCharacterStream", 0, 128),
        new MethodTypeInfo("updateObject", 15, 0),
        new ParameterTypeInfo("x", "updateObject", 0, 64),
        new MethodTypeInfo("updateNumericObject", 16, 0),
        new ParameterTypeInfo("x", "updateNumericObject", 0, 64)
    };

    public static final Object UNORUNTIMEDATA = null;

    /**
     * Takes the stream together with an int length, the same shape as updateCharacterStream. Both
     * stream parameters are typed as XInputStream.
     */
    public void updateBinaryStream(com.sun.star.io.XInputStream x, int length)
        throws SQLException, com.sun.star.uno.RuntimeException;

    public void updateBoolean(boolean x)
        throws SQLException, com.sun.star.uno.RuntimeException;

    public void updateByte(byte x)
        throws SQLException, com.sun.star.uno.RuntimeException;

    public void updateBytes(byte[] x)
        throws SQLException, com.sun.star.uno.RuntimeException;

    public void updateCharacterStream(com.sun.star.io.XInputStream x, int length)
        throws SQLException, com.sun.star.uno.RuntimeException;

    public void updateDate(com.sun.star.util.Date x)
        throws SQLException, com.sun.star.uno.RuntimeException;

    public void updateDouble(double x)
        throws SQLException, com.sun.star.uno.RuntimeException;

    public void updateFloat(float x)
        throws SQLException, com.sun.star.uno.RuntimeException;

    public void updateInt(int x)
        throws SQLException, com.sun.star.uno.RuntimeException;

    public void updateLong(long x)
        throws SQLException, com.sun.star.uno.RuntimeException;

    /**
     * The only update call with no argument. It holds index 0 in the type table.
     */
    public void updateNull()
        throws SQLException, com.sun.star.uno.RuntimeException;

    /**
     * Unlike updateObject, which takes only the value, this call carries an extra int scale next
     * to the Object. Both calls use the same parameter name, x, in the type table.
     */
    public void updateNumericObject(Object x, int scale)
        throws SQLException, com.sun.star.uno.RuntimeException;

    public void updateObject(Object x)
        throws SQLException, com.sun.star.uno.RuntimeException;

    public void updateShort(short x)
        throws SQLException, com.sun.star.uno.RuntimeException;

    public void updateString(String x)
        throws SQLException, com.sun.star.uno.RuntimeException;

    public void updateTime(com.sun.star.util.Time x)
        throws SQLException, com.sun.star.uno.RuntimeException;

    public void updateTimestamp(com.sun.star.util.DateTime x)
        throws SQLException, com.sun.star.uno.RuntimeException;

}
