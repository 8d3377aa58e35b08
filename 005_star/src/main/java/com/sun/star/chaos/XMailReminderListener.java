package com.sun.star.chaos;

/**
 * A Listener may register this interface on a MailReminder,
 *  to be notified if some new Mails arrived. It is also notified if the new-Mail-Indicator
 *  has reseted
 *
 */
public interface XMailReminderListener extends com.sun.star.lang.XEventListener {
	public static final com.sun.star.uno.Uik UIK = new com.sun.star.uno.Uik(-1251103264, (short)29076, (short)4563, -1630601136, 72510152);
	/**
	 * newMail is index 0 and resetNewMail is index 1. Their event parameters have no entries. The
	 * disposing method inherited from XEventListener lies outside this numbering.
	 */
	public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = new com.sun.star.lib.uno.typeinfo.TypeInfo[]{
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("newMail", 0, 16),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("resetNewMail", 1, 16)
		};
	public static final Object UNORUNTIMEDATA = null;

    /**
     *  this method is called if any new Mail has come in.
     */
    void newMail(NewMailEvent event) throws com.sun.star.uno.RuntimeException;

    /**
     *  this method is called if some new-Mail-indicator of the document has been
     *  reseted
     */
    void resetNewMail(ResetNewMailEvent event) throws com.sun.star.uno.RuntimeException;
}

// ---------- __END__ (com.sun.star.chaos.XMailReminderListener)-------------------------
