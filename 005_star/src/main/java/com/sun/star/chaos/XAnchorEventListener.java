package com.sun.star.chaos;

/**
 * Receives notification of anchor change event.
 *
 */
public interface XAnchorEventListener extends com.sun.star.lang.XEventListener {
	public static final com.sun.star.uno.Uik UIK = new com.sun.star.uno.Uik(-500695039, (short)13270, (short)4561, -1430388576, 614290832);
	/**
	 * The table has one method at index 0. The disposing method inherited from XEventListener is
	 * not numbered here.
	 */
	public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = new com.sun.star.lib.uno.typeinfo.TypeInfo[]{
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("anchorEvent", 0, 0)
		};
	public static final Object UNORUNTIMEDATA = null;
    /**
     * a coalesced anchor change event.
     * <p>
     * The anchor provider may specify the semantic in case of a <code>false</code>
     * recursive flag
     *
     * @param event the anchor change event
     */
    void anchorEvent(AnchorEvent event) throws com.sun.star.uno.RuntimeException;
}

// ---------- __END__ (com.sun.star.chaos.XAnchorEventListener)-------------------------
