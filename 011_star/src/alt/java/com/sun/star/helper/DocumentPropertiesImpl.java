/*
 * Exposes a document's properties either as a fixed list of built-in entries or as the document's
 * user fields, with one instance per mode chosen at construction. Built-in entries come from a
 * table that maps each display name to a property name, a literal or a computed statistic. Each
 * property is wrapped in a DocumentPropertyImpl that is cached in an array by index and reused
 * between lookups. Reads and writes made through a wrapper come back to this class, which updates
 * the document and then the cached value. In custom mode the cache is matched against the current
 * user fields by name before each lookup.
 */
package com.sun.star.helper;

import com.sun.star.beans.XPropertySet;
import com.sun.star.document.XDocumentInfo;
import com.sun.star.document.XDocumentInfoSupplier;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.PropertiesMapping;
import com.sun.star.helper.common.UNOUtility;
import com.sun.star.helper.writer.DocumentImpl;
import com.sun.star.helper.writer.XDocument;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

public class DocumentPropertiesImpl extends HelperInterfaceAdaptor implements XDocumentProperties  {
	/**
	 * Column 0 is the display name and column 1 says where its value comes from. A leading '%' is
	 * dropped first. Then ':' gives the rest as a literal string, '.' gives the rest as an
	 * Integer, '!' gives a computed statistic, and anything else is read as a property of that
	 * name. For example, "%.0" becomes ".0" and yields Integer 0.
	 */
	private static final String[][] MSO2SO_MAPPING = {
		{"Title","Title"},
		{"Subject","Subject"},
		{"Author","Author"},
		{"Keywords","Keywords"},
		{"Comments","Description"},
		{"Template","Template"},
		{"Last author",":"},	// unknown
		{"Revision number",".1"},
		{"Application name","Generator"},
		{"Last print date","PrintDate"},
		{"Creation date","CreationDate"},
		{"Last save time","ModifyDate"},
		{"Total editing time",".0"},
		{"Number of pages","!nPAGES"},
		{"Number of words","!nWORDS"},
		{"Number of characters","!nCHARACTERS"},
		{"Security","%.0"},		// default
		{"Category","%:"},
		{"Format","!FORMAT"},
		{"Manager","%:"},		// unknown
		{"Company","%:"},		// unknown
		{"Number of bytes","!nBYTES"},
		{"Number of lines","!nLINES"},
		{"Number of paragraphs","!nPARAGRAPHS"},
		{"Number of slides",":0"},
		{"Number of notes","!nNOTES"},
		{"Number of hidden Slides",".0"},
		{"Number of multimedia clips",".0"},
		{"Hyperlink base","AutoloadURL"},
	};

	/**
	 * Indexed like the table (built-in) or like the user fields (custom), with 0-based slots; in
	 * built-in mode the slots are filled lazily.
	 */
	private DocumentPropertyImpl[] cacheProperties;
	private XPropertySet builtInProperties;
	private XDocumentInfo customProperties;
	/**
	 * Set only during refreshCachedValues, so that the custom cache is rebuilt even when its
	 * length already matches the user field count.
	 */
	private boolean forceUpdate;
	private final PropertiesMapping mso2SOMapping;

	/**
	 * Filled on first use by loadClass and shared by every instance.
	 */
	static Class documentInfoSupplierClass;
	static Class propertySetClass;

	public DocumentPropertiesImpl(HelperInterfaceAdaptor parent, boolean bCustom) {
		super(null, parent);
        XDocumentInfoSupplier slave;
        if (documentInfoSupplierClass == null) {
            documentInfoSupplierClass = loadClass(
                "com.sun.star.document.XDocumentInfoSupplier");
        }
		slave = (XDocumentInfoSupplier) UnoRuntime.queryInterface(
                documentInfoSupplierClass, parent.getXModel());
		XDocumentInfo info = slave.getDocumentInfo();
		// In custom mode builtInProperties stays null, and isCustom tests exactly that.
		if (bCustom) {
			customProperties = info;
			mso2SOMapping = null;
		} else {
            if (propertySetClass == null) {
                propertySetClass = loadClass("com.sun.star.beans.XPropertySet");
            }
			builtInProperties = (XPropertySet) UnoRuntime.queryInterface(
                propertySetClass, info);
			mso2SOMapping = new PropertiesMapping(MSO2SO_MAPPING, builtInProperties);
			UNOUtility.printInterfaceNames("Document Properties", builtInProperties , DebugHelper.getPrintStream());
		}
	}

