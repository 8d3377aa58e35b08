/*
 * Wraps one checkbox of a balloon dialog. Its label is read and written through the control
 * model's property set, and its checked state through the view control that the modal dialog
 * returns for that model. The text methods turn any UNO exception into a printed stack trace and a
 * reported error, then fall back to an empty string.
 */
package com.sun.star.helper.common.ui.dialog;

import com.sun.star.awt.XCheckBox;
import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

public class BalloonCheckboxImpl extends HelperInterfaceAdaptor implements XBalloonCheckbox {

    protected static final String __serviceName = "com.sun.star.helper.common.ui.dialog.BalloonCheckbox";

    private static final String sNAME = "Check Box";
    private BalloonCheckboxesImpl moParentBalloonCheckboxes;
    private XCheckBox mxCheckBox;
    private XPropertySet mxPropertySet;

    public BalloonCheckboxImpl( BalloonCheckboxesImpl oCheckboxesImpl, Object xNewControl, ModalDialog oModalDialog ) throws BasicErrorException {
        super( __serviceName, oCheckboxesImpl );
        moParentBalloonCheckboxes = oCheckboxesImpl;
        // The incoming object is the control model, and the checkbox view is looked up from it, so
        // both fields refer to the same dialog entry.
        mxPropertySet = (XPropertySet) UnoRuntime.queryInterface( XPropertySet.class, xNewControl );
        mxCheckBox = (XCheckBox) UnoRuntime.queryInterface( XCheckBox.class, oModalDialog.getControl( mxPropertySet ) );
    }

    // XBalloonCheckbox
    public String Item() throws BasicErrorException {
        // Same read as getText: the Label property converted to a string.
        try {
            return AnyConverter.toString( mxPropertySet.getPropertyValue( "Label" ) );
        } catch (com.sun.star.uno.Exception ue) {
            ue.printStackTrace( System.out );
            DebugHelper.exception( 1004, "" );
        }
        return "";
    }

    public void setText( String sText ) throws BasicErrorException {
        try {
            mxPropertySet.setPropertyValue( "Label", sText );
        } catch (com.sun.star.uno.Exception ue) {
            ue.printStackTrace( System.out );
            DebugHelper.exception( 1004, "" );
        }
    }

    public boolean getChecked() throws BasicErrorException {
        // State 1 counts as checked, and any other state value reads as unchecked.
        return mxCheckBox.getState() == (short)1 ? true : false;
    }

    public void setChecked( boolean bChecked ) throws BasicErrorException {
        // Only the values 1 and 0 are ever written, so this setter never produces any other state.
        if ( bChecked ) {
            mxCheckBox.setState( (short)1 );
        } else {
            mxCheckBox.setState( (short)0 );
        }
    }

    public String getText() throws BasicErrorException {
        try {
            return AnyConverter.toString( mxPropertySet.getPropertyValue( "Label" ) );
        } catch (com.sun.star.uno.Exception ue) {
            ue.printStackTrace( System.out );
            DebugHelper.exception( 1004, "" );
        }
        return "";
    }

    public String Name() throws BasicErrorException {
        return sNAME;
    }


    /**
     * Exposes the model's property set, the same object the label methods use.
     */
    protected XPropertySet getXModelPropertySet() {
        return mxPropertySet;
    }
}
