package com.sun.star.helper.common.ui.dialog;

import com.sun.star.awt.MouseEvent;
import com.sun.star.awt.XControl;
import com.sun.star.awt.XFixedText;
import com.sun.star.awt.XMouseListener;
import com.sun.star.awt.XPointer;
import com.sun.star.awt.XWindow;
import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.lang.EventObject;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

/**
 * <p>Represents an Office Assistant label and associates the label with a BalloonLabels collection.</p>
 */
public class BalloonLabelImpl
    extends HelperInterfaceAdaptor
    implements
        XBalloonLabel,
        XMouseListener {
    /**
     * This protected variable contains the uniq service name identifier.
     */
    protected final static String __serviceName = "com.sun.star.helper.common.ui.dialog.BalloonLabel";
    
    private BalloonLabelsImpl moParentBalloonLabels;
    private XFixedText mxFixedText;
    private final static String sNAME = "Label";
    private XPropertySet mxPropertySet;
    private XControl mxControl;
    private ModalDialog moModalDialog;
    private BalloonImpl moBalloonImpl;

    /**
     * Constructs a new label component for the given label model.
     */
    public BalloonLabelImpl(BalloonLabelsImpl oBalloonImpl, Object oModel, ModalDialog aModalDialog) throws BasicErrorException {
        // The parent collection is passed on as the parent of this label.
        super(__serviceName, oBalloonImpl);

        moParentBalloonLabels = oBalloonImpl;
        mxPropertySet = (XPropertySet)UnoRuntime.queryInterface(XPropertySet.class, oModel);
        mxFixedText = (XFixedText)UnoRuntime.queryInterface(XFixedText.class, aModalDialog.getControl(mxPropertySet));
        ((XWindow)UnoRuntime.queryInterface(XWindow.class, mxFixedText)).addMouseListener(this);
        mxControl = (XControl)UnoRuntime.queryInterface(XControl.class, mxFixedText);
        moModalDialog = aModalDialog;
        // The collection's parent must be a BalloonImpl, or this cast throws ClassCastException.
        moBalloonImpl = (BalloonImpl)moParentBalloonLabels.getParent();
    }

    /**
     * <p>The text displayed in the label.</p>
     *
     * @throws BasicErrorException basic error exception raised.
     * @return String The text displayed in the label.
     */
    public String Item() throws BasicErrorException {
        try {
            return(AnyConverter.toString(mxPropertySet.getPropertyValue("Label")));
        } catch(com.sun.star.uno.Exception e) {
            e.printStackTrace(java.lang.System.out);
            // Reported as error 1004; if that does not throw, an empty string is returned.
            DebugHelper.exception(1004, "");
        }
        return("");
    }

    /**
     * <p>member set the text displayed in the label.</p>
     *
     * @param sLabelText The text displayed in the label.
     * @throws BasicErrorException basic error exception raised.
     */
    public void setText(String sLabelText) throws BasicErrorException {
        try {
            mxPropertySet.setPropertyValue("Label", sLabelText);
        } catch(com.sun.star.uno.Exception e) {
            e.printStackTrace(java.lang.System.out);
            DebugHelper.exception(1004, "");
        }
    }

    /**
     * <p>member returns the text displayed in the label.</p>
     *
     * @throws BasicErrorException basic error exception raised.
     * @return String The text displayed in the label.
     */
    public String getText() throws BasicErrorException {
        try {
            return(AnyConverter.toString(mxPropertySet.getPropertyValue("Label")));
        } catch(com.sun.star.uno.Exception e) {
            e.printStackTrace(java.lang.System.out);
            DebugHelper.exception(1004, "");
        }
        return("");
    }

    /**
     * <p>Returns the name of the label.</p>
     *
     * @return The name of the label.
     */
    public String Name() throws BasicErrorException {
        return (sNAME);
    }

    protected XPropertySet getXModelPropertySet() {
        return (mxPropertySet);
    }

    public void mousePressed(MouseEvent e) {
    }
    public void mouseReleased(MouseEvent e) {
        // The label's Tag must hold an integer string, since setRetType parses it as the return
        // value.
        moBalloonImpl.setRetType(mxControl);
    }
    public void mouseEntered(MouseEvent e) {
        try {
            // change the mouse pointer while it is over the label
            Object oPointer = moModalDialog.getXMultiServiceFactory().createInstance("com.sun.star.awt.Pointer");
            XPointer xPointer = (XPointer)UnoRuntime.queryInterface(XPointer.class, oPointer);
            xPointer.setType(28);
            mxControl.getPeer().setPointer(xPointer);
        } catch (com.sun.star.uno.Exception ex) {
            ex.printStackTrace(java.lang.System.out);
        }
    }
    public void mouseExited(MouseEvent e) {
    }

    public void disposing(EventObject e) {
    }
}
