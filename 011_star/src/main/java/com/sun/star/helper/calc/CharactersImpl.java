package com.sun.star.helper.calc;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XText;
import com.sun.star.uno.UnoRuntime;

/**
 * Text access for either a property set (through its "String" property) or a shape (through
 * XText). Type selects the path.
 */
public class CharactersImpl extends HelperInterfaceAdaptor implements XCharacters, XUnoAccess {
	protected static final String __serviceName = "com.sun.star.helper.calc.Characters";
	/* filling one of these values is sufficient, the other will be null (!) */
	protected XPropertySet xPropertySet = null;
	protected com.sun.star.drawing.XShape xShape;
	protected int Type;
	final static int PROPERTYSET = 0;
	final static int XTEXT = 1;

	/**
	 * Only xPropertySet is set here, and xShape stays null.
	 */
	public CharactersImpl( HelperInterfaceAdaptor aParentAdaptor, XPropertySet RPS ) {
		super( __serviceName, aParentAdaptor );
		xPropertySet = RPS;
		Type = PROPERTYSET;
	}

	/**
	 * Only xShape is set here, and xPropertySet stays null; Font() queries the shape for its property set.
	 */
	public CharactersImpl( HelperInterfaceAdaptor aParentAdaptor, com.sun.star.drawing.XShape RS ) {
		super( __serviceName, aParentAdaptor );
		xShape = RS;
		Type = XTEXT;
	}

	public String getText() throws BasicErrorException {
		String sReturn = "";
		switch ( Type ) {
			case PROPERTYSET:
				sReturn = getTextPS();
				break;
			case XTEXT:
				sReturn = getTextXT();
				break;
			default:
				/* other types are not used */
				break;
		}
		// An unrecognised Type yields the empty string.
		return sReturn;
	}

	public void setText( String aValue ) throws BasicErrorException {
		switch ( Type ) {
			case PROPERTYSET:
				setTextPS( aValue );
				break;
			case XTEXT:
				setTextXT( aValue );
				break;
			default:
				/* other types are not used */
				break;
		}
	}


	/**
	 * path using XPropertySet
	 * @param aValue
	 * @throws BasicErrorException
	 */
	private void setTextPS( String aValue ) throws BasicErrorException {
		try {
			// Objects without a "String" property raise error 73 instead of being written.
			if ( xPropertySet.getPropertySetInfo().hasPropertyByName( "String" ) ) {
				xPropertySet.setPropertyValue( "String", aValue );
			} else {
				DebugHelper.exception( 73, "" );
			}
		} catch ( com.sun.star.uno.Exception e ) {
			DebugHelper.exception( e );
		}
	}

	/**
	 * Returns the font
	 */
	public XFont Font() throws BasicErrorException {
		return new CalcFontImpl( this, ( Type == XTEXT ) ? UnoRuntime.queryInterface( XPropertySet.class, xShape ) : xPropertySet );
	}

	private String getTextPS() throws BasicErrorException {
		try {
			if ( xPropertySet.getPropertySetInfo().hasPropertyByName( "String" ) ) {
				// The value is cast directly to a Java String.
				return ( ( String ) xPropertySet.getPropertyValue( "String" ) );
			} else {
				DebugHelper.exception( 73, "'" );
			}
		} catch ( com.sun.star.uno.Exception e ) {
			DebugHelper.exception( e );
		}
		// Reached only when an error call returns without throwing.
		return "";
	}

	/**
	 * Sets the text via XText interface
	 */
	private void setTextXT( String aValue ) {
		XText xText = UnoRuntime.queryInterface(XText.class, xShape );
		xText.setString( aValue );
	}

	/**
	 * Returns the text
	 * @return the text of the shape
	 */
	private String getTextXT() {
		XText xText = UnoRuntime.queryInterface(XText.class, xShape );
		return xText.getString();
	}
	/**
	 * Returns the constructed Object
	 */
	public Object getUnoObject() throws BasicErrorException {
		// A null xShape identifies the property-set form.
		return ( xShape == null )? xPropertySet : xShape;
	}
}
