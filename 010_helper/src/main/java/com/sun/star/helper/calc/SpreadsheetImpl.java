package com.sun.star.helper.calc;

import com.sun.star.awt.XTopWindow;
import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XNamed;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XModel;
import com.sun.star.frame.XStorable;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.CalcFilename;
import com.sun.star.helper.common.CommonUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.io.IOException;
import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.XSpreadsheetView;
import com.sun.star.uno.Any;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.Type;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.util.XProtectable;

import java.lang.reflect.Array;
import java.util.ArrayList;

public class SpreadsheetImpl extends HelperInterfaceAdaptor implements XSpreadsheet, XUnoAccess
{
  protected static final String __serviceName = "com.sun.star.helper.calc.Spreadsheet";
  
  protected XModel xSpreadsheetModel = null;

  protected SheetsImpl xSheets = null;

  protected ChartsImpl xCharts = null;

  protected WindowsImpl cacheWindows = null;
  
  boolean saved = false;

  /**
   * This is a table of 56 colors. Index parameters of SetColors and Colors are 1-based, while
   * getColorAtIndex is 0-based. Single values pass through swapFirstAndThirdByte on the way in and
   * again on the way out, so a caller gets back the value it set.
   */
  protected int[] ColorIndizes =
  { 
    0, 0xFFFFFF, 0xFF0000, 0x00FF00, 0x0000FF, 0xFFFF00, 
    0xFF00FF, 0x00FFFF, 0x800000, 0x008000, 0x000080, 
    0x808000, 0x800080, 0x008080, 0xC0C0C0, 0x808080, 
    0x9999FF, 0x993366, 0xFFFFCC, 0xCCFFFF, 0x660066, 
    0xFF8080, 0x0066CC, 0xCCCCFF, 0x000080, 0xFF00FF, 
    0xFFFF00, 0x00FFFF, 0x800080, 0x800000, 0x008080, 
    0x0000FF, 0x00CCFF, 0xCCFFFF, 0xCCFFCC, 0xFFFF99, 
    0x99CCFF, 0xFF99CC, 0xCC99FF, 0xFFCC99, 0x3366FF, 
    0x33CCCC, 0x99CC00, 0xFFCC00, 0xFF9900, 0xFF6600, 
    0x666699, 0x969696, 0x003366, 0x339966, 0x003300, 
    0x333300, 0x993300, 0x993366, 0x333399, 0x333333 
  };

  public SpreadsheetImpl( HelperInterfaceAdaptor creator, XModel spreadsheetModel )
  {
    super( __serviceName, creator );
    xSpreadsheetModel = spreadsheetModel;
  }
  
  /** 
   *  This method gets an Integer and swap the first and the third byte.
   *  
   *  @param iVal The Integer value to change
   *  
   *  @return Integer 
   */
  protected int swapFirstAndThirdByte( int iVal )
  {
    // Pads the hex text to six digits and swaps the outer digit pairs, turning 0xRRGGBB into
    // 0xBBGGRR and back. For example, 0x0000FF becomes "0000ff", then "ff0000", which is 0xFF0000.
    // Zero pads to "000000" and stays 0. The input is expected to be in 0..0xFFFFFF; only then is
    // the hex text six digits or fewer.
    String s = null;
    String sHex = null;
    byte[] field = new byte[6];
    sHex = Integer.toHexString( iVal );

    if ( sHex.length() != 6 )
    {
        if ( sHex.length() == 1)
          s = "00000";
        if ( sHex.length() == 2)
          s = "0000";
        if ( sHex.length() == 3)
          s = "000";
        if ( sHex.length() == 4)
          s = "00";
        if ( sHex.length() == 5)
          s = "0";
        sHex = s.concat( sHex );   
    }
    
    byte[] bs = sHex.getBytes();
    
    field[0] = bs[4];
    field[1] = bs[5];
    field[2] = bs[2];
    field[3] = bs[3];
    field[4] = bs[0];
    field[5] = bs[1];

    sHex = new String( field, 0, 6 );
    
    return Integer.parseInt( sHex, 16 );
  }  

  /**
   *  Gets the current color at <code>index</code>.
   *  
   *  @param index The index of color
   * 
   *  @return color
   * 
   */
  public int getColorAtIndex(int index)
  {
    return ColorIndizes[index];
  }
  
