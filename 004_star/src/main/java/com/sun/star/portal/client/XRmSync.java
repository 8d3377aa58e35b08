package com.sun.star.portal.client;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XRmSync extends com.sun.star.uno.XInterface
{
    /**
     * This method is called to synchronize client and
     * server.
     */
    public void Sync( int nValue )
        ;

    /**
     * Flag 16 makes Sync oneway, so it returns without waiting for the other side.
     */
    public static final TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo( "Sync", 0, 16 )
    };

}; //XRmSync
