package com.sun.star.java;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;
import com.sun.star.uno.XInterface;

/**
This interface is an additional interface to com.sun.star.java.XJavaVM 
 * which handles the registration of threads with the Java virtual machine.
 */
public interface XJavaThreadRegister_11 extends XInterface
{
    public static final Uik UIK = new Uik( -144301054, (short)-19136, (short)4562, -1991770016, 139967265 );
    /**
     * registerThread and revokeThread act on the calling thread, so each thread must make its own
     * calls; isThreadAttached likewise reports only on the current thread.
     */
    public static final TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo( "isThreadAttached", 0, 0),
        new MethodTypeInfo( "registerThread", 1, 0),
        new MethodTypeInfo( "revokeThread", 2, 0), 
    };
    /**
     * Always null, as interface fields are implicitly final.
     */
    public static Object UNORUNTIMEDATA = null;

	/**
     * Returns true, if the current thread of execution has 
	 * already been attached to the Java virtual machine, false otherwise.
     */
    public boolean isThreadAttached()
	    throws com.sun.star.uno.RuntimeException;

	  /**
     * Attaches the calling thread to the Java virtual machine.
     */
    public void registerThread()
	    throws com.sun.star.uno.RuntimeException;

	  /**
     * Revokes the registration of the calling thread.
     */
    public void revokeThread()
	    throws com.sun.star.uno.RuntimeException;

};
