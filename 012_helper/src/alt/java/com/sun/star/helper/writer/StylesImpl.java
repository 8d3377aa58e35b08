/*
 * Presents the paragraph and character style families of a Writer document as a style collection
 * that can be read by name or by one-based position, and applies style names to text ranges. The
 * constructor queries the model for its style-families supplier. getStyleOrCount walks the
 * families to count styles, fill a list or find one name. The inner cache uses that list mode to
 * build the StyleImpl wrappers that Item, getStyleByName and getStyleByIndex return. Add creates a
 * style object through the document's service factory, registers it in the cache and inserts it
 * into its family. Static helpers read and write a helper's text-range style properties, and they
 * pick the property from the family that holds the style name.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.UNOUtility;
import com.sun.star.uno.Any;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

public class StylesImpl extends HelperInterfaceAdaptor implements XStyles, com.sun.star.helper.common.XUnoAccess {

	/**
	 * The table entry names the cell style family, which holds the cell styles created for type 3.
	 */
	private static final String STYLE_TYPE_NAME_PARAGRAPH = "ParagraphStyles";
	private static final String STYLE_TYPE_NAME_CHARACTER = "CharacterStyles";
	private static final String STYLE_TYPE_NAME_TABLE = "CellStyles";
	/**
	 * The loops in getStyleOrCount and getTypeIdFromList stop at this count, so they visit only
	 * the paragraph and character families; the third name is reached only through createStyle's
	 * own index.
	 */
	private static final int STYLE_TYPE_COUNT = 2;

	/**
	 * Index i of this array, of STYLE_TYPE_PROPERTY and of STYLE_TYPE_SERVICES describes style
	 * type i+1, so type 2 means the CharacterStyles family, the CharStyleName property and the
	 * CharacterStyle service.
	 */
	private static final String [] STYLE_TYPE_NAMES = new String [] {  STYLE_TYPE_NAME_PARAGRAPH, STYLE_TYPE_NAME_CHARACTER, STYLE_TYPE_NAME_TABLE };

	/**
	 * Text range property that holds a style name for each type; the third entry reuses
	 * ParaStyleName.
	 */
	private static final String[] STYLE_TYPE_PROPERTY = new String [] { "ParaStyleName", "CharStyleName", "ParaStyleName" };

	/**
	 * Services matched by detectStyleType and instantiated by createStyle; the position of the
	 * match plus one is the style type.
	 */
	private static final String[] STYLE_TYPE_SERVICES = new String [] { "com.sun.star.style.ParagraphStyle", "com.sun.star.style.CharacterStyle", "com.sun.star.style.CellStyle" };

	/**
	 * Cache of StyleImpl wrappers, refreshed before each lookup by Item, getStyleByName and
	 * getStyleByIndex.
	 */
	private StylesHelperCache itemStyles = new StylesHelperCache();
	private com.sun.star.style.XStyleFamiliesSupplier m_xStyleFamiliesSupplier;

	/** Creates a new instance of Styles */
	public StylesImpl(DocumentImpl document) {
		super( null, document );
		// The Class object is loaded on first use and kept in a static field, the same lazy
		// pattern used for every interface class in this file.
		m_xStyleFamiliesSupplier = (com.sun.star.style.XStyleFamiliesSupplier)
			UnoRuntime.queryInterface( styleFamiliesSupplierClass == null
				? styleFamiliesSupplierClass = loadClass( "com.sun.star.style.XStyleFamiliesSupplier" )
				: styleFamiliesSupplierClass, this.getXModel() );
	}

	// returns 1(Paragraph), 2(Character), 3(Table) if known, throws otherwise
	public static int detectStyleType( Object style ) {
		// this method is intended for XStyle objects only!

		// PARAGRAPH or TABLE style is detected by checking the
		// supported style services.
		int ndx = HelperUtilities.supportsService( style, STYLE_TYPE_SERVICES );
		if ( ndx == -1 ) {
			// CHARACTER style is detected by checking the CharacterProperties
			// service.
			if ( HelperUtilities.supportsService( style, "com.sun.star.style.CharacterProperties" ) &&
				 HelperUtilities.supportsService( style, "com.sun.star.style.Style" ) ) {
				// An object that supports both CharacterProperties and Style is given index 1,
				// which the return turns into type 2 (character).
				ndx = 1;
			}else {
				throw new IllegalArgumentException("Invalid style object " + style);
			}
		}

		return ndx+1;
	}

	public XDocument getParent(){
		return (DocumentImpl) getParentHelper();
	}

	private static com.sun.star.container.XNameContainer getStyleType(com.sun.star.style.XStyleFamiliesSupplier xSupplier, String styleType) { // can return null, don't assume otherwise
		try {
			// Any failure here, such as an unknown family name, goes to HelperUtilities.exception,
			// and if that returns, the result is null, which the family loops check before use.
			Object xType = xSupplier.getStyleFamilies().getByName(styleType);
			// The result is null when the family object does not offer XNameContainer.
			return (com.sun.star.container.XNameContainer)UnoRuntime.queryInterface(nameContainerClass == null ? nameContainerClass = loadClass("com.sun.star.container.XNameContainer") : nameContainerClass, xType);
		} catch ( Exception e ) {
			HelperUtilities.exception( e );
			return null;
		}
	}


	private com.sun.star.style.XStyle getRawStyle( String styleName ) {
		// Null and empty names skip the lookup and fall through to the exception.
		if ( styleName != null && styleName.length() != 0 ) {
			com.sun.star.style.XStyle  styles[] = new com.sun.star.style.XStyle[1];
			int count = getStyleOrCount( styleName, styles );
			// getStyleOrCount signals a found name with -1 and otherwise returns a count, so any
			// other value means no searched family holds the name.
			if ( count == -1 ) return styles[0];
		}
		throw new IllegalArgumentException("Unknown style: " + styleName);
	}

	// XStyles
	/**
	 * Returns the number of Styles specific for the active document.
	 */
	public int Count() {
		// Passing neither a name nor an array selects pure counting over the paragraph and
		// character families.
		return getStyleOrCount( null, null );
	}

	public void getStyles( java.util.ArrayList styleList )	{
		// Wrapping the list in an array lets getStyleOrCount recognise list-filling mode.
		Object args[] = { styleList };
		getStyleOrCount( null, args );
	}

	/**
	 * Searches the families in STYLE_TYPE_NAMES order up to STYLE_TYPE_COUNT. In count mode each
	 * family's index-access count is added, and with a list every element is also appended after
	 * unwrapping from Any to XInterface. A name lookup returns at the first family that holds the
	 * name, so a paragraph style hides a character style of the same name. Example: 20 paragraph
	 * and 15 character styles give a count of 35.
	 */
	private int getStyleOrCount( String styleName, Object[] theStyle ) { // styleName is null for count (and list filling if theStyle[0] is a list), else theStyle[0] is filled out and -1 is returned

		int count = 0;
		// get and fill out information of persistent sub styles
		java.util.ArrayList styleList = null;
		// List mode needs a null name and an ArrayList in the first slot; any other array leaves
		// styleList null, so only counting happens.
		if ( styleName == null && theStyle != null && theStyle.length > 0 && theStyle[0] instanceof java.util.ArrayList ) {
			styleList = (java.util.ArrayList) theStyle[0];
		}
		Object realtype = null;
		for (int i=0;i< STYLE_TYPE_COUNT; i++) {
			com.sun.star.container.XNameContainer xNameContainer = getStyleType( m_xStyleFamiliesSupplier, STYLE_TYPE_NAMES[i] );
			if ( xNameContainer != null ) {
				if ( styleName == null) {
					try {
						com.sun.star.container.XIndexAccess xIndexAccess = (com.sun.star.container.XIndexAccess)
							UnoRuntime.queryInterface( indexAccessClass == null
								? indexAccessClass = loadClass( "com.sun.star.container.XIndexAccess" )
								: indexAccessClass, xNameContainer );
						int styleCount = xIndexAccess.getCount();
						count += styleCount;
						if ( styleList != null ) {
							for (int j=0; j<styleCount; j++) {
								realtype = xIndexAccess.getByIndex( j );
								if (realtype instanceof Any)
									realtype = AnyConverter.toObject(
										interfaceClass == null ? interfaceClass = loadClass( "com.sun.star.uno.XInterface" ) : interfaceClass, realtype );
								styleList.add( realtype );
							}
						}
					} catch ( Exception e ) {
						HelperUtilities.exception( e );
					}
				}else
				{
					// hasByName is checked first, so getByName is only asked for a name this
					// family holds.
					if ( xNameContainer.hasByName( styleName ) ) {
						try {
							realtype = xNameContainer.getByName( styleName );
							if (realtype instanceof Any)
									realtype = AnyConverter.toObject( styleClass == null ? styleClass = loadClass( "com.sun.star.style.XStyle" ) : styleClass, realtype );
							if (realtype == null) {
								UNOUtility.printInterfaceNames("bad style", realtype, HelperUtilities.out);
								throw new IllegalArgumentException("bad style "+realtype);
							}else {
								theStyle[0] = realtype;
							}
							// -1 marks a hit; the caller reads the style from theStyle[0].
							return -1;
						} catch ( Exception e ) {
							HelperUtilities.exception( e );
						}
					}
				}
			}
		}
		// Reaching this point with a name means no family held it, and count is still 0.
		return count;
	}

	/**
	 * The style's name or index.
	 */
	public XStyle Item( Object index ) {
		// getStyleByName and getStyleByIndex refresh the cache again before they use it.
		itemStyles.updateCache();

		StyleImpl returnStyle = null;
		// A null or void index leaves the result null.
		if ( index != null && !AnyConverter.isVoid(index) ) {
			try {
				// A string selects a style by name; any other value is read as a number and used
				// as a one-based position.
				if ( AnyConverter.isString( index ) ) {
					Object type = null;
					returnStyle = getStyleByName( AnyConverter.toString( index ) );
				} else {
					// Example: index 1 maps to the cache's first item, through getStyleByIndex.
					returnStyle = getStyleByIndex( (int) OptionalParamUtility.getAnyNumber("Index",  index, 1, true ) );
				}
			} catch ( com.sun.star.lang.IllegalArgumentException e ) {
				HelperUtilities.exception( e );
			}
		}

		return returnStyle;
	}

	/**
	 * Adds a new style.
	 */
	public XStyle Add( Object StyleName, Object Type )	{
		StyleImpl theStyle = null;
		// The name must be a non-void string; numbers and objects are rejected here.
		if ( StyleName == null || AnyConverter.isVoid( StyleName) || !AnyConverter.isString( StyleName ) ) {
			throw new IllegalArgumentException( "Invalid style name: " + StyleName );
		}

		try {
			String sourceStyle = AnyConverter.toString( StyleName );
			int type = -1;
			// A missing Type defaults to 1 (paragraph), and a non-numeric Type stays -1 and is
			// rejected below. Example: Type 2 creates a character style, and Type 0 is rejected.
			if ( Type == null || AnyConverter.isVoid(Type) ) {
				type = 1;
			}else {
				if ( Type instanceof Number) type = ((Number) Type).intValue();
			}
			if ( type < 1 ) {
				throw new IllegalArgumentException( "Invalid style type: " + Type );
			}

			// Types above 3 pass the check above and are rejected inside createStyle.
			theStyle = createStyle( sourceStyle, type );
		} catch ( com.sun.star.uno.Exception e ) {
			HelperUtilities.exception(e);
		}

		// A null result, for example after a reported UNO exception, becomes an
		// IllegalArgumentException.
		if ( theStyle == null ) {
			throw new IllegalArgumentException( "Invalid style name: " + StyleName );
		}

		return theStyle;
	}

	private StyleImpl createStyle( String sourceStyle, int type ) throws com.sun.star.uno.Exception {
		StyleImpl theStyle;
		// Converts the type to a zero-based index into the STYLE_TYPE_ arrays.
		type -= 1;
		if ( sourceStyle.length() == 0 ) {	//source style is not set
			throw new IllegalArgumentException("Invalid style name " + sourceStyle);
		} else {
			if ( type >= 0 && type < STYLE_TYPE_NAMES.length) {
				DocumentImpl m_xDocument = (DocumentImpl) this.getParent();
				com.sun.star.lang.XMultiServiceFactory m_xMultiServiceFactory = m_xDocument.getXMultiServiceFactory();

				// Example: type index 1 creates a com.sun.star.style.CharacterStyle.
				Object theStyleObject = m_xMultiServiceFactory.createInstance( STYLE_TYPE_SERVICES[type] );
				// The new object is registered in the wrapper cache before it is named and
				// inserted, so the returned StyleImpl wraps the same object that ends up in the
				// family.
				theStyle = addStyle( theStyleObject );
				String startName = theStyle.getNameLocal();
				theStyle.setType( type + 1 );
				theStyle.setNameLocal( sourceStyle );
				// For type 3 this inserts a cell style into the cell style family, because
				// STYLE_TYPE_NAMES[2] names that family.
				com.sun.star.container.XNameContainer xNameContainer = getStyleType( m_xStyleFamiliesSupplier, STYLE_TYPE_NAMES[type] );
				// Inserting under sourceStyle makes the new style findable by that name through
				// getStyleOrCount.
				xNameContainer.insertByName( sourceStyle, theStyleObject );
			} else {
				throw new IllegalArgumentException( "Invalid style type " + (type + 1) );
			}
		}
		return theStyle;
	}

	StyleImpl getStyleByName(String style ) {
		itemStyles.updateCache();
		StyleImpl out = null;
		// An empty name is reported as an IllegalStateException about multiple styles, not as an
		// unknown name.
		if ( style.length() == 0 ) {
			throw new IllegalStateException("Range/Selection has multiple assigned styles");
		} else {
			// getRawStyle throws IllegalArgumentException for a name found in neither the
			// paragraph nor the character family.
			com.sun.star.style.XStyle existing = getRawStyle( style );
			// The StyleImpl wrapper for the raw style is obtained through the cache.
			out = ( StyleImpl ) itemStyles.getOrCreateHelper( existing );
		}
		return out;
	}

	private StyleImpl getStyleByIndex(int index ) {
		itemStyles.updateCache();
		// Shifts the one-based collection index to the cache's zero-based item position.
		return (StyleImpl) itemStyles.item(index - 1);
	}

	public XStyle getStyle( Object rawStyle) {
		return (StyleImpl)itemStyles.getOrCreateHelper(rawStyle);
	}

	private StyleImpl addStyle( Object cdoItem ) {
		return (StyleImpl)itemStyles.addImplementationObject( cdoItem );
	}

	/**
	 * Supplies CollectionHelper with raw items and wrappers; the raw list comes from the list mode
	 * of getStyleOrCount, so the cache holds paragraph and character styles only.
	 */
	private class StylesHelperCache extends com.sun.star.helper.common.CollectionHelper {
		StylesHelperCache() {
			super( (byte) 1 );
		}
		public void fetchImplementationObjects( java.util.ArrayList vec ) {
			Object args[] = { vec };
			getStyleOrCount( null, args );
		}
		public boolean isValidImplementationObject( Object style ) {
			return HelperUtilities.supportsService( style, "com.sun.star.style.Style" );
		}
		public HelperInterfaceAdaptor createHelper( Object axStyle ) {
			// An object without the com.sun.star.style.Style service gets no wrapper.
			if ( !isValidImplementationObject( axStyle ) ) {
				return null;
			}
			return new StyleImpl( (DocumentImpl) StylesImpl.this.getParent(), (com.sun.star.uno.XInterface) axStyle );
		}
	}

	/**
	 * The character style name takes precedence, and an empty or missing CharStyleName falls back
	 * to ParaStyleName.
	 */
	public static String getHelperStyleName( XDocument doc, HelperInterfaceAdaptor helper ) {
		com.sun.star.beans.XPropertySet props = (com.sun.star.beans.XPropertySet)
			UnoRuntime.queryInterface( propertySetClass == null
				? (propertySetClass = loadClass("com.sun.star.beans.XPropertySet"))
				: propertySetClass, helper.getXTextRange() );
		String theStyle = HelperUtilities.getStringProperty( props, STYLE_TYPE_PROPERTY[1] );
		if ( theStyle != null && theStyle.length() > 0 ) return theStyle;
		return HelperUtilities.getStringProperty( props, STYLE_TYPE_PROPERTY[0] );
	}

	/**
	 * The type argument is only logged; the property written is chosen by the family that holds
	 * theStyle.
	 */
	public static void setHelperStyleName( HelperInterfaceAdaptor helper, int type, String theStyle ) {
		DebugHelper.writeInfo("typeId "+type);
		DebugHelper.writeInfo("styleName "+theStyle);

		// the parent object is expected to be a text range
		com.sun.star.beans.XPropertySet props = (com.sun.star.beans.XPropertySet)
			UnoRuntime.queryInterface( propertySetClass == null
				? (propertySetClass = loadClass("com.sun.star.beans.XPropertySet"))
				: propertySetClass, helper.getXTextRange() );
		// getTypeIdFromList gives 0 for a paragraph name and 1 for a character name, and the +1
		// here with the -1 below picks the matching property. Example: a name found in
		// CharacterStyles gives typeId 2 and writes CharStyleName.
		int typeId = getTypeIdFromList( (com.sun.star.style.XStyleFamiliesSupplier)
			UnoRuntime.queryInterface( styleFamiliesSupplierClass == null
				? styleFamiliesSupplierClass = loadClass( "com.sun.star.style.XStyleFamiliesSupplier" )
				: styleFamiliesSupplierClass, helper.getXModel() ), theStyle ) + 1;
		try {
			props.setPropertyValue( STYLE_TYPE_PROPERTY[typeId-1], theStyle );
		} catch ( Exception e ) {
			HelperUtilities.exception(e);
			throw new IllegalArgumentException("Invalid target for style " + helper + " : " + theStyle );
		}
	}

	/**
	 * Resolves wdParam to a style name and a style, then applies them through setHelperStyleName.
	 * An Any may hold a string or a writer XStyle, a String is taken as a name, and any other
	 * value is read as a number from the built-in list below.
	 */
	public static void setHelperStyleAny( XDocument doc, HelperInterfaceAdaptor helper, Object wdParam ) throws com.sun.star.script.BasicErrorException {
		XStyle theStyle = null;
		String styleName = null;
		if ( wdParam instanceof Any ){
			try {
				if ( AnyConverter.isString( wdParam ) ) {
					styleName = AnyConverter.toString( wdParam );
				} else if ( AnyConverter.isObject( wdParam ) ) {
					theStyle = (XStyle) AnyConverter.toObject( writerStyleClass == null
							? writerStyleClass = loadClass( "com.sun.star.helper.writer.XStyle" )
							: writerStyleClass, wdParam);
					// When an XStyle is passed, its local name is the name that gets applied.
					styleName = theStyle.getNameLocal();
				}
			} catch ( com.sun.star.lang.IllegalArgumentException e ) {
				HelperUtilities.exception( e );
			}
		} else if ( wdParam instanceof String ) {
			styleName = (String) wdParam;
		} else {
			try {
			 	// Example: -3 selects Heading 2, while -1 and any number not listed use Standard.
			 	int intValue = NumericalHelper.toInt( wdParam );
				switch ( intValue ) {
					case -1:
						styleName = "Standard";
						break;
					case -2:
						styleName = "Heading 1";
						break;
					case -3:
						styleName = "Heading 2";
						break;
					case -4:
						styleName = "Heading 3";
						break;
					case -5:
						styleName = "Heading 4";
						break;
					case -6:
						styleName = "Heading 5";
						break;
					case -7:
						styleName = "Heading 6";
						break;
					case -8:
						styleName = "Heading 7";
						break;
					case -9:
						styleName = "Heading 8";
						break;
					case -10:
						styleName = "Heading 9";
						break;
					default:
						styleName = "Standard"; // default is Standard for all others.
						DebugHelper.writeInfo("WdBuildinStyle("+intValue+") not handled yet. 'Standard' is used.");
				}
			} catch ( com.sun.star.lang.IllegalArgumentException e ) {
				DebugHelper.warning( e );
			}
		}
		if ( theStyle == null ) {
			// Only a name needs this lookup; a style object that was passed in is used directly.
			theStyle = doc.getStyles().Item( styleName );
		}
		if ( theStyle == null ) {
			DebugHelper.writeInfo("Can't find or convert the given style.");
			// A style that cannot be resolved is reported through DebugHelper.exception.
			DebugHelper.exception( 14, "" );
		}
		setHelperStyleName( helper, theStyle.getType(), styleName );
	}

	// this method transforms the styleName into the type it represents
	static int getTypeIdFromList( com.sun.star.style.XStyleFamiliesSupplier xSupplier, String styleName ) { // -1 if not contained, 0...n if contained
		Object realtype = null;
		for (int i=0;i< STYLE_TYPE_COUNT; i++) {
			com.sun.star.container.XNameContainer xNameContainer = getStyleType( xSupplier, STYLE_TYPE_NAMES[i] );
			if ( xNameContainer != null ) {// get all sub styles
				if ( styleName == null) {
					try {
						com.sun.star.container.XIndexAccess xIndexAccess = (com.sun.star.container.XIndexAccess)
							UnoRuntime.queryInterface( indexAccessClass == null
								? indexAccessClass = loadClass( "com.sun.star.container.XIndexAccess" )
								: indexAccessClass, xNameContainer );
						int styleCount = xIndexAccess.getCount();
						for (int j=0; j<styleCount; j++) {
							realtype = xIndexAccess.getByIndex( j );
							if (realtype instanceof Any)
								AnyConverter.toObject( interfaceClass == null ? interfaceClass = loadClass( "com.sun.star.uno.XInterface" ) : interfaceClass, realtype );
							// result of "toObject" is not used
						}
					} catch ( Exception e ) {
						HelperUtilities.exception( e );
					}
				}else
				{
					if ( xNameContainer.hasByName( styleName ) ) {
						try {
							realtype = xNameContainer.getByName( styleName );
							if (realtype instanceof Any) {
								realtype = AnyConverter.toObject( styleClass == null ? styleClass = loadClass( "com.sun.star.style.XStyle" ) : styleClass, realtype );
								return i;
							}else if (realtype == null) {
								UNOUtility.printInterfaceNames("bad style", realtype, HelperUtilities.out);
								throw new IllegalArgumentException("bad style "+realtype);
							}
							return i;
						} catch ( Exception e ) {
							// A failed lookup in one family is reported, and the search moves on
							// to the next family if the report returns.
							HelperUtilities.exception( e );
						}
					}
				}
			}
		}
		return -1;
	}

 	/**
	 * returns the underlying Uno Object.
	 */
	public Object getUnoObject() throws com.sun.star.script.BasicErrorException {
		// Returns the supplier queried in the constructor, not a single family.
		return m_xStyleFamiliesSupplier;
	}
	/**
	 * Interface classes are resolved by loadClass the first time each is needed and are shared by
	 * all instances.
	 */
	static Class styleFamiliesSupplierClass;
	static Class nameContainerClass;
	static Class indexAccessClass;
	static Class interfaceClass;
	static Class styleClass;
	static Class propertySetClass;
	static Class writerStyleClass;
	/**
	 * A missing class becomes NoClassDefFoundError, which is unchecked, so the calling expressions
	 * need no try block.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName( className );
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
