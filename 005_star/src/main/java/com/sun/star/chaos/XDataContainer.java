package com.sun.star.chaos;

/**
 * indexed container holding data with a content type, either as bytes
 * or as an URL to the data.
 *
 */
public interface XDataContainer extends com.sun.star.container.XIndexContainer {
	public static final com.sun.star.uno.Uik UIK = new com.sun.star.uno.Uik(-500695031, (short)13270, (short)4561, -1430388576, 614290832);
	/**
	 * Getter and setter pairs hold the adjacent indices 0 to 5. The methods inherited from
	 * XIndexContainer are not numbered here. No parameter entries are listed. The data is held
	 * either as a whole byte array or through a URL, and the two setters are separate calls.
	 */
	public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = new com.sun.star.lib.uno.typeinfo.TypeInfo[]{
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getContentType", 0, 32),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setContentType", 1, 0),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getData", 2, 32),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setData", 3, 0),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getDataURL", 4, 32),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("setDataURL", 5, 0)
		};
	public static final Object UNORUNTIMEDATA = null;
    /**
     * the type of the data in a byte stream.
     *
     * @return the type
     */
    String getContentType() throws com.sun.star.uno.RuntimeException;

    /**
     * defines the type of the data in a byte stream.
     *
     * @param aContentType the type
     */
    void setContentType(String aContentType) throws com.sun.star.uno.RuntimeException;

    /**
     * the data stored in a byte stream.
     *
     * @return the data
     */
    byte[] getData() throws com.sun.star.uno.RuntimeException;

    /**
     * stores data in a byte stream.
     * The operation fails if the data cannot be stored.
     *
     * @param aData the data
     */
    void setData(byte[] aData) throws com.sun.star.uno.RuntimeException;

    /**
     * URL to an URLContent which implements XDataStreamSupplier.
     * The URLContent may be a different location (e.g. server).
     *
     * @return the URL
     */
    String getDataURL() throws com.sun.star.uno.RuntimeException;

    /**
     * specifies an URL to an URLContent which implements XDataStreamSupplier.
     *
     * @param aDataURL the URL
     */
    void setDataURL(String aDataURL) throws com.sun.star.uno.RuntimeException;
}

// ---------- __END__ (com.sun.star.chaos.XDataContainer)-------------------------