	/**
	 * Clears the user field's value at index i; the field itself stays, so the count is unchanged.
	 */
	void deleteProperty(int i) {
		if (! isCustom())
			throw new IllegalArgumentException("Cannot delete a built-in property");
		try {
			updateCustomCache();
			customProperties.setUserFieldValue((short)i, "");
		} catch (Exception ex) {
            HelperUtilities.exception(ex);
        }
	}

	void renameProperty(int i, String name) {
		if (! isCustom())
			throw new IllegalArgumentException("Cannot rename a built-in property");
		try {
			updateCustomCache();
			customProperties.setUserFieldName((short)i, name);
		} catch (Exception ex) {
            HelperUtilities.exception(ex);
        }
	}

	boolean isCustom() {
		return builtInProperties == null;
	}
	
	/**
	 * @see com.sun.star.helper.XDocumentProperties#Count()
	 */
	public int Count() throws BasicErrorException {
		// In built-in mode the count is the size of the mapping, not read from the document.
		return isCustom() ? customProperties.getUserFieldCount() : (int)mso2SOMapping.size();
	}
	
	private String getLocalizedIndexErrorMessage(int i) {
		return "Invalid property index '" + i + "'" ;
	}
	private String getLocalizedNameErrorMessage(String s) {
		return "Unknown property '" + s + "'" ;
	}
	/**
	 * Picks the type from the display name: "Last print date" and "Total editing time" give a
	 * date, "Number of pages" and "Security" give a number, and all others give a string.
	 */
	private byte getBuiltInPropertyType(String s) {
		if (s.endsWith("date") || s.endsWith("time"))
			return (byte) SoPropertyType.soPropertyTypeDate.getValue();
		else if (s.startsWith("Number") || s.equals("Security"))
			return (byte) SoPropertyType.soPropertyTypeNumber.getValue();
		else
			return (byte) SoPropertyType.soPropertyTypeString.getValue();
	}
	private byte getCustomPropertyType(String s) {
		if ( s == null )
			return -1;
		// TODO can we determine date here??
		return (byte) SoPropertyType.soPropertyTypeString.getValue();
	}
	private String getCustomPropertyName(String s) {
		return s;
	}

	private void updateCache() throws BasicErrorException {
		if (isCustom())
			updateCustomCache();
		else
			updateBuiltInCache();
	}
	
	private void initCacheArray() throws BasicErrorException {
		if (cacheProperties == null) {
			cacheProperties = new DocumentPropertyImpl[(int)Count()];
		}
	}

	/**
	 * Shrinks the array by one and moves later entries down, so for length 4 and index 1 it copies
	 * slot 0 and then slots 2–3 into the new slots 1–2.
	 */
	private void removeProperty(int index) {
		if (cacheProperties == null || cacheProperties.length < index) {
			// No-op
			return;
		}
		DocumentPropertyImpl[] tmp = new DocumentPropertyImpl[cacheProperties.length - 1];
		if (index > 0)
			System.arraycopy(cacheProperties, 0, tmp, 0, index);
		int leftover = cacheProperties.length - ( index + 1 );
		if ( leftover > 0 ) {
			System.arraycopy(cacheProperties, index + 1, tmp, index, leftover );
		}
		cacheProperties = tmp;
	}

	private void updateBuiltInCache() throws BasicErrorException  {
		initCacheArray();
	}

	/**
	 * Immediately after a set operation the count is correct, but cached
	 * properties can have invalid names.
	 * Memory should be reclaimed here as well. 
	 * 
	 * @throws BasicErrorException
	 */
	private void updateCustomCache() throws BasicErrorException {
		// If the cache length already equals the user field count, the cache is kept as is unless
		// forceUpdate is set.
		if (cacheProperties == null)
			initCacheArray();
		else if (!forceUpdate && customProperties.getUserFieldCount() == cacheProperties.length)
			return; // no need to update cache
		
		short len = customProperties.getUserFieldCount();
		DocumentPropertyImpl docProp = null;
		try {
			int i = 0;
			// update the cache
			for ( int j = 0; j<len; j++ ) {
				String propertyName = customProperties.getUserFieldName((short)j);
				while ( i < cacheProperties.length ) {
					// TODO remove memory here as well
					docProp = cacheProperties[i];
					// name no longer matches then remove the property
					if (docProp == null || propertyName.equals(docProp.getName()))
						break;
					// this property has disappeared from our storage
					docProp.setIndex(-1);
					removeProperty(i);
					docProp = null;
				}
				if ( j != i )
					i = j;
				if ( docProp == null ) {
					if ( j < cacheProperties.length )
						cacheProperties[ j ] = new DocumentPropertyImpl(this, getCustomPropertyType(propertyName),  getCustomPropertyName(propertyName) , j );
					else
						addCustomProperty(getCustomPropertyName(propertyName));
					++i;
				} else {
					// updated needed (ToDo fix the index)
					docProp.setIndex(j);
					docProp = null;
				}
			}
		} catch (Exception ex) {
            HelperUtilities.exception(ex);
        }
	}
	
