/*
 * Builds a UNO dialog in code by pairing a dialog model with a dialog control and then adding
 * child controls to it. The constructor creates both objects and binds them, and must run before
 * anything else. Each insert method creates a control model through the dialog model's factory and
 * sets its properties in one sorted batch. It then adds the model to the dialog model's name
 * container under a generated name and fetches the matching control from the dialog's control
 * container. A typical use calls initialize, then the insert methods, then createWindowPeer and
 * executeDialog.
 */
package com.sun.star.comp;

import com.sun.star.awt.XActionListener;
import com.sun.star.awt.XAdjustmentListener;
import com.sun.star.awt.XButton;
import com.sun.star.awt.XCheckBox;
import com.sun.star.awt.XControl;
import com.sun.star.awt.XControlContainer;
import com.sun.star.awt.XControlModel;
import com.sun.star.awt.XDialog;
import com.sun.star.awt.XFixedText;
import com.sun.star.awt.XFocusListener;
import com.sun.star.awt.XItemListener;
import com.sun.star.awt.XListBox;
import com.sun.star.awt.XScrollBar;
import com.sun.star.awt.XTextComponent;
import com.sun.star.awt.XTextListener;
import com.sun.star.awt.XToolkit;
import com.sun.star.awt.XWindowPeer;
import com.sun.star.beans.XMultiPropertySet;
import com.sun.star.container.XNameContainer;
import com.sun.star.lang.EventObject;
import com.sun.star.lang.XComponent;
import com.sun.star.lang.XMultiComponentFactory;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XComponentContext;

/**
 * Base of the office's UNO dialogs built in code: a UnoControlDialogModel whose control models are
 * inserted one by one; each insert returns the control the dialog created for it. Positions and
 * sizes are in dialog units. Subclasses receive the controls' events.
 */
public abstract class UnoDialog implements XTextListener, XItemListener, XFocusListener, XActionListener, XAdjustmentListener
{
    protected XComponentContext m_xContext;
    protected XMultiComponentFactory m_xMCF;
    /**
     * The dialog model seen as a factory; insertControl creates every child control model through
     * it.
     */
    protected XMultiServiceFactory m_xMSFDialogModel;
    /**
     * The same dialog model object as the factory above, seen as the named collection that child
     * models are inserted into.
     */
    protected XNameContainer m_xDlgModelNameContainer;
    /**
     * The dialog control seen as a container; insertControl looks up each new control here by the
     * name its model got.
     */
    protected XControlContainer m_xDlgContainer;
    protected XControl m_xDialogControl;
    protected XDialog m_xDialog;
    /**
     * Stays null until createWindowPeer runs.
     */
    protected XWindowPeer m_xWindowPeer;
    /**
     * The dialog control as a component, which owners can dispose.
     */
    public XComponent m_xComponent;
    /**
     * Counts all inserted controls across all kinds and is increased before use. For example, a
     * fixed text and then an edit field get the names "FixedText1" and "Edit2".
     */
    private int m_nControlCount;

    /**
     * Any failure to create the model or dialog service propagates as a UNO exception.
     */
    public UnoDialog( XComponentContext xContext, XMultiComponentFactory xMCF ) throws com.sun.star.uno.Exception
    {
        m_xContext = xContext;
        m_xMCF = xMCF;
        Object oDialogModel = xMCF.createInstanceWithContext("com.sun.star.awt.UnoControlDialogModel", xContext);
        m_xMSFDialogModel = (XMultiServiceFactory) UnoRuntime.queryInterface(XMultiServiceFactory.class, oDialogModel);
        m_xDlgModelNameContainer = (XNameContainer) UnoRuntime.queryInterface(XNameContainer.class, oDialogModel);

        // The dialog gets its model first, so it creates a control for every control model inserted later.
        Object oDialog = xMCF.createInstanceWithContext("com.sun.star.awt.UnoControlDialog", xContext);
        m_xDialogControl = (XControl) UnoRuntime.queryInterface(XControl.class, oDialog);
        m_xDialogControl.setModel((XControlModel) UnoRuntime.queryInterface(XControlModel.class, oDialogModel));
        m_xDlgContainer = (XControlContainer) UnoRuntime.queryInterface(XControlContainer.class, oDialog);
        m_xDialog = (XDialog) UnoRuntime.queryInterface(XDialog.class, oDialog);
        m_xComponent = (XComponent) UnoRuntime.queryInterface(XComponent.class, oDialog);
    }

