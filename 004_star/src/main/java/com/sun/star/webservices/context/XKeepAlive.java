/*
 * UNO interface exposing a read-write MaxInactiveInterval, read-only creation and last-access
 * times as longs, and a touch method.
 */
package com.sun.star.webservices.context;

import com.sun.star.lib.uno.typeinfo.AttributeTypeInfo;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XKeepAlive extends com.sun.star.uno.XInterface
{
    public short getMaxInactiveInterval() ;
    public void setMaxInactiveInterval( short nMaxInactiveInterval ) ;

    public long getLastAccessedTime() ;
    public long getCreationTime() ;

    public void touch() ;

    /**
     * MaxInactiveInterval takes slots 0 and 1 for its getter and setter, so the next attributes
     * sit at 2 and 3 and touch at 4.
     */
    public static final TypeInfo UNOTYPEINFO[] = {
        new AttributeTypeInfo( "MaxInactiveInterval", 0, 0 ),
        new AttributeTypeInfo( "LastAccessedTime", 2, 8 ),
        new AttributeTypeInfo( "CreationTime", 3, 8 ),
        new MethodTypeInfo( "touch", 4, 16 )
    };

}; //XKeepAlive
