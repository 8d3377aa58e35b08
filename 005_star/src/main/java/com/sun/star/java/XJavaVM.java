package com.sun.star.java;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;
import com.sun.star.uno.XInterface;

/**
gives access to an object which is the java VM of the process at hand
 */
public interface XJavaVM extends XInterface
{
    /**
     * Differs from the Uik of XJavaThreadRegister_11 only in its first value, which is one lower
     * here.
     */
    public static final Uik UIK = new Uik( -144301055, (short)-19136, (short)4562, -1991770016, 139967265 );
    /**
     * getJavaVM returns a plain Object, so callers must cast it to the type they expect.
     */
    public static final TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo( "getJavaVM", 0, 64),
        new MethodTypeInfo( "isVMStarted", 1, 0),
        new MethodTypeInfo( "isVMEnabled", 2, 0), 
    };
    public static Object UNORUNTIMEDATA = null;

	/**
     * gives access to the java vm
     */
    public Object getJavaVM( final byte[] ProcessId )
	    throws com.sun.star.uno.RuntimeException;

	  /**
     * allows to determine if the VM is already started
     */
    public boolean isVMStarted()
	    throws com.sun.star.uno.RuntimeException;

	  /**
     * allows to determine if the VM is enabled
     */
    public boolean isVMEnabled()
	    throws com.sun.star.uno.RuntimeException;

};
