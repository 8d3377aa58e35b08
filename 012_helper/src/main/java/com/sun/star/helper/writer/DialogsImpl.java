/*
 * A collection of built-in dialogs, addressed by dialog type code rather than by position. Item
 * builds a new DialogImpl for the code on every call and raises error 51 for codes the dialog
 * resets to 0. Count reports the fixed number of supported codes.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.script.BasicErrorException;

public class DialogsImpl extends HelperInterfaceAdaptor implements XDialogs
{
    protected static final String __serviceName = "com.sun.star.helper.writer.Dialogs";

    public DialogsImpl( HelperInterfaceAdaptor _parent )
    {
        super( __serviceName, _parent );
    }

    public XDialog Item( int _index ) throws BasicErrorException
    {
        // The index is passed straight through as the dialog type code, and no instance is cached
        // between calls.
        XDialog oDlg = ( XDialog ) new DialogImpl( this, _index );

        if( oDlg.getType() == 0 )
        {
            DebugHelper.exception( 51, "The given dialog item is not supported" ); //$NON-NLS-1$
        }

        if( oDlg == null )
        {
            DebugHelper.exception( 51, "Can't get dialog" ); //$NON-NLS-1$
        }

        return oDlg;
    }

    public int Count() throws BasicErrorException
    {
        // Fixed at 2, matching the two codes DialogImpl accepts, 80 and 84.
        return 2;
    }
}
