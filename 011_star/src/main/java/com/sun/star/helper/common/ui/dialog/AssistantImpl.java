/*
 * Holds the state of an assistant object built under a Calc or Writer parent: an on flag, a
 * visible flag, a position, an animation value, a fixed name and a modal dialog made from the same
 * parent. The setters only store values for the getters and never touch the dialog. NewBalloon
 * numbers balloons in creation order. Turning the assistant off also clears visibility, and
 * getVisible folds the on flag into the stored visible flag.
 */
package com.sun.star.helper.common.ui.dialog;

import com.sun.star.frame.XModel;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.calc.CalcImpl;
import com.sun.star.helper.constant.MsoAnimationType;
import com.sun.star.helper.writer.WriterImpl;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.script.BasicErrorException;

public class AssistantImpl extends HelperInterfaceAdaptor implements XAssistant, MsoAnimationType {

    protected static final String __serviceName = "com.sun.star.helper.common.Assistant";

    int nPointsLeft = 759;
    int nPointsTop = 248;
    int mnAnimation = msoAnimationIdle;
    private ModalDialog oModalDialog;
    private XMultiServiceFactory xMSF = null;
    private XModel xModel = null;
    private boolean mbIsOn = false;
    private boolean mbIsVisible = false;
    private String SNAME = "Clippit";
    /**
     * Last step number given to a balloon; only NewBalloon changes it, and only by incrementing.
     */
    private int mnCurStep = 0;

    public AssistantImpl(CalcImpl oHelperParent) throws BasicErrorException {
        super(__serviceName, oHelperParent);
        oModalDialog = new ModalDialog(oHelperParent);
    }

    public AssistantImpl(WriterImpl oHelperParent) throws BasicErrorException {
        super(__serviceName, oHelperParent);
        oModalDialog = new ModalDialog(oHelperParent);
    }

    protected ModalDialog getAPIDialog() {
        return oModalDialog;
    }

    public XBalloon NewBalloon() throws BasicErrorException {
        // The increment comes first, so the first balloon is built with step 1 and each later one
        // with the next number.
        mnCurStep++;
        return new BalloonImpl(this, mnCurStep);
    }

    public void setOn(boolean bIsOn) throws BasicErrorException {
        // Visibility is cleared before the flag changes, so switching off always hides the
        // assistant, while switching on does not show it again.
        if (! bIsOn) {
            setVisible(false);
        }
        mbIsOn = bIsOn;
    }

    public boolean getOn() throws BasicErrorException {
        return mbIsOn;
    }

    public void setVisible(boolean bIsVisible) throws BasicErrorException {
        mbIsVisible = bIsVisible;
    }

    public boolean getVisible() throws BasicErrorException {
        // The combined value is written back, so a setVisible(true) made while off is dropped on
        // the next read and does not come back after a later setOn(true).
        mbIsVisible = ( getOn()
            && mbIsVisible );
        return mbIsVisible;
    }

    public int getLeft() {
        return nPointsLeft;
    }

    public void setLeft(int nLeft) {
        nPointsLeft = nLeft;
    }

    public int getTop() {
        return nPointsTop;
    }

    public void setTop(int nTop) {
        nPointsTop = nTop;
    }

    public String Name() throws BasicErrorException {
        return SNAME;
    }

    public void setAnimation(int nAnimation) throws BasicErrorException {
        mnAnimation = nAnimation;
    }

    public int getAnimation() throws BasicErrorException {
        return mnAnimation;
    }
}
