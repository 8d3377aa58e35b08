package com.sun.star.chaos;

/**
 * Entry for a uniform object/resource tree.
 *
 */
public interface XAnchor extends XURLContent {
	/**
	 * The UIK shares its last four fields with the other anchor, command and system interfaces of
	 * this package and differs only in the first field. Every UIK must stay distinct.
	 */
	public static final com.sun.star.uno.Uik UIK = new com.sun.star.uno.Uik(-500695038, (short)13270, (short)4561, -1430388576, 614290832);
	/**
	 * Method indices run 0 to 3 within this interface only, so inherited XURLContent methods are
	 * not counted. They follow this table, not the Java declaration order below. Each name string
	 * must match its Java method exactly.
	 */
	public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = new com.sun.star.lib.uno.typeinfo.TypeInfo[]{
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("addAnchorEventListener", 0, 16),
		new com.sun.star.lib.uno.typeinfo.ParameterTypeInfo("aListener", "addAnchorEventListener", 0, 128),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("removeAnchorEventListener", 1, 16),
		new com.sun.star.lib.uno.typeinfo.ParameterTypeInfo("aListener", "removeAnchorEventListener", 0, 128),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("queryCreatableTypes", 2, 0),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("create", 3, 128)
		};
	public static final Object UNORUNTIMEDATA = null;
    /**
     * creates a (direct) child.
     *
     * @param aName the name of the child
     * @return the successfully created node or <code>null</code>
     */
    XAnchor create(String aName) throws com.sun.star.uno.RuntimeException;

    /**
     * query all creatable content types with default properties.
     *
     * @return a list of all optional content types.
     */
    ContentType[] queryCreatableTypes() throws com.sun.star.uno.RuntimeException;

    void addAnchorEventListener(XAnchorEventListener aListener) throws com.sun.star.uno.RuntimeException;
    void removeAnchorEventListener(XAnchorEventListener aListener) throws com.sun.star.uno.RuntimeException;
}

// ---------- __END__ (com.sun.star.chaos.XAnchor)-------------------------