  /**
   * Sets the spreadsheet document we are bound to to show
   * the precision as it is shown in the document instead
   * of the real cell content. This can change the cell content.
   * @param status The status representing if the precison is as shown
   * or treated normally.
   */
  public void setPrecisionAsDisplayed(boolean status)
  {
	  try
	  {
	 	  XPropertySet xPropSet = null;
		  xPropSet = (XPropertySet)
		  	UnoRuntime.queryInterface( XPropertySet.class, xSpreadsheetModel );
		  
		  // CalcAsShow doesn't need to be wrapped cause its a property from a service.
		  xPropSet.setPropertyValue("CalcAsShown",new Boolean(status));
	  } catch (UnknownPropertyException e) {
	  } catch (WrappedTargetException e) {
	  } catch (PropertyVetoException e) {
	  } catch (IllegalArgumentException e) {
	  }
  }
  
  public boolean getPrecisionAsDisplayed()
  {
	  XPropertySet xPropSet = null;
	  Boolean status = null;
	  try
	  {
		  xPropSet = (XPropertySet)
		      UnoRuntime.queryInterface( XPropertySet.class, xSpreadsheetModel );
		  // CalcAsShown is read from the document model's property set.
		  status = (Boolean)xPropSet.getPropertyValue("CalcAsShown");
		  
	  } catch (UnknownPropertyException e) {
	  } catch (WrappedTargetException e) {
		}
	  return status.booleanValue();
  }
  
  
  /**
   *  Reset the color 
   * 
   */
  public void ResetColors()
  {
    // This must hold the same values as the field initializer of ColorIndizes. The field is given
    // a fresh array rather than being overwritten entry by entry.
    int[] colInit =
    {
      0, 0xFFFFFF, 0xFF0000, 0x00FF00, 0x0000FF, 0xFFFF00, 
      0xFF00FF, 0x00FFFF, 0x800000, 0x008000, 0x000080, 
      0x808000, 0x800080, 0x008080, 0xC0C0C0, 0x808080, 
      0x9999FF, 0x993366, 0xFFFFCC, 0xCCFFFF, 0x660066, 
      0xFF8080, 0x0066CC, 0xCCCCFF, 0x000080, 0xFF00FF, 
      0xFFFF00, 0x00FFFF, 0x800080, 0x800000, 0x008080, 
      0x0000FF, 0x00CCFF, 0xCCFFFF, 0xCCFFCC, 0xFFFF99, 
      0x99CCFF, 0xFF99CC, 0xCC99FF, 0xFFCC99, 0x3366FF, 
      0x33CCCC, 0x99CC00, 0xFFCC00, 0xFF9900, 0xFF6600, 
      0x666699, 0x969696, 0x003366, 0x339966, 0x003300, 
      0x333300, 0x993300, 0x993366, 0x333399, 0x333333 
    }; 
    ColorIndizes = colInit;
  }
  
  /**
   *  Sets new color  
   * 
   * @param Index the index of color to change, or an array of colors
   * @param Color the color
   */
  public void SetColors(Object Index, Object Color)
  {
    int IndexAsInt = -1;

    try
    {
      // If either argument is void, Index is read as an array of Integers. Its entries are copied
      // unchanged, with no byte swap, starting at position 0. The array must not be longer than
      // the 56-entry table.
      if ( AnyConverter.isVoid(Index) || AnyConverter.isVoid(Color) )
      {
    	  Object iIndex = AnyConverter.toArray(Index);
    	  int arrLength = Array.getLength(iIndex);
    	  for( int i = 0 ; i < arrLength; i++ )
          ColorIndizes[i] = ((Integer)Array.get(iIndex, i)).intValue();	  
      }
      else	
      {	
	      IndexAsInt = AnyConverter.toInt( Index );
	      int Col = AnyConverter.toInt( Color );
	      // Index 1 addresses table slot 0. For example, SetColors(3, 0x0000FF) stores 0xFF0000 in
	      // slot 2.
	      ColorIndizes[IndexAsInt - 1] = swapFirstAndThirdByte( Col );
      }
    }
  
    catch(IllegalArgumentException e)
    {
      // invalid arguments are ignored
    }
  }
  
