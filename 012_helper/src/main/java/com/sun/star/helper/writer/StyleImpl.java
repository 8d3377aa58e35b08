package com.sun.star.helper.writer;

import com.sun.star.container.XNamed;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XTextRange;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XInterface;

/**
 * implements the XStyle interface
 */
public class StyleImpl extends HelperInterfaceAdaptor implements XStyle, XUnoAccess {
    
	/*
	 * internal XInterface pointer to the DocStyle
	 */
    private XInterface styleObject;
    private int styleType;
    
    private FontImpl cacheFont;

    /** the text range the style was taken from, or null */
    private XTextRange xBoundRange;
    
    public StyleImpl(DocumentImpl parent, XInterface styleObject) {
        // No service name is passed for styles.
        super(null, parent);
        this.styleObject = styleObject;
        // -1 marks a style created without a type. setType can assign one later.
        styleType = -1;
    }
    
    public StyleImpl(DocumentImpl parent, XInterface styleObject, int styleType) {
        super(null, parent);
        this.styleObject = styleObject;
        this.styleType = styleType;
    }
    
    public Object getStyleObject() {
        return styleObject;
    }

	public XDocument getParent(){
		return (DocumentImpl)this.getParentHelper();
	}

	/*
	 * returns the cached XFont object of this style
	 */
	public XFont getFont(){
		// Created once and reused, so all callers share one FontImpl.
		if (cacheFont == null)
			cacheFont = new FontImpl(this);
		return cacheFont;
	}

	/*
	 * Copies the properties of the given XFont into the font of this style
	 */
	public void setFont(XFont f){
		// Copies the properties into the cached font instead of replacing it, so a font returned
		// earlier by getFont sees the change.
		if (cacheFont == null)
			cacheFont = new FontImpl(this);
		cacheFont.setFontProperties(f);
	}
	
	/*
	 * Returns the Local Name of StyleObject
	 */
	public String getNameLocal(){
		// UnoRuntime.queryInterface returns null when the style does not support XNamed. The style
		// object must support it or the next line fails.
		XNamed aName = (XNamed) UnoRuntime.queryInterface (XNamed.class, this.styleObject);
		return aName.getName();
	}
	
	/*
	 * Set the Local Name of StyleObject
	 */
	public void setNameLocal(String _sName){
		XNamed aName = (XNamed) UnoRuntime.queryInterface (XNamed.class, this.styleObject);
		aName.setName(_sName);
	}
	
	/*
	 * Returns the DocStyle Type
	 */
	public int getType(){
		return this.styleType;
	}
	
	/*
	 * Set the DocStyle Type
	 */
	void setType(int _nValue){
		this.styleType = _nValue;
	}
	
	/*
	 * Returns the XTextRange for this object
	 */
	public XTextRange getXTextRange(){
		// A style has a text range only when it was taken from one (setRange).
		if (xBoundRange != null)
			return xBoundRange;
		throw new java.lang.IllegalStateException("Style has no XTextRange");
	}

	/*
	 * Binds the style to the text range it was taken from
	 */
	public void setRange(XTextRange xRange){
		xBoundRange = xRange;
	}
	
	public void setXTextRange (XTextRange aRange, XTextRange bRange){
		throw new java.lang.IllegalStateException("Style has no XTextRange");
	}
	
	public Object getUnoObject() throws BasicErrorException
	{
		return styleObject;
	}

}