    /** Sets the dialog model's properties; the names must be sorted. */
    public void initialize( String[] sortedPropertyNames, Object[] values ) throws com.sun.star.uno.Exception
    {
        // The name container reference is the dialog model object itself, so the properties land
        // on the dialog model.
        XMultiPropertySet xMultiPropertySet = (XMultiPropertySet) UnoRuntime.queryInterface(XMultiPropertySet.class, m_xDlgModelNameContainer);
        xMultiPropertySet.setPropertyValues(sortedPropertyNames, values);
    }

    public XWindowPeer createWindowPeer() throws com.sun.star.uno.Exception
    {
        XToolkit xToolkit = (XToolkit) UnoRuntime.queryInterface(XToolkit.class, m_xMCF.createInstanceWithContext("com.sun.star.awt.Toolkit", m_xContext));
        // Creates the dialog's window through the toolkit, with no parent peer given.
        m_xDialogControl.createPeer(xToolkit, null);
        // Stored for subclasses that need the dialog's window after creation.
        m_xWindowPeer = m_xDialogControl.getPeer();
        return m_xWindowPeer;
    }

    /** Shows the dialog modally; returns 0 when it was cancelled, else the result of the button that ended it. */
    public short executeDialog() throws BasicErrorException
    {
        // Blocks the calling thread until the dialog is closed.
        return m_xDialog.execute();
    }

    /** The URL of a file that lies beside the named class. */
    public String getImageUrl( String className, String file )
    {
        // Turns the class's package into a path. For example, "com.sun.star.comp.UnoDialog" with
        // "x.png" gives "com/sun/star/comp/x.png". A class name without a dot gives just the file
        // name.
        String sPath = className.substring(0, className.lastIndexOf('.') + 1).replace('.', '/') + file;
        return UnoDialog.class.getClassLoader().getResource(sPath).toExternalForm().replaceFirst("^file:/+", "file:///");
    }

    /**
     * Inserts a control model of the given service with the given sorted properties under a new
     * name and returns the dialog's control for it, as the given interface; null if that fails.
     */
    private Object insertControl( String sServiceName, Class<?> aInterface, String[] sortedPropertyNames, Object[] values )
    {
        try
        {
            // For example, "Button" becomes the service "com.sun.star.awt.UnoControlButtonModel".
            Object oModel = m_xMSFDialogModel.createInstance("com.sun.star.awt.UnoControl" + sServiceName + "Model");
            XMultiPropertySet xMultiPropertySet = (XMultiPropertySet) UnoRuntime.queryInterface(XMultiPropertySet.class, oModel);
            // The properties are set before insertion, so the control the dialog creates starts
            // with them.
            xMultiPropertySet.setPropertyValues(sortedPropertyNames, values);
            // The counter is raised before insertion, so a failure at or after this point leaves
            // that number unused.
            String sName = sServiceName + (++m_nControlCount);
            m_xDlgModelNameContainer.insertByName(sName, oModel);
            // Returns null if the control does not offer the requested interface.
            return UnoRuntime.queryInterface(aInterface, m_xDlgContainer.getControl(sName));
        }
        catch (com.sun.star.uno.Exception ex)
        {
            // The error goes to standard output, and callers see only the null result.
            ex.printStackTrace(System.out);
            return null;
        }
    }

    public XControl insertHorizontalFixedLine( int x, int y, int width, String label )
    {
        // Orientation 0 makes the line horizontal, and the height is fixed at 8.
        return (XControl) insertControl("FixedLine", XControl.class,
            new String[] { "Height", "Label", "Orientation", "PositionX", "PositionY", "Width" },
            new Object[] { 8, label, 0, x, y, width });
    }

