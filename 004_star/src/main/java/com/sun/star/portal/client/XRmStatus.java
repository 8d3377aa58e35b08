package com.sun.star.portal.client;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XRmStatus extends com.sun.star.uno.XInterface
{
    /**
     * returns the remote version
     */
    public int GetRemoteVersion()
        ;

    /**
     * returns the remote systemtype
     */
    public int GetSystemType()
        ;

    /**
     * returns the remote default characterset
     */
    public int GetSystemCharSet()
        ;

    /**
     * shows an error
     */
    public void ShowError( String sMessage,
                           short nCode )
        ;

    /**
     * shows an warning
     */
    public void ShowWarning( String sMessage,
                             short nCode )
        ;

    /**
     * shows an info
     */
    public void ShowInfo( String sMessage,
                          short nCode )
        ;

    /**
     * quits the complete client application
     */
    public void Quit()
        ;

    /**
     * returns the visible output size in pixel
     */
    public void GetWorkArea( short[] left, short[] right,
                                short[] top, short[] bottom )
        ;

    /**
     * returns the current states of the modifier and mouse buttons
     */
    public void GetCurrentModButtons( int[] status )
        ;

    /**
     * Flag 0 means every call here is synchronous, so callers block until the client answers. Flag
     * 4 on the getters and nCode marks them unsigned, so nCode is an unsigned short. GetWorkArea's
     * 2 marks its arrays as out parameters, and status carries 6, an unsigned out parameter.
     */
    public static final TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo( "GetRemoteVersion", 0, 4 ),
        new MethodTypeInfo( "GetSystemType", 1, 4 ),
        new MethodTypeInfo( "GetSystemCharSet", 2, 4 ),
        new MethodTypeInfo( "ShowError", 3, 0 ),
        new ParameterTypeInfo( "nCode", "ShowError", 1, 4 ),
        new MethodTypeInfo( "ShowWarning", 4, 0 ),
        new ParameterTypeInfo( "nCode", "ShowWarning", 1, 4 ),
        new MethodTypeInfo( "ShowInfo", 5, 0 ),
        new ParameterTypeInfo( "nCode", "ShowInfo", 1, 4 ),
        new MethodTypeInfo( "Quit", 6, 0 ),
        new MethodTypeInfo( "GetWorkArea", 7, 0 ),
        new ParameterTypeInfo( "left", "GetWorkArea", 0, 2 ),
        new ParameterTypeInfo( "right", "GetWorkArea", 1, 2 ),
        new ParameterTypeInfo( "top", "GetWorkArea", 2, 2 ),
        new ParameterTypeInfo( "bottom", "GetWorkArea", 3, 2 ),
        new MethodTypeInfo( "GetCurrentModButtons", 8, 0 ),
        new ParameterTypeInfo( "status", "GetCurrentModButtons", 0, 6 )
    };

}; //XRmStatus
