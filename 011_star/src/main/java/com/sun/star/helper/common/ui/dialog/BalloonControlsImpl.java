/*
 * Base for balloon control collections. It reads the controls of the parent balloon's modal dialog
 * by name, keeps the ones the subclass's isControlRelevant accepts, and counts or indexes them in
 * container order. When an index is exactly one past the relevant controls, the subclass's
 * insertControl creates a new control and its model is returned.
 */
package com.sun.star.helper.common.ui.dialog;

import com.sun.star.container.XNameAccess;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.UnoRuntime;

import java.util.Vector;

public abstract class BalloonControlsImpl extends HelperInterfaceAdaptor {

    private XNameAccess mxDlgNames;
    /**
     * Rebuilt from scratch on every getControlModels call and read nowhere else.
     */
    private Vector oControlVector = null;

    protected BalloonImpl moBalloonParent;
    protected ModalDialog moModalDialog;

    public BalloonControlsImpl( BalloonImpl oBalloonImpl ) {
        super( oBalloonImpl );
        moBalloonParent = oBalloonImpl;
        moModalDialog = moBalloonParent.getModalDialog();
        mxDlgNames = moModalDialog.getControlContainer();
    }

    abstract public boolean isControlRelevant( XServiceInfo xServiceInfo ) throws BasicErrorException;    // method to decide if given control is relevant for current implementation

    public int Count() throws BasicErrorException {
        return getControlModels().length;
    }

    /**
     * Indexes are 1-based. With two relevant controls, index 2 returns the second, and index 3
     * leaves nCount at 3 after the loop, so a new control is inserted. Index 4 reports error 9 and
     * returns null. An index of 0 or below can never match because nCount starts at 1, so it also
     * ends in error 9.
     */
    public Object getControlItem( int nIndex ) throws BasicErrorException {
        int nCount = 1;
        // Indexes above 5 are refused before the dialog is scanned.
        if ( nIndex > 5 ) {
            DebugHelper.exception( 9, "" );
            return null;
        }
        try {
            String sNames[] = mxDlgNames.getElementNames();
            for ( int i = 0; i < sNames.length; i++ ) {
                XServiceInfo xServ = (XServiceInfo) UnoRuntime.queryInterface( XServiceInfo.class, mxDlgNames.getByName( sNames[i] ) );
                if ( isControlRelevant( xServ ) ) {
                    if ( nCount == nIndex ) {
                        return xServ;
                    } else {
                        nCount++;
                    }
                }
            }

            if ( nIndex == nCount ) {                           // if index is one past the available controls
                return moModalDialog.getControlModel( insertControl( nCount ) );
            } else
                DebugHelper.exception( 9, "" );
        } catch ( com.sun.star.uno.Exception ue ) {
            DebugHelper.exception( 1004, "" );
        }
        return null;
    }

    /**
     * On a UNO exception, the models gathered before the failure are still returned if the
     * error-reporting call comes back normally.
     */
    protected Object[] getControlModels() throws BasicErrorException {
        oControlVector = new Vector();
        try {
            String sNames[] = mxDlgNames.getElementNames();
            for (int i = 0; i < sNames.length; i++) {
                XServiceInfo xServ = (XServiceInfo) UnoRuntime.queryInterface( XServiceInfo.class, mxDlgNames.getByName( sNames[i] ) );
                if (isControlRelevant( xServ )) {
                    oControlVector.add( xServ );
                }
            }
        } catch ( com.sun.star.uno.Exception ue ) {
            DebugHelper.exception( 1004, "" );
        }

        Object xObjects [] = new Object[oControlVector.size()];
        return oControlVector.toArray( xObjects );
    }
    // method to create a new control and return the corresponding control model
    abstract public Object insertControl( int nNextFreeTabIndex ) throws BasicErrorException ;
}
