package com.sun.star.chaos;

/**
 * Is implemented by services having an internal or external interaction handler.<br>
 * This interface is necessary to supply an interaction handler to the request implementation.
 *
 */
public interface XInteractionHandlerSupplier extends com.sun.star.uno.XInterface {
	/**
	 * Unlike most UIKs in this package, this one shares none of its fields with the anchor and
	 * command interfaces.
	 */
	public static final com.sun.star.uno.Uik UIK = new com.sun.star.uno.Uik(-1525384576, (short)-19353, (short)4563, -1626996656, 72510125);
	/**
	 * A single method at index 0 with no parameters.
	 */
	public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = new com.sun.star.lib.uno.typeinfo.TypeInfo[]{
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("hasInteractionHandler", 0, 0)
		};
	public static final Object UNORUNTIMEDATA = null;
	/** determines if an interaction handler has been supplied by an internal or external source.
	 * in the case of an external interaction handler this method returns false and an internal
	 * interaction handler has to be supplied.
	 */
	boolean hasInteractionHandler() throws com.sun.star.uno.RuntimeException;
}

// ---------- __END__ (com.sun.star.chaos.XInteractionHandlerSupplier)-------------------------
