package com.sun.star.lang;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/** This struct provides detailed information about a locale-dependent number format.
*/
public class FormatElement {
    /** This member specifies the format code.
     */
    public String formatCode;
    
    /** This member specifies the format name.
     */
    public String formatName;
    
    /** This member specifies the format key.
     */
    public String formatKey;
    
    /** This member specifies the format type.
     */
    public String formatType;
    
    /** This member specifies the format usage.
     */
    public String formatUsage;
    
    /** This member specifies the format index.
     */
    public short formatIndex;
    
    /** This member specifies if the format is the default format for the locale.
     */
    public boolean isDefault;

/**
Creates a struct and initializes all of its elements.
     */
    public FormatElement() {
	// Strings start empty; formatIndex keeps Java's default of 0 and isDefault stays false, as
	// neither is set here.
	formatCode = "";
	formatName = "";
	formatKey = "";
	formatType = "";
	formatUsage = "";
    }

/**
Creates a struct and initializes all of its elements.
     */
    public FormatElement(String formatCode, String formatName, String formatKey, String formatType, String formatUsage, short formatIndex, boolean isDefault) {
	// No checks are made, so formatIndex takes any short value and the strings may be null.
	this.formatCode = formatCode;
	this.formatName = formatName;
	this.formatKey = formatKey;
	this.formatType = formatType;
	this.formatUsage = formatUsage;
	this.formatIndex = formatIndex;
	this.isDefault = isDefault;
    }

    /**
     * Members in declaration order; the UNO runtime transports only the members listed here.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("formatCode", 0, 0),
        new MemberTypeInfo("formatName", 1, 0),
        new MemberTypeInfo("formatKey", 2, 0),
        new MemberTypeInfo("formatType", 3, 0),
        new MemberTypeInfo("formatUsage", 4, 0),
        new MemberTypeInfo("formatIndex", 5, 0),
        new MemberTypeInfo("isDefault", 6, 0)
    };
    public static Object UNORUNTIMEDATA = null;
}
