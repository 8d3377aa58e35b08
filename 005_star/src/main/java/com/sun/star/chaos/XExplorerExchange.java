package com.sun.star.chaos;

/**
 * supports communication with an URLContent.
 *
 */
public interface XExplorerExchange extends com.sun.star.uno.XInterface {
	public static final com.sun.star.uno.Uik UIK = new com.sun.star.uno.Uik(-500695040, (short)13270, (short)4561, -1430388576, 614290832);
	/**
	 * nSourceOptions is a short[] in createDataObject but a plain short in both insert methods,
	 * which is why its entries carry different flag values. nResultingAction and nDefaultAction
	 * are array holders as well. Under the UNO Java mapping, such a parameter passes an out value:
	 * the caller supplies an array of at least one element and reads element 0 after the call.
	 * Positions 0 to 4 of queryInsertDataObject match its Java parameter order.
	 */
	public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = new com.sun.star.lib.uno.typeinfo.TypeInfo[]{
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("createDataObject", 0, 64),
		new com.sun.star.lib.uno.typeinfo.ParameterTypeInfo("nSourceOptions", "createDataObject", 0, 6),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("insertDataObject", 1, 4),
		new com.sun.star.lib.uno.typeinfo.ParameterTypeInfo("pSotDataObjectPtr", "insertDataObject", 0, 64),
		new com.sun.star.lib.uno.typeinfo.ParameterTypeInfo("nUserAction", "insertDataObject", 1, 4),
		new com.sun.star.lib.uno.typeinfo.ParameterTypeInfo("nSourceOptions", "insertDataObject", 2, 4),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("queryInsertDataObject", 2, 0),
		new com.sun.star.lib.uno.typeinfo.ParameterTypeInfo("pSotDataObjectPtr", "queryInsertDataObject", 0, 64),
		new com.sun.star.lib.uno.typeinfo.ParameterTypeInfo("nUserAction", "queryInsertDataObject", 1, 4),
		new com.sun.star.lib.uno.typeinfo.ParameterTypeInfo("nSourceOptions", "queryInsertDataObject", 2, 4),
		new com.sun.star.lib.uno.typeinfo.ParameterTypeInfo("nResultingAction", "queryInsertDataObject", 3, 6),
		new com.sun.star.lib.uno.typeinfo.ParameterTypeInfo("nDefaultAction", "queryInsertDataObject", 4, 6)
		};
	public static final Object UNORUNTIMEDATA = null;
    /**
     * create an opaque object, interpretable only by the underlying communication resource.
     *
     * @param nSourceOptions options for the implementation
     * @return an object which represents the actual state of the resource.
     */
    Object createDataObject(short[] nSourceOptions) throws com.sun.star.uno.RuntimeException;

    /**
     * destructive insertion of the opaque object into a remote resource.
     *
     * @param pSotDataObjectPtr the opaque handle for the resource
     * @param nUserAction the active drop operation (DragDropOperation
     * @param nSourceOptions options taken into account (for the performed
     * action)
     * @return the performed action (see com.sun.star.datatransfer.dnd.XDropTargetDropContext
     */
    short insertDataObject(Object pSotDataObjectPtr, short nUserAction, short nSourceOptions) throws com.sun.star.uno.RuntimeException;

    /**
     * query if an opaque object can be dropped.
     *
     * @param pSotDataObjectPtr the opaque handle for the resource
     * @param nUserAction the drag drop operation (see
     * <code>com.sun.star.datatransfer.dnd.DragDropOperation</code>
     * @param nSourceOptions options taken into account (for the performed
     * action)
     * @param nResultingAction the action which will be performed on call to
     * insertDataObject
     * @param nDefaultAction the default performed action
     * @return <code>true</code> if the object can be dropped with the specified source options
     */
    boolean queryInsertDataObject(Object pSotDataObjectPtr, short nUserAction, short nSourceOptions, short[] nResultingAction, short[] nDefaultAction) throws com.sun.star.uno.RuntimeException;
}

// ---------- __END__ (com.sun.star.chaos.XExplorerExchange)-------------------------