  /**
   *  Gets <code>Any</code> color 
   * 
   * @param Index index of color
   * 
   *  @return color
   */
  public Object Colors(Object Index)
  {
    int iIndex = 0;

    Integer[] indexes = new Integer[56];
    Any anyColor = null;
    try
    {
      // A void Index returns the whole table as stored, with no byte swap. A single index returns
      // its one entry swapped back. An argument that cannot be converted yields null.
      if ( AnyConverter.isVoid(Index) )
      {
    	for (int i = 0; i < 56; i++)
    	  indexes[i] = new Integer( ColorIndizes[i] );
    	return new Any( new Type( Integer[].class ), indexes );
      }	else {	
        iIndex = AnyConverter.toInt( Index );
        anyColor = new Any( Type.LONG, new Integer( 
      		  swapFirstAndThirdByte(ColorIndizes[iIndex - 1]) ) );
      }
    }
    catch(IllegalArgumentException e)
    {
      // invalid arguments are ignored
    }

    return anyColor;
  }

  /**
   *  Return the current name of Spreadsheet 
   * 
   *  @return name
   */
  public String Name()
  {
    XFrame frame = xSpreadsheetModel.getCurrentController().getFrame();
    XPropertySet xFramePropset =
      ( XPropertySet) UnoRuntime.queryInterface( XPropertySet.class, frame );
    String title="";
    try{
      title =( String ) xFramePropset.getPropertyValue( "Title" );
      // Cuts the title just before the character that precedes the last dash, dropping the " -
      // suffix" part. For example, "Book1 - App" has its dash at index 6 and becomes "Book1". The
      // title is expected to contain a dash.
      int idx = title.lastIndexOf( "-" );
      title = title.substring( 0, idx-1 );
    } 
    catch( UnknownPropertyException e )
    {}
    catch(  WrappedTargetException e )
    {}
    return title;
  }


  /**
   *  Returns the current format type of the Spreadsheet 
   * 
   *  @return fileformat
   */
  public int FileFormat()
  {
    int iFileFormat = 0;
    String sFormatName = "";
    PropertyValue[] propertyValues = xSpreadsheetModel.getArgs();
    
    // The filter name is taken from the load argument named FilterName; without one it stays empty.
    for ( int i = 0; i < propertyValues.length; i++ )
    {
      if ( "FilterName".equals( propertyValues[i].Name ) && propertyValues[i].Value instanceof String )
        sFormatName = (String) propertyValues[i].Value;
    }
    
    // determine fileType
    if ( sFormatName.equals("Text - txt - csv (StarCalc)") )
      iFileFormat = 6;
    if ( sFormatName.equals("DBF") )
      iFileFormat = 11;
    if ( sFormatName.equals("DIF") )
      iFileFormat = 9;
    if ( sFormatName.equals("Lotus") )
      iFileFormat = 15;
    if ( sFormatName.equals("MS Excel 4.0") )
      iFileFormat = 35;
    if ( sFormatName.equals("MS Excel 5.0/95") )
      iFileFormat = 39;
    if ( sFormatName.equals("MS Excel 97") )
      iFileFormat = 43;
    if ( sFormatName.equals("HTML (StarCalc)") )
      iFileFormat = 44;
    if ( sFormatName.equals("calc_StarOffice_XML_Calc_Template") )
      iFileFormat = 17;
    if ( sFormatName.equals("StarOffice XML (Calc)"))
      iFileFormat = -4143;
    if ( sFormatName.equals("calc8") )
      iFileFormat = -4143;

    return iFileFormat;
  }

  /**
   * Return full path of current sheet 
   * 
   *  @return full name
   */
  public String FullName()
  {
    String sFullName = "";
    int idx = 0;
    sFullName = xSpreadsheetModel.getURL();
    sFullName  = new CalcFilename( sFullName ).getAbsoluteFilename();
    return sFullName;
  }

  /**
   *  Return path of the current sheet 
   * 
   *  @return path
   */
  public String Path()
  {
    String sPath = null;
    sPath = xSpreadsheetModel.getURL();
    sPath = new CalcFilename( sPath ).getPath();
    return sPath;
  }
    

