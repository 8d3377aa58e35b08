package com.sun.star.lang;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/** This struct describes a calendar that belongs to a specific locale.
*/
public class Calendar {
    /** This member specifies the calendar days.
     */
    public CalendarItem[] days;
    
    /** This member specifies the calendar months.
     */
    public CalendarItem[] months;
    
    /** This member specifies the calendar eras.
     */
    public CalendarItem[] eras;
    
    /** This member specifies the name of the week starting day.
     */
    public String startOfWeek;
    
    /** This member specifies the minimal number of days in the first week.
     */
    public short minNoOfDaysForFirstWeek;
    
    /** This member describes whether the calendar is the default one.
     */
    public boolean isDefault;
    
    /** This member specifies the calendar name.
     */
    public String implName;

/**
Creates a struct and initializes all of its elements.
     */
    public Calendar() {
	// All default-built calendars share these zero-length arrays; being empty they hold nothing to
	// change, and a new list means assigning a new array. minNoOfDaysForFirstWeek stays 0 and
	// isDefault false.
	days = _static_seq_days;
	months = _static_seq_months;
	eras = _static_seq_eras;
	startOfWeek = "";
	implName = "";
    }

/**
Creates a struct and initializes all of its elements.
     */
    public Calendar(CalendarItem[] days, CalendarItem[] months, CalendarItem[] eras, String startOfWeek, short minNoOfDaysForFirstWeek, boolean isDefault, String implName) {
	// The arrays are stored as given, not copied, so later changes by the caller show through;
	// null is accepted.
	this.days = days;
	this.months = months;
	this.eras = eras;
	this.startOfWeek = startOfWeek;
	this.minNoOfDaysForFirstWeek = minNoOfDaysForFirstWeek;
	this.isDefault = isDefault;
	this.implName = implName;
    }

    /**
     * Members in declaration order; the UNO runtime transports only the members listed here.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("days", 0, 0),
        new MemberTypeInfo("months", 1, 0),
        new MemberTypeInfo("eras", 2, 0),
        new MemberTypeInfo("startOfWeek", 3, 0),
        new MemberTypeInfo("minNoOfDaysForFirstWeek", 4, 0),
        new MemberTypeInfo("isDefault", 5, 0),
        new MemberTypeInfo("implName", 6, 0)
    };
    public static Object UNORUNTIMEDATA = null;
    /**
     * Static fields are initialized when the class loads, before any constructor runs, so their
     * position after the constructor does not matter.
     */
    public final static CalendarItem[] _static_seq_days = new CalendarItem[0];
    public final static CalendarItem[] _static_seq_months = new CalendarItem[0];
    public final static CalendarItem[] _static_seq_eras = new CalendarItem[0];
}
