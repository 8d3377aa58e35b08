/*
 * Holds one printer queue's description as a plain UNO struct with public fields. Each UNOTYPEINFO
 * entry pairs a field name with its position, and that position must match the field's place in
 * the declaration order.
 */
package com.sun.star.portal.client;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class RmQueueInfo
{
    public String PrinterName;
    public String Driver;
    public String Location;
    public String Comment;
    public int PrinterStatus;
    public int Jobs;

/**
 * Sets the four strings to empty so that none starts null; PrinterStatus and Jobs keep their
 * default of 0.
 */
public RmQueueInfo()
{
    PrinterName = "";
    Driver = "";
    Location = "";
    Comment = "";
}
/**
 * Stores each argument exactly as given, with no null or range checks.
 */
public RmQueueInfo(
    String PrinterName, String Driver, String Location,
    String Comment, int PrinterStatus, int Jobs)
{
    this.PrinterName = PrinterName;
    this.Driver = Driver;
    this.Location = Location;
    this.Comment = Comment;
    this.PrinterStatus = PrinterStatus;
    this.Jobs = Jobs;
}
public static final TypeInfo UNOTYPEINFO[] = {
    new MemberTypeInfo("PrinterName", 0, 0),
    new MemberTypeInfo("Driver", 1, 0),
    new MemberTypeInfo("Location", 2, 0),
    new MemberTypeInfo("Comment", 3, 0),
    new MemberTypeInfo("PrinterStatus", 4, 0),
    new MemberTypeInfo("Jobs", 5, 0)
};
}
