/*
 * Presents the panes of a window as a 1-based collection of PaneImpl helpers held in a
 * PanesHelperCache. The constructor seeds the cache with the parent window's frame. Count and both
 * Item overloads call updateCache before they read. Inside the cache, fetchImplementationObjects
 * supplies the frames and createHelper wraps a frame in a PaneImpl. getActivePane returns either
 * the pane for the current frame or the first pane, depending on whether this helper's model is
 * the current one.
 */
package com.sun.star.helper.writer;

import com.sun.star.frame.XController;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XModel;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

public class PanesImpl extends com.sun.star.helper.HelperInterfaceAdaptor implements XPanes
{
	protected static final String __serviceName = "com.sun.star.helper.writer.Panes";
		
	public PanesImpl( com.sun.star.helper.HelperInterfaceAdaptor parent )
	{
		super( __serviceName, parent );
		

		// Setup the cache
			
		m_itemPanes = new PanesHelperCache();

		// The cast requires the parent to be a WindowImpl; any other adaptor throws
		// ClassCastException here.
		WindowImpl parentWin = (WindowImpl)parent;			
		m_itemPanes.addImplementationObject( parentWin.getXFrame() );
	}
	
	// --------------------------------------------------------------------------
	
	public com.sun.star.helper.XHelperInterface getParent()
	{
		return getParentHelper();
	}
	
	// --------------------------------------------------------------------------
	
	public int Count()
	{
		m_itemPanes.updateCache();
		return m_itemPanes.count();
	}

	public XPane Item( Object Index )
	{
		// A missing or void index throws the unchecked java.lang.IllegalArgumentException, not the
		// UNO exception caught below.
		if ( Index == null || AnyConverter.isVoid(  Index ) )
			throw new IllegalArgumentException( "Unknown pane " + Index );

		// update the helper cache

		m_itemPanes.updateCache();

		try
		{
			if ( AnyConverter.isString( Index ) )
			{
				// panes are not looked up by name
				AnyConverter.toString( Index );
				// A string index is converted and then discarded, so a name yields null rather
				// than an exception.
				return null;
			}
			else
			{
				int itemIndex = (int)com.sun.star.helper.common.OptionalParamUtility.getAnyNumber( "Index", Index, 1L, true );
				// Item is 1-based while the cache is read 0-based, so Index 1 reads entry 0.
				return (XPane)m_itemPanes.item( itemIndex - 1 );
			}
			
		}
		catch ( com.sun.star.lang.IllegalArgumentException e )
		{
			// If this call returns without throwing, control falls through to the throw after the
			// try.
			com.sun.star.helper.HelperUtilities.exception( e );			
		}
		
		throw new IllegalArgumentException( "Unknown pane " + Index );
	}

	public XPane Item( int Index )
	{	
		// update the helper cache

		m_itemPanes.updateCache();
				
		// No range check is done here; an index such as 0 is handed to the cache as -1.
		Object item = m_itemPanes.item( Index - 1 );

		return (XPane)item;
	}

	// --------------------------------------------------------------------------
	// XPanes		
	
	public XPane getActivePane()
	{
		XModel oDoc = HelperUtilities.getCurrentModel();
		XController xController = oDoc.getCurrentController();
		XFrame frame = xController.getFrame();		
		
		if ( getParent() instanceof XWindow )
		{
			// This branch is taken only when the parent is an XWindow and its model is the current
			// model; every other case returns the first pane.
			if ( getXModel() ==  oDoc )
			{
				return getPane( frame );
			}
		}
		return Item( 1 );
	}


	public XPane getPane( XFrame frame )
	{
		// Returns the cached helper for this frame or one built by createHelper.
		return  (PaneImpl)m_itemPanes.getOrCreateHelper( frame );
	}

	// --------------------------------------------------------------------------

	// class + supporting helper methods to implement caching
		
	private class PanesHelperCache extends com.sun.star.helper.common.CollectionHelper
	{
		PanesHelperCache()
		{
			super( 1 ); // index base
		}
		
		public void fetchImplementationObjects( java.util.ArrayList collection )
		{
			com.sun.star.helper.HelperInterfaceAdaptor parent = (com.sun.star.helper.HelperInterfaceAdaptor) PanesImpl.this.getParent();
			
			// For a parent that is not an XWindow, nothing is added to the collection.
			if ( parent instanceof XWindow )
			{
				com.sun.star.helper.HelperUtilities.appendOpenDocumentWindows( collection, (XModel) UnoRuntime.queryInterface( XModel.class, parent.getXModel() ) );
			}
		}

		public boolean isValidImplementationObject( Object newObj )
		{
			// Every fetched object is accepted.
			return true;
		}

		public com.sun.star.helper.HelperInterfaceAdaptor createHelper( Object implObject)
		{
			// create the parent helper
			
			WindowImpl parentWin = WriterImpl.getWindow( (XFrame) implObject );

			return new PaneImpl( parentWin, (XFrame)implObject );
		}
	}
	
	// --------------------------------------------------------------------------

	private PanesHelperCache m_itemPanes;

	// --------------------------------------------------------------------------
	
}
