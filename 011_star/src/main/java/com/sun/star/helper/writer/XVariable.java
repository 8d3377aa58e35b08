package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 *	Dispatch wrapper for uno.Variable class. 
 *	Represents a single document variable. Variables may be stored as text using 
 *	document variables. Each document can contain several document variables, 
 *	which in turn can be referred to by a FILLIN field in the document. You can add, 
 *	modify, or delete document variables in the active document.
 */
public interface XVariable extends XHelperInterface {
	
	/**
	 * getValue returns Object and is the only entry with flag 64. setValue takes Object but has
	 * flag 0. getIndex sits at 4, after Delete, matching declaration order.
	 */
	public static final TypeInfo [] UNOTYPEINFO = new TypeInfo[] {
		new MethodTypeInfo("getName",0,0),
		new MethodTypeInfo("getValue",1,64),
		new MethodTypeInfo("setValue",2,0),
		new MethodTypeInfo("Delete",3,0),
		new MethodTypeInfo("getIndex",4,0)
	};
	
	public String getName() throws BasicErrorException;
	/**
	 * The value is untyped in both directions, so callers must check the runtime type of what
	 * comes back.
	 */
	public Object getValue() throws BasicErrorException;
	public void setValue(Object value) throws BasicErrorException;
	
	/**
	 * Deletes a single document variable from the active document.
	 * @throws BasicErrorException
	 */
	public void Delete() throws BasicErrorException;
	
	/**
	 * Returns the index number within a collection. Read-only Long.
	 * @return
	 * @throws BasicErrorException
	 */
	public int getIndex() throws BasicErrorException;
	
	

}
