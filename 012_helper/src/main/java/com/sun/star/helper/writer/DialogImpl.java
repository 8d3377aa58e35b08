/*
 * Wraps the platform file picker as a dialog object for dialog type codes 80 (file open) and 84
 * (file save as), and resets any other code to 0 at construction. The constructor creates the
 * picker through the application's service factory, asking for the simple save template when the
 * code is 84. Show puts the stored name into the picker as its default file name and runs the
 * picker modally. When the user accepts, it copies the first chosen file back into that name as a
 * system path. Display calls Show and reports any UNO exception through the debug helper.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.CommonUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.script.BasicErrorException;
import com.sun.star.ui.dialogs.TemplateDescription;
import com.sun.star.ui.dialogs.XExecutableDialog;
import com.sun.star.ui.dialogs.XFilePicker;
import com.sun.star.uno.UnoRuntime;

public class DialogImpl extends HelperInterfaceAdaptor implements XDialog
{
    protected static final String __serviceName = "com.sun.star.helper.writer.Dialog";
    /**
     * Dialog type code; 0 marks a dialog type that is not supported.
     */
    int m_nDialogType = 0;
    XMultiServiceFactory m_xMSF = null;
    /**
     * Stays null when the type is unsupported or the picker could not be created, and Show then
     * reports error 51.
     */
    XExecutableDialog m_xDialog;
    int m_nResult;
    /**
     * Holds the default file name before Show runs and the selected path after an accepted Show.
     */
    protected String m_sName = "";

    // Methods
    public DialogImpl( HelperInterfaceAdaptor _parent, int _dialogtype )
    {
        super( __serviceName, _parent );
        setType( _dialogtype );
        m_xMSF = ApplicationImpl.getXMultiServiceFactory();

        // only the file open (80) and file save as (84) dialogs are supported
        if( ( ( m_nDialogType == 80 ) || ( m_nDialogType == 84 ) ) )
        {
            // A UNO exception while creating the picker is ignored, so m_xDialog simply stays
            // null.
            try
            {
                // Code 84 passes FILESAVE_SIMPLE wrapped in a Short as the creation argument; code
                // 80 gets the picker with no arguments.
                Object oDialog = ( m_nDialogType == 84 )
                    ? m_xMSF.createInstanceWithArguments( "com.sun.star.ui.dialogs.FilePicker", new Object[] { new Short( TemplateDescription.FILESAVE_SIMPLE ) } )
                    : m_xMSF.createInstance( "com.sun.star.ui.dialogs.FilePicker" );

                if( oDialog != null )
                    m_xDialog = ( XExecutableDialog ) UnoRuntime.queryInterface(  XExecutableDialog.class , oDialog);
            }
            catch( com.sun.star.uno.Exception ex )
            {
            }
        }
        else
        {
            // DialogsImpl.Item checks for this 0 to reject the requested code.
            setType( 0 );
        }
    }

    //XDialog

    public int Display( Object iDlgButton ) throws BasicErrorException
    {
        int nres = 0;

        try
        {
            // If Show throws a UNO exception, the exception is reported and Display returns 0.
            nres = Show( iDlgButton );
        }
        catch( com.sun.star.uno.Exception ex )
        {
            DebugHelper.exception( ex );
        }

        return nres;
    }

    protected void prepareDialog() throws BasicErrorException
    {
        if( ( ( m_nDialogType == 80 ) || ( m_nDialogType == 84 ) ) )
        {
            // Without XFilePicker support, queryInterface yields null and no default name is set.
            XFilePicker xFilePicker = ( XFilePicker ) UnoRuntime.queryInterface(  XFilePicker.class , m_xDialog);

            // An empty name leaves the picker's own default name in place.
            if( ( xFilePicker != null ) && ( getName().length() > 0 ) )
            {
                xFilePicker.setDefaultName( getName() );
            }
        }
    }

    public int Show( Object iDlgButton ) throws BasicErrorException
    {
        int nres = 0;

        if( m_xDialog == null )
        {
            DebugHelper.exception( 51, "Dialog not found" ); //$NON-NLS-1$
        }

        prepareDialog();
        // execute blocks until the picker closes; a result of 1 means the user accepted.
        m_nResult = m_xDialog.execute();

        // A result of 1 becomes -1 and any other result becomes 0, so 1 maps to -1 and 0 maps to
        // 0.
        if( m_nResult == 0 )
            nres = 0;
        else if( m_nResult == 1 )
        {
            nres = -1;
            postprocess();
        }
        else
            nres = 0;

        return nres;
    }

    protected void postprocess()
    {
        if( ( ( m_nDialogType == 80 ) || ( m_nDialogType == 84 ) ) )
        {
            XFilePicker xFilePicker = ( XFilePicker ) UnoRuntime.queryInterface(  XFilePicker.class , m_xDialog);

            if( ( xFilePicker != null ) )
            {
                // Only the first returned URL is kept, converted to a system path by
                // CommonUtilities.
                String[] sFilePaths = xFilePicker.getFiles();
                xFilePicker.getDisplayDirectory();

                if( sFilePaths.length > 0 )
                {
                    setName( CommonUtilities.getSystemPathFromURL( sFilePaths[ 0 ] ) );
                }
            }
        }
    }

    public void setType( int _dialogtype )
    {
        m_nDialogType = _dialogtype;
    }

    public int getType()
    {
        return m_nDialogType;
    }

    public String getName() throws BasicErrorException
    {
        // The Name property is valid only for codes 80 and 84; other codes raise error 425, and an
        // empty string is returned if that call returns.
        if( ( getType() == 80 ) || ( getType() == 84 ) )
        {
            return m_sName;
        }
        else
        {
            DebugHelper.exception( 425, "Name Property is not supported in this dialog object" ); //$NON-NLS-1$
        }

        return "";
    }

    /**
     * Unlike getName, setName does no type check.
     */
    public void setName( String _value )
    {
        m_sName = _value;
    }

}
