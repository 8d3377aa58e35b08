package com.sun.star.chaos;

/**
 * registry services for Explorers available to edit an URL.
 *
 */
public interface XExplorerRegistry extends com.sun.star.uno.XInterface {
	public static final com.sun.star.uno.Uik UIK = new com.sun.star.uno.Uik(-500695033, (short)13270, (short)4561, -1430388576, 614290832);
	/**
	 * No parameter entries are listed, so the String argument of addExplorer and removeExplorer
	 * has none. The two mutators share one flag value that differs from that of getExplorers.
	 * Indices follow the declaration order 0 to 2.
	 */
	public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = new com.sun.star.lib.uno.typeinfo.TypeInfo[]{
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getExplorers", 0, 0),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("addExplorer", 1, 16),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("removeExplorer", 2, 16)
		};
	public static final Object UNORUNTIMEDATA = null;
    /**
     * returns a list of registered components.
     *
     * @return the list of components
     */
    String[] getExplorers() throws com.sun.star.uno.RuntimeException;

    /**
     * adds a component name to a list of registered components.
     *
     * @param aExplorer the component name
     */
    void addExplorer(String aExplorer) throws com.sun.star.uno.RuntimeException;

    /**
     * removes a component name from a list of registered components.
     *
     * @param aExplorer the component name
     */
    void removeExplorer(String aExplorer) throws com.sun.star.uno.RuntimeException;
}

// ---------- __END__ (com.sun.star.chaos.XExplorerRegistry)-------------------------
