/*
 * Exposes the CellStyles family of the parent's document model as a collection that can be
 * counted, indexed, extended and pruned. The constructor fetches the family once. It keeps the
 * family both as an indexed container for Count and Item and as a named container for lookups,
 * insertion and removal. It also keeps the model's service factory, which Add uses to create new
 * cell styles. Each Item call returns a fresh CalcStyleImpl over the style it finds, and Add ends
 * by calling Item with the new name.
 */
package com.sun.star.helper.calc;

import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XIndexAccess;
import com.sun.star.container.XNameContainer;
import com.sun.star.frame.XModel;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.ContainerUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.script.BasicErrorException;
import com.sun.star.style.XStyleFamiliesSupplier;
import com.sun.star.uno.UnoRuntime;

public class CalcStylesImpl extends HelperInterfaceAdaptor implements XStyles {
	protected static final String __serviceName = "com.sun.star.helper.calc.Styles";
	final protected String SDEFAULTCELLSTYLENAME = "Default";
	protected XIndexAccess mxIndexContainer;
	protected XNameContainer mxNameContainerCellStyles;
	protected XModel mxModel;
	protected XMultiServiceFactory mxMSF;


/**
 * Constructor
 * @param aParentAdaptor
 * @throws BasicErrorException
 */
	public CalcStylesImpl( HelperInterfaceAdaptor aParentAdaptor ) throws BasicErrorException {
		super( __serviceName, aParentAdaptor );
		try {
			mxModel = aParentAdaptor.getXModel();
			XStyleFamiliesSupplier xStyleFamiliesSupplier = UnoRuntime.queryInterface(XStyleFamiliesSupplier.class, mxModel );
			mxMSF = UnoRuntime.queryInterface(XMultiServiceFactory.class, mxModel );

			// Any UNO failure while fetching the family is reported as error 1004, which leaves
			// the containers unset.
			Object oCellStyles = xStyleFamiliesSupplier.getStyleFamilies().getByName("CellStyles");

			mxNameContainerCellStyles = UnoRuntime.queryInterface(XNameContainer.class, oCellStyles);
			mxIndexContainer = UnoRuntime.queryInterface(XIndexAccess.class, oCellStyles);
		} catch( com.sun.star.uno.Exception e ) {
			DebugHelper.exception( 1004, "" );
		}
	}
	/**
	 * Get the names of all styles
	 * @return the names of all cell styles
	 */
	protected String[] getStyleNames() {
		return mxNameContainerCellStyles.getElementNames();
	}


	public int Count() throws BasicErrorException {
		return mxIndexContainer.getCount();
	}
	public XStyle Item( final Object aIndex ) throws BasicErrorException {
		// ContainerUtilities.Item resolves aIndex against the index or name container, and the
		// wrapper takes this collection's parent as its own parent.
		return new CalcStyleImpl( getParentAdaptor(),
				UnoRuntime.queryInterface(XPropertySet.class, ContainerUtilities.Item( aIndex, mxIndexContainer , mxNameContainerCellStyles )),
				mxNameContainerCellStyles
			);
	}
	public XStyle Add( String aName, final Object aBasedOn ) throws BasicErrorException {
		try {
			// Without a usable aBasedOn, the new style keeps the default parent.
			String sParentName = SDEFAULTCELLSTYLENAME;
			// A valid aBasedOn must be a range whose style is an office or a library XStyle.
			// Anything else raises error 5 and returns null.
			if ( NumericalHelper.isValid( aBasedOn ) )
				if ( ! (aBasedOn instanceof XRange )) {
				DebugHelper.exception( 5, "" );
				return null;
			} else {
				Object oStyle = ( ( XRange )aBasedOn ).getStyle();
				if ( !( oStyle instanceof com.sun.star.style.XStyle ) && !( oStyle instanceof XStyle ) ) {
					DebugHelper.exception( 5, "" );
					return null;
				} else {
					// The parent name can come from either style interface; for a range styled
					// "Accent", sParentName becomes "Accent".
					sParentName = oStyle instanceof XStyle ? (( XStyle ) oStyle ).getName() : (( com.sun.star.style.XStyle ) oStyle ).getName();
				}
			}
			// A new cell style instance is created on every call, even when the name is already
			// taken.
			com.sun.star.style.XStyle xNewStyle = UnoRuntime.queryInterface(com.sun.star.style.XStyle.class, mxMSF.createInstance("com.sun.star.style.CellStyle") );
			// With a duplicate name the existing style stays in place and the new instance is
			// dropped, and the parent assignment below then applies to the existing style.
			if ( !mxNameContainerCellStyles.hasByName( aName ) )
				mxNameContainerCellStyles.insertByName( aName, xNewStyle );
			// For Add("Heading", a range styled "Accent"), the stored "Heading" style gets the
			// parent "Accent"; a parent named "Default" is never set explicitly.
			if ( !sParentName.equals( SDEFAULTCELLSTYLENAME ) )
				UnoRuntime.queryInterface(com.sun.star.style.XStyle.class, mxNameContainerCellStyles.getByName( aName ) ).setParentStyle( sParentName );
			// The result is looked up again by name so that it wraps the style held in the
			// container.
			return Item( aName );
		} catch ( com.sun.star.uno.Exception e ) {
			DebugHelper.exception( 1004, "" );
			return null;
		}

	}
	protected  void delete( final String aName ) throws BasicErrorException {
		try {
			// The presence check makes deleting an unknown name a silent no-op instead of raising
			// error 1004.
			if ( mxNameContainerCellStyles.hasByName( aName )) mxNameContainerCellStyles.removeByName( aName );
		} catch ( com.sun.star.uno.Exception e ) {
			DebugHelper.exception( 1004, "" );
		}
	}
}
