/*
 * Builds an assistant message balloon as one step of the parent assistant's shared dialog and
 * returns the value of the button the user clicks. Setters record the heading, the text label, the
 * mode and the button set, and setButton inserts one button per set member whose Tag carries its
 * return value. Show initializes the dialog's size, title and step and adds the default buttons if
 * none exist. It then either switches an already visible dialog to this step, or registers itself
 * as window listener and executes or shows the dialog. On windowShown the text label, labels,
 * check boxes and buttons are laid out top to bottom and the dialog is resized to fit. A click
 * reaches actionPerformed, which stores the Tag value and ends execution, so a modal Show returns
 * that value.
 */
package com.sun.star.helper.common.ui.dialog;

import com.sun.star.awt.ActionEvent;
import com.sun.star.awt.Size;
import com.sun.star.awt.WindowEvent;
import com.sun.star.awt.XActionListener;
import com.sun.star.awt.XButton;
import com.sun.star.awt.XControl;
import com.sun.star.awt.XFixedText;
import com.sun.star.awt.XLayoutConstrains;
import com.sun.star.awt.XWindow;
import com.sun.star.awt.XWindowListener;
import com.sun.star.beans.XMultiPropertySet;
import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.constant.MsoBalloonButtonType;
import com.sun.star.helper.constant.MsoButtonSetType;
import com.sun.star.helper.constant.MsoModeType;
import com.sun.star.lang.EventObject;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

import java.util.Vector;

/**
 * <p>Defines a dialog box that represents the appearance and functionality of an Office Assistant message balloon.</p>
 */
