/*
 * Carries four session strings as a plain UNO struct; the index in each UNOTYPEINFO entry, 0 to 3,
 * matches the field's position in the declaration order.
 */
package com.sun.star.portal.client;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class SessionInfo {
    public java.lang.String aUser;
    public java.lang.String aServer;
    public java.lang.String aTicket;
    public java.lang.String aProxy;

/**
 * Starts every field as an empty string rather than null.
 */
public SessionInfo() {
    aUser = "";
    aServer = "";
    aTicket = "";
    aProxy = "";
}
/**
 * Keeps the arguments as passed, nulls included.
 */
public SessionInfo(java.lang.String aUser, java.lang.String aServer, java.lang.String aTicket, java.lang.String aProxy) {
    this.aUser = aUser;
    this.aServer = aServer;
    this.aTicket = aTicket;
    this.aProxy = aProxy;
}
public static final TypeInfo UNOTYPEINFO[] = {
    new MemberTypeInfo("aUser", 0, 0),
    new MemberTypeInfo("aServer", 1, 0),
    new MemberTypeInfo("aTicket", 2, 0),
    new MemberTypeInfo("aProxy", 3, 0)
};
}
