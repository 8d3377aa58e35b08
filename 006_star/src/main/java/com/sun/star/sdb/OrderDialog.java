/*
 * Creates the OrderDialog service through the context's service manager and returns it as an
 * XExecutableDialog. createDefault passes no arguments. createWithQuery passes a query composer,
 * query properties and a parent window, in that order, each wrapped in a typed Any. Both
 * constructors share $castInstance, which checks for XExecutableDialog, and they report failures
 * as a DeploymentException carrying the context.
 */
package com.sun.star.sdb;

import com.sun.star.beans.XPropertySet;
import com.sun.star.ui.dialogs.XExecutableDialog;

public final class OrderDialog
{
    public static XExecutableDialog createDefault( com.sun.star.uno.XComponentContext the_context )
    {
        Object                              the_instance;
        com.sun.star.lang.XMultiComponentFactory     the_factory;
        // No arguments, so the dialog is initialized with whatever defaults the service applies.
        java.lang.Object[]                        the_arguments = new java.lang.Object[] {
        };

        the_factory = the_context.getServiceManager();
        try {
           the_instance = the_factory.createInstanceWithArgumentsAndContext("com.sun.star.sdb.OrderDialog", the_arguments, the_context );
        } catch ( com.sun.star.uno.Exception the_exception ) {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service com.sun.star.sdb.OrderDialog of type com.sun.star.ui.dialogs.XExecutableDialog: " + the_exception.toString(),
                the_context );
        }

        return (XExecutableDialog) $castInstance( the_instance, the_context );
    }

    public static XExecutableDialog createWithQuery( com.sun.star.uno.XComponentContext the_context, XSingleSelectQueryComposer _composer, XPropertySet _queryProps, com.sun.star.awt.XWindow _parentWindow )
    {
        Object                              the_instance;
        com.sun.star.lang.XMultiComponentFactory     the_factory;
        // Each value is wrapped in an Any with an explicit interface type, so even a null
        // reference keeps its declared type when passed to the service. Their positions are
        // significant: the service receives composer, properties, then parent window.
        java.lang.Object[]                        the_arguments = new java.lang.Object[] {
            new com.sun.star.uno.Any( new com.sun.star.uno.Type( "com.sun.star.sdb.XSingleSelectQueryComposer", com.sun.star.uno.TypeClass.INTERFACE ), _composer ),
            new com.sun.star.uno.Any( new com.sun.star.uno.Type( "com.sun.star.beans.XPropertySet", com.sun.star.uno.TypeClass.INTERFACE ), _queryProps ),
            new com.sun.star.uno.Any( new com.sun.star.uno.Type( "com.sun.star.awt.XWindow", com.sun.star.uno.TypeClass.INTERFACE ), _parentWindow )
        };

        the_factory = the_context.getServiceManager();
        try {
           // Creation errors here are reported with the same message as createDefault, so the text
           // does not show which constructor failed.
           the_instance = the_factory.createInstanceWithArgumentsAndContext("com.sun.star.sdb.OrderDialog", the_arguments, the_context );
        } catch ( com.sun.star.uno.Exception the_exception ) {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service com.sun.star.sdb.OrderDialog of type com.sun.star.ui.dialogs.XExecutableDialog: " + the_exception.toString(),
                the_context );
        }

        return (XExecutableDialog) $castInstance( the_instance, the_context );
    }

    private static Object $castInstance(
        Object instance, com.sun.star.uno.XComponentContext context
    )
    {
        // Both constructors rely on this single query, so a change of the returned interface type
        // belongs here as well as in their casts.
        Object o = com.sun.star.uno.UnoRuntime.queryInterface(
            new com.sun.star.uno.Type( "com.sun.star.ui.dialogs.XExecutableDialog", com.sun.star.uno.TypeClass.INTERFACE), instance  );
        if ( o != null )
            return o;
        throw new com.sun.star.uno.DeploymentException(
            "component context fails to supply service com.sun.star.sdb.OrderDialog of type com.sun.star.ui.dialogs.XExecutableDialog",
            context );
    }
    
}
