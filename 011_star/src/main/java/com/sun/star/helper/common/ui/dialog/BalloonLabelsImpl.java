/*
 * Manages the labels of a balloon dialog. insertControl adds a multi-line fixed-text label to the
 * parent balloon's modal dialog. isControlRelevant decides which dialog controls count as labels.
 * Item wraps a control found by the base class lookup as a label object.
 */
package com.sun.star.helper.common.ui.dialog;

import com.sun.star.beans.XPropertySet;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

public class BalloonLabelsImpl extends BalloonControlsImpl implements XBalloonLabels, UIConstants {
    // Service
    protected static final String __serviceName = "com.sun.star.helper.common.ui.dialog.BalloonLabels";
    private final static String sNAME = "Labels";
    public BalloonLabelsImpl(BalloonImpl oBalloonParent) {
        super(oBalloonParent);
    }
    /**
     * Returns null when the base lookup finds no control for the id; otherwise every call wraps
     * the control in a new BalloonLabelImpl tied to this collection and its dialog.
     */
    public XBalloonLabel Item(int lItemId) throws BasicErrorException {
        Object oItem = super.getControlItem(lItemId);

        if (oItem != null) {
            return new BalloonLabelImpl(this, oItem, super.moModalDialog);
        }

        return null;
    }
    public Object insertControl(int lId) throws BasicErrorException {
        // The name and the Tag both come from the id, so id 3 gives the name Label3 and the Tag
        // "3". The name and value arrays below are matched by position.
        String sLabelName = "Label" + lId;
        return moModalDialog.insertLabel(sLabelName, new String[] {  "Height", "Label", "MultiLine", "PositionX",
                        "PositionY", "Step", "TabIndex", "Tag", "Width" },
                        new Object[] { NLABELHEIGHT, "", Boolean.TRUE, new Integer(12), new Integer(8), super.moBalloonParent.getStep(),
                         new Short(super.moBalloonParent.getCurrentLabelTabIndex()), new Integer(lId).toString(), new Integer(100)});
    }
    /**
     * A control counts only if its Name differs from the parent's heading label name and it
     * supports the fixed-text model service. Any exception is printed and yields false.
     */
    public boolean isControlRelevant(XServiceInfo oControl) throws BasicErrorException {
        boolean bControlRelevant = false;
        try {
            XPropertySet xPropertySet = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, oControl);
            String sName = AnyConverter.toString(xPropertySet.getPropertyValue("Name"));
            if (!sName.equals(super.moBalloonParent.getHeadingLabelName()))
            bControlRelevant = oControl.supportsService("com.sun.star.awt.UnoControlFixedTextModel");
        } catch (Exception oException) {
            oException.printStackTrace(System.out);
        }

        return bControlRelevant;
    }
    public String Name() throws BasicErrorException {
        return sNAME;
    }
}
