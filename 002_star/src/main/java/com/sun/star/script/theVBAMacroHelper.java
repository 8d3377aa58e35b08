/*
 * Fetches the named VBA macro helper singleton from a UNO component context and returns it as an
 * XVBAMacroHelper. When the context does not supply a fitting object, it throws
 * DeploymentException instead.
 */
package com.sun.star.script;

import com.sun.star.uno.Type;
import com.sun.star.uno.TypeClass;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XComponentContext;

public final class theVBAMacroHelper {
    public static XVBAMacroHelper get(XComponentContext the_context) {
        // Each failing path leaves this labeled block and reaches the single throw below; only a
        // successful query returns early.
        lookup: {
            java.lang.Object the_instance = the_context.getValueByName("/singletons/com.sun.star.script.theVBAMacroHelper");
            if (the_instance instanceof com.sun.star.uno.Any) {
                com.sun.star.uno.Any any = ((com.sun.star.uno.Any) the_instance);
                // an Any holding anything but an interface cannot supply the singleton
                if (any.getType().getTypeClass() != TypeClass.INTERFACE) {
                    break lookup;
                }
                // Unwraps the interface held in the Any, so that queryInterface checks the object
                // itself.
                the_instance = any.getObject();
            }
            {
                // An object that does not implement XVBAMacroHelper yields null here, and that
                // also ends in the throw.
                java.lang.Object the_object = UnoRuntime.queryInterface(new Type("com.sun.star.script.XVBAMacroHelper", TypeClass.INTERFACE), the_instance);
                if (the_object != null) {
                    return (XVBAMacroHelper) the_object;
                }
            }
        }
        throw new com.sun.star.uno.DeploymentException("component context fails to supply singleton com.sun.star.script.theVBAMacroHelper of type com.sun.star.script.XVBAMacroHelper", the_context);
    }
}

/* vim:set shiftwidth=4 softtabstop=4 expandtab: */
