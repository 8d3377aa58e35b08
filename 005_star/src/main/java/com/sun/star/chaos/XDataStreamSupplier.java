package com.sun.star.chaos;

/**
 * offers access to a data stream
 *
 */
public interface XDataStreamSupplier extends com.sun.star.uno.XInterface {
	public static final com.sun.star.uno.Uik UIK = new com.sun.star.uno.Uik(-500695024, (short)13270, (short)4561, -1430388576, 614290832);
	/**
	 * setData lists only xStream, at position 1. aDataType, at position 0, has no entry. getData
	 * carries a flag value unlike that of getDataType, so keep each entry in step with its return
	 * type if a signature changes.
	 */
	public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = new com.sun.star.lib.uno.typeinfo.TypeInfo[]{
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getDataType", 0, 32),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getData", 1, 160),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setData", 2, 0),
		new com.sun.star.lib.uno.typeinfo.ParameterTypeInfo("xStream", "setData", 1, 128)
		};
	public static final Object UNORUNTIMEDATA = null;
    /**
     * determine the data type of this content resource.
     *
     * @return the data type. the value may not neccessarily be useful for the client.
     */
    String getDataType() throws com.sun.star.uno.RuntimeException;

    /**
     * read the content data.
     *
     * @return a <code>XInputStream</code> implementation. If the content is not
     * plugged using a <code>setData</code> method this stream will return the current data.
     */
    com.sun.star.io.XInputStream getData() throws com.sun.star.uno.RuntimeException;

    /**
     * update the data used as data supplying resource.
     *
     * @param aDataType optional data type hint
     * @param xStream the data resource. the input stream has to support repositioning to ensure
     * again availability on getData() if neccessary.
     */
    void setData(String aDataType, com.sun.star.io.XInputStream xStream) throws com.sun.star.uno.RuntimeException;
}

// ---------- __END__ (com.sun.star.chaos.XDataStreamSupplier)-------------------------
