package com.sun.star.helper;

import com.sun.star.script.BasicErrorException;

public class DocumentPropertyImpl extends HelperInterfaceAdaptor implements XDocumentProperty {
	/**
	 * idInt is the position in the parent's cache and store. -1 marks a deleted or vanished
	 * property.
	 */
	private int idInt;
	private String idName;
	private boolean linkToContent = false;
	private byte type;
	private Object value;
	private Object linkSource;
	
	public DocumentPropertyImpl(DocumentPropertiesImpl parent, byte type,  String idName, int idInt ) {
		super(null, parent);
		this.type = type;
		this.idInt = idInt;
		this.idName = idName;
	}

	private DocumentPropertiesImpl getPropertySet() {
		// Yields null when the parent is not a DocumentPropertiesImpl, and then Delete, setName
		// and setValue cannot proceed.
		return getParentAdaptor() instanceof DocumentPropertiesImpl
			? (DocumentPropertiesImpl)getParentAdaptor()
			: null;
	}
	/**
	 * @see com.sun.star.helper.XDocumentProperty#Delete()
	 */
	public void Delete() throws BasicErrorException {
		getPropertySet().deleteProperty(idInt);
		// FIXME delete should reclaim memory ...
		// Main document object has to be able to process custom properties as well
		// and/or when the delete is done, the array should decrement all the other cached
		// properties.
		idInt = -1;
	}
	
	int getIndex() {
		return idInt;
	}
	
	void setIndex(int index) {
		idInt = index;
	}
	
	/**
	 * @see com.sun.star.helper.XDocumentProperty#getName()
	 */
	public String getName() throws BasicErrorException {
		return idName;
	}

	/**
	 * @see com.sun.star.helper.XDocumentProperty#setName(java.lang.String)
	 */
	public void setName(String name) throws BasicErrorException {
		// The store is renamed first, so the local name changes only if that call returns.
		getPropertySet().renameProperty(idInt, name);
		idName = name;
	}

	/**
	 * @see com.sun.star.helper.XDocumentProperty#getType()
	 */
	public byte getType() throws BasicErrorException {
		return type;
	}

	/**
	 * @see com.sun.star.helper.XDocumentProperty#setType(byte)
	 */
	public void setType(byte p) throws BasicErrorException {
		// unsupported
	}

	/**
	 * @see com.sun.star.helper.XDocumentProperty#getLinkToContent()
	 */
	public boolean getLinkToContent() throws BasicErrorException {
		return linkToContent;
	}

	/**
	 * @see com.sun.star.helper.XDocumentProperty#setLinkToContent(boolean)
	 */
	public void setLinkToContent(boolean link) throws BasicErrorException {
		linkToContent = link;
	}
	
	/* (non-Javadoc)
	 * @see com.sun.star.helper.XDocumentProperty#getValue()
	 */
	public Object getValue() throws BasicErrorException {
		// Reading a deleted property is an error, not a null result.
		if (idInt == -1)
			throw new IllegalStateException("Property " + getName() + " has been deleted.");
			
		return value;
	}

	/* (non-Javadoc)
	 * @see com.sun.star.helper.XDocumentProperty#setValue(java.lang.Object)
	 */
	public void setValue(Object newVal) throws BasicErrorException {
		// Goes through the parent so the document store is written before the local value.
		getPropertySet().setPropertyValue(this, newVal);
	}

	void setPropertyValue(Object object) {
		// Updates only the local copy; the store is not touched.
		value = object;
	}
	/**
	 * @see com.sun.star.helper.XDocumentProperty#getLinkSource()
	 */
	public Object getLinkSource() throws BasicErrorException {
		return linkSource;
	}
	/**
	 * @see com.sun.star.helper.XDocumentProperty#setLinkSource(java.lang.Object)
	 */
	public void setLinkSource(Object o) throws BasicErrorException {
		linkSource = o;
	}
}
