package com.sun.star.chaos;

/**
 * establish the concept of an anchor.
 *
 */
public interface XAnchorFactory extends com.sun.star.uno.XInterface {
	public static final com.sun.star.uno.Uik UIK = new com.sun.star.uno.Uik(-500695037, (short)13270, (short)4561, -1430388576, 614290832);
	/**
	 * aParent is listed at position 0 of createSubAnchor, matching the Java parameter order.
	 * aName, at position 1, has no entry, and createAnchor lists no parameters.
	 */
	public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = new com.sun.star.lib.uno.typeinfo.TypeInfo[]{
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("createAnchor", 0, 128),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("createSubAnchor", 1, 128),
		new com.sun.star.lib.uno.typeinfo.ParameterTypeInfo("aParent", "createSubAnchor", 0, 128)
		};
	public static final Object UNORUNTIMEDATA = null;
    /**
     * create a root anchor.
     *
     * @param aName name of the anchor
     * @return the successfully created anchor or <code>null</code>
     */
    XAnchor createAnchor(String aName) throws com.sun.star.uno.RuntimeException;

    /**
     * create a non-root anchor.
     *
     * @param aParent parent of the anchor
     * @param aName name of the anchor
     * @return the successfully created anchor or <code>null</code>
     */
    XAnchor createSubAnchor(XAnchor aParent, String aName) throws com.sun.star.uno.RuntimeException;
}

// ---------- __END__ (com.sun.star.chaos.XAnchorFactory)-------------------------
