/*
 * Describes a document template that reports its name, path, full name, type and saved state, and
 * can save itself, open as a document or expose its AutoText entries. Only the three action calls
 * declare BasicErrorException; the five getters declare none.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

public interface XTemplate extends XHelperInterface {
	public String getName();
	public boolean getSaved();
	public String getPath();
	public String getFullName();
	public int getType();
	public void Save() throws BasicErrorException;
	public XDocument OpenAsDocument() throws BasicErrorException;
	public XAutoTextEntries AutoTextEntries() throws BasicErrorException;
	
	public static final TypeInfo UNOTYPEINFO[] = {
	   new MethodTypeInfo("getName", 0, 0),
	   new MethodTypeInfo("getSaved", 1, 0),
	   new MethodTypeInfo("getPath", 2, 0),
	   new MethodTypeInfo("getFullName", 3, 0),
	   new MethodTypeInfo("getType", 4, 0 ),
	   new MethodTypeInfo("Save", 5, 0),
	   new MethodTypeInfo("OpenAsDocument", 6, 0),
	   new MethodTypeInfo("AutoTextEntries", 7,0)
	};
}
