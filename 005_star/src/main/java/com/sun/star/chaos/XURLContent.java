package com.sun.star.chaos;

/**
 * handles link between a named object and a an URL.
 *
 */
public interface XURLContent extends com.sun.star.container.XChild {
	public static final com.sun.star.uno.Uik UIK = new com.sun.star.uno.Uik(-500695032, (short)13270, (short)4561, -1430388576, 614290832);
	/**
	 * initialize lists aParent at position 0 but has no entry for aURL at 1. Indices start at 0
	 * here even though XChild methods are inherited. XAnchor extends this interface and numbers
	 * its own methods from 0 as well.
	 */
	public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = new com.sun.star.lib.uno.typeinfo.TypeInfo[]{
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getURL", 0, 32),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("initialize", 1, 0),
		new com.sun.star.lib.uno.typeinfo.ParameterTypeInfo("aParent", "initialize", 0, 128)
		};
	public static final Object UNORUNTIMEDATA = null;
    /**
     * get the URL of an existing URLContent.
     * The implementation is responsible to handle the reference exchange for a specific path.
     *
     * @return the URL of this URLContent
     */
    String getURL() throws com.sun.star.uno.RuntimeException;

    /**
     * initialize an empty URLContent.
     * The operation will succeeds if the specified URL is either an absolute path or an existing
     * path reduction of the parent.
     *
     * @param aParent the parent
     * @param aURL an absolute path in the context of the parent's content or a path
     * reduction of the parent's URL or one of the reserved names "." (current node) or ".." (parent node).
     * @return <code>true</code> relative path was inside the parents content and has been applied successfully
     */
    boolean initialize(XURLContent aParent, String aURL) throws com.sun.star.uno.RuntimeException;
}

// ---------- __END__ (com.sun.star.chaos.XURLContent)-------------------------
