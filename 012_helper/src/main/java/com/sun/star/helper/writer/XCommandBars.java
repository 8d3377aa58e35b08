/*
 * Declares the large-button setting for Writer command bars as a get/set pair; only the setter
 * declares BasicErrorException.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Manages CommandBars in Writer
 */
public interface XCommandBars extends XHelperInterface {
    public TypeInfo[]  UNOTYPEINFO = { 
		new MethodTypeInfo( "setLargeButtons", 0, 0 ),
		new MethodTypeInfo( "getLargeButtons", 1, 0 ),
    };
	
	void setLargeButtons( boolean largeButtons ) throws BasicErrorException;
	
	boolean getLargeButtons( );

}