	/**
	 * Bypasses the count shortcut, then reads each value from the document into its wrapper
	 * through the package setter, which does not write it back.
	 */
	public void refreshCachedValues() throws BasicErrorException {
		forceUpdate = true;
		updateCache();
		for (int i = 0; i < cacheProperties.length; i++) {
			DocumentPropertyImpl property = getPropertyObject(i);
			property.setPropertyValue(getPropertyValue(i));
		};
		forceUpdate = false;
	}
	
	private int findCustomIndex(String name) throws BasicErrorException {
		for (int i = 0; i < cacheProperties.length; i++) {
			if (name.equals(cacheProperties[i].getName()))
				return i;
		}
		return -1;

	}
	
	/**
	 * A proxy for DocumentPropertyImpl.
	 */
	Object setPropertyValue(DocumentPropertyImpl p, Object v) {
		try {
			if (isCustom())
				customProperties.setUserFieldValue((short)p.getIndex(),
					v.toString());
			else
				builtInProperties.setPropertyValue(MSO2SO_MAPPING[p.getIndex()][1],v);
		} catch (Exception ex) {
            HelperUtilities.exception(ex);
        }
		p.setPropertyValue(v);
		return v;
	}
	
	private Integer getCalculatedProperty(String name) throws BasicErrorException {
		// The first two characters are dropped: "!nPAGES" gives "PAGES", whose third character 'G'
		// selects statistic 7, while "PARAGRAPHS" selects 4 through 'R'. "BYTES" doubles statistic
		// 1, and "!FORMAT" gives "ORMAT", which falls through to zero.
		String code = name.substring(2);
		// Statistics are read only when the parent is an XDocument; in every other case the result
		// is zero.
		if ((getParent()) instanceof XDocument) {
			DocumentImpl doc = (DocumentImpl) getParent();
			switch (code.charAt(0)) {
				case 'B' : return new Integer(doc.getStatisticCount(1) * 2);
				case 'C' : return new Integer(doc.getStatisticCount(1));
				case 'L' : return new Integer(doc.getStatisticCount(5));
				case 'N' : return HelperUtilities.INTEGER_ZERO;
				case 'P' : switch (code.charAt(2)) {
							case 'G' : return new Integer(doc.getStatisticCount(7));
							case 'R' : return new Integer(doc.getStatisticCount(4));
							default: return HelperUtilities.INTEGER_ZERO;
						}
				case 'W' : return new Integer(doc.getStatisticCount(2));
				default: return HelperUtilities.INTEGER_ZERO;
			}
		}

		return HelperUtilities.INTEGER_ZERO;
	}

	private Object getPropertyValue(int i) {
		try {
			if (isCustom())
				return customProperties.getUserFieldValue((short)i);
			else {
				String v = MSO2SO_MAPPING[i][1];
				char firstLetter = v.charAt(0);
				if (firstLetter == '%') {
					v = v.substring(1);
					firstLetter = v.charAt(0);
				}
				switch (firstLetter) {
					case  ':' : return v.substring(1);
					case  '.' : return Integer.valueOf(v.substring(1));
					case  '!' : return getCalculatedProperty(v);
					default  : return builtInProperties.getPropertyValue(v);
				}
			}
		} catch (Exception ex) { // getPropertyValue with an index not supported ...
			// Any failure to read the value, including an unknown name, gives a null value rather
			// than an exception.
			DebugHelper.writeInfo("Property with index " + i + " couldn't be found ... so null will be returned");
			return null;
		}
	}

	private DocumentPropertyImpl getPropertyObject(int i) {
		// Built-in wrappers are created here on first access. Custom slots are filled only by
		// updateCustomCache, so an empty custom slot yields null with a warning.
		DocumentPropertyImpl oProp = cacheProperties[i];
		if (oProp == null) {
			if (isCustom()) {
				DebugHelper.warning(new com.sun.star.lang.NullPointerException("isCustom() is set."));
				return null;
			}
			String name = MSO2SO_MAPPING[i][0];
			oProp = new DocumentPropertyImpl(this, getBuiltInPropertyType(name),  name, i );
			cacheProperties[i] = oProp;
		}
		return oProp;
	}
	