public class BalloonImpl
    extends HelperInterfaceAdaptor
    implements
        XBalloon,
        XWindowListener,
        MsoButtonSetType,
        MsoBalloonButtonType,
        MsoModeType,
        XActionListener,
        UIConstants {
    /**
     * This protected variable contains the uniq service name identifier.
     */
    protected final static String __serviceName = "com.sun.star.helper.common.ui.dialog.Balloon";

    /**
     * Parent assistant that supplies the shared dialog, its on and visible state, and the left and
     * top position used when showing.
     */
    private AssistantImpl moParentAssistantImpl;
    /**
     * Taken from the parent in the constructor, so every control of this balloon goes into the
     * parent's dialog and is told apart from other balloons by its Step.
     */
    private ModalDialog moModalDialog;

    /**
     * Defaults to 1. Its buttons are made by setButton, or by Show when setButton was never called;
     * xBalloonButtons stays null until then.
     */
    private int nButtonType = msoButtonSetOK;

    /**
     * Close disposes the dialog only when this is false.
     */
    private boolean bIsModalDialog = true;

    /**
     * Initial dialog size given to initialize in Show; repositionButons later replaces both values
     * with a size computed from the laid-out controls.
     */
    private final static int nMMDIALOGWIDTH = 200;
    private final static int nMMDIALOGHEIGHT = 150;

    /**
     * Widest a control may get, in map units, before repositionControl caps its width and adds
     * lines of height instead.
     */
    private static final int nMAXCONTROLMAPWIDTH = 300;

    /**
     * Stays -1 until setRetType parses a clicked control's Tag; Show returns whatever it holds at
     * the end.
     */
    private int nRetType = -1;

    /**
     * Boxed once so it can go straight into the property value arrays of the dialog and the text
     * label.
     */
    private Integer mNStep;

    /**
     * Set by setText and null before that, in which case getText returns an empty string.
     */
    private XFixedText xHeadingFixedText = null;
    private String sHeading = "";

    private boolean bIsVisible = false;

    private Vector aLabelVector = new Vector();

    /**
     * Returned by Name and also given to the dialog as its Name in Show.
     */
    private final String sNAME = "Balloon";
    /**
     * Control name passed to insertLabel by setText and exposed through getHeadingLabelName.
     */
    private final String sHEADERLABELNAME = "lblText";

    /**
     * Show executes the dialog modally only when this equals msoModeModal; any other value just
     * makes it visible.
     */
    private int nModeType = msoModeModal;

    /**
     * Kept in alphabetical order, which the value array built in insertButton follows position by
     * position.
     */
    private String sButtonPropertyNames[] = {
        "Height",
        "Label",
        "PositionX",
        "PositionY",
        "TabIndex",
        "Tag",
        "Width" };
    /**
     * Buttons from the last successful setButton, in left-to-right order; repositionButons walks
     * this array.
     */
    private XButton xBalloonButtons[] = null;

    /**
     * Separate counters keep tab order as labels from 0, check boxes from 50 and buttons from 100,
     * as long as each group stays under 50 entries.
     */
    private short nCurLabelTabIndex = 0;
    private short nCurCheckboxTabIndex = 50;
    private short nCurButtonTabIndex = 100;

    /**
     * Constructs a new Balloon component shown on the given step of the assistant dialog.
     */
    public BalloonImpl(AssistantImpl oParentAssistantImpl, int nStep) {
        // Registers the service name with the assistant as parent object.
        super(__serviceName, oParentAssistantImpl);
        moParentAssistantImpl = oParentAssistantImpl;
        moModalDialog = moParentAssistantImpl.getAPIDialog();

        // The step decides which controls of the shared dialog are visible while this balloon is
        // shown.
        mNStep = new Integer(nStep);
     }

    protected Integer getStep() {
        return mNStep;
    }

    protected ModalDialog getModalDialog() {
        return moModalDialog;
    }
    
    /**
     * <p>Displays the message balloon.</p>
     *
     * <p>
     * If the assistant dialog is already visible, only its step is switched to this balloon.
     * In mode 0 the dialog is executed modally, otherwise it is just made visible.
     * </p>
     *
     * @return int The return value of the button that was clicked, or -1 if none was clicked.
     * @throws BasicErrorException basic error exception raised.
     */
    public int Show() throws BasicErrorException {
        try {
            // When the assistant is off nothing is shown and the current nRetType, normally -1, is
            // returned.
            if (moParentAssistantImpl.getOn()) {

                // Names are alphabetical and pair one to one with aValues below; the heading
                // becomes the dialog Title.
                String aNames[] = {
                    "Height",
                    "Moveable",
                    "Name",
                    "PositionX",
                    "PositionY",
                    "Step",
                    "TabIndex",
                    "Title",
                    "Width" };
                Object aValues[] = {
                    new Integer(nMMDIALOGHEIGHT),
                    Boolean.TRUE,
                    Name(),
                    new Integer(102),
                    new Integer(41),
                    mNStep,
                    new Short((short)0),
                    sHeading,
                    new Integer(nMMDIALOGWIDTH)
                };
                moModalDialog.initialize(aNames, aValues);

                // This local copy shadows the field but holds the same value.
                int nButtonType = this.getButton();

                // Only validates: a value outside the known button sets is reported as error 1004
                // before any buttons are built.
                switch (nButtonType) {
                    case msoButtonSetNone :
                    case msoButtonSetOK :
                    case msoButtonSetCancel :
                    case msoButtonSetOkCancel :
                    case msoButtonSetYesNo :
                    case msoButtonSetYesNoCancel :
                    case msoButtonSetBackClose :
                    case msoButtonSetNextClose :
                    case msoButtonSetBackNextClose :
                    case msoButtonSetRetryCancel :
                    case msoButtonSetAbortRetryIgnore :
                    case msoButtonSetSearchClose :
                    case msoButtonSetBackNextSnooze :
                    case msoButtonSetTipsOptionsClose :
                    case msoButtonSetYesAllNoCancel :
                       break;
                    default :
                        DebugHelper.exception(1004, "");
                        break;
                }
                // the default button set gets its buttons here when setButton was never called
                if (xBalloonButtons == null) {
                    setButton(nButtonType);
                }
                
                // A visible dialog already belongs to another balloon's run, so only its Step is
                // switched and no listener is added and no execution started.
                if (moParentAssistantImpl.getVisible()) {
                    moModalDialog.mxPropertySetDialog.setPropertyValue("Step", this.getStep());
                } else {
                    // Registered before the dialog appears so windowShown can lay out the controls
                    // once it is on screen.
                    moModalDialog.addWindowListener(this);
                    if (nModeType == msoModeModal) {
                        // Blocks until endExecute is called by setRetType or Close; the dialog is
                        // then disposed, and nRetType already holds the clicked button's value.
                        moModalDialog.executeDialogWithPositionInPoints(moParentAssistantImpl.getLeft(), moParentAssistantImpl.getTop());
                        moModalDialog.dispose();
                    } else {
                        // Returns at once, so Show gives back the value from before the click;
                        // marking the parent visible makes a later Show only switch steps.
                        moModalDialog.setVisibleWithPositionInPoints(moParentAssistantImpl.getLeft(), moParentAssistantImpl.getTop());
                        moParentAssistantImpl.setVisible(true);
                    }
                }
            }
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }

        return nRetType;
    }

    // the button's Tag holds its return value
    protected void setRetType(XControl oControl) {
        // Called for button clicks from actionPerformed and for label mouse releases, so every
        // such control's Tag must parse as an integer.
        try {
            XPropertySet xSet = (XPropertySet)UnoRuntime.queryInterface(XPropertySet.class, oControl.getModel());
            String sTag = AnyConverter.toString(xSet.getPropertyValue("Tag"));
            // For example a Tag of "1" sets nRetType to 1.
            nRetType = (new Integer(sTag)).intValue();
            // Ends a modal execution so the blocked Show call can return nRetType.
            moModalDialog.endExecute();
        } catch (com.sun.star.uno.Exception e) {
            e.printStackTrace(java.lang.System.out);
        }
    }
    protected boolean isVisible() {
        return (bIsVisible);
    }

    protected short getCurrentButtonTabIndex() {
        // Post-increment hands out the current index and advances, so the first button gets 100
        // and the next 101.
        return (nCurButtonTabIndex++);
    }

    protected short getCurrentLabelTabIndex() {
        return (nCurLabelTabIndex++);
    }

    protected short getCurrentCheckboxTabIndex() {
        return (nCurCheckboxTabIndex++);
    }

    /**
     * <p>This member sets the types of buttons that will be used in a balloon.</p>
     *
     * @param nButtonType One of the MsoButtonSetType constants
     *
     * @throws BasicErrorException basic error exception raised.
     *
     */
    public void setButton(int nButtonType) throws BasicErrorException {
        // The field is stored before validation, so an unknown type is kept as the set while the
        // previous buttons stay in place.
        this.nButtonType = nButtonType;
        Vector aVector = new Vector();

        // Each case inserts its buttons in display order, each taking the next button tab index; a
        // tilde in a label marks the mnemonic letter.
        switch (this.nButtonType) {
            case msoButtonSetNone :
                break;
            case msoButtonSetOK :
                aVector.add(insertButton("btnOk", "~OK", msoBalloonButtonOK, getCurrentButtonTabIndex()));
                break;
            case msoButtonSetCancel :
                aVector.add(insertButton("btnCancel", "Cancel", msoBalloonButtonCancel, getCurrentButtonTabIndex()));
                break;
            case msoButtonSetOkCancel :
                aVector.add(insertButton("btnOk", "~OK", msoBalloonButtonOK, getCurrentButtonTabIndex()));
                aVector.add(insertButton("btnCancel", "Cancel", msoBalloonButtonCancel, getCurrentButtonTabIndex()));
                break;
            case msoButtonSetYesNo :
                aVector.add(insertButton("btnYes", "~Yes", msoBalloonButtonYes, getCurrentButtonTabIndex()));
                aVector.add(insertButton("btnNo", "~No", msoBalloonButtonNo, getCurrentButtonTabIndex()));
                break;
            case msoButtonSetYesNoCancel :
                aVector.add(insertButton("btnYes", "~Yes", msoBalloonButtonYes, getCurrentButtonTabIndex()));
                aVector.add(insertButton("btnNo", "~No", msoBalloonButtonNo, getCurrentButtonTabIndex()));
                aVector.add(insertButton("btnCancel", "Cancel", msoBalloonButtonCancel, getCurrentButtonTabIndex()));
                break;
            case msoButtonSetBackClose :
                aVector.add(insertButton("btnBack", "~Back", msoBalloonButtonBack, getCurrentButtonTabIndex()));
                aVector.add(insertButton("btnClose", "Close", msoBalloonButtonClose, getCurrentButtonTabIndex()));
                break;
            case msoButtonSetNextClose :
                aVector.add(insertButton("btnNext", "~Next", msoBalloonButtonNext, getCurrentButtonTabIndex()));
                aVector.add(insertButton("btnClose", "Close", msoBalloonButtonClose, getCurrentButtonTabIndex()));
                break;
            case msoButtonSetBackNextClose :
                aVector.add(insertButton("btnBack", "~Back", msoBalloonButtonBack, getCurrentButtonTabIndex()));
                aVector.add(insertButton("btnNext", "~Next", msoBalloonButtonNext, getCurrentButtonTabIndex()));
                aVector.add(insertButton("btnClose", "Close", msoBalloonButtonClose, getCurrentButtonTabIndex()));
                break;
            case msoButtonSetRetryCancel :
                aVector.add(insertButton("btnRetry", "~Retry", msoBalloonButtonRetry, getCurrentButtonTabIndex()));
                aVector.add(insertButton("btnCancel", "Cancel", msoBalloonButtonCancel, getCurrentButtonTabIndex()));
                break;
            case msoButtonSetAbortRetryIgnore :
                aVector.add(insertButton("btnAbort", "~Abort", msoBalloonButtonAbort, getCurrentButtonTabIndex()));
                aVector.add(insertButton("btnRetry", "~Retry", msoBalloonButtonRetry, getCurrentButtonTabIndex()));
                aVector.add(insertButton("btnIgnore", "~Ignore", msoBalloonButtonIgnore, getCurrentButtonTabIndex()));
                break;
            case msoButtonSetSearchClose :
                aVector.add(insertButton("btnSearch", "~Search", msoBalloonButtonSearch, getCurrentButtonTabIndex()));
                aVector.add(insertButton("btnClose", "Close", msoBalloonButtonClose, getCurrentButtonTabIndex()));
                break;
            case msoButtonSetBackNextSnooze :
                aVector.add(insertButton("btnBack", "~Back", msoBalloonButtonBack, getCurrentButtonTabIndex()));
                aVector.add(insertButton("btnNext", "~Next", msoBalloonButtonNext, getCurrentButtonTabIndex()));
                aVector.add(insertButton("btnSnooze", "~Snooze", msoBalloonButtonSnooze, getCurrentButtonTabIndex()));
                break;
            case msoButtonSetTipsOptionsClose :
                aVector.add(insertButton("btnTips", "~Tips", msoBalloonButtonTips, getCurrentButtonTabIndex()));
                aVector.add(insertButton("btnOptions", "~Options", msoBalloonButtonOptions, getCurrentButtonTabIndex()));
                aVector.add(insertButton("btnClose", "Close", msoBalloonButtonClose, getCurrentButtonTabIndex()));
                break;
            case msoButtonSetYesAllNoCancel :
                aVector.add(insertButton("btnYes", "~Yes", msoBalloonButtonYes, getCurrentButtonTabIndex()));
                aVector.add(insertButton("btnAll", "Yes To ~All", msoBalloonButtonYesToAll, getCurrentButtonTabIndex()));
                aVector.add(insertButton("btnNo", "~No", msoBalloonButtonNo, getCurrentButtonTabIndex()));
                aVector.add(insertButton("btnCancel", "Cancel", msoBalloonButtonCancel, getCurrentButtonTabIndex()));
                break;
            default:
                DebugHelper.exception(1004, "");
                // Returns before xBalloonButtons is replaced, leaving it null if no set was built
                // before.
                return;
        }
        // For msoButtonSetOkCancel this yields a two-element array holding OK then Cancel.
        xBalloonButtons = new XButton[aVector.size()];
        aVector.toArray(xBalloonButtons);
    }

    /**
     * <p>Returns the types of buttons used in a balloon.</p>
     *
     * @return int MsoButtonSetType The buttons used in the balloon.
     */
    public int getButton() {
        return (this.nButtonType);
    }

    /**
     * Registers this balloon as action listener so clicks reach actionPerformed; position 10,50 is
     * only initial and repositionButons moves the button when the window is shown.
     */
    private XButton insertButton(String aName, String aLabel, int nRet, short nTabIndex) throws BasicErrorException {
        return (moModalDialog.insertButton(
                    aName,
                    (XActionListener) this,
                    sButtonPropertyNames,
                    new Object[] {
                        NBUTTONHEIGHT,
                        aLabel,
                        new Integer(10),
                        new Integer(50),
                        new Short(nTabIndex),
                        new Integer(nRet).toString(),
                        NBUTTONWIDTH
                    }));

    }

    /**
     * <p>This member sets the heading text for a balloon.</p>
     *
     * @param sHeading The heading text for a balloon.
     *
     * @throws BasicErrorException basic error exception raised.
     *
     */
    public void setHeading(String sHeading) throws BasicErrorException {
        // Only stored here; Show uses it as dialog Title, and repositionControls lays out the text
        // label only when it is non-empty.
        this.sHeading = sHeading;
    }

    /**
     * <p>Returns the heading text for a balloon.</p>
     *
     * @return String The heading text for a balloon.
     *
     * @throws BasicErrorException basic error exception raised.
     *
     */
    public String getHeading() throws BasicErrorException {
        return (sHeading);
    }


    /**
     * <p>This member closes a balloon.</p>
     *
     * @throws BasicErrorException basic error exception raised.
     */
    public void Close() throws BasicErrorException {
        // Ends a modal execution, which makes Show return with nRetType unchanged unless a click
        // already set it.
        moModalDialog.endExecute();
        if (!bIsModalDialog) {
            moModalDialog.dispose();
        }

    }

    protected String getHeadingLabelName() {
        return (sHEADERLABELNAME);
    }

    /**
     * <p>Sets the text displayed in a balloon.</p>
     *
     * @param sText The text displayed in a balloon.
     *
     * @throws BasicErrorException basic error exception raised.
     *
     */
    public void setText(String sText) throws BasicErrorException {
        // Names are alphabetical and pair with aValues; the label shares this balloon's Step so it
        // appears only on this step.
        String aNames[] = {
            "Height",
            "Label",
            "MultiLine",
            "PositionX",
            "PositionY",
            "Step",
            "Width" };
        Object aValues[] = {
            NLABELHEIGHT,
            sText,
            Boolean.TRUE,
            new Integer(6),
            new Integer(6),
            mNStep,
            new Integer(100) };
        // Keeps the control returned by insertLabel so getText and the layout can reach it; a
        // later call replaces the reference.
        xHeadingFixedText = moModalDialog.insertLabel(sHEADERLABELNAME, aNames, aValues);
    }

    /**
     * <p>Returns the text displayed in a balloon.</p>
     *
     * @return String The text displayed in a balloon.
     *
     * @throws BasicErrorException basic error exception raised.
     *
     */
    public String getText() throws BasicErrorException {
        if (xHeadingFixedText != null) {
            return (xHeadingFixedText.getText());
        } else {
            return ("");
        }
    }

    /**
     * Lays out top to bottom: text label, labels, check boxes, then the button row; the Size
     * passed along carries the widest width seen in Width and the next free Y in Height.
     */
    private void repositionControls() {
       try {
            // Starts at a 6 unit margin from the top and a width of 6.
            Size aPos = new Size(6, 6);
            if (!getHeading().equals("")) {
                aPos = repositionControl(moModalDialog.getControlModel(xHeadingFixedText), aPos);
            }
            // Fresh collection wrappers are made each time and cast to reach their control models.
            aPos = repositionControls((BalloonLabelsImpl)Labels(), aPos);
            aPos = repositionControls((BalloonCheckboxesImpl)Checkboxes(), aPos);
            repositionButons(aPos);
        } catch (Exception e) {
            e.printStackTrace(java.lang.System.out);
        }
    }
    /**
     * aSize and aPos are the same Size object, so the 3 unit gap and each control's advance
     * accumulate in the caller's Size.
     */
    private Size repositionControls(BalloonControlsImpl aControlImpl, Size aPos) {
        Size aSize = aPos;
        // Leaves 3 units above each group; with no controls the group only adds this gap.
        aSize.Height += 3;
        try {
            Object aControls[] = aControlImpl.getControlModels();
            for (int i=0; i<aControls.length; i++) {
                aSize = repositionControl(aControls[i], aPos);
            }
        } catch (Exception e) {
            e.printStackTrace(java.lang.System.out);
        }
        return (aSize);
    }

    /**
     * Places one control at X 6 and Y taken from aPos.Height, sized from its preferred width, and
     * advances the shared Size.
     */
    private Size repositionControl(Object oModel, Size aPos) {
        Size aSize = aPos;
        try {
            // One line of height; multiplied below for controls wider than the cap.
            int nHeight = 8;
            // The preferred size is read from the live control window, which is why layout waits
            // for windowShown.
            XWindow xWindowModel = (XWindow)UnoRuntime.queryInterface(XWindow.class,
                                                                          moModalDialog.getControl(oModel));
            Size aDimSize = ((XLayoutConstrains)UnoRuntime.queryInterface(XLayoutConstrains.class,
                                                                          xWindowModel)).getPreferredSize();
            XMultiPropertySet xSet = (XMultiPropertySet)UnoRuntime.queryInterface(XMultiPropertySet.class, oModel);
            int nNewWidth = moModalDialog.convertToMAPUnit(aDimSize.Width);
            // wider controls get one line of height for each started maximum width
            if (nNewWidth > nMAXCONTROLMAPWIDTH) {
                // Example: a preferred width of 750 map units gives 750 / 300 = 2.5, rounded up to
                // 3, so height 24 and width 300.
                double fNewHeight = nNewWidth / (double)nMAXCONTROLMAPWIDTH;
                nHeight *= Math.ceil(fNewHeight);
                nNewWidth = nMAXCONTROLMAPWIDTH;
            }
            String aNames[] = {
                "Height",
                "PositionX",
                "PositionY",
                "Width" };
            Object aValues[] = {
                new Integer(nHeight),
                new Integer(6),
                new Integer(aPos.Height),
                new Integer(nNewWidth)};

            // Names are alphabetical and pair with aValues.
            xSet.setPropertyValues(aNames, aValues);
            if (nNewWidth > aSize.Width) {
                aSize.Width = nNewWidth;
            }
            // Each control advances Y by 11 whatever its computed height.
            aSize.Height += 11;
        } catch (Exception e) {
            e.printStackTrace(java.lang.System.out);
        }
        return (aSize);
    }

    /**
     * Centers the buttons one row below the controls and sets the dialog's final height and width.
     */
    private void repositionButons(Size aPos) {
        try {
            int nCount = xBalloonButtons.length;
            int nNewHeight = nBUTTONHEIGHT;
            // Adds a 6 unit margin on each side of the widest control, so a widest control of 300
            // gives a dialog 312 wide.
            int nDialogWidth = aPos.Width + 12;
            int nOccupiedWidth = 12;
            int nAllButtonWidth = 0;
            if (nCount > 0) {
                // Buttons of width nBUTTONWIDTH separated by 4 unit gaps; n buttons need n - 1
                // gaps.
                nAllButtonWidth = nCount * nBUTTONWIDTH + (nCount - 1) * 4;
                nOccupiedWidth += nAllButtonWidth;
            }

            // Widens the dialog when the button row plus margins is wider than the controls.
            if (nOccupiedWidth > nDialogWidth) {
                nDialogWidth = nOccupiedWidth;
            }
            // center the row of buttons below the controls
            int nPosX = (int)((nDialogWidth - nAllButtonWidth) / 2.0);
            int nPosY = aPos.Height + 3;
            for (int i=0; i<xBalloonButtons.length; i++) {
                XMultiPropertySet xSet = (XMultiPropertySet)UnoRuntime.queryInterface(XMultiPropertySet.class,
                                                                                     moModalDialog.getControlModel(xBalloonButtons[i]));
                xSet.setPropertyValues(new String[] {
                                    "PositionX",
                                    "PositionY" },
                                    new Object[] {
                                    new Integer(nPosX),
                                    new Integer(nPosY) });
                // Advances by a fixed 54 units per button.
                nPosX += 54;
            }

            // Dialog height is the button row's top plus the button height plus a 6 unit bottom
            // margin.
            nPosY += nNewHeight + 6;
            moModalDialog.initialize(
                new String[] {
                        "Height",
                        "Width" },
                    new Object[] {
                        new Integer(nPosY),
                        new Integer(nDialogWidth)
                    });
        } catch (Exception e) {
            e.printStackTrace(java.lang.System.out);
        }

    }
    /**
     * <p>Returns the name of the balloon.</p>
     *
     * @return The name of the balloon.
     */
    public String Name() throws BasicErrorException {
        // Fixed for every balloon; Show also passes it to the dialog as its Name.
        return (sNAME);
    }

    public int getMode() {
        return (nModeType);
    }
    /**
     * Stored without validation; Show treats every value other than msoModeModal as modeless.
     */
    public void setMode(int nModeType) {
        this.nModeType = nModeType;
    }

    /**
     * <p>
     * Returns the collection of check boxes in the balloon.
     * </p>
     *
     * @throws BasicErrorException basic error exception raised.
     * @return Object Returns Service Object.
     */
    public Object Checkboxes() throws BasicErrorException {
        // Each call returns a new wrapper bound to this balloon; repositionControls casts it to
        // BalloonCheckboxesImpl.
        return (new BalloonCheckboxesImpl(this));
    }

    /**
     * <p>
     * Returns the collection of labels in the balloon.
     * </p>
     *
     * @throws BasicErrorException basic error exception raised.
     * @return Object Returns Service Object.
     */
    public Object Labels() throws BasicErrorException {
        // Each call returns a new wrapper bound to this balloon; repositionControls casts it to
        // BalloonLabelsImpl.
        return (new BalloonLabelsImpl(this));
    }

    /**
     * The event source is the clicked button, whose Tag setRetType turns into the return value.
     */
    public void actionPerformed(ActionEvent aEvent) {
        try {
            XControl oControl = (XControl)UnoRuntime.queryInterface(XControl.class,
                                                                    aEvent.Source);
            setRetType(oControl);
        } catch (Exception e) {
            e.printStackTrace(java.lang.System.out);
        }
    }

    /**
     * Only windowShown does work; the other window callbacks are empty.
     */
    public void windowResized(WindowEvent e) {}
    public void windowMoved(WindowEvent e) {}
    public void disposing(EventObject e) {}

    public void windowShown(EventObject e) {
        // Layout runs here because control preferred sizes are read from the shown control
        // windows.
        repositionControls();
    }

    public void windowHidden(EventObject e) {}
}
