package com.sun.star.lang;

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

    public static Object UNORUNTIMEDATA = null;
}