	/**
	 * The new wrapper is always typed as a string and takes the old length as its index, which is
	 * the next user field position.
	 */
	private DocumentPropertyImpl addCustomProperty(String name) {
		int oldSize = cacheProperties.length;
		DocumentPropertyImpl[] newProperties = new DocumentPropertyImpl[oldSize + 1 ];
		System.arraycopy(cacheProperties, 0, newProperties, 0, oldSize);
		// add the property to the end.
		newProperties[ oldSize ] = new DocumentPropertyImpl(this, (byte) SoPropertyType.soPropertyTypeString.getValue(), name, oldSize);
		cacheProperties = newProperties;
		return cacheProperties[oldSize];
	}

	public DocumentPropertyImpl getProperty(String name, boolean refresh) throws BasicErrorException {
		updateCache();
		// Both lookups return -1 when nothing matches, and that case becomes an
		// IllegalArgumentException naming the property.
		int i = isCustom() ? findCustomIndex(name) : mso2SOMapping.findMSOIndex(name);
		if (i == -1)
			throw new IllegalArgumentException(getLocalizedNameErrorMessage(name));
		DocumentPropertyImpl oProp = getPropertyObject(i);
		// The value is fetched from the document only on request or when none is cached yet.
		if (refresh || oProp.getValue() == null)
			oProp.setValue(getPropertyValue(i));
		return oProp;
	}

	public DocumentPropertyImpl getProperty(int i, boolean refresh) throws BasicErrorException {
		// Convert from basic to java-index
		--i;
		updateCache();
		if (i < 0 || i >= cacheProperties.length)
			throw new IllegalArgumentException(
				getLocalizedIndexErrorMessage(i + 1));
		DocumentPropertyImpl oProp = getPropertyObject(i);
		if (refresh || oProp.getValue() == null)
			oProp.setValue(getPropertyValue(i));
		return oProp;
	}
	
	
	/**
	 * @see com.sun.star.helper.XDocumentProperties#Item(java.lang.Object)
	 */
	public XDocumentProperty Item(Object oIndex) throws BasicErrorException {
		DocumentPropertyImpl xProp = null;
		// A null or void index returns null without any lookup; a string is looked up by name, and
		// anything else is read as a number.
		if (oIndex != null && !AnyConverter.isVoid(oIndex)) {
			try {
				xProp = AnyConverter.isString(oIndex) ?
					getProperty(AnyConverter.toString(oIndex), false) :
					getProperty((int)OptionalParamUtility.getAnyNumber("Index", oIndex, 1, true), false);
			} catch (com.sun.star.lang.IllegalArgumentException ex) {
                HelperUtilities.exception(ex);
            }
		}
		return xProp;
	}
	
	/**
	 * @see com.sun.star.helper.XDocumentProperties#Add(java.lang.String, boolean, byte, java.lang.Object)
	 */
	public XDocumentProperty Add(String name, boolean 
			linkToContent, byte type, Object oLinkSource) throws BasicErrorException {
		if (!isCustom())
			throw new IllegalStateException("Cannot add property '" + name
					+ "' to built-in properties (use CustomDocumentProperties)");
		// The cache is synced before appending, so the new wrapper's index equals the current user
		// field count. The field's name and value are then both set to name at that index.
		updateCache();
		DocumentPropertyImpl newProp = addCustomProperty(name);
		short oldUserFieldCount = customProperties.getUserFieldCount();
		try {
			customProperties.setUserFieldName((short)newProp.getIndex(), name);
			customProperties.setUserFieldValue((short)newProp.getIndex(), name);
		} catch ( Exception ex ) {
            // Undoes the cache append before reporting, so the cache does not keep a slot with no
            // user field behind it.
            removeProperty(newProp.getIndex());
            HelperUtilities.exception(ex);
            throw new IllegalStateException("Unable to create custom property " + name);
        }
		// A user field count that did not grow is only logged; the wrapper is still returned.
		if ( customProperties.getUserFieldCount() != oldUserFieldCount + 1 ) {
			HelperUtilities.debug("Failed to add custom property " + name
					+ "; prop count is still " + customProperties.getUserFieldCount());
		}
		newProp.setLinkToContent(linkToContent);
		newProp.setType(type);
		if (linkToContent)
			newProp.setLinkSource(oLinkSource);
		return newProp;
	}
	
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            // A missing UNO interface class is rethrown as an Error, keeping the lookup failure as
            // its cause.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
