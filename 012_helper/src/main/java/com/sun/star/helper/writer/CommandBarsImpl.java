/*
 * Gives access to toolbar settings of a document window. getLayoutManager walks from the model to
 * its current controller's frame and reads that frame's LayoutManager property, and RefreshLayout
 * uses it to lay out the window again. The large-button setting is not stored per document: it is
 * the SymbolSet value in the office's common Misc configuration, written and then committed
 * through XChangesBatch.
 */
package com.sun.star.helper.writer;

import com.sun.star.frame.XFrame;
import com.sun.star.frame.XLayoutManager;
import com.sun.star.frame.XModel;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.ConfigurationUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.PropertySetHelper;
import com.sun.star.script.BasicErrorException;
import com.sun.star.util.XChangesBatch;

public class CommandBarsImpl extends HelperInterfaceAdaptor
    implements XCommandBars
{
    public CommandBarsImpl( HelperInterfaceAdaptor xbeeHelperBase )
        throws BasicErrorException
    {
        super("com.sun.star.helper.writer.CommandBarsImpl", xbeeHelperBase);
        // m_aDocumentImpl is set only for a DocumentImpl parent, and setLargeButtons needs it to
        // reach the document's model.
        if ( xbeeHelperBase instanceof com.sun.star.helper.writer.DocumentImpl )
        {
            m_aDocumentImpl = (DocumentImpl) xbeeHelperBase;
        }
    }
    
    public static XLayoutManager getLayoutManager(XModel oDoc) throws BasicErrorException
    {
        try
        {
            XFrame xFrame = (XFrame) OptionalParamUtility.getObject( 
                XFrame.class ,
                ( oDoc.getCurrentController() ).getFrame());

            PropertySetHelper xPropHelper= new PropertySetHelper( xFrame );

            Object oLayoutManager=xPropHelper.getPropertyValueAsObject("LayoutManager");
            XLayoutManager xLayoutManager=
                (XLayoutManager) OptionalParamUtility.getObject(
                XLayoutManager.class, oLayoutManager );

            return xLayoutManager;
        }
        catch (com.sun.star.lang.IllegalArgumentException ex)
        {
            // An IllegalArgumentException from the frame or property lookup goes to
            // DebugHelper.exception, and null is returned if control comes back.
            DebugHelper.exception( ex );
        }
        
        // If we get here there has been an error.
        return null;    
    }
    
    public static void RefreshLayout(XModel oDoc)
    {
        try
        {
            // A BasicErrorException from the lookup is only written as info and is not passed on
            // to the caller.
            XLayoutManager xLayoutManager = getLayoutManager(oDoc);

            if ( xLayoutManager != null )
            {
                xLayoutManager.doLayout();
            }
        }
        catch (com.sun.star.script.BasicErrorException ex)
        {
            DebugHelper.writeInfo( ex.getMessage() );
        }
    }
    
    public void setLargeButtons( boolean oLargeButtons ) throws BasicErrorException
    {
        // The layout manager serves only as a check here; without one, the setting is left
        // unchanged.
        XLayoutManager xLayoutManager = getLayoutManager(m_aDocumentImpl.getXModel());
        if ( xLayoutManager == null )
        {
            return;
        }
        try
        {
            // the office's toolbar icon size: 0 small, 1 large
            Object oMisc = ConfigurationUtilities.getConfigurationPath("/org.openoffice.Office.Common/Misc");
            // Sets SymbolSet and then commits through the configuration object's XChangesBatch
            // interface so the change is stored.
            new PropertySetHelper( oMisc ).setPropertyValue("SymbolSet", new Short( (short) ( oLargeButtons ? 1 : 0 ) ));
            ((XChangesBatch) OptionalParamUtility.getObject( XChangesBatch.class, oMisc )).commitChanges();
        }
        catch (com.sun.star.lang.IllegalArgumentException ex)
        {
            DebugHelper.exception( ex );
        }
        catch (com.sun.star.lang.WrappedTargetException ex)
        {
            DebugHelper.exception( ex );
        }
    }

    public boolean getLargeButtons()
    {
        try
        {
            // A missing SymbolSet reads as 0, so only a stored value of 1 returns true; a lookup
            // error is logged as a warning and also yields false.
            return new PropertySetHelper( ConfigurationUtilities.getConfigurationPath("/org.openoffice.Office.Common/Misc") )
                .getPropertyValueAsInteger("SymbolSet", 0) == 1;
        }
        catch (com.sun.star.lang.IllegalArgumentException ex)
        {
            DebugHelper.warning( ex );
        }
        return false;
    }
    
    DocumentImpl m_aDocumentImpl = null;
}