  /**
   *
   * <p>The Close executes closing of the sheet</p>
   * <p>When a Spreadsheet is closed, all CurrentController, CurrentRange 
   * and CurrentCell objects referring to it become invalid.</p>
   * <p><em>Example:</em> <br>
   * <ul>Reference active cell:<br>
   * Cell1 = Cells(0,0)<br>
   * Cell2 = ActiveCell()<br>
   * //Both are identical<br>
   * <br>
   * Close the current Sheet, and cause the cell to be invalid.<br>
   * FileClose<br>
   * <br>
   * Now Cell1 and Cell2 can't be accessed without an Exception.<br>
   * </ul>
   *
   *
   * FIXME: Do tests with handling the parameter FileName<br>
   * FIXME: Look for great example code to show the use of this functionality.
   *
   *
   * @param changeSave A boolean value, whether changes are saved.
   * 
   * @param name   A file name; it is only logged.
   * 
   * @param routeDocument   Not used.
   * 
   */
  public void Close(Object changeSave, Object name, Object routeDocument)
  throws BasicErrorException
  {
    // SaveChanges defaults to false. FileName is only logged, and RouteDocument is read but has no
    // effect.
    boolean save =
    	OptionalParamUtility.getBoolean( "SaveChanges", changeSave, false, false );
    if (AnyConverter.isVoid( name ) == false)
    {
      String filename =
        OptionalParamUtility.getString( "FileName", name, "local:default", false );
       DebugHelper.writeInfo( "Spreadsheet.Close(): Filename:=" + filename );
       // TODO Do tests with handling the Parameter FileName
    }
    OptionalParamUtility.getBoolean( "RouteDocument", routeDocument, false, false ); 
    
    // closeDocument receives -1 to save changes and 0 to discard them.
    int saveChanges = save ? -1 : 0;
    
    HelperUtilities.closeDocument( getXModel(), saveChanges, 1 );
    // TODO: Check out how RouteDocument works
  }
 

  /**
   *  Executes Save for the current Sheet object. If the document has no
   *  file name yet, SaveAs is called with the document name.
   *
   * @see SaveAs
   *  
   */
  public void Save()
	throws BasicErrorException, IOException
  {
    DebugHelper.writeInfo( "Entering Save()" );
    XStorable storable = (XStorable)
      UnoRuntime.queryInterface( XStorable.class, xSpreadsheetModel );
    // A full name of three characters or fewer is treated as a document with no file yet. Such a
    // document is routed to SaveAs under its window name.
    if ( FullName().length() > 3 )
    {
      DebugHelper.writeInfo( "Old File, Storing to " + FullName() );
      storable.store();
    }
    else
    {
      DebugHelper.writeInfo( "New File, using SaveAs()" );
      SaveAs(Name(),null,null,null,null,null,null,null,null,null,null);
    }
    // This flag only records saves made through this object. Saved() clears it again once the
    // model reports a modification.
    saved = true;
  }

