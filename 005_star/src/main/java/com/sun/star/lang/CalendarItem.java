package com.sun.star.lang;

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

    public static Object UNORUNTIMEDATA = null;
}
