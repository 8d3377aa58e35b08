/*
 * Represents one tab stop of the paragraphs under a paragraph cursor, identified only by its
 * position value. TabStopsImpl creates it with the cursor and the Position it wrote.
 * getTabStopFromEnum reads the current ParaTabStops of each paragraph again and returns the first
 * stop whose Position matches, so the object follows later changes instead of holding a copy.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.text.XParagraphCursor;

public class TabStopImpl
    extends HelperInterfaceAdaptor implements XTabStop, com.sun.star.helper.common.XUnoAccess {

	protected static final String __serviceName = "com.sun.star.helper.writer.TabStop";

	private XParagraphCursor xParagraphCursor;
	/**
	 * Compared with TabStop.Position in the same integer units that TabStopsImpl stores; for
	 * example, a stop written with Position 1000 is found with 1000.
	 */
	private int position;


	/** Creates a new instance of TabStopImpl */
	public TabStopImpl( TabStopsImpl parentHelper, XParagraphCursor cursor, int inPos ) {
		super( __serviceName, parentHelper  );
		xParagraphCursor = cursor;
		position = inPos;
	}

	// XTabStop
	public XTabStops getParent(){
	    return (XTabStops) getParentHelper();
	}

	protected com.sun.star.style.TabStop getTabStopFromEnum () throws com.sun.star.script.BasicErrorException {

		com.sun.star.style.TabStop tab = null;
		com.sun.star.container.XEnumeration xEnumeration = HelperUtilities.getEnumeration(xParagraphCursor);
		boolean found = false;

		// A cursor that yields no paragraph enumeration is reported with error 51.
		if (xEnumeration == null) {
			DebugHelper.exception( 51, "");
		}
		// The search stops at the first paragraph that has a stop at this position, and later
		// paragraphs are not read.
		while (xEnumeration.hasMoreElements() && found == false) {

			Object element = null;
			try {

				element = xEnumeration.nextElement();

				com.sun.star.beans.XPropertySet props = (com.sun.star.beans.XPropertySet) OptionalParamUtility.getObject
					( propertySetClass == null ? propertySetClass = loadClass( "com.sun.star.beans.XPropertySet" ) : propertySetClass, element );
				Object prop = props.getPropertyValue("ParaTabStops");

				// The property must be a TabStop array; any other value is reported with error 51.
				if (!(prop instanceof com.sun.star.style.TabStop[])) {
					DebugHelper.exception( 51, "");
				}
				com.sun.star.style.TabStop stops[] = (com.sun.star.style.TabStop[]) prop;

				for (int i = 0; i < stops.length && found == false; i++) {
					// The match is exact, so a stop moved by one unit is no longer found.
					if (this.position ==  stops[i].Position) {
						found = true;
						tab = stops[i];
					}
				}
			} catch ( com.sun.star.beans.UnknownPropertyException e ) {
				DebugHelper.exception( e );
			} catch ( com.sun.star.container.NoSuchElementException e ) {
				DebugHelper.exception( e );
			} catch ( com.sun.star.lang.WrappedTargetException e ) {
				DebugHelper.exception( e );
			} catch ( com.sun.star.lang.IllegalArgumentException e ) {
				DebugHelper.exception( e );
			}
		}
		// The result is null when no enumerated paragraph has a stop at this position.
		return tab;
	}
 	/**
	 * retrieves the underlying Uno Object.
	 */
	public Object getUnoObject() throws com.sun.star.script.BasicErrorException {
		// Returns the shared paragraph cursor, not a tab stop object.
		return xParagraphCursor;
	}
	/**
	 * Loaded through loadClass on first use.
	 */
	static Class propertySetClass;
	static Class loadClass(String className) {
		try {
			return Class.forName( className );
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
