package com.sun.star.helper.common.ui.dialog;

import com.sun.star.awt.ActionEvent;
import com.sun.star.awt.PushButtonType;
import com.sun.star.awt.XControl;
import com.sun.star.awt.XActionListener;
import com.sun.star.awt.XDevice;
import com.sun.star.awt.XTextComponent;
import com.sun.star.beans.XPropertySet;
import com.sun.star.frame.XModel;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.calc.CalcImpl;
import com.sun.star.helper.calc.WorkbookImpl;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumberFormatter;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.lang.EventObject;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.Any;
import com.sun.star.uno.UnoRuntime;

/**
 * This class implements a helper method InputBox.
 */
public class InputBox implements XActionListener, UIConstants {
    private XTextComponent xTextComponent = null;
    private WorkbookImpl moSpreadsheetImpl;
    /**
     * Stays Any.VOID until determineInput runs from a button action.
     */
    private Object oInput = Any.VOID;
    private int nType;
    private ModalDialog moModalDialog;
    private XMultiServiceFactory mxMSF;
    private XModel mxModel;
    /**
     * Class constructor for InputBox. Takes a CalcImpl component and a WorkbookImpl component
     * as the application and the workbook the dialog belongs to.
     *
     * @param oSpreadsheetApplicationImpl
     * @param oWorkbookImpl
     * @throws com.sun.star.script.BasicErrorException
     *
     */
    public InputBox(CalcImpl oSpreadsheetApplicationImpl, WorkbookImpl oWorkbookImpl) throws BasicErrorException {
        mxModel = oWorkbookImpl.getXModel();
        mxMSF = oSpreadsheetApplicationImpl.getXMultiServiceFactory();
        moModalDialog = new ModalDialog(oSpreadsheetApplicationImpl, mxModel);
        moSpreadsheetImpl = oWorkbookImpl;
    }
    /**
     * Builds and shows the input dialog.
     *
     * @param Prompt the text to be displayed as the prompt in the dialog box.
     * @param Title the text displayed in the title bar of the dialog box.
     * @param Default the text displayed in the text box as the default
     * response. If Default is omitted, the text box is displayed empty.
     * @param xPos the horizontal position of the dialog box in points.
     * It is only used together with yPos.
     * @param yPos the vertical position of the dialog box in points.
     * It is only used together with xPos.
     * @param Helpfile a numeric help context number; it is used to build the
     * help URL of the input field.
     * @param nType an integer indicating what type the InputBox should be: types 0 and 2
     * return the text, type 8 returns a range of the active sheet, any other type returns
     * the effective value of the field. See Also getInput.
     * @throws com.sun.star.script.BasicErrorException
     */
    public void initializeCalcInputBox(String Prompt, String Title, Object Default, Object xPos, Object yPos, Object Helpfile, int nType) throws BasicErrorException {
        // Any failure while building or running the dialog is printed and reported as error 1004.
        try {
            this.nType = nType;
            int nCurrentTabIndex = 1;
            short nCurrentTabIndexShort;
            String sDefault = "";
            // A Default that is neither a String nor numerical leaves the field empty.
            if (Default instanceof String) {
                sDefault = (String) Default;
            }
            else if (NumericalHelper.isNumerical(Default)) {
                sDefault = String.valueOf(Default);
            }
            int nXPos = -1;
            int nYPos = -1;
            String sHelpFile = "";

            //Check if the help context is a valid numeric
            if (NumericalHelper.isValid(Helpfile)) {
                int lContext = NumericalHelper.toIntWithErrorMessage(Helpfile);
                sHelpFile = "HID:" + lContext;
            }
            //If xPos and yPos are set, they are given in points and converted to pixels
            if (NumericalHelper.isValid(xPos) && NumericalHelper.isValid(yPos)) {
                XDevice xDevice = (XDevice) UnoRuntime.queryInterface(XDevice.class, mxModel.getCurrentController().getFrame().getComponentWindow());
                nXPos = (int) ApplicationImpl.PointsToPixels(xDevice, NumericalHelper.toInt(xPos), true);
                nYPos = (int) ApplicationImpl.PointsToPixels(xDevice, NumericalHelper.toInt(yPos), true);
            }

            int nWidth = 150;
            int nHeight = 90;

            // With width 150 and height 90, the button row sits at y 90-6-14 = 70, the label is
            // 150-12 = 138 wide, and the label is 90-24-14-12 = 40 high.
            int nYCurrentPos = nHeight - nYBIGGAP - nBUTTONHEIGHT;
            int nLabelWidth = nWidth - (nXBIGGAP * 2);
            int nLabelHeight = nHeight - (nYBIGGAP * 4) - nBUTTONHEIGHT - nTXTCOMPONENTHEIGHT;

            moModalDialog.initialize(new String[]{"Height", "Moveable", "Name",
                        "PositionX", "PositionY", "TabIndex", "Title",
                        "Width"},
                    new Object[]{new Integer(nHeight), Boolean.TRUE, "DialogInput", new Integer(102), new Integer(41),
                        new Short((short) nCurrentTabIndex), Title, new Integer(nWidth)});

            // Tab order comes from post-increments: the prompt gets 1, the input field 2, OK 3 and
            // Cancel 4.
            nCurrentTabIndexShort = (short) nCurrentTabIndex++;
            moModalDialog.insertLabel("lblPrompt", new String[]{"Height", "Label",
                        "MultiLine", "PositionX", "PositionY",
                        "TabIndex", "Width"},
                    new Object[]{
                        new Integer(nLabelHeight),
                        Prompt,
                        Boolean.TRUE,
                        new Integer(nXBIGGAP),
                        new Integer(8),
                        new Short(nCurrentTabIndexShort++),
                    new Integer(nLabelWidth)});

            // Only type 2 gets a plain text field. Every other type gets a formatted field, so the
            // default branch of determineInput can read EffectiveValue.
            if (this.nType == 2) {
                xTextComponent = moModalDialog.insertTextField("txtFormName", null,
                        new String[]{"Height", "HelpURL", "PositionX",
                            "PositionY", "TabIndex", "Text",
                            "Width"},
                        new Object[]{
                            new Integer(nTXTCOMPONENTHEIGHT),
                            sHelpFile,
                            new Integer(nXBIGGAP),
                            new Integer(nYCurrentPos - nYBIGGAP - nTXTCOMPONENTHEIGHT),
                            new Short(nCurrentTabIndexShort++),
                            sDefault,
                        new Integer(nLabelWidth)});
            } else {
                xTextComponent = moModalDialog.insertFormattedField("txtFormName", null,
                        new String[]{"Height", "HelpURL", "PositionX",
                            "PositionY", "TabIndex", "Text", "Width"},
                        new Object[]{new Integer(nTXTCOMPONENTHEIGHT),
                            sHelpFile,
                            new Integer(nXBIGGAP),
                            new Integer(nYCurrentPos - nYBIGGAP - nTXTCOMPONENTHEIGHT),
                            new Short(nCurrentTabIndexShort++),
                            sDefault,
                        new Integer(nLabelWidth)});
            }

            // Type 4 gets the standard logical number format on the formatted field.
            if (this.nType == 4) {
                NumberFormatter numberFormatter = new NumberFormatter(mxMSF, mxModel);
                numberFormatter.setStandardLogicalFormatKey(xTextComponent);
            }

            moModalDialog.insertButton("btnOk", this, new String[]{"DefaultButton", "Height",
                        "Label", "PositionX", "PositionY",
                        "PushButtonType", "TabIndex",
                        "Width"},
                    new Object[]{
                        Boolean.TRUE,
                        NBUTTONHEIGHT,
                        SOK,
                        new Integer(nWidth - (nXBIGGAP * 2) - (nBUTTONWIDTH * 2)),
                        new Integer(nYCurrentPos),
                        new Short((short) PushButtonType.STANDARD_value),
                        new Short(nCurrentTabIndexShort++),
                    NBUTTONWIDTH});

            moModalDialog.insertButton("btnCancel", this, new String[]{"Height",
                        "Label", "PositionX", "PositionY",
                        "PushButtonType", "TabIndex",
                        "Width"},
                    new Object[]{
                        NBUTTONHEIGHT,
                        SCANCEL,
                        new Integer(nWidth - nXBIGGAP - nBUTTONWIDTH),
                        new Integer(nYCurrentPos),
                        new Short((short) PushButtonType.CANCEL_value),
                        new Short(nCurrentTabIndexShort++),
                    NBUTTONWIDTH});

            moModalDialog.setFocus(xTextComponent);

            // nYPos is only set when both positions were valid, so checking one coordinate is
            // enough.
            if (nYPos != -1) {
                moModalDialog.executeDialog(nXPos, nYPos);
            } else {
                moModalDialog.executeDialog(true);
            }
            // Runs after executeDialog returns. The input was already read in actionPerformed,
            // before the controls are disposed.
            moModalDialog.dispose();
        } catch (Exception exception) {
            exception.printStackTrace(System.out);
            DebugHelper.exception(1004, "");
        }
    }
    /**
     * Returns Any.VOID if no button action has set a value.
     */
    public Object getInput() throws BasicErrorException {
        return oInput;
    }
    /**
     * Method determines the return value to pass as the InputBoxReturn.
     * This return value depends on the value of the Type Property.
     */
    private void determineInput() {
        try {
            switch (nType) {
                case 0:
                    oInput = xTextComponent.getText();
                    // A formula without a leading '=' gets one, so "A1" becomes "=A1" and "=A1"
                    // stays. The length check keeps empty text from failing charAt.
                    if (((String) oInput).length() > 0 && ((String) oInput).charAt(0) != '=') {
                        oInput = "=" + oInput;
                    }
                    break;
                case 2:
                    oInput = xTextComponent.getText();
                    break;
                case 8:
                    // The text is taken as a range address on the active sheet.
                    oInput = moSpreadsheetImpl.ActiveSheet().Range(xTextComponent.getText(),null);
                    break;
                default:
                    // Type 2 never reaches this branch, so the control here is always the
                    // formatted field created for the other types.
                    oInput = ((XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, moModalDialog.getControlModel(xTextComponent))).getPropertyValue("EffectiveValue");
                    break;
            }

        } catch (com.sun.star.uno.Exception e) {
            e.printStackTrace(System.out);
        }
    }
    /**
     * Both buttons register this listener. For OK the input is read before endExecute closes the dialog.
     */
    public void actionPerformed(ActionEvent actionEvent) {
        if (!isCancelButton(actionEvent.Source)) {
            determineInput();
        }
        moModalDialog.endExecute();
    }
    private boolean isCancelButton(Object oSource) {
        try {
            XControl xControl = (XControl) UnoRuntime.queryInterface(XControl.class, oSource);
            if (xControl == null) {
                return false;
            }
            XPropertySet xProps = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, xControl.getModel());
            return xProps != null && "btnCancel".equals(xProps.getPropertyValue("Name"));
        } catch (com.sun.star.uno.Exception e) {
            e.printStackTrace(System.out);
            return false;
        }
    }
    /**
     * Holds nothing that needs releasing.
     */
    public void disposing(EventObject eventObject) {
    }
}
