package com.sun.star.document;

/**
 * This is thrown when one tries to open a document with ReadOnly property
 */
@SuppressWarnings("all")
public class ReadOnlyOpenRequest extends com.sun.star.uno.Exception
{
	/**
	 * This constructor creates an <code>ReadOnlyOpenRequest</code> with default
	 * values
	 */
	public ReadOnlyOpenRequest()
	{
		super();
		// Constructors without a URL argument store an empty string, so DocumentURL starts
		// non-null unless a caller passes or assigns null.
		DocumentURL = "";
	}

	/**
	 * This constructor creates an <code>ReadOnlyOpenRequest</code> with values
	 *    parameters
	 * @param t this is a <code>java.lang.Throwable</code> Object
	 */
	public ReadOnlyOpenRequest(final java.lang.Throwable t)
	{
		super(t);
		DocumentURL = "";
	}

	/**
	 * This constructor creates an <code>ReadOnlyOpenRequest</code> with values
	 *    parameters
	 * @param t this is a <code>java.lang.Throwable</code> Object
	 * @param val_0 this is a <code>String</code> Object
	 */
	public ReadOnlyOpenRequest(final java.lang.Throwable t, final String val_0)
	{
		super(t, val_0);
		DocumentURL = "";
	}

	/**
	 * This constructor creates an <code>ReadOnlyOpenRequest</code> with values
	 *    parameters
	 * @param val_0 this is a <code>String</code> Object
	 */
	public ReadOnlyOpenRequest(final String val_0)
	{
		super(val_0);
		DocumentURL = "";
	}

	/**
	 * This constructor creates an <code>ReadOnlyOpenRequest</code> with values
	 *    parameters
	 * @param val_0 this is a <code>String</code> Object
	 * @param val_1 this is a <code>java.lang.Object</code> Object
	 * @param val_2 this is a <code>String</code> Object
	 */
	public ReadOnlyOpenRequest(final String val_0, final java.lang.Object val_1, final String val_2)
	{
		// Only val_2 belongs to this class; val_0 and val_1 go to the base exception.
		super(val_0, val_1);
		// val_2 is stored as given, so a null argument leaves DocumentURL null.
		DocumentURL = val_2;
	}

	/**
	 * This constructor creates an <code>ReadOnlyOpenRequest</code> with values
	 *    parameters
	 * @param t this is a <code>java.lang.Throwable</code> Object
	 * @param val_0 this is a <code>String</code> Object
	 * @param val_1 this is a <code>java.lang.Object</code> Object
	 * @param val_2 this is a <code>String</code> Object
	 */
	public ReadOnlyOpenRequest(final java.lang.Throwable t, final String val_0, final java.lang.Object val_1, final String val_2)
	{
		super(t, val_0, val_1);
		DocumentURL = val_2;
	}

	public String DocumentURL;

	/**
	 * The entry name "DocumentURL" must match the field name exactly, and index 0 must follow the
	 * field's position, because the UNO runtime uses this table to find the class's members.
	 */
	public static final com.sun.star.lib.uno.typeinfo.TypeInfo UNOTYPEINFO[] = new com.sun.star.lib.uno.typeinfo.TypeInfo[]
	{
		new com.sun.star.lib.uno.typeinfo.MemberTypeInfo( "DocumentURL", 0, 0 )
	};

}