  /**
   *  Saves the document using a different file name and/or a
   *  different format. If no numerical file format is given, the native
   *  Calc format is used.
   * 
   * @param fileName The name of the file to store to
   * 
   * @param fileFormat If specified, the file format of the document
   * 
   * @param password If a non-empty string, the password of the document
   *
   * @param lockfile Not used
   * 
   * @param readOnly Not used
   * 
   * @param compressed Not used
   * 
   * @param encryped Not used
   * 
   * @param backup Not used
   * 
   * @param formulae Not used
   *
   * @param corrections Not used
   * 
   * @param local Not used
   * 
   */
  public void SaveAs(/*in*/Object fileName,
    /*opt, in*/Object fileFormat,
    /*opt, in*/Object password,
    /*opt, in*/Object lockfile,
    /*opt, in*/Object readOnly,
    /*opt, in*/Object compressed,
    /*opt, in*/Object encryped,
    /*opt, in*/Object backup,
    /*opt, in*/Object formulae,
    /*opt, in*/Object corrections,
    /*opt, in*/Object local
	)
	throws BasicErrorException, IOException
  {
    DebugHelper.writeInfo( "starting SaveAs" );
    String filename =
	  OptionalParamUtility.getString( "filename", fileName, "local:default", false );
    // "local:default" means no file name was given. A warning is logged, but the store still goes
    // ahead under that name.
    if (filename.equals( "local:default" ) )
      DebugHelper.warning( 
    		  new IllegalArgumentException( "Parameter FileName not set." ) );
    int fileformat = 0;

    ArrayList alargs = new ArrayList();
    try {
      String fileext = "";
      String filterName = "";
      
      // When no numeric format is given, or an unlisted number is given, the native filter of the
      // running version is used.
      if ( CommonUtilities.isVersion8() )
      {
        filterName = "calc8";
        fileext = ".ods";
      } else
      {
        filterName = "StarOffice XML (Calc)";
        fileext = ".sxc";
      }
      
      if ( NumericalHelper.isNumerical(fileFormat) == true)
      {
        fileformat = NumericalHelper.toInt( fileFormat );
        switch( fileformat )
        {
          case -4158:
          case 6:
          case 22:
          case 23:
          case 24:
            filterName = "Text - txt - csv (StarCalc)";
            fileext=".csv";
            break; 
          case 4:
            filterName = "Lotus";
            fileext=".wks";
            break; 
          case 7:
          case 8:
          case 11:
            filterName = "DBF";
            fileext=".dbf";
            break;
          case 9:
            filterName = "DIF";
            fileext=".dif";
            break;
          // Template output also adds the AsTemplate argument. It is placed ahead of FilterName,
          // which is appended for every format after the switch.
          case 17:
            if ( CommonUtilities.isVersion8() )
            {
              filterName = "calc8_template";
              fileext = ".ots";
            } else
            {
              filterName = "calc_StarOffice_XML_Calc_Template";
              fileext=".stc";
            }
            PropertyValue pv = new PropertyValue();
            pv.Name = "AsTemplate";
            pv.Value = Boolean.TRUE;
            alargs.add( pv );
            break; 
          case 29:
          case 33:
            filterName = "MS Excel 4.0";
            fileext=".xls";
            break;
          case 39:
          case 43:
            filterName = "MS Excel 97";
            fileext=".xls";
            break;
          case 44: 
            filterName = "HTML (StarCalc)";
            fileext=".htm";
            break;
          default:
            break;
        }
      }
      
      CalcFilename cfile = new CalcFilename( filename );
      // The extension chosen above is handed to the file name before its URL is read for
      // storeAsURL.
      cfile.prepareToWrite( fileext );
      
      PropertyValue pv = new PropertyValue();
      pv.Name = "FilterName";
      pv.Value = filterName;
      alargs.add( pv );
      
      // A password is only passed on when it is a non-empty string. The log shows it masked.
      if( AnyConverter.isString( password ) )
      {
        String pw =
        		OptionalParamUtility.getString( "Password", password, "", false );
        if (pw.length() > 0)
        {
          pv = new PropertyValue();
          pv.Name = "Password";
          pv.Value = (String) password;
          alargs.add( pv );
          DebugHelper.writeInfo( "Spreadsheet.SaveAs(): Property 'Password' " + 
              ":= 'XXXXXX'" );
        }
      }
      
      XStorable storable = (XStorable)UnoRuntime.queryInterface( 
    		  XStorable.class, xSpreadsheetModel );
      PropertyValue[] args =
        	CommonUtilities.createPropertyValueArrayFormArrayList( alargs );
      String apiStyleFilename = cfile.getURL();
      DebugHelper.writeInfo( "storing to: " + apiStyleFilename );
      storable.storeAsURL( apiStyleFilename, args );
    } catch ( IllegalArgumentException ex )
    {
      // Argument errors from the store are logged, not thrown, and the saved flag is still set
      // afterwards.
      DebugHelper.exception( ex );
    }
    saved = true;
  }
  
  /**
   *  Returns <code>true</code> if the document has been saved and has not
   *  been modified since.
   * 
   *  @return status (saved or not)
   */
  public boolean Saved(){
    // A modified model makes the result false, even right after Save or SaveAs.
    if (HelperUtilities.isModified( xSpreadsheetModel )) saved = false;
	return saved;
  }

  /**
   * Returns an object containing all the worksheets of this document.
   *
   * @return <code>XSheets</code>
   */
  public XSheets getSheets()
  {
    // Created on first use and then reused for the lifetime of this object.
    // The sheets and windows belong to the workbook of the same document.
    if (xSheets == null)
      xSheets = new SheetsImpl( getWorkbook() );
    return xSheets;
  }

  /**
   * The active sheet of this document.
   *
   * @return <code>XSheet ActiveSheet</code>
   * @throws BasicErrorException
   */
  public XSheet getActiveSheet()
  throws BasicErrorException
  {
    XSheet s = null;

    XSpreadsheetView view = (XSpreadsheetView)
	    UnoRuntime.queryInterface( XSpreadsheetView.class, 
	    		getXModel().getCurrentController() );
    XNamed xCurr = (XNamed)
    	UnoRuntime.queryInterface( XNamed.class, view.getActiveSheet() );
    String name = xCurr.getName();
    // Looks the active sheet up by name through the Sheets collection, so that the returned object
    // is the collection's own item.
    s = getSheets().Item( name );
    return s;
  }

