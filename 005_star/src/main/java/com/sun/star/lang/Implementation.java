package com.sun.star.lang;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/** This struct describes an implementation.
*/
public class Implementation {
    /** This member specifies the implementation ID.
     */
    public String unoID;
    
    /** This member specifies whether the implementation is the default one.
     */
    public boolean isDefault;

/**
Creates a struct and initializes all of its elements.
     */
    public Implementation() {
	// unoID starts empty, not null; isDefault keeps Java's default of false.
	unoID = "";
    }

/**
Creates a struct and initializes all of its elements.
     */
    public Implementation(String unoID, boolean isDefault) {
	this.unoID = unoID;
	this.isDefault = isDefault;
    }

    /**
     * Members in declaration order; the UNO runtime transports only the members listed here.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("unoID", 0, 0),
        new MemberTypeInfo("isDefault", 1, 0)
    };
    public static Object UNORUNTIMEDATA = null;
}