    public XFixedText insertFixedText( int x, int y, int width, short step, String label )
    {
        // The step is boxed as an int, not a short. The name and value arrays stay in the same
        // alphabetical order.
        return (XFixedText) insertControl("FixedText", XFixedText.class,
            new String[] { "Height", "Label", "PositionX", "PositionY", "Step", "Width" },
            new Object[] { 8, label, x, y, (int) step, width });
    }

    public XTextComponent insertEditField( int x, int y, int width )
    {
        return (XTextComponent) insertControl("Edit", XTextComponent.class,
            new String[] { "Height", "PositionX", "PositionY", "Width" },
            new Object[] { 12, x, y, width });
    }

    public XListBox insertListBox( int x, int y, int width, short step, String[] items )
    {
        // Dropdown true shows the list as a drop-down box, with a fixed height of 12.
        return (XListBox) insertControl("ListBox", XListBox.class,
            new String[] { "Dropdown", "Height", "PositionX", "PositionY", "Step", "StringItemList", "Width" },
            new Object[] { Boolean.TRUE, 12, x, y, (int) step, items, width });
    }

    public XControl insertImageControl( String url, int x, int y, int width, int height )
    {
        // Border 0 draws no frame, and ScaleImage true fits the image to the given size.
        return (XControl) insertControl("ImageControl", XControl.class,
            new String[] { "Border", "Height", "ImageURL", "PositionX", "PositionY", "ScaleImage", "Width" },
            new Object[] { (short) 0, height, url, x, y, Boolean.TRUE, width });
    }

    /** pushButtonType: 0 standard, 1 OK, 2 Cancel, 3 Help; the caller adds the listener to the buttons it handles. */
    public XButton insertButton( XActionListener listener, int x, int y, int width, String label, short pushButtonType )
    {
        // The button type stays a short, and the height is fixed at 14.
        return (XButton) insertControl("Button", XButton.class,
            new String[] { "Height", "Label", "PositionX", "PositionY", "PushButtonType", "Width" },
            new Object[] { 14, label, x, y, pushButtonType, width });
    }

    public XScrollBar insertScrollBar( int x, int y, boolean horizontal, int width, int min, int max, int value, int line, int block )
    {
        // The names are sorted alphabetically, so max comes before min in the values. Horizontal
        // true gives Orientation 0, and false gives 1.
        return (XScrollBar) insertControl("ScrollBar", XScrollBar.class,
            new String[] { "BlockIncrement", "Height", "LineIncrement", "Orientation", "PositionX", "PositionY",
                           "ScrollValue", "ScrollValueMax", "ScrollValueMin", "Width" },
            new Object[] { block, 12, line, horizontal ? 0 : 1, x, y, value, max, min, width });
    }

    public XTextComponent insertNumericField( int x, int y, int width, double min, double max, int value, double step, short decimals, boolean spin )
    {
        // The int initial value is widened to double to match the other numeric values. ValueMax
        // precedes ValueMin because the names are in sorted order.
        return (XTextComponent) insertControl("NumericField", XTextComponent.class,
            new String[] { "DecimalAccuracy", "Height", "PositionX", "PositionY", "Spin", "Value", "ValueMax", "ValueMin", "ValueStep", "Width" },
            new Object[] { decimals, 12, x, y, spin, (double) value, max, min, step, width });
    }

    public XCheckBox insertCheckBox( int x, int y, int width, String label )
    {
        // Same fixed height of 8 as the fixed text.
        return (XCheckBox) insertControl("CheckBox", XCheckBox.class,
            new String[] { "Height", "Label", "PositionX", "PositionY", "Width" },
            new Object[] { 8, label, x, y, width });
    }

    /**
     * Empty, so subclasses that must react to disposal override it.
     */
    public void disposing( EventObject rEventObject )
    {
    }
}
