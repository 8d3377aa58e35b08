package com.sun.star.lang;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/** Provides detailed information on available locales.
*/
public class LCInfo {
    /** This member specifies the language ID.
     */
    public String lang;
    
    /** This member specifies the default name for the language.
     */
    public String langDefaultName;
    
    /** This member specifies the country ID.
     */
    public String country;
    
    /** This member specifies the default name for the country.
     */
    public String countryDefaultName;
    
    /** This member specifies the variant ID.
     */
    public String variant;

/**
Creates a struct and initializes all of its elements.
     */
    public LCInfo() {
	// All five fields start as empty strings, never null.
	lang = "";
	langDefaultName = "";
	country = "";
	countryDefaultName = "";
	variant = "";
    }

/**
Creates a struct and initializes all of its elements.
     */
    public LCInfo(String lang, String langDefaultName, String country, String countryDefaultName, String variant) {
	// Stored as given with no check, so nulls or empty strings pass straight through.
	this.lang = lang;
	this.langDefaultName = langDefaultName;
	this.country = country;
	this.countryDefaultName = countryDefaultName;
	this.variant = variant;
    }

    /**
     * Members in declaration order; the UNO runtime transports only the members listed here.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("lang", 0, 0),
        new MemberTypeInfo("langDefaultName", 1, 0),
        new MemberTypeInfo("country", 2, 0),
        new MemberTypeInfo("countryDefaultName", 3, 0),
        new MemberTypeInfo("variant", 4, 0)
    };
    public static Object UNORUNTIMEDATA = null;
}
