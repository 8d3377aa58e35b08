package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 *	Dispatch wrapper for uno.Template class. 
 *	Represents a particular template. Templates are documents stored in a 
 *	particular location for later use.
 */
public interface XTemplate extends XHelperInterface {
	
	/**
	 * Eight entries in declaration order. getName, getSaved, getPath, getFullName and getType have
	 * no setters, so this table has none of the getter and setter pairing used elsewhere. Save,
	 * OpenAsDocument and AutoTextEntries follow at 5 to 7, all with flag 0. A new method must be
	 * appended at index 8, or the later indices shifted to match.
	 */
	public static final TypeInfo [] UNOTYPEINFO = new TypeInfo[] {
		new MethodTypeInfo("getName",0,0),
		new MethodTypeInfo("getSaved",1,0),
		new MethodTypeInfo("getPath",2,0),
		new MethodTypeInfo("getFullName",3,0),
		new MethodTypeInfo("getType",4,0),
		new MethodTypeInfo("Save",5,0),
		new MethodTypeInfo("OpenAsDocument",6,0),
		new MethodTypeInfo("AutoTextEntries",7,0)
	};
	
	/**
	 * Returns the name of the specified object.
	 * @return
	 * @throws BasicErrorException
	 */
	public String getName() throws BasicErrorException;
	
	/**
	 * True if there have been no changes to the specified template since it was last saved.
	 * @return
	 * @throws BasicErrorException
	 */
	public boolean getSaved() throws BasicErrorException;
	
	/**
	 * Returns the path to the specified object, not including the final separator or the object name.
	 * @return
	 * @throws BasicErrorException
	 */
	public String getPath() throws BasicErrorException;
	
	/**
	 * Returns the fully qualified name of the specified object.
	 * @return
	 * @throws BasicErrorException
	 */
	public String getFullName() throws BasicErrorException;
	
	/**
	 * The type of the specified template.
	 * @return
	 * @throws BasicErrorException
	 */
	public int getType() throws BasicErrorException;
	
	
	/**
	 * Saves the specified template.
	 * @throws BasicErrorException
	 */
	public void Save() throws BasicErrorException;
	
	/**
	 * Opens a document as a copy of the specified template.
	 * @return
	 * @throws BasicErrorException
	 */
	public XDocument OpenAsDocument() throws BasicErrorException;
	
	/**
	 * Returns the AutoTextEntries object for the specified template. 
	 * Read-only AutoTextEntries object.
	 * @return
	 * @throws BasicErrorException
	 */
	public XAutoTextEntries AutoTextEntries() throws BasicErrorException;
	
}
