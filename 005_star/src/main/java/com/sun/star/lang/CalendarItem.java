package com.sun.star.lang;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/** A <TYPE>CalendarItem</TYPE> struct describes:
- a calendar month
- a calendar day (weekday)
- a calendar era (era name)
*/
public class CalendarItem {
    /** This member specifies an ID assigned to the <TYPE>CalendarItem</TYPE> struct.
     */
    public String ID;
    
    /** This member specifies the <TYPE>CalendarItem</TYPE> abbreviated name.
     */
    public String abbrevName;
    
    /** This member specifies the <TYPE>CalendarItem</TYPE> full name.
     */
    public String fullName;

/**
Creates a struct and initializes all of its elements.
     */
    public CalendarItem() {
	// Every field starts as an empty string rather than null.
	ID = "";
	abbrevName = "";
	fullName = "";
    }

/**
Creates a struct and initializes all of its elements.
     */
    public CalendarItem(String ID, String abbrevName, String fullName) {
	// Arguments are stored as given, so a null argument leaves that field null.
	this.ID = ID;
	this.abbrevName = abbrevName;
	this.fullName = fullName;
    }

    /**
     * Members in declaration order; the UNO runtime transports only the members listed here.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("ID", 0, 0),
        new MemberTypeInfo("abbrevName", 1, 0),
        new MemberTypeInfo("fullName", 2, 0)
    };
    public static Object UNORUNTIMEDATA = null;
}
