package com.sun.star.chaos;

/**
 *   A Services of the Service Group MailReminder that implements this interface is used
 *  to check, if some new Mails already arrived,
 *  it is possible to register Listen that will be notified, if some new Mail
 *  arrives, at the end the listener can stop his watch by resetting the NewMail-Property
 *  on the document being the source of his listening
 *
 */
public interface XMailReminder extends com.sun.star.uno.XInterface {
	/**
	 * The last four fields match XMailReminderListener, so only the first field tells the two
	 * apart.
	 */
	public static final com.sun.star.uno.Uik UIK = new com.sun.star.uno.Uik(1886499824, (short)29076, (short)4563, -1630601136, 72510152);
	/**
	 * Both listener methods list their argument at position 0 under the name Listener, which must
	 * match the Java parameter name. checkMail takes no parameters and shares the flag value of
	 * the listener methods.
	 */
	public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = new com.sun.star.lib.uno.typeinfo.TypeInfo[]{
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("addMailEventListener", 0, 16),
		new com.sun.star.lib.uno.typeinfo.ParameterTypeInfo("Listener", "addMailEventListener", 0, 128),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("removeMailEventListener", 1, 16),
		new com.sun.star.lib.uno.typeinfo.ParameterTypeInfo("Listener", "removeMailEventListener", 0, 128),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("checkMail", 2, 16)
		};
	public static final Object UNORUNTIMEDATA = null;

    /**
     *  adds a listener that will be notified, if some new Mails arrived or
     *  if their has been a reset of the NewMail - Indicator
     */
    void addMailEventListener(XMailReminderListener Listener) throws com.sun.star.uno.RuntimeException;

    /**
     *  removes the attached listener
     */
    void removeMailEventListener(XMailReminderListener Listener) throws com.sun.star.uno.RuntimeException;

    /**
     *  checks the mail properties for the registered documents
     */
    void checkMail() throws com.sun.star.uno.RuntimeException;
}

// ---------- __END__ (com.sun.star.chaos.XMailReminder)-------------------------
