/*
 * UNO interface for starting a client and creating a bean window: Start returns a _StartUpError
 * code, and CreateBeanWindow takes a frame window, a service factory and a system window token and
 * returns an untyped Object.
 */
package com.sun.star.portal.client;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XRmStarOffice extends com.sun.star.uno.XInterface
{
    /**
     * this method is called to startup the client
     */
    public _StartUpError Start( com.sun.star.portal.client.StartupData aStartupData )
        ;

    /**
     * this method is called to create the bean Window
     */
    public Object CreateBeanWindow( com.sun.star.portal.client.XRmFrameWindow xFrameWin,
                                                         com.sun.star.lang.XMultiServiceFactory xClientFactory,
                                                         Object aSystemWindowToken )
        ;

    /**
     * Type info pairs each method with its declaration index, 0 and 1, and each CreateBeanWindow
     * parameter with its argument position 0 to 2, plus a flag value.
     */
    public static final TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo( "Start", 0, 0 ),
        new MethodTypeInfo( "CreateBeanWindow", 1, 128 ),
        new ParameterTypeInfo( "xFrameWin", "CreateBeanWindow", 0, 128 ),
        new ParameterTypeInfo( "xClientFactory", "CreateBeanWindow", 1, 128 ),
        new ParameterTypeInfo( "aSystemWindowToken", "CreateBeanWindow", 2, 64 )
    };

}; //XRmStarOffice
