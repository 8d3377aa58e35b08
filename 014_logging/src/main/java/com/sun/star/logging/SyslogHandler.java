/*
 * Creates a UNO log handler by asking the context's service manager to instantiate the
 * SyslogHandler service with named settings, then querying the result for XLogHandler. A missing
 * service manager, a failed creation or an instance without that interface becomes a
 * DeploymentException that carries the context. IllegalArgumentException passes through unchanged.
 */
package com.sun.star.logging;

import com.sun.star.beans.NamedValue;
import com.sun.star.lang.XMultiComponentFactory;
import com.sun.star.uno.Any;
import com.sun.star.uno.DeploymentException;
import com.sun.star.uno.Type;
import com.sun.star.uno.TypeClass;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XComponentContext;

public final class SyslogHandler {
    /** Creates a @link com.sun.star.logging.SyslogHandler
     with settings specified by the given @link com.sun.star.beans.NamedValue
     s.
     */
    public static XLogHandler createWithSettings(XComponentContext the$context, NamedValue[] settings) throws com.sun.star.lang.IllegalArgumentException {
        try {
            // The settings are wrapped in an Any typed as a NamedValue sequence, so the service
            // gets one typed argument instead of an untyped array.
            return (XLogHandler)castInstance(getFactory(the$context).createInstanceWithArgumentsAndContext("com.sun.star.logging.SyslogHandler", new Object[] {new Any(new Type("[]com.sun.star.beans.NamedValue"), settings)}, the$context), the$context);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            // This catch must come before the broader one, because IllegalArgumentException is a
            // UNO Exception and would otherwise be turned into a DeploymentException.
            throw e;
        } catch (com.sun.star.uno.Exception e) {
            String s = e.toString();
            throw new DeploymentException("component context fails to supply service com.sun.star.logging.SyslogHandler of type com.sun.star.logging.XLogHandler: " + s, the$context);
        }
    }
    
    private static XMultiComponentFactory getFactory(XComponentContext the$context) {
        XMultiComponentFactory factory = the$context.getServiceManager();
        if (factory != null) {
            return factory;
        } else {
            throw new DeploymentException("component context fails to supply service manager", the$context);
        }
    }
    
    private static Object castInstance(Object instance, XComponentContext the$context) {
        // A null result means the created object does not offer XLogHandler.
        Object casted = UnoRuntime.queryInterface(new Type("com.sun.star.logging.XLogHandler", TypeClass.INTERFACE), instance);
        if (casted != null) {
            return casted;
        } else {
            throw new DeploymentException("component context fails to supply service com.sun.star.logging.SyslogHandler of type com.sun.star.logging.XLogHandler", the$context);
        }
    }
}