  /**
   * Returns the collection of charts of the spreadsheet.
   * 
   * @return <code>XCharts ActiveSpreadsheet.Charts</code>
   *
   */
  public XCharts Charts()
  {
    // Created on first use and then reused.
    if (xCharts == null)
      xCharts = new ChartsImpl( this );
    return xCharts;
  }
  
  /**
   * Return <code>XModel</code> of actual spreadsheetImpl 
   * 
   * @return XModel of acutal spreadsheet
   */
  public XModel getXModel()
  {
    return xSpreadsheetModel;
  }

  /**
   * Gets the instance of <code>CalcImpl</code>
   * 
   * @return <code>CalcImpl</code>
   */
  public static CalcImpl getInstance() throws BasicErrorException
  {
    return ApplicationImpl.getCalcImpl();
  }

  /**
   * This activates the sheet.
   */
  public void Activate()
  {
    XModel xModel = getXModel();
    XTopWindow window = (XTopWindow)
      UnoRuntime.queryInterface( XTopWindow.class,
      xModel.getCurrentController().getFrame().getContainerWindow() );
    // Raises the container window of the document's current frame.
    window.toFront();
  }

  /**
   *  Protect the active sheet.
   *  
   * @param password The password that must be supplied to unprotect the object.
   * 
   * @param contents Not used.
   * 
   * @param windows   Not used.
   * 
   */
  public void Protect(Object password, Object contents, Object windows)
  {
    String pw = OptionalParamUtility.getString( "password", password, "", false );
    XModel xModel = getXModel();
    XProtectable protect = (XProtectable)
    	UnoRuntime.queryInterface( XProtectable.class, xModel );

    // Protection is applied to the whole document model. An omitted password becomes the empty
    // string.
    protect.protect( pw ); // TODO Do tests with the parameters contents and windows
  }

  /**
   * Remove protect from the sheet
   * 
   * @param passwd The password registered when protected status was set.
   * 
   * 
   */
  public void Unprotect(Object passwd) throws BasicErrorException
  {
    try
    {
      String pw = OptionalParamUtility.getString( "password", passwd, "", false );
      XModel xModel = getXModel();
      XProtectable protect = (XProtectable)
        UnoRuntime.queryInterface( XProtectable.class, xModel );
      // A failed unprotect, such as one with a wrong password, is logged and not rethrown.
      protect.unprotect( pw );
    }
    catch( com.sun.star.lang.IllegalArgumentException ex )
    {
      DebugHelper.exception( ex );
    }
  }
  
  /**
   * Gets the current windows.
   * 
   * @return <code>XWindows</code>
   */
  public XWindows getWindows()
  {
    XWindows windows = getWindowsImpl();
    return windows;
  }
  
  /** the workbook of the same document, which owns the sheets and windows */
  private WorkbookImpl getWorkbook()
  {
    WorkbookImpl aWorkbook = null;
    try {
      aWorkbook = CalcImpl.getWorkbook( getXModel() );
    } catch (BasicErrorException e) {
      DebugHelper.warning(e);
    }
    return aWorkbook;
  }

  /**
   * Helper method to get the internal implementation
   * of the current Windows object. This is needed
   * for just a few API calls to the private WindowsImpl
   * and would be not accessible by the calls on the
   * interface.
   * @return WindowsImpl
   */
  WindowsImpl getWindowsImpl()
  {
    // Created on first use and shared by getWindows and getActiveWindow.
    if (cacheWindows == null)
      cacheWindows = new WindowsImpl( getWorkbook() );
    return cacheWindows;
  } 

  /**
   * Gets the current active window.
   * 
   * @return the active window
   */
  public XWindow getActiveWindow()
  {
      try {
    XFrame frame = ApplicationImpl.getXDesktop().getCurrentFrame();
    
    // the current frame shows this document
    if (frame != null && frame.getController().getModel() == getXModel())
    {
      return getWindowsImpl().getWindow( frame );
    }
    
    XWindow window = null;
    try
    {
      // Falls back to Item(1) of this document's windows. If that lookup fails, the error is
      // reported and null is returned.
      window = ((WindowsImpl)getWindows()).Item( 1 );
    } 
    catch( IllegalArgumentException iae )
    {
      HelperUtilities.exception( iae );
    }
    return window;
      } catch (com.sun.star.script.BasicErrorException e) {
          HelperUtilities.exception(e);
      }
      return null;
  }
  public Object getUnoObject() throws BasicErrorException {
	  return xSpreadsheetModel;
  }
  
}
