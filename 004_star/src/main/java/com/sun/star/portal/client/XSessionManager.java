/*
 * UNO interface for browser sessions: it lists the open sessions as SessionInfo records, creates a
 * session from a SessionInfo and a plug-in instance, adds and removes close-session listeners, and
 * returns the browser proxy as a string.
 */
package com.sun.star.portal.client;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XSessionManager extends com.sun.star.uno.XInterface
{
    /**
     * returns informations about the already open sessions
     */
    public com.sun.star.portal.client.SessionInfo[] getSessionInfos() ;

    /**
     * creates a new session
     */
    public void createSession( com.sun.star.portal.client.SessionInfo aSessionInfo,
                                    com.sun.star.mozilla.XPluginInstance aInstance ) ;

    /**
     * adds a listener for informations about the closing of sessions
     */
    public void addSessionListener( com.sun.star.mozilla.XCloseSessionListener aListener ) ;

    /**
     * removes a listener
     */
    public void removeSessionListener( com.sun.star.mozilla.XCloseSessionListener aListener ) ;

    /**
     * returns the browser proxy
     */
    public String getBrowserProxy() ;

    /**
     * Method indices 0 to 4 follow declaration order; parameter entries exist only for aInstance
     * and the two aListener arguments, so aSessionInfo has none of its own, and each entry carries
     * a flag value from the UNO typeinfo classes.
     */
    public static final TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo( "getSessionInfos", 0, 0 ),
        new MethodTypeInfo( "createSession", 1, 16 ),
        new ParameterTypeInfo( "aInstance", "createSession", 1, 128 ),
        new MethodTypeInfo( "addSessionListener", 2, 16 ),
        new ParameterTypeInfo( "aListener", "addSessionListener", 0, 128 ),
        new MethodTypeInfo( "removeSessionListener", 3, 16 ),
        new ParameterTypeInfo( "aListener", "removeSessionListener", 0, 128 ),
        new MethodTypeInfo( "getBrowserProxy", 4, 0 )
    };

}; //XSessionManager
