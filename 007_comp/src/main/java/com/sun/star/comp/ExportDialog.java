package com.sun.star.comp;

import com.sun.star.awt.ActionEvent;
import com.sun.star.awt.AdjustmentEvent;
import com.sun.star.awt.FocusEvent;
import com.sun.star.awt.ItemEvent;
import com.sun.star.awt.Rectangle;
import com.sun.star.awt.TextEvent;
import com.sun.star.awt.XButton;
import com.sun.star.awt.XCheckBox;
import com.sun.star.awt.XControl;
import com.sun.star.awt.XFixedText;
import com.sun.star.awt.XListBox;
import com.sun.star.awt.XScrollBar;
import com.sun.star.awt.XTextComponent;
import com.sun.star.awt.XWindow;
import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.XPropertySet;
import com.sun.star.bridge.UnoUrlResolver;
import com.sun.star.comp.helper.Bootstrap;
import com.sun.star.comp.helper.BootstrapException;
import com.sun.star.container.XIndexAccess;
import com.sun.star.drawing.XDrawPagesSupplier;
import com.sun.star.drawing.XDrawView;
import com.sun.star.drawing.XShape;
import com.sun.star.frame.XController;
import com.sun.star.frame.XModel;
import com.sun.star.lang.XMultiComponentFactory;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XComponentContext;
import com.sun.star.view.XSelectionSupplier;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class ExportDialog extends UnoDialog
{
    private static final String EDT_LOGICAL_WIDTH = "edt_logical_width";
    private static final String EDT_LOGICAL_HEIGHT = "edt_logical_height";
    private static final String EDT_RESOLUTION = "edt_resolution";
    /**
     * Display texts for the colour mode list box; restoreSettings picks a list per filter, and the
     * item position chosen in that list becomes mnColorMode.
     */
    private String msColorMode24Color = "24 Bit True Color";
    private String msColorMode24Gray = "24 Bit Grayscales";
    private String msColorMode8BitColor = "8 Bit Color Palette";
    /**
     * Runs the dialog on its own against an office reached through connect, for a JPG export with
     * no model, so no page or selection is read and the size keeps the 21 x 29.7 cm start value
     * set by the constructor. The dialog component is disposed in the finally block whatever
     * happens.
     */
    public static void main(String[] args)
    {
        ExportDialog oDlg = null;
        try
        {
            XComponentContext xContext = connect();
            if( xContext != null )
                System.out.println("Connected to a running office ...");
            oDlg = new ExportDialog(xContext, xContext.getServiceManager());
            // call with default arguments, using XDrawView for current page
            String sFilterName = "impress_jpg_Export";
            // The filter name goes through the prefix stripping in init, so "impress_jpg_Export"
            // selects JPG_FILTER.
            oDlg.init(null, false, null, sFilterName, null);
            oDlg.executeDialog();
        }
        catch( BootstrapException ex )
        {
            ex.printStackTrace(System.out);
        }
        catch( com.sun.star.uno.Exception ex )
        {
            ex.printStackTrace(System.out);
        }
        finally
        {
            // close the dialog window
            if (oDlg != null  &&  oDlg.m_xComponent != null)
                oDlg.m_xComponent.dispose();
        }
        // terminate all remaining office threads
        System.exit(0);
    }

    /**
     * Connects to the office that listens on the settings OFFICE_HOST and OFFICE_PORT (system
     * property or environment; default 127.0.0.1 and 2002).
     */
    static XComponentContext connect() throws BootstrapException
    {
        String sHost = System.getProperty("OFFICE_HOST", System.getenv().getOrDefault("OFFICE_HOST", "127.0.0.1"));
        String sPort = System.getProperty("OFFICE_PORT", System.getenv().getOrDefault("OFFICE_PORT", "2002"));
        try
        {
            Object oContext = UnoUrlResolver.create(Bootstrap.createInitialComponentContext(null)).resolve(
                "uno:socket,host=" + sHost + ",port=" + sPort + ";urp;StarOffice.ComponentContext");
            return (XComponentContext) UnoRuntime.queryInterface(XComponentContext.class, oContext);
        }
        catch (Exception ex)
        {
            // Any exception raised while connecting or resolving is wrapped in a
            // BootstrapException, so callers handle a single type.
            throw new BootstrapException(ex);
        }
    }

    /**
     * Values for mnFilter. A value of 0, the field's start value, means init matched no known
     * filter name, and then restoreSettings, comittSettings and the control switch in init do
     * nothing filter-specific.
     */
    private final int PNG_FILTER = 1;
    private final int GIF_FILTER = 2;
    private final int JPG_FILTER = 3;

    private XTextComponent mxLogicalWidth;
    private XTextComponent mxLogicalHeight;
    private XTextComponent mxResolution;
    private XListBox mxWidthUnit;
    private XListBox mxResolutionUnit;
    private XFixedText mxColorModeFT;
    private XListBox mxColorMode;

    private XCheckBox mxInterlaced;
    private XFixedText mxMessageText;

    private XControl mxWarningImage;
    private XFixedText mxWarningMessage;
    private XCheckBox mxTransparency;

    /**
     * Upper bound for pixel width and height: ChangeWidth, ChangeHeight and changeResolution undo
     * any change after which either pixel dimension is 10001 or more.
     */
    private final double mdMaxValue = 10001.0;

    private double mdOriginalWidth;       // unit for width and height is [cm]
    private double mdOriginalHeight;
    private double mdOriginalResolution;  // unit for resolution is [pixel/inch]

    /**
     * Resolution in pixels per inch last accepted from the resolution field or read from the
     * document configuration.
     */
    private double mdLastUserResolution;

    /**
     * Width divided by height, fixed by restoreSettings from the original size; changing one
     * logical dimension recomputes the other from it, so the proportions of the picture are kept.
     */
    private double mdAspectRatio;
    /**
     * Current logical size in centimetres and resolution in pixels per inch; the pixel size shown
     * and exported is derived from these three.
     */
    private double mdWidth;
    private double mdHeight;
    private double mdResolution;
    /**
     * Item positions selected in the unit list boxes; they equal the UNIT_ constants because
     * itemStateChanged stores the selected position directly.
     */
    private short mnSizeUnit;
    private short mnResolutionUnit;
    /**
     * Feed the memory and file size estimate in updateControls; with 3 bytes per pixel and a ratio
     * of 1.0, the estimated file size equals the memory size.
     */
    private short mnCurrentBytesPerPixel;
    private double mfCurrentCompressionRatio;

    /**
     * These values must match the item order of the unit list built in init_dialog (pixels,
     * inches, cm, mm, points, pica), since selected positions are stored as units and units are
     * selected back by position.
     */
    private final short UNIT_PIXEL = 0;
    private final short UNIT_INCH = 1;
    private final short UNIT_CM = 2;
    private final short UNIT_MM = 3;
    private final short UNIT_POINTS = 4;
    private final short UNIT_PICAS = 5;

    /**
     * Positions in the resolution unit list: pixels/inch first, pixels/cm second.
     */
    private final short UNIT_PPI = 0;
    private final short UNIT_PPC = 1;

    /**
     * Formatters for displayed numbers: size values get up to three decimals, resolution and
     * memory values up to two, and both use a comma as the decimal separator.
     */
    private DecimalFormat maUnitFormat;
    private DecimalFormat maResolutionFormat;

    /**
     * Set while updateControls writes into the controls, so the text and item events those writes
     * raise are ignored instead of being read back as user input.
     */
    private boolean mbIsInUpdate;

    private String maTitle;

    private PropertyValue[] maFilterData;
    /**
     * Filter data passed to init, keyed by property name. It is created at the start of init,
     * handed to each ConfigurationAccess made by init_configuration, and turned back into an array
     * by getFilterData.
     */
    private HashMap<String, Object> maFilterDataMap;
    /**
     * Access to the filter's own settings subtree, created lazily by restoreSettings and released
     * after a commit in executeDialog; mxDocumentConfigAccess holds the default export resolution.
     */
    private ConfigurationAccess mxConfigurationAccess;
    private ConfigurationAccess mxDocumentConfigAccess;
    private XMultiServiceFactory mxConfigProvider;

    /**
     * One of the filter constants, set by init from the filter name; 0 until then.
     */
    private int mnFilter = 0;

    /**
     * Entries for the colour mode list box, fixed by the first restoreSettings call that sees a
     * filter; later calls keep the list.
     */
    private String[] maColorModeList;
    private int mnCompression;
    private int mnColorMode;
    private boolean mbInterlaced;
    private boolean mbTransparency = false;
    /**
     * Text field that currently has the keyboard focus; updateControls leaves its text alone so it
     * does not overwrite what the user is typing.
     */
    private XTextComponent mxLockedText;

    /**
     * Creates the configuration provider used by both configuration accesses and sets the starting
     * state. The restoreSettings call at the end runs while mnFilter is still 0, so it only copies
     * the start size and resolution into the current values; filter settings are loaded later by
     * init.
     */
    public ExportDialog( XComponentContext context, XMultiComponentFactory xMCF ) throws com.sun.star.uno.Exception
    {
        super( context, xMCF );

        this.mbTransparency = false;
        this.mbInterlaced = true;

        this.mxConfigProvider = (XMultiServiceFactory) UnoRuntime.queryInterface(XMultiServiceFactory.class, xMCF.createInstanceWithContext( "com.sun.star.configuration.ConfigurationProvider", context));
        this.mbIsInUpdate = false;

        this.maUnitFormat = new DecimalFormat("###.###");
        this.maResolutionFormat = new DecimalFormat("###.##");

        // set separator
        DecimalFormatSymbols formatsymbols = this.maUnitFormat.getDecimalFormatSymbols();
        // The same symbols object is given to both formatters, so both print a comma, for example
        // 21.5 as "21,5"; getUnitValue and ChangeResolution turn commas back into dots before
        // parsing.
        formatsymbols.setDecimalSeparator(',');
        this.maUnitFormat.setDecimalFormatSymbols(formatsymbols);
        this.maResolutionFormat.setDecimalFormatSymbols(formatsymbols);
        // some init values
        this.mnCurrentBytesPerPixel = 3;
        this.mfCurrentCompressionRatio = 1.0;
        this.maTitle = "Export Options";
        this.mdOriginalWidth = 21.0;
        this.mdOriginalHeight = 29.7;
        this.mdOriginalResolution = 96.0;
        this.mnSizeUnit = UNIT_PIXEL;
        this.mnResolutionUnit = UNIT_PPI;

        this.restoreSettings();
    }

    /**
     * Resets the current size and resolution to the original values and reloads the filter's
     * settings; the Reset button reaches it through actionPerformed. With the start values the
     * aspect ratio is 21 / 29.7, about 0.707.
     */
    public void restoreSettings()
    {
        // restore old settings from the configuration
        this.mdResolution = this.mdOriginalResolution;
        this.mdWidth = this.mdOriginalWidth;
        this.mdHeight = this.mdOriginalHeight;
        this.mdAspectRatio = this.mdOriginalWidth / this.mdOriginalHeight;

        switch( this.mnFilter )
        {
            case PNG_FILTER:
            {
                // The configuration access is opened only once per dialog, and it must exist
                // before getConfigurationValue is called below so that the read goes to the
                // configuration.
                if (this.mxConfigurationAccess == null)
                    this.init_configuration("Office.Common/Filter/Graphic/Export/PNG");

                if ( maColorModeList == null )
                {
                    maColorModeList 
                        = new String[]{msColorMode24Color};
                }
                mnColorMode = 0;
                // Stored values are read as Integer; missing entries fall back to compression 6
                // and interlaced 1, so a fresh PNG export starts interlaced.
                mnCompression = ((Integer)getConfigurationValue("Compression", new Integer(6))).intValue();
                mbInterlaced = ((Integer)getConfigurationValue("Interlaced", new Integer(1))).intValue() != 0;
                break;
            }

            case GIF_FILTER:
            {
                if (this.mxConfigurationAccess == null)
                    this.init_configuration("Office.Common/Filter/Graphic/Export/GIF");

                if ( maColorModeList == null )
                {
                    maColorModeList = new String[]{msColorMode8BitColor};
                }                    

                // GIF options are not read from the configuration: interlace and transparency are
                // switched on at each call, and comittSettings writes nothing for GIF.
                this.mbInterlaced = true;
                mbTransparency = true;
                break;
            }

            case JPG_FILTER:
            {
                if (this.mxConfigurationAccess == null)
                    this.init_configuration("Office.Common/Filter/Graphic/Export/JPG");

                if ( maColorModeList == null )
                {
                    maColorModeList 
                        = new String[]{msColorMode24Color, msColorMode24Gray};
                }
                // JPEG quality shares the mnCompression field and the compression controls, with
                // 75 as default; the colour mode default is item position 1 of the two-entry list.
                this.mnCompression = ((Integer)getConfigurationValue("Quality", new Integer(75))).intValue();
                this.mnColorMode = ((Integer)getConfigurationValue("ColorMode", new Integer(1))).intValue();
                break;
            }

        }
    }

    /**
     * Copies the current values into the configuration accesses without committing them;
     * executeDialog commits afterwards. Each filter writes back the keys that restoreSettings
     * reads for it, and the document resolution is stored as a Double in pixels per inch, whatever
     * unit the dialog shows.
     */
    public void comittSettings()
    {
        if( this.mxConfigurationAccess != null )
        {
            switch( this.mnFilter )
            {
                case PNG_FILTER :
                {
                    setConfigurationValue("Compression", new Integer(this.mnCompression));
                    setConfigurationValue("Interlaced", new Integer( (this.mbInterlaced) ? 1 : 0));
                    break;
                }

                case JPG_FILTER :
                {
                    setConfigurationValue("Quality", new Integer(this.mnCompression));
                    setConfigurationValue("ColorMode", new Integer(this.mnColorMode));
                    break;
                }
            }
        }

        if( this.mxDocumentConfigAccess != null )
        {
            this.mxDocumentConfigAccess.setPropertyValue("DefaultExportDPI", new Double(this.mdResolution ) );
        }
    }

    /**
     * Runs the dialog through the base class. A non-zero result is taken as acceptance, and then
     * the settings are written and committed; a zero result leaves the configuration as it was.
     */
    public short executeDialog() throws com.sun.star.script.BasicErrorException
    {
        short ret = super.executeDialog();

        if( ret != (short)0 )
        {
            this.comittSettings();

            // write back the changes
            if (this.mxConfigurationAccess != null)
            {
                this.mxConfigurationAccess.commit();
                // Dropping the access after commit means a later restoreSettings opens a fresh
                // one, and a second execution does not commit through this one again.
                this.mxConfigurationAccess = null;
            }

            // write back the changes
            if (this.mxDocumentConfigAccess != null)
            {
                this.mxDocumentConfigAccess.commit();
                this.mxDocumentConfigAccess = null;
            }
        }
        return ret;
    }

    /**
     * Layout constants and a drawing cursor: x and y are the next control position in dialog
     * units, x_start is where newline returns, offset is the gap after each control and height is
     * the row pitch.
     */
    private final int dialog_width = 290;
    private final int offset = 6;
    private final int height = 16;
    private int x;
    private int x_start;
    private int y;

    /**
     * Places the cursor at the start of a column; init_dialog starts the left column at (12, 6),
     * and the filter methods start the right one at (156, 6).
     */
    private void start(int _x, int _y)
    {
        this.x = _x;
        this.x_start = _x;
        this.y = _y;
    }

    /**
     * Moves the cursor past a control of width dx plus the gap; after a label 40 wide at x = 12,
     * the next control goes to x = 58.
     */
    private void skip(int dx)
    {
        this.x += dx + this.offset;
    }

    /**
     * Returns to the column start and moves down one row of 16 units.
     */
    private void newline()
    {
        this.x = this.x_start;
        this.y += this.height;
    }

    /**
     * Builds the left column shared by all filters: width, height, resolution and colour mode rows
     * under a Size line, then registers this object as text, item and focus listener. It must run
     * after restoreSettings has set maColorModeList, because the colour mode list box is filled
     * from it. Starting at y = 6, the rows land at y = 20, 36, 52 and 68, and y ends at 84 for the
     * filter column to compare against.
     */
    private void init_dialog()
    {
        String[] sUnitItemList = new String[] { "pixels", "inches", "cm", "mm", "points", "pica" };
        String[] sResolutionItemList = new String[] { "pixels/inch", "pixels/cm" };

        // create the dialog controls shared by all filters
        int label_width = 40;

        start(12, 6);

        // Size
        int w = 132;
        // The group line starts 6 units left of the column, so the labels appear indented under
        // it.
        this.insertHorizontalFixedLine(this.x - 6, this.y, w, "Size");
        this.y += 14;

        // width
        w = 40;
        this.insertFixedText( this.x, this.y + 2, w, (short)0, "Width:" );
        skip(w);

        w = 32;
        this.mxLogicalWidth = this.insertEditField( this.x, this.y, w );
        skip(w);

        w = 42;
        this.mxWidthUnit = this.insertListBox(this.x, this.y, w, (short)0, sUnitItemList);
        // Only the width row gets a unit list; its selection sets mnSizeUnit, which applies to the
        // height field too.
        newline();

        // height
        w = 40;
        this.insertFixedText( this.x, this.y + 2, w, (short)0, "Height:");
        skip(w);

        w = 32;
        this.mxLogicalHeight = this.insertEditField( this.x, this.y, w );
        skip(w);

        newline();

        w = 40;
        this.insertFixedText( this.x, this.y + 2, w, (short)0, "Resolution:" );
        skip(w);

        // resolution
        w = 32;
        this.mxResolution = this.insertEditField( this.x, this.y, w );
        skip(w);

        w = 42;
        this.mxResolutionUnit = this.insertListBox(this.x, this.y, w, (short)0, sResolutionItemList);
        newline();

        w = 40;
        this.mxColorModeFT = this.insertFixedText( this.x, this.y + 2, w, (short)0, "Color Mode:" );
        skip(w);

        w = 80;
        mxColorMode
            = this.insertListBox( this.x, this.y, w, 
                                  (short)0, this.maColorModeList);

        newline();

        // add listeners
        this.mxLogicalWidth.addTextListener(this);
        this.mxLogicalHeight.addTextListener(this);
        this.mxResolution.addTextListener(this);

        this.mxWidthUnit.addItemListener(this);
        this.mxResolutionUnit.addItemListener(this);
        this.mxColorMode.addItemListener(this);

        // Focus listeners let focusGained and focusLost track which field is being typed into; see
        // mxLockedText.
        this.addFocusListener(this.mxLogicalWidth);
        this.addFocusListener(this.mxLogicalHeight);
        this.addFocusListener(this.mxResolution);
    }

    /**
     * Adds the bottom part below the taller of the two columns, then sizes the dialog model to the
     * final y and creates its window peer; it must run after init_dialog and the filter method
     * have set y.
     */
    private void create_dialog() throws com.sun.star.uno.Exception
    {
        this.insertHorizontalFixedLine(0, this.y, this.dialog_width, "");
        this.y += 12;

        // add a fixed text which contains a message
        this.mxMessageText = this.insertFixedText(this.offset, this.y, this.dialog_width - this.offset * 2, (short)0, "");
        this.y += 12;

        // add a warning image
        this.x = this.offset;
        int w = 8;
        this.mxWarningImage = this.insertImageControl(this.getImageUrl(GraphicExportDialog.class.getName(), "warning.png"), this.x, this.y, w, 12);
        this.skip(w);
        this.mxWarningMessage = this.insertFixedText(this.x, this.y, dialog_width - offset * 3 - w, (short)0, "Warning, this is a placeholder text to tell joe user his image is huge!");
        this.y += 12;

        // create ok, cancel and reset buttons
        w = 50;
        this.insertHorizontalFixedLine(0, this.y, this.dialog_width, "");
        this.y += 12;
        // Three buttons 50 wide, each followed by a gap, are right-aligned: x = 290 - 3 * 56 =
        // 122, so they sit at 122, 178 and 234, and the last ends at 284, one gap from the edge.
        this.x = dialog_width - (3 * (offset + w));
        this.insertButton(this, this.x, this.y, w, "", (short)1);
        this.skip(w);
        this.insertButton(this, this.x, this.y, w, "", (short)2);

        this.skip(w);
        XButton xButton = this.insertButton(this, this.x, this.y, w, "Reset", (short)0);
        // The Reset button is registered with actionPerformed here, which restores the stored
        // settings and refreshes the controls.
        xButton.addActionListener(this);

        // The dialog height is the last y plus room for the button row; Moveable, the position and
        // the title go to the dialog model in the same call.
        this.y += 22;
        this.initialize(
            new String[] { "Height", "Moveable", "Name", "PositionX", "PositionY", "Step", "TabIndex", "Title", "Width" },
            new Object[] { new Integer(this.y), Boolean.TRUE, "Dialog1", new Integer(102), new Integer(41), new Integer(1), new Short((short)0), this.maTitle, new Integer(this.dialog_width) });
        createWindowPeer();
    }

    /**
     * Routes a typed change to the matching Change method by comparing the event source with the
     * stored controls, then refreshes the controls so derived values follow; the field being typed
     * into is skipped as the locked text. Events raised by updateControls itself are dropped
     * through mbIsInUpdate.
     */
    public void textChanged(TextEvent textEvent)
    {
        if (!this.mbIsInUpdate)
        {
            XTextComponent xSource = (XTextComponent) UnoRuntime.queryInterface(XTextComponent.class,textEvent.Source);

            if (xSource == mxLogicalWidth)
            {
                this.ChangeWidth(this.mxLogicalWidth.getText());
            }
            else
            {
                if (xSource == mxLogicalHeight)
                {
                    this.ChangeHeight(this.mxLogicalHeight.getText());
                }
                else
                {
                    if (xSource == mxResolution)
                    {
                        this.ChangeResolution(this.mxResolution.getText());
                    }
                    else
                    {
                        if ( xSource == mxCompressionField )
                        {
                            // The compression text is parsed as a whole number; text that is not
                            // one makes Integer.valueOf throw a NumberFormatException.
                            this.ChangeCompression(Integer.valueOf(this.mxCompressionField.getText()).intValue());
                        }
                    }
                }
            }
            this.updateControls();
        }
    }

    /**
     * Registers this object as focus listener when the control also is a window; other objects are
     * skipped silently.
     */
    private void addFocusListener(Object obj)
    {
        XWindow xWindow = (XWindow)UnoRuntime.queryInterface( XWindow.class, obj);
        if (xWindow != null)
            xWindow.addFocusListener(this);
    }

    /**
     * Locks the focused text field so updateControls stops rewriting it while the user types.
     */
    public void focusGained(FocusEvent focusEvent)
    {
        this.mxLockedText = (XTextComponent)UnoRuntime.queryInterface(XTextComponent.class, focusEvent.Source);
    }

    /**
     * On leaving a field the lock is dropped and the field is rewritten in its normal form, so
     * "21.5" typed in cm comes back as "21,5", and rejected input is replaced by the value still
     * in effect.
     */
    public void focusLost(FocusEvent _focusEvent)
    {
        this.mxLockedText = null;
        this.updateControls();
    }

    /**
     * Stores list box selections and check box states in the matching fields. A unit change alters
     * only how values are displayed, so the stored size and resolution stay and updateControls
     * rewrites the fields in the new unit; colour mode and check boxes change no displayed value
     * and need no refresh.
     */
    public void itemStateChanged(ItemEvent itemEvent)
    {
        if (!this.mbIsInUpdate)
        {
            XListBox xLBSource = (XListBox) UnoRuntime.queryInterface(XListBox.class, itemEvent.Source);
            if (xLBSource == this.mxWidthUnit)
            {
                // Selected is the item position, used directly as a UNIT_ value; for example,
                // picking mm selects position 3, and 21 cm is then shown as "210".
                this.mnSizeUnit = (short)itemEvent.Selected;
                this.updateControls();
            }
            else
            {
                if (xLBSource == this.mxResolutionUnit)
                {
                    this.mnResolutionUnit = (short)itemEvent.Selected;
                    this.updateControls();
                }
                else
                {
                    if( xLBSource == this.mxColorMode )
                    {
                        this.mnColorMode = itemEvent.Selected;
                    }
                    else
                    {
                        // Check boxes are not list boxes, so the source is queried again as
                        // XCheckBox; state 1 means checked.
                        XCheckBox xCBSource = (XCheckBox)UnoRuntime.queryInterface( XCheckBox.class, itemEvent.Source);

                        if( xCBSource == this.mxTransparency )
                            this.mbTransparency = this.mxTransparency.getState() == (short)1;
                        if( xCBSource == this.mxInterlaced )
                        {
                            this.mbInterlaced = this.mxInterlaced.getState() == (short)1;
                        }                    
                    }
                }
            }
        }
    }

    /**
     * Any action event delivered here, whatever its source, resets size, resolution and filter
     * settings to the stored values and shows them.
     */
    public void actionPerformed(ActionEvent rEvent)
    {
        this.restoreSettings();
        this.updateControls();
    }

    /**
     * Scroll bar moves set the compression or JPEG quality; updateControls then copies the value
     * into the numeric field next to it, so both show the same number.
     */
    public void adjustmentValueChanged(AdjustmentEvent adjustmentEvent)
    {
        this.ChangeCompression(adjustmentEvent.Value);
        this.updateControls();
    }

    /**
     * Writes go to the filter configuration when one is open, otherwise into the filter data map
     * when there is one; with neither, the value is dropped.
     */
    private void setConfigurationValue(String sName, Object aValue)
    {
        if (this.mxConfigurationAccess != null)
        {
            this.mxConfigurationAccess.setPropertyValue(sName, aValue);
        }
        else
        {
            if (this.maFilterDataMap != null)
            {
                this.maFilterDataMap.put(sName, aValue);
            }
        }
    }

    /**
     * Reads prefer the filter configuration, passing the default on to it; without one, a value
     * given in the filter data is returned.
     */
    private Object getConfigurationValue(String sName, Object aDefault)
    {
        if (this.mxConfigurationAccess != null)
        {
            return this.mxConfigurationAccess.getPropertyValue(sName, aDefault);
        }
        else
        {
            if ( (this.maFilterDataMap != null) && (this.maFilterDataMap.containsKey(sName)) )
            {
                return this.maFilterDataMap.get(sName);
            }
            else
            {
                return sName;
            }
        }
    }

    /**
     * For a model that supports XServiceInfo, opens the extension's configuration node and takes
     * its DefaultExportDPI, 96.0 when absent, as the original, current and last user resolution. A
     * model without XServiceInfo leaves the resolution at its start value.
     */
    private void init_modelconfig(XModel xModel)
    {
        if( xModel != null )
        {
            String aConfigPath = null;

            XServiceInfo xServiceInfo =
                (XServiceInfo) UnoRuntime.queryInterface(XServiceInfo.class,xModel );

            if( xServiceInfo != null )
            {
                aConfigPath = "Office.extension.EnhancedExportDialogs";

                if( aConfigPath != null )
                {
                    this.mxDocumentConfigAccess
                        = new ConfigurationAccess(this.mxConfigProvider, null, aConfigPath);

                    // The stored value is cast to Double, matching the Double written back by
                    // comittSettings.
                    this.mdOriginalResolution 
                        = ((Double)this.mxDocumentConfigAccess.getPropertyValue("DefaultExportDPI", 96.0)).doubleValue();		    
                    this.mdResolution = this.mdOriginalResolution;
                    this.mdLastUserResolution = this.mdOriginalResolution;
                }
            }
        }
    }

    /**
     * Prepares the dialog for one export; it has to run before executeDialog because it creates
     * the controls. The order matters: the filter type and the original size are settled first,
     * restoreSettings then loads the filter's settings and colour mode list, and only then are the
     * controls built and filled.
     */
    public void init(XModel xModel, boolean bSelectionOnly, String aDialogTitle, String aFilterName, PropertyValue[] aFilterData)
    {
        // A fresh map on each call; it must exist before restoreSettings opens the configuration
        // access, which receives it.
        this.maFilterDataMap = new HashMap<String, Object>();

        // Application prefixes are cut off by length, 8 for "impress_" and 5 for "draw_", so
        // "impress_jpg_Export" and "draw_jpg_Export" both become "jpg_Export". A name matching
        // none of the three leaves mnFilter unchanged.
        if( aFilterName.startsWith( "impress_" ) )
            aFilterName = aFilterName.substring( 8 );
        else if( aFilterName.startsWith( "draw_" ) )
            aFilterName = aFilterName.substring( 5 );

        if (aFilterName.equals("png_Export"))
            this.mnFilter = this.PNG_FILTER;
        else if (aFilterName.equals("gif_Export"))
            this.mnFilter = this.GIF_FILTER;
        else if (aFilterName.equals("jpg_Export"))
            this.mnFilter = this.JPG_FILTER;

        if (aFilterData != null)
        {
            // Duplicate names in the filter data keep the last value.
            for (int i=0; i<aFilterData.length; i++)
            {
                this.maFilterDataMap.put(aFilterData[i].Name, aFilterData[i].Value);
            }
        }

        XController xController = null;

        if (xModel != null )
        {
            this.init_modelconfig(xModel);
            xController = xModel.getCurrentController();
        }
        // With bSelectionOnly, the size is the bounding box of the selected shapes; otherwise it
        // is the size of the current page.
        if (bSelectionOnly)
        {
            // use the selected shape
            XSelectionSupplier xSelection = (XSelectionSupplier)UnoRuntime.queryInterface(XSelectionSupplier.class, xController);

            if (xSelection != null)
            {
                    getSizeFromSelection(xSelection.getSelection());
            }
        }
        else
        {
            //use the current selected page
            XDrawView xDrawView = (XDrawView)UnoRuntime.queryInterface(XDrawView.class, xController);
            if (xDrawView != null)
            {
                try
                {
                    XPropertySet xPageSet = ( XPropertySet ) UnoRuntime.queryInterface(XPropertySet.class, xDrawView.getCurrentPage());
                    // When the current page offers no property set, the first draw page of the
                    // document is used instead.
                    if( xPageSet == null )
                    {
                        XDrawPagesSupplier xSup = ( XDrawPagesSupplier ) UnoRuntime.queryInterface( XDrawPagesSupplier.class, xModel );
                        if( xSup != null )
                        {
                            xPageSet = ( XPropertySet ) UnoRuntime.queryInterface(XPropertySet.class, xSup.getDrawPages().getByIndex( 0 ));
                        }
                    }

                    if( xPageSet != null )
                    {
                        // Page sizes are read as Integer in hundredths of a millimetre; dividing
                        // by 1000 gives centimetres, so 21000 becomes 21.0 cm. A failure keeps the
                        // previous original size.
                        this.mdOriginalWidth = ((Integer)xPageSet.getPropertyValue("Width")).longValue()  / 1000.0;
                        this.mdOriginalHeight = ((Integer)xPageSet.getPropertyValue("Height")).longValue()  / 1000.0;
                    }
                }
                catch( com.sun.star.uno.Exception e )
                {
                }
            }
        }

        // restore all settings from configuration data
        this.restoreSettings();

        // A UNO error while creating controls ends init without any report, leaving the dialog
        // partly built.
        try
        {
            // first initialize all dialog controls needed by all filters
            this.init_dialog();

            // create all dialog controls according to the fitting filter
            switch( this.mnFilter )
            {
                case PNG_FILTER:
                {
                    this.init_png();
                    break;
                }

                case GIF_FILTER:
                {
                    this.init_gif();
                    break;
                }

                case JPG_FILTER:
                {
                    this.init_jpg();
                    break;
                }
            } 

            this.create_dialog();        
            this.updateControls();
        }
        catch (com.sun.star.uno.Exception ex)
        {
        }
    }

    private XScrollBar mxCompressionScrollbar;
    private XTextComponent mxCompressionField;

    /**
     * Opens the given configuration subtree together with the filter data map; restoreSettings
     * calls it only while no access is open.
     */
    private void init_configuration(String sSubTree)
    {
        this.mxConfigurationAccess
            = new ConfigurationAccess(mxConfigProvider, maFilterDataMap, sSubTree);
    }

    /**
     * Builds the PNG column to the right of the shared one: a compression scroll bar with a
     * numeric field for 0 to 9, two hint lines and an Interlaced check box, then disables the
     * colour mode row, since PNG offers a single mode. From y = 6 the column ends at y = 80, above
     * the 84 of the left column, so y is raised to 84 for create_dialog.
     */
    private void init_png()
    {
        int nOldY = this.y;

        // Compression

        int label_width = 35;
        start(156, 6);

        int w = 132;
        this.insertHorizontalFixedLine(this.x - 6, this.y, w, "PNG Options");
        this.y += 14;

        w = 35;
        this.insertFixedText( this.x, this.y + 2, w, (short)0, "Compression:" );
        skip(w);

        w = 67;
        // The scroll bar and the numeric field share the range 0 to 9 and start at the loaded
        // mnCompression; the field is placed right after the scroll bar without a gap.
        this.mxCompressionScrollbar = this.insertScrollBar(this.x, this.y, true, w, 0, 9, this.mnCompression, 1, 2);
        this.x += w;

        w = 16;
        this.mxCompressionField = this.insertNumericField(this.x, this.y, w, 0.0, 9.0, this.mnCompression, 1.0, (short)0, false);
        this.newline();

        w = 126;
        this.insertFixedText( this.x, this.y + 2, w, (short)0, "0 is biggest file size and fastest loading." );
        this.y += 12;

        w = 126;
        this.insertFixedText( this.x, this.y + 2, w, (short)0, "9 is smallest file size and slowest loading." );
        this.newline();

        // interlaced
        w = 100;
        this.mxInterlaced = this.insertCheckBox( this.x, this.y + 2, w, "Interlaced (Faster preview)" );
        this.newline();

        if (this.y < nOldY)
            this.y = nOldY;

        this.mxCompressionField.addTextListener(this);
        this.mxCompressionScrollbar.addAdjustmentListener(this);

        this.mxInterlaced.addItemListener( this );

        this.enableWindow(this.mxColorMode, false);
        this.enableWindow(this.mxColorModeFT, false);
    }

    /**
     * Builds the GIF column with Interlaced and Save transparency check boxes and disables the
     * colour mode row. It has no compression controls, so mxCompressionField stays null and
     * updateControls skips it. The column ends at y = 52, so y goes back to the left column's 84.
     */
    private void init_gif()
    {
        int nOldY = this.y;
        start(156, 6);

        int w = 132;
        this.insertHorizontalFixedLine(this.x - 6, this.y, w, "GIF Options");
        this.y += 14;

        w = 100;
        this.mxInterlaced = this.insertCheckBox( this.x, this.y + 2, w, "Interlaced (Faster preview)" );
        this.newline();

        w = 100;
        this.mxTransparency = this.insertCheckBox( this.x, this.y + 2, w, "Save transparency" );
        this.mxTransparency.addItemListener( this );
        this.newline();

        if (this.y < nOldY)
            this.y = nOldY;

            this.enableWindow(this.mxColorMode, false);
                this.enableWindow(this.mxColorModeFT, false);
        this.mxInterlaced.addItemListener( this );
    }

    /**
     * Builds the JPEG column with a quality scroll bar and numeric field ranging from 1 to 100 and
     * two hint lines. It has no interlace box, and the colour mode row stays enabled, since JPG
     * lists two modes. Its end at y = 64 is raised to the left column's 84.
     */
    private void init_jpg()
    {
            int nOldY = this.y;

        // Compression

        int label_width = 35;
        start(156, 6);

        int w = 132;
        this.insertHorizontalFixedLine(this.x - 6, this.y, w, "JPEG Options");
        this.y += 14;

        w = 35;
        this.insertFixedText( this.x, this.y + 2, w, (short)0, "Quality:" );
        skip(w);

        w = 67;
        this.mxCompressionScrollbar = this.insertScrollBar(this.x, this.y, true, w, 1, 100, this.mnCompression, 1, 5);
        this.x += w;

        w = 16;
        this.mxCompressionField = this.insertNumericField(this.x, this.y, w, 1.0, 100.0, this.mnCompression, 1.0, (short)0, false);
        this.newline();

        w = 126;
        this.insertFixedText( this.x, this.y + 2, w, (short)0, "1 is minimum quality and smallest file size." );
        this.y += 12;

        w = 126;
        this.insertFixedText( this.x, this.y + 2, w, (short)0, "100 is highest quality and biggest file size." );
        this.newline();

        if (this.y < nOldY)
            this.y = nOldY;

        this.mxCompressionField.addTextListener(this);
        this.mxCompressionScrollbar.addAdjustmentListener(this);
    }

    /**
     * Enables or disables a control if it is a window; anything else is ignored.
     */
    private void enableWindow(Object oWindow, boolean bEnable)
        {
            XWindow xWindow = (XWindow)UnoRuntime.queryInterface(XWindow.class, oWindow );
            if (xWindow != null)
                xWindow.setEnable(bEnable);
    }

    /**
     * Shows or hides a control if it is a window; updateControls uses it for the warning image and
     * text.
     */
    private void showWindow(Object oWindow, boolean bShow)
    {
        XWindow xWindow = (XWindow)UnoRuntime.queryInterface(XWindow.class, oWindow );
        if (xWindow != null)
        xWindow.setVisible(bShow);
    }

    /**
     * Parses the typed resolution with a comma or dot as separator and accepts it only when it
     * lies strictly between 0 and 3000 in the shown unit. A pixels/cm value is turned into pixels
     * per inch before it is applied, so 100 becomes 254. Text that is not a number makes
     * Double.valueOf throw a NumberFormatException.
     */
    private void ChangeResolution(String text)
    {
        double nNewResolution = Double.valueOf(text.replace(',', '.')).doubleValue();

        if (nNewResolution > 0 && nNewResolution < 3000)
        {
            if (this.mnResolutionUnit == this.UNIT_PPC)
                nNewResolution *= 2.54;
            this.changeResolution(nNewResolution);

            // Records the resolution actually in effect, which is the old one when
            // changeResolution refused the new value.
            this.mdLastUserResolution = this.mdResolution;
        }
    }

    /**
     * Applies a resolution in pixels per inch unless the pixel size would reach mdMaxValue. For a
     * 21 x 29.7 cm page the height sets the limit: 855 gives 29.7 * 855 / 2.54 = 9997 pixels and
     * is kept, while 856 gives 10009, and the old value comes back.
     */
    private void changeResolution(double dNewResolution)
    {
        if (dNewResolution != this.mdResolution)
        {
            // store old values for pixelWidth and pixelHeight.
            double dOldResolution = this.mdResolution;
            // scale the logical size attribute of the slide to the new resolution.
            this.mdResolution = dNewResolution;

            if (this.getPixelWidth() >= this.mdMaxValue || this.getPixelHeight() >= this.mdMaxValue)
                this.mdResolution = dOldResolution;
        }
    }

    private double getUnitValue(String sValue, short nUnit)
    {
        // Values are shown with a comma separator (maUnitFormat), so the comma is turned back into
        // a dot before parsing; "21,5" becomes 21.5. Empty text gives 0, which the callers ignore;
        // other text that is not a number makes Double.valueOf throw.
        sValue = sValue.replace(',', '.');

        if (sValue.trim().length() == 0)
            return 0.0;

        double nValue = Double.valueOf(sValue);

        // Converts to centimetres: inches times 2.54, millimetres times 0.1, points times 2.54 /
        // 72 and picas times 2.54 / 6, so 72 points or 6 picas give 2.54 cm. Centimetres and
        // pixels pass unchanged; a pixel count is left for the caller to turn into a resolution.
        switch (nUnit)
        {
            case UNIT_INCH:
                nValue *= 2.54;
                break;

            case UNIT_MM:
                nValue *= 0.1;
                break;

            case UNIT_POINTS:
                nValue *= 2.54 / 72.0;
                break;

            case UNIT_PICAS:
                nValue *= 2.54 / 6.0;
                break;
        }

        return nValue;
    }

    /**
     * Applies a typed height; zero, negative and empty input are ignored. In the pixel unit the
     * logical height stays and the resolution changes instead, so typing 1500 for 29.7 cm asks for
     * 1500 * 2.54 / 29.7, about 128.3 pixels per inch. In other units the height is set and the
     * width follows from the aspect ratio, and both are restored if either pixel dimension would
     * reach the limit.
     */
    private void ChangeHeight(String text)
    {
        double nNewHeight = this.getUnitValue(text, this.mnSizeUnit);

        if (nNewHeight > 0)
        {
            if (this.mnSizeUnit == UNIT_PIXEL)
            {
                if (nNewHeight != this.getPixelHeight())
                {
                    // change resolution based on the new Y pixel value
                    this.changeResolution((nNewHeight * 2.54) / this.mdHeight);
                }
            }
            else
            {
                if (nNewHeight != this.mdHeight)
                {
                    // store old values for pixelWidth and pixelHeight.
                    double dOldHeight = this.mdHeight;
                    double dOldWidth = this.mdWidth;

                    // keep the aspect ratio.
                    this.mdHeight = nNewHeight;
                    this.mdWidth = this.mdHeight * this.mdAspectRatio;

                    if (this.getPixelWidth() >= this.mdMaxValue || this.getPixelHeight() >= this.mdMaxValue)
                    {
                        this.mdHeight = dOldHeight;
                        this.mdWidth = dOldWidth;
                    }
                }
            }
        }
    }


    /**
     * Works like ChangeHeight for the width: typing 2100 pixels for a 21 cm width asks
     * changeResolution for 2100 * 2.54 / 21 = 254 pixels per inch, and in the other units the
     * height becomes the width divided by the aspect ratio.
     */
    private void ChangeWidth(String text)
    {
        double nNewWidth = this.getUnitValue(text, this.mnSizeUnit);
        if (nNewWidth > 0)
        {
            if (this.mnSizeUnit == UNIT_PIXEL)
            {
                if (nNewWidth != this.getPixelWidth())
                {
                    this.changeResolution((nNewWidth * 2.54) / this.mdWidth);
                }
            }
            else
            {
                if (nNewWidth != this.mdWidth)
                {
                    // store old values for pixelWidth and pixel height.
                    double dOldHeight = this.mdHeight;
                    double dOldWidth = this.mdWidth;

                    // keep the aspect ratio
                    //  don't allow changing the logical width if the max
                    //  allowed pixel size is exceeded
                    this.mdWidth = nNewWidth;
                    this.mdHeight = this.mdWidth / this.mdAspectRatio;

                    if (this.getPixelWidth() >= this.mdMaxValue || this.getPixelHeight() >= this.mdMaxValue)
                    {
                        this.mdHeight = dOldHeight;
                        this.mdWidth = dOldWidth;
                    }
                }
            }
        }
    }

    /**
     * Turns a centimetre value into display text in the given unit, the inverse of getUnitValue,
     * except that pixels use the current resolution. Pixels are rounded to the nearest whole
     * number, so 21 cm at 96 ppi, 793.7, shows as "794"; other units use maUnitFormat, so 29.7 cm
     * in inches shows as "11,693".
     */
    private String getUnitString(double nValue, short nUnit)
    {
        double dValue = 0.0;

        switch(nUnit)
        {
            case UNIT_PIXEL:
                dValue = nValue * this.mdResolution / 2.54;
                break;

            case UNIT_INCH:
                dValue = nValue / 2.54;
                break;

                    case UNIT_POINTS:
                dValue = nValue / 2.54 * 72.0;
                break;

                    case UNIT_PICAS:
                dValue = nValue / 2.54 * 6.0;
                break;

                    case UNIT_CM:
                dValue = nValue;
                break;

            case UNIT_MM:
                dValue = nValue * 10;
                break;
        }

        if (nUnit == UNIT_PIXEL)
            return String.valueOf((long)(dValue+0.5));
        else
            return String.valueOf(this.maUnitFormat.format(dValue));
    }

    /**
     * Copies the whole state into the controls. The flag set first makes the listener methods
     * ignore the events these writes cause, and it is cleared at the end; the locked field is
     * skipped so typing continues undisturbed.
     */
    private void updateControls()
    {
        this.mbIsInUpdate = true;

        // update controls caused by the changes
        if (this.mxLockedText != this.mxLogicalWidth)
            this.mxLogicalWidth.setText(getUnitString(this.mdWidth, this.mnSizeUnit));

        if (this.mxLockedText != this.mxLogicalHeight)
            this.mxLogicalHeight.setText(getUnitString(this.mdHeight, this.mnSizeUnit));

        // update unit fields with new units
        this.mxWidthUnit.selectItemPos(this.mnSizeUnit, true);

        // convert and update the fields for the resolution
        double nResolution = this.mdResolution;
        // Resolution is kept in pixels per inch and only divided for display: 96 becomes "37,8"
        // pixels/cm.
        if (this.mnResolutionUnit == UNIT_PPC)
            nResolution /= 2.54;

        if (this.mxLockedText != mxResolution)
            this.mxResolution.setText(String.valueOf(this.maResolutionFormat.format(nResolution)));

         this.mxResolutionUnit.selectItemPos(this.mnResolutionUnit, true);

        // update message box with current size information
        double nSize = this.getPixelWidth() * this.getPixelHeight() * this.mnCurrentBytesPerPixel;

        String sMessage = "The picture needs about %s1 of memory, the estimated file size is %s2";
        sMessage = sMessage.replace("%s1", this.getMemoryString(nSize));
        sMessage = sMessage.replace("%s2", this.getMemoryString(nSize * this.mfCurrentCompressionRatio));
        this.mxMessageText.setText(sMessage);

        // The warning image and text are shown only above 100 MiB, 104857600 bytes, of estimated
        // memory.
        boolean bHuge = nSize > (100.0 * 1024.0 * 1024.0);
        this.showWindow(this.mxWarningImage, bHuge);
        this.showWindow(this.mxWarningMessage, bHuge);

        // The compression controls and check boxes exist only for some filters, so each is
        // null-checked; the colour mode list exists for all of them.
        if( this.mxCompressionField != null )
            this.mxCompressionField.setText( String.valueOf( this.mnCompression) );

        if( this.mxCompressionScrollbar != null )
            this.mxCompressionScrollbar.setValue( this.mnCompression);

        this.mxColorMode.selectItemPos((short)this.mnColorMode, true);

        if( mxInterlaced != null )
            mxInterlaced.setState( (short) ( this.mbInterlaced ? 1 : 0 ) );

        if( mxTransparency != null )
            mxTransparency.setState( (short) ( this.mbTransparency ? 1 : 0 ) );

        this.mbIsInUpdate = false;
    }

    /**
     * Divides by 1024 while the value is above 1024, up to terabytes, and prints it with up to two
     * decimals: 2048 gives "2 kB", while exactly 1024 stays "1024 Bytes".
     */
    private String getMemoryString(double nSize)
    {
        String sUnit;

        if (nSize > 1024)
        {
            nSize /= 1024;
            if (nSize > 1024)
            {
                nSize /= 1024;
                if (nSize > 1024)
                {
                    nSize /= 1024;
                    if (nSize > 1024)
                    {
                        nSize /= 1024;
                        sUnit = "TB";
                    }
                    else
                        sUnit = "GB";
                }
                else
                    sUnit = "MB";
            }
            else
                sUnit = "kB";
        }
        else
            sUnit = "Bytes";

        return this.maResolutionFormat.format(nSize) + " " + sUnit;
    }

    /**
     * Truncates rather than rounds, so a 793.7 pixel width counts as 793 here, one less than the
     * "794" the pixel field shows.
     */
    private int getPixelWidth()
    {
        return (int)(this.mdWidth * this.mdResolution / 2.54);
    }

    private int getPixelHeight()
    {
        return (int)(this.mdHeight * this.mdResolution / 2.54);
    }


    /**
     * Stores the current pixel size in the filter data map and returns each map entry as a
     * PropertyValue, including the entries passed to init. The array order follows HashMap
     * iteration and is not fixed.
     */
    public PropertyValue[] getFilterData()
    {
        // first refresh filter data from control fields
        this.maFilterDataMap.put("PixelWidth", new Integer(this.getPixelWidth()));
        this.maFilterDataMap.put("PixelHeight", new Integer(this.getPixelHeight()));

        PropertyValue[] aRet = new PropertyValue[this.maFilterDataMap.size()];

        Iterator<String> iter = this.maFilterDataMap.keySet().iterator();
        int i=0;
        while(iter.hasNext() )
        {
            String sKey = iter.next();
            aRet[i] = new PropertyValue();
                aRet[i].Name = sKey;
            aRet[i].Value = this.maFilterDataMap.get(sKey);
            i++;
        }
        return aRet;
    }

    /**
     * Sets the original size to the bounding box of the selection, which may be a single shape or
     * an indexed collection of shapes; entries that cannot be read are skipped. For shapes at (0,
     * 0) sized 2000 x 1000 and at (3000, 500) sized 1000 x 1500, the box spans 0 to 4000 and 0 to
     * 2000, giving 4.0 x 2.0 cm. With no readable bounds, all four limits stay 0 and both sizes
     * become 0.
     */
    public void getSizeFromSelection(Object oSelection)
    {
        // collect the selected shapes
        Vector<XShape> shapes = new Vector<XShape>();

        XShape xShape = (XShape) UnoRuntime.queryInterface(XShape.class, oSelection);
        if (xShape != null)
        {
            shapes.add(xShape);
        }
        else
        {
            XIndexAccess xShapes = (XIndexAccess) UnoRuntime.queryInterface(XIndexAccess.class, oSelection);
            if (xShapes != null)
            {
                for (int i=0; i<xShapes.getCount(); i++)
                {
                    try
                    {
                        shapes.add((XShape)UnoRuntime.queryInterface(XShape.class, xShapes.getByIndex(i)));
                    }
                    catch( com.sun.star.uno.Exception e )
                    {
                    }
                }
            }
        }

        // walk over all shapes and calculate minimum and maximum position values
        boolean bFirst = true;
        int nMaxX = 0;
        int nMaxY = 0;
        int nMinX = 0;
        int nMinY = 0;

        if (!shapes.isEmpty())
        {
            Iterator<XShape> iter = shapes.iterator();
            while(iter.hasNext())
            {
                XPropertySet xSet = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, iter.next());

                if (xSet != null)
                {
                    try
                    {
                        Rectangle shapebounds = (Rectangle)xSet.getPropertyValue("BoundRect");
                            if (shapebounds != null)
                            {
                            int nShapeMinX = shapebounds.X;
                            int nShapeMinY = shapebounds.Y;
                            // The maximum is exclusive, so a shape 2100 units wide at X=0 spans 0
                            // to 2100 and max - min is its width.
                            int nShapeMaxX = shapebounds.X + shapebounds.Width;
                            int nShapeMaxY = shapebounds.Y + shapebounds.Height;

                            // The first shape seeds the box, since starting from 0 would pull the
                            // origin into the box for shapes that lie away from it.
                            if (bFirst)
                            {
                                nMinX = nShapeMinX;
                                nMinY = nShapeMinY;
                                nMaxX = nShapeMaxX;
                                nMaxY = nShapeMaxY;

                                bFirst = false;
                            }
                            else
                            {
                                nMinX = Math.min(nMinX, nShapeMinX);
                                nMinY = Math.min(nMinY, nShapeMinY);
                                nMaxX = Math.max(nMaxX, nShapeMaxX);
                                nMaxY = Math.max(nMaxY, nShapeMaxY);
                            }
                        }
                    }
                    catch( com.sun.star.uno.Exception e )
                    {
                    }
                }
            }
        }

            // bounds are given in the mm100 unit, so the size is converted to cm
        this.mdOriginalWidth = (nMaxX - nMinX) / 1000.0;
        this.mdOriginalHeight = (nMaxY - nMinY) / 1000.0;

    }

    /**
     * Only stores the value; callers then run updateControls so the scroll bar and the numeric
     * field both show it.
     */
    private void ChangeCompression(int nNewCompression)
    {
        this.mnCompression = nNewCompression;
    }
}
