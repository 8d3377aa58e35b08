package com.sun.star.chaos;

/**
 * Implemented by services that provide access to the local system
 * <p>
 * Base component of an application which provides access to the local system using
 * a white and black list strategy.<br>
 * The white list contains all available views. Each view resides in a specific location. The location provides information about how to access a view. The access information has to be specific for the implementation.<br>
 * The black list is an exception list inside a view. These entries hide specific items in a view. The view can be a tree structure. Specification of a path from inside a view is done using regular expressions.
 *
 */
public interface XSystem extends com.sun.star.uno.XInterface {
	/**
	 * One of the package UIKs that differ from each other only in the first field.
	 */
	public static final com.sun.star.uno.Uik UIK = new com.sun.star.uno.Uik(-500695034, (short)13270, (short)4561, -1430388576, 614290832);
	/**
	 * Only bCreated is listed, at position 2 of getView, after aView and aLocation. It is a
	 * boolean[] holder. Under the UNO Java mapping, the caller passes an array of at least one
	 * element and reads element 0 after the call to learn whether a view was created.
	 * queryViewTypes and queryViews list no parameters.
	 */
	public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = new com.sun.star.lib.uno.typeinfo.TypeInfo[]{
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("queryViewTypes", 0, 0),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("queryViews", 1, 0),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getView", 2, 0),
		new com.sun.star.lib.uno.typeinfo.ParameterTypeInfo("bCreated", "getView", 2, 2)
		};
	public static final Object UNORUNTIMEDATA = null;
    /**
     * query all available view types on a system.
     *
     * @return a list of all available view types
     */
    ContentType[] queryViewTypes() throws com.sun.star.uno.RuntimeException;

    /**
     * query all available views on a system.
     *
     * @param aViewType a type the views have to reflect
     * @param aLocation a location to restrict administration on
     * @return a list of names
     */
    String[] queryViews(String aViewType, String aLocation) throws com.sun.star.uno.RuntimeException;

    /**
     * get a view on a system.
     *
     * @param aView the name of the view (should be available by queryViews)
     * @param aLocation the location to access
     * @param bCreated will indiate if a new view has been created by name if sth. has been found
     * @return an URL to the view. The URL should provide access to the specified view on the specified location.
     */
    String getView(String aView, String aLocation, boolean[] bCreated) throws com.sun.star.uno.RuntimeException;
}

// ---------- __END__ (com.sun.star.chaos.XSystem)-------------------------
