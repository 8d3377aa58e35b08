/*
 * Keeps one static component context that callers set and read. Apart from that, every method is a
 * debugging dump written to a PrintStream, and the overloads without a stream argument use
 * DebugHelper.getPrintStream(). The dumps cover property names and values, supported services and
 * interface types, XIdlClass interface hierarchies, and a service factory's available service
 * names. Per-item failures are caught, so a dump goes on after a property or section fails.
 */
package com.sun.star.helper.common;

import com.sun.star.beans.XPropertySet;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.lang.XTypeProvider;
import com.sun.star.lib.uno.typedesc.TypeDescription;
import com.sun.star.reflection.XIdlClass;
import com.sun.star.uno.Any;
import com.sun.star.uno.Type;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XComponentContext;

import java.io.PrintStream;

public class UNOUtility {
    /**
     * Shared by all callers of the class. It stays null until setComponentContext is called.
     */
    static XComponentContext mComponentContext = null;

    /////////////////////////////////////////
    // local methods
    /////////////////////////////////////////
    public static void setComponentContext( XComponentContext oComponentContext ) {
        mComponentContext = oComponentContext;
    }

    public static XComponentContext getComponentContext() {
        return mComponentContext;
    }


    /////////////////////////////////////////
    // 
    // Various debugging and introspection methods
    //
    /////////////////////////////////////////
    public static void printPropertyNames( XPropertySet xPropSet ) {
        // Accepts an XPropertySet but forwards to the Object overload, which queries XPropertySet
        // again.
        printPropertyNames( xPropSet, DebugHelper.getPrintStream() );
    }

    /**
     * The object must support XPropertySet, because the property set info is read outside any try
     * block. For each property it reads the value: Any values go to printAny, and others print
     * their class name with a second fetch of the value. A null value throws inside the try block
     * and is printed as "no value!", and the loop then moves on.
     */
    public static void printPropertyNames( Object oObject, PrintStream out ) {

        XPropertySet xPropSet = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, oObject);
        
        com.sun.star.beans.Property Properties[] = xPropSet.getPropertySetInfo().getProperties();
        
        for (int i=0; i<Properties.length; i++)
        {
            try {
                Object oValue = xPropSet.getPropertyValue(Properties[i].Name);
                
                if( oValue instanceof Any ) {
                    printAny( "["+Properties[i].Name+"]", oValue, out ); 
                }
                else out.println( "["+Properties[i].Name+"] = ("+oValue.getClass().getName()+")"+xPropSet.getPropertyValue(Properties[i].Name) );
            
            } catch( Exception e ) {
                out.println( "["+Properties[i].Name+"] - no value!" );
            }
        }
    }

    public static void printInterfaceNames( String sObjectName, Object oObject )
    {
        printInterfaceNames( sObjectName, oObject, DebugHelper.getPrintStream() );
    }

    public static void printAny( String sObjectName, Object oObject ) {
        printAny( sObjectName, oObject, DebugHelper.getPrintStream() );
    }

    /**
     * A non-Any argument fails the cast. The note is then written through DebugHelper.writeInfo
     * rather than to out, and the "Any:" prefix may already have been printed.
     */
    public static void printAny( String sObjectName, Object oObject, PrintStream out ) {
        try
        {
            Any a = (Any) oObject;
            out.print( "Any: "+sObjectName+": instance = "+a.getObject() );
            out.println( " Interface: "+TypeDescription.getTypeDescription(a.getType()).getTypeName() );
        }
        catch( Exception e )
        {
            DebugHelper.writeInfo( sObjectName+" is not an any." );
        }
    }


    /**
     * Services and interfaces are listed in separate try blocks, so a failure in one still lets
     * the other print. Stack traces go to standard error, not to out. An object that lacks
     * XServiceInfo or XTypeProvider prints only that section's heading.
     */
    public static void printInterfaceNames( String sObjectName, Object oObject, PrintStream out )
    {
        out.println( "### Introspection on "+sObjectName );

        // print Services of that object
        try
        {
            out.println( "Services: "+sObjectName );

            XServiceInfo xServiceInfo = (XServiceInfo)UnoRuntime.queryInterface( XServiceInfo.class, oObject );
            if( xServiceInfo != null ) {
                String services[] = xServiceInfo.getSupportedServiceNames();
                for (int i = 0; i < services.length; i++) {
                   out.println( "Service: "+services[i] );
                }
            }
        } catch( Throwable e ) {
            e.printStackTrace();
        }

        // print Interfaces of that object
        try
        {
            out.println( "Interfaces: "+sObjectName );

            XTypeProvider xInterfaces = ( XTypeProvider )UnoRuntime.queryInterface( XTypeProvider.class, oObject );
            if( xInterfaces != null ) {
                Type interfaces[] = xInterfaces.getTypes();
                for ( int i = 0; i < interfaces.length; i++ ) {
                    out.println( "Interface: "+TypeDescription.getTypeDescription(interfaces[i]).getTypeName() );
                }
            }
        } catch( Throwable e ) {
            e.printStackTrace();
        }
    }

    /**
     * In flat mode only the direct super-interfaces are printed; otherwise it recurses depth-first
     * and prints a "Sub-Interfaces:" heading at every level. Children get a null message, so only
     * the top prints "***". An interface reached along two paths is printed once per path.
     */
    public static void printInterfaceInfoRecursive( String msg, XIdlClass xClass, boolean flat, PrintStream out ) {
        printInterfaceInfo( msg, xClass, flat, out );
                        
        XIdlClass[] oInterfaces = xClass.getInterfaces();
        out.println( "Sub-Interfaces:" );
        for( int i=0; i<oInterfaces.length; i++ ) {
            if( flat ) {
                printInterfaceInfo( null, oInterfaces[i], flat, out );
            } else {
                printInterfaceInfoRecursive( null, oInterfaces[i], flat, out );
            }
        }
    }

    public static void printInterfaceInfo( String msg, XIdlClass xClass, boolean flat, PrintStream out ) {
        if( msg != null ) {
            out.println( "*** "+msg );
        }
        out.println( "Interface: "+xClass.getName() );
    }


    /**
     * Prints one line for each name the factory reports as available.
     */
    static void printManagerServices( XMultiServiceFactory xFactory, PrintStream out )
    {
        String aAvailableServices[] = xFactory.getAvailableServiceNames();

        out.println( "### MultiServiceFactory Services: " );
        for( int i=0; i<aAvailableServices.length; i++ ) {
            out.println( "Service: "+aAvailableServices[i] );
        }
    }


}
