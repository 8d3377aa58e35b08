/*
 * Declares a single name entry of the kind XNames returns. Its name, local name, value and two
 * reference texts are String properties with setters and getters. RefersToRange returns the
 * reference as an XRange, Index returns an int and Delete removes the entry.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * Interface for XName
 */
public interface XName extends XHelperInterface{

    /**
     * Indices 0 to 12 follow declaration order, and no flags are set; no method here returns
     * Object.
     */
    TypeInfo[] UNOTYPEINFO = new TypeInfo[] {

	new MethodTypeInfo("Delete", 0,0),
	new MethodTypeInfo("Index", 1,0),
	new MethodTypeInfo("setName", 2,0),
	new MethodTypeInfo("getName", 3,0),
	new MethodTypeInfo("setValue", 4,0),
	new MethodTypeInfo("getValue", 5,0),
	new MethodTypeInfo("setNameLocal", 6,0),
	new MethodTypeInfo("getNameLocal", 7,0),
	new MethodTypeInfo("setRefersTo", 8,0),
	new MethodTypeInfo("getRefersTo", 9,0),
	new MethodTypeInfo("setRefersToR1C1", 10,0),
	new MethodTypeInfo("getRefersToR1C1", 11,0),
	new MethodTypeInfo("RefersToRange", 12,0),

	};

    // Methods
    public void Delete() throws BasicErrorException;
    public int Index() throws BasicErrorException;
    /**
     * Every property in this interface is a plain String, whereas XNames.Add takes the matching
     * values as Object.
     */
    public void setName(String pName) throws BasicErrorException;
    public String getName() throws BasicErrorException;
    public void setValue(String Value) throws BasicErrorException;
    public String getValue() throws BasicErrorException;
    public void setNameLocal(String NameLocal) throws BasicErrorException;
    public String getNameLocal() throws BasicErrorException;
    /**
     * RefersTo and RefersToR1C1 are separate String pairs, and XNames.Add accepts each of them,
     * plus their local forms, as a separate argument.
     */
    public void setRefersTo(String RefersTo) throws BasicErrorException;
    public String getRefersTo() throws BasicErrorException;
    public void setRefersToR1C1(String RefersToR1C1) throws BasicErrorException;
    public String getRefersToR1C1() throws BasicErrorException;
    public XRange RefersToRange() throws BasicErrorException;

}
