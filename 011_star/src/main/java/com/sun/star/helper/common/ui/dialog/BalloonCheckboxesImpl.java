/*
 * Presents the checkbox models of a balloon's dialog as a 1-based collection. The base class finds
 * the models and adds a new checkbox when the index is one past the last, and this class wraps
 * each model in a BalloonCheckboxImpl.
 */
package com.sun.star.helper.common.ui.dialog;

import com.sun.star.lang.XServiceInfo;
import com.sun.star.script.BasicErrorException;

public class BalloonCheckboxesImpl extends BalloonControlsImpl implements XBalloonCheckboxes, UIConstants {

    protected static final String __serviceName = "com.sun.star.helper.common.ui.BalloonCheckboxes";
    private static final String sNAME = "Check Boxes";

    public BalloonCheckboxesImpl( BalloonImpl oParentBalloonImpl ) {
        super( oParentBalloonImpl );
    }

    public XBalloonCheckbox Item( int nIndex ) throws BasicErrorException {
        // The result is null when the base lookup reported an error instead of finding or creating
        // a model.
        Object xControlModel = super.getControlItem( nIndex );
        if ( xControlModel != null ) {
            return new BalloonCheckboxImpl( this, xControlModel, super.moModalDialog );
        }
        return null;
    }

    public boolean isControlRelevant( XServiceInfo xTest ) throws BasicErrorException {
        return xTest.supportsService("com.sun.star.awt.UnoControlCheckBoxModel");
    }

    public String Name() throws BasicErrorException {
        return sNAME;
    }

    public Object insertControl( int nTabIndex ) throws BasicErrorException {
        // The argument only shapes the name, so 3 gives sCheckBox3, while the TabIndex property
        // comes from the parent balloon. The name and value arrays are matched by position, so an
        // entry added to one must go at the same place in the other.
        String sNewName = "sCheckBox" + nTabIndex;

        return moModalDialog.insertCheckBox( sNewName, null,                    // inserts a new checkbox (uno control)
            new String[] {
                "Height",
                "Label",
                "PositionX",
                "PositionY",
                "State",
                "Step",
                "TabIndex",
                "Width"
            },
            new Object[] {
                NLABELHEIGHT,
                "",
                new Integer( 97 ),
                new Integer( 70 ),
                new Short( (short) 1 ),
                moBalloonParent.getStep(),
                new Short( moBalloonParent.getCurrentCheckboxTabIndex() ),
                new Integer( 160 )
            }
        );
    }
}
