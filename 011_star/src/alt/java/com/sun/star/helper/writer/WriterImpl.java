/*
 * Exposes the Writer application object of a scripting helper layer, mostly by passing calls on to
 * ApplicationImpl, HelperUtilities, CommonUtilities and the shared common application. Collection
 * objects (documents, windows, options, dialogs, font names, list galleries, templates) are
 * created on first request and then cached; the documents and templates caches are static, so
 * every instance shares them. Window size, position, visibility, caption and activation all go
 * through getActiveWindow, which resolves the current model and otherwise falls back to the first
 * window. Screen updating is applied by locking or unlocking the controllers of every open
 * document. The spelling methods wrap CheckSpelling.
 */
package com.sun.star.helper.writer;

import com.sun.star.beans.PropertyValue;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XModel;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.XApplication;
import com.sun.star.helper.common.CheckSpelling;
import com.sun.star.helper.common.CommonUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.DocumentUtilities;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.XFileSearch;
import com.sun.star.helper.common.ui.dialog.AssistantImpl;
import com.sun.star.lang.XComponent;
import com.sun.star.linguistic2.XSpellAlternatives;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XTextDocument;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

import java.io.File;

public class WriterImpl extends com.sun.star.helper.HelperInterfaceAdaptor
		implements XWriter, XPrintable
{
	/**
	 * Service name handed to the superclass constructor.
	 */
	protected final static String __serviceName =
			"com.sun.star.helper.writer.Writer";
	/**
	 * Static, so the collection created by the first getDocuments call, with that instance as its
	 * parent, is reused by every later WriterImpl.
	 */
	protected static XDocuments xDocuments = null;

	private WindowsImpl cacheWindows;
	/**
	 * Static like xDocuments; Templates builds it once from the shared documents collection.
	 */
	private static XTemplates m_xTemplates = null;
	private XOptions m_xOptionsCache = null;
	private String m_sCaptionName = null;
	private XDialogs m_xDialogsCache = null;
	private XFontNames m_xFontNamesCache = null;
	private XListGalleries m_xListGalleriesCache = null;
	private XApplication xApplication;
	private ApplicationImpl aApplicationImpl;
	/**
	 * Starts at -1; setDisplayAlerts only ever stores 0, -2 or -1.
	 */
	private int m_nDisplayAlerts = -1;
	/**
	 * The flag that setScreenUpdating mirrors onto every document's controllers and that
	 * ScreenRefresh checks.
	 */
	private boolean m_bScreenUpdates = true;
	/**
	 * Null until setDefaultSaveFormat succeeds; getDefaultSaveFormat turns null into an empty
	 * string.
	 */
	private String m_sDefaultSaveFormat;
	private boolean m_bUserControl = true;
	/**
	 * Created on the first CheckSpelling call and reused afterwards, so settings handed to it stay
	 * on the same object.
	 */
	private CheckSpelling m_aSpellChecker = null;


	public WriterImpl( com.sun.star.helper.HelperInterfaceAdaptor _xInstance )
			throws BasicErrorException
	{
		super( __serviceName, _xInstance );

		// The cast assumes the common application is an ApplicationImpl; both fields then refer to
		// the same object.
		xApplication = (XApplication)(CommonApplication());
		aApplicationImpl = (ApplicationImpl)xApplication;
	}

	public XDocuments getDocuments() throws BasicErrorException
	{
		// Created lazily, with no synchronization, into the static field shared across instances.
		if( xDocuments == null )
		{
			xDocuments = new DocumentsImpl( this );
		}
		return xDocuments;
	}

	public static WriterImpl getInstance()
			throws BasicErrorException
	{
		// The instance kept by ApplicationImpl; the static helpers below reach the window and
		// document collections through it.
		return ApplicationImpl.getWriterImpl();
	}

	protected static WindowImpl getWindow( XFrame _xFrame )
			throws BasicErrorException
	{
		// Maps a frame to its window wrapper through the cached windows collection.
		return getInstance().getWindowsImpl().getWindow( _xFrame );
	}

	public static DocumentImpl getDocument( XModel _xModel )
			throws BasicErrorException
	{
		return (DocumentImpl)getInstance().getDocuments().getDocument
				( _xModel );
	}

	protected DocumentsImpl getDocumentsImpl()
			throws BasicErrorException
	{
		return (DocumentsImpl)getDocuments();
	}

	public XDocument getActiveDocument()
			throws BasicErrorException
	{
		// Prefers the current model when its document type is "swriter"; otherwise the first entry
		// of the Documents collection is returned.
		XModel xModel = HelperUtilities.getCurrentModel();
		XDocument xDocument = null;
		if( xModel != null )
		{
			try
			{
				if( HelperUtilities.getModelDocumentType( xModel ).equals
						( "swriter" ) )
				{
					xDocument = getDocument( xModel );
				}
			}
			catch( Exception e )
			{
				// If reporting returns instead of throwing, xDocument is still null and the
				// fallback below runs.
				HelperUtilities.exception( e );
			}
		}
		if( xDocument == null )
		{
			// Collections here are 1-based, as the loops from 1 to Count elsewhere in this class
			// show.
			xDocument = (XDocument)getDocumentsImpl().Item( 1 );
		}
		return xDocument;
	}

	public String getActivePrinter()
			throws BasicErrorException
	{
		return ApplicationImpl.getActivePrinter();
	}

	public void setActivePrinter( String _sActivePrinter )
			throws IllegalArgumentException, BasicErrorException
	{
		ApplicationImpl.setActivePrinter( _sActivePrinter );
	}

	public void PrintOut(
			Object Background,
			Object Append,
			Object Range,
			Object OutputFileName,
			Object From,
			Object To,
			Object Item,
			Object Copies,
			Object Pages,
			Object PageType,
			Object PrintToFile,
			Object Collate,
			Object FileName,
			Object ActivePrinterMacGX,
			Object ManualDuplexPrint,
			Object PrintZoomColumn,
			Object PrintZoomRow,
			Object PrintZoomPaperWidth,
			Object PrintZoomPaperHeight )
			throws IllegalArgumentException,
			com.sun.star.lang.NoSupportException, BasicErrorException
	{
		// All nineteen optional arguments are collected by PrintOutHelper, and its execute does
		// the printing.
		new PrintOutHelper( Background, Append, Range, OutputFileName,
				From, To, Item, Copies, Pages, PageType, PrintToFile, Collate,
				FileName, ActivePrinterMacGX, ManualDuplexPrint,
				PrintZoomColumn, PrintZoomRow, PrintZoomPaperWidth,
				PrintZoomPaperHeight ).execute();
	}

	public void Exit( Object SaveChanges, Object OriginalFormat,
			Object RouteDocument )
			throws BasicErrorException
	{
		// Omitted arguments default to SaveChanges -2, OriginalFormat 1 and RouteDocument false;
		// Quit passes the same values to DocumentUtilities.exit instead of HelperUtilities.exit.
		HelperUtilities.exit( "swriter",
				OptionalParamUtility.getInt
				( "SaveChanges", SaveChanges, -2, false ),
				OptionalParamUtility.getInt
				( "OriginalFormat", OriginalFormat, 1, false ),
				OptionalParamUtility.getBoolean
				( "RouteDocument", RouteDocument, false, false ) );
	}

	public void Quit( Object SaveChanges, Object OriginalFormat,
			Object RouteDocument )
			throws BasicErrorException
	{
		DocumentUtilities.exit( "swriter",
				OptionalParamUtility.getInt
				( "SaveChanges", SaveChanges, -2, false ),
				OptionalParamUtility.getInt
				( "OriginalFormat", OriginalFormat, 1, false ),
				OptionalParamUtility.getBoolean
				( "RouteDocument", RouteDocument, false, false ) );
	}

	public XWindows getWindows()
			throws BasicErrorException
	{
		return getWindowsImpl();
	}

	public WindowsImpl getWindowsImpl()
	{
		// Created once per instance; getWindows and the static getWindow both use this cache.
		if( cacheWindows == null )
		{
			cacheWindows = new WindowsImpl( this );
		}
		return cacheWindows;
	}

	public XWindow getActiveWindow()
			throws BasicErrorException
	{
		com.sun.star.frame.XDesktop xDesktop =
				ApplicationImpl.getXDesktop();
		// Asks the desktop for its current component, which may not be a document model.
		XComponent xComp = xDesktop.getCurrentComponent();
		XModel xModel = null;

		try
		{
			// xModelClass is resolved by loadClass on first use and then kept in the static field.
			xModel = (XModel)OptionalParamUtility.getObject
					( xModelClass == null ?
					(xModelClass = loadClass
							("com.sun.star.frame.XModel")) :
					xModelClass,
					xComp );
		}
		catch( com.sun.star.lang.IllegalArgumentException ee )
		{
			// If the current component cannot be converted to XModel,
			// ApplicationImpl.m_aThisComponent is tried next.
			try
			{
				xModel = (XModel)OptionalParamUtility.getObject
						( xModelClass == null ?
						(xModelClass = loadClass
								("com.sun.star.frame.XModel")) :
						xModelClass,
						ApplicationImpl.m_aThisComponent );
			}
			catch( com.sun.star.lang.IllegalArgumentException ee2 )
			{
				// If the second attempt fails too, the error goes to DebugHelper and xModel stays
				// null.
				DebugHelper.exception( ee2 );
			}
		}

		// The constant comes first so a null type string gives false; a writer model yields the
		// window for its controller's frame, anything else yields the first window.
		if( "swriter".equals( HelperUtilities.getModelDocumentType
				( xModel )))
		{
			return getWindowsImpl().getWindow(
					xModel.getCurrentController().getFrame());
		}
		else
		{
			return ((WindowsImpl)getWindows()).Item( 1 );
		}
	}

	public XOptions getOptions()
			throws BasicErrorException
	{
		if( m_xOptionsCache == null )
		{
			m_xOptionsCache = new OptionsImpl( this );
		}
		return m_xOptionsCache;
	}

	public int getMailSystem() throws BasicErrorException
	{
		// Always 0; no mail system is looked up.
		return 0;
	}

	public void setWidth( int _nWidth )
			throws BasicErrorException
	{
		// Each size and position accessor resolves the active window again; with no window a
		// setter does nothing and a getter returns 0.
		XWindow xWindow =
				(XWindow)this.getActiveWindow();
		if( xWindow != null )
		{
			xWindow.setWidth( _nWidth );
		}
	}

	public int getWidth() throws BasicErrorException
	{
		int nRet = 0;
		XWindow xWindow =
				(XWindow)this.getActiveWindow();
		if( xWindow != null )
		{
			nRet = xWindow.getWidth();
		}
		return nRet;
	}

	public void setHeight( int _nHeight )
			throws BasicErrorException
	{
		XWindow xWindow =
				(XWindow)this.getActiveWindow();
		if( xWindow != null )
		{
			xWindow.setHeight( _nHeight );
		}
	}

	public int getHeight() throws BasicErrorException
	{
		int nRet = 0;
		XWindow xWindow =
				(XWindow)this.getActiveWindow();
		if( xWindow != null )
		{
			nRet = xWindow.getHeight();
		}
		return nRet;
	}


	public void setLeft( int _nLeft )
			throws BasicErrorException
	{
		XWindow xWindow =
				(XWindow)this.getActiveWindow();
		if( xWindow != null )
		{
			xWindow.setLeft( _nLeft );
		}
	}

	public int getLeft() throws BasicErrorException
	{
		int nRet = 0;
		XWindow xWindow =
				(XWindow)this.getActiveWindow();
		if( xWindow != null )
		{
			nRet = xWindow.getLeft();
		}
		return nRet;
	}


	public void setTop( int _nTop )
			throws BasicErrorException
	{
		XWindow xWindow =
				(XWindow)this.getActiveWindow();
		if( xWindow != null )
		{
			xWindow.setTop( _nTop );
		}
	}

	public int getTop() throws BasicErrorException
	{
		int nRet = 0;
		XWindow xWindow =
				(XWindow)this.getActiveWindow();
		if( xWindow != null )
		{
			nRet = xWindow.getTop();
		}
		return nRet;
	}

	public String getPathSeparator()
			throws BasicErrorException
	{
		// Comes from the Java system property, so it follows the platform the VM runs on.
		return System.getProperty( "file.separator" );
	}

	public String getVersion()
			throws BasicErrorException
	{
		return CommonUtilities.getVersion();
	}

	public void setScreenUpdating( boolean _ScreenUpdating )
			throws BasicErrorException
	{
		// Stored before the loop so getScreenUpdating reports the new value; each document is then
		// locked when false or unlocked when true.
		m_bScreenUpdates = _ScreenUpdating;
		DocumentImpl oDocument;
		int nLen = getDocumentsImpl().Count();
		for( int i = 1; i <= nLen; i++ )
		{
			oDocument = (DocumentImpl)
					getDocumentsImpl().Item( i );
			if( m_bScreenUpdates )
			{
				oDocument.unlockControllers();
			}
			else
			{
				oDocument.lockControllers();
			}
		}
	}

	public boolean getScreenUpdating()
			throws BasicErrorException
	{
		return m_bScreenUpdates;
	}

	public void setDefaultSaveFormat( String _SaveFormat )
			throws com.sun.star.lang.NoSupportException, BasicErrorException
	{
		// Matching ignores case, yet the string is stored as given: "RTF" is accepted and kept as
		// "RTF", while "doc" raises NoSupportException. The empty string is one of the accepted
		// values.
		if( _SaveFormat.toLowerCase().equals( "" ) ||
				_SaveFormat.toLowerCase().equals( "dot" ) ||
				_SaveFormat.toLowerCase().equals( "text" ) ||
				_SaveFormat.toLowerCase().equals( "crtext" ) ||
				_SaveFormat.toLowerCase().equals( "8text" ) ||
				_SaveFormat.toLowerCase().equals( "8crtext" ) ||
				_SaveFormat.toLowerCase().equals( "rtf" ) ||
				_SaveFormat.toLowerCase().equals( "unicode" ) )
		{

			m_sDefaultSaveFormat = _SaveFormat;
		}
		else
		{
			throw new com.sun.star.lang.NoSupportException
					( "unknown DefaultSaveFormat" );
		}
	}

	public String getDefaultSaveFormat()
			throws BasicErrorException
	{
		if( m_sDefaultSaveFormat == null )
		{
			// Ensures callers never receive null.
			m_sDefaultSaveFormat = "";
		}
		return m_sDefaultSaveFormat;
	}

	public XTemplates Templates()
			throws BasicErrorException
	{
		if( m_xTemplates == null )
		{
			// Built only once, into the static field, from the shared documents collection.
			m_xTemplates = TemplatesImpl.create
					( (DocumentsImpl)getDocuments() );
		}
		return m_xTemplates;
	}

	public void Activate()
			throws BasicErrorException
	{
		XWindow xWin = getActiveWindow();
		if( xWin != null )
		{
			xWin.Activate();
		}
	}

	public String getBuild() throws BasicErrorException
	{
		return CommonUtilities.getBuildID(getPath());
	}

	public String getCaption() throws BasicErrorException
	{
		if( m_sCaptionName == null )
		{
			// Until setCaption is called, the caption is the application name followed by "
			// Writer".
			return ( CommonApplication().getName() + " Writer" );
		}
		else
		{
			return m_sCaptionName;
		}
	}


	public void setCaption( String _Caption )
			throws BasicErrorException
	{
		// Stored before the window update so getCaption returns the new value even when there is
		// no active window.
		m_sCaptionName = _Caption;

		WindowImpl oWindow =
				(WindowImpl)getActiveWindow();
		if( oWindow != null )
		{
			oWindow.setApplicationNameInWindowTitle(_Caption);
		}
	}

	/**
	 <p>Reports whether the Messaging Application Programming Interface
	 (MAPI) is available.</p>

	 <p>Returns true when running on Windows, false otherwise.</p>
	 */
	public boolean getMAPIAvailable()
			throws BasicErrorException
	{
		if( CommonUtilities.isWindows() ) return true;
		else return false;
	}

	public String getPath()
			throws BasicErrorException
	{
		// Index 9 of the options' default file paths; getBuild passes this path to
		// CommonUtilities.getBuildID.
		return getOptions().DefaultFilePath( 9 );
	}

	public String getUserName()
			throws BasicErrorException
	{
		// Joins first, father's and last name with single spaces, skipping parts that are null or
		// empty; first "X", an empty father's name and last "Y" give "X Y".
		StringBuffer aName = new StringBuffer();
		boolean bAddedSomething = false;
		if( aApplicationImpl.getFirstName() != null &&
				aApplicationImpl.getFirstName().length() > 0 )
		{
			aName.append( aApplicationImpl.getFirstName() );
			bAddedSomething = true;
		}
		if( aApplicationImpl.getFathersName() != null &&
				aApplicationImpl.getFathersName().length() > 0 )
		{
			if( bAddedSomething ) aName.append( " " );
			aName.append( aApplicationImpl.getFathersName() );
			bAddedSomething = true;
		}

		if( aApplicationImpl.getLastName() != null &&
				aApplicationImpl.getLastName().length() > 0 )
		{
			if( bAddedSomething ) aName.append( " " );
			aName.append( aApplicationImpl.getLastName() );
		}

		return aName.toString();
	}

	public boolean getUserControl()
			throws BasicErrorException
	{
		return m_bUserControl;
	}

	public boolean getCheckLanguage()
			throws BasicErrorException
	{
		// Backed by a field of ApplicationImpl, so the setting is shared with everything that
		// reads that field.
		return aApplicationImpl.m_bInstalledLocales;
	}

	public void setCheckLanguage( boolean _bCheckLanguage)
			throws BasicErrorException
	{
		aApplicationImpl.m_bInstalledLocales = _bCheckLanguage;
	}

	public void setVisible( boolean _bVisible)
			throws BasicErrorException
	{
		XWindow xWin = getActiveWindow();
		if( xWin != null )
		{
			xWin.setVisible(_bVisible);
		}
	}

	public boolean getVisible() throws BasicErrorException
	{
		// Reports true when there is no active window.
		boolean bVisible = true;
		XWindow xWin = getActiveWindow();
		if( xWin != null )
		{
			bVisible = xWin.getVisible();
		}
		return bVisible;
	}
	public String getName() throws BasicErrorException
	{
		return ( CommonApplication().getName() + " Writer" );
	}

	protected com.sun.star.frame.XFrame getActiveFrame()
			throws BasicErrorException
	{
		com.sun.star.frame.XFrame xFrame = null;
		// Follows active document, then its model, then the current controller, then its frame; a
		// null at any step gives a null frame. The status bar methods and Run use this frame.
		XDocument xDoc = getActiveDocument();
		if( xDoc != null )
		{
			XModel xModel = ((DocumentImpl)xDoc).getXModel();
			if( xModel != null )
			{
				com.sun.star.frame.XController xCtrl =
						xModel.getCurrentController();
				if( xCtrl != null ) xFrame = xCtrl.getFrame();
			}
		}
		return xFrame;
	}
	public boolean getDisplayStatusBar() throws BasicErrorException
	{
		return CommonApplication().getDisplayStatusBar(
				this.getActiveFrame() );
	}
	public void setDisplayStatusBar(boolean _bDisplayStatusBar )
			throws BasicErrorException
	{
		CommonApplication().setDisplayStatusBar( _bDisplayStatusBar,
				this.getActiveFrame() );
    }
	/**
	 * Empty body, so setting status bar text has no effect.
	 */
	public void setStatusBar(String _StatusBar) throws BasicErrorException
    {}
	public boolean CheckSpelling(Object Word, Object CustomDictionary,
								 Object IgnoreUppercase, Object MainDictionary,
								 Object CustomDictionary2, Object CustomDictionary3,
								 Object CustomDictionary4, Object CustomDictionary5,
								 Object CustomDictionary6, Object CustomDictionary7,
								 Object CustomDictionary8, Object CustomDictionary9,
								 Object CustomDictionary10) throws BasicErrorException
    {
		// A missing Word only logs a warning; it then becomes an empty string.
		if( AnyConverter.isVoid(Word) )
		{
			DebugHelper.warning(new com.sun.star.lang.IllegalArgumentException("Parameter Word not given." ));
		}

		String sWord = OptionalParamUtility.getString("Word", Word, "", false);

		if( m_aSpellChecker == null )
			m_aSpellChecker = new CheckSpelling();

		// A new list is built on every call and handed to the checker before checking, so this
		// list never holds a property from an earlier call.
		java.util.ArrayList aPropertyValueList = new java.util.ArrayList();

		// Only the presence of IgnoreUppercase counts, not its value: even false uppercases the
		// word and adds IsSpellUpperCase set to true.
		if(!AnyConverter.isVoid(IgnoreUppercase) )
		{
			sWord = sWord.toUpperCase();

			PropertyValue aPropVal = new PropertyValue();
			aPropVal.Name = "IsSpellUpperCase";
			aPropVal.Value = Boolean.TRUE;
			aPropertyValueList.add( aPropVal );
			m_aSpellChecker.setPropertyList( aPropertyValueList );
		}
		// custom dictionary value not supported
		if( !AnyConverter.isVoid(CustomDictionary) )
		{
			DebugHelper.writeInfo("CheckSpelling() Parameter CustomDictionary is not supported.");
		}

		// main dictionary value not supported
		if( !AnyConverter.isVoid(MainDictionary) )
		{
			DebugHelper.writeInfo("CheckSpelling() Parameter MainDictionary is not supported.");
		}

		m_aSpellChecker.setPropertyList( aPropertyValueList );
		// The result of checking the word as a sentence is returned directly.
		return  m_aSpellChecker.checkSentence( sWord );
	}
	public Object Run(String MacroName, Object Arg1, Object Arg2, Object Arg3,
					  Object Arg4, Object Arg5, Object Arg6, Object Arg7, Object Arg8,
					  Object Arg9, Object Arg10, Object Arg11, Object Arg12, Object Arg13,
					  Object Arg14, Object Arg15, Object Arg16, Object Arg17, Object Arg18,
					  Object Arg19, Object Arg20, Object Arg21, Object Arg22, Object Arg23,
					  Object Arg24, Object Arg25, Object Arg26, Object Arg27, Object Arg28,
					  Object Arg29, Object Arg30) throws BasicErrorException
    {
		// The macro runs against the active writer frame, which may be null when no document is
		// open.
		return CommonUtilities.ApplicationRun(
				getActiveFrame(), MacroName, Arg1, Arg2, Arg3,
				Arg4, Arg5, Arg6, Arg7, Arg8, Arg9, Arg10, Arg11, Arg12,
				Arg13, Arg14, Arg15, Arg16, Arg17, Arg18, Arg19, Arg20, Arg21,
				Arg22, Arg23, Arg24, Arg25, Arg26, Arg27, Arg28, Arg29, Arg30  );
	}
	public int getDisplayAlerts() throws BasicErrorException
    {
		return m_nDisplayAlerts;
	}
	public void setDisplayAlerts(int _DisplayAlerts) throws BasicErrorException
    {
		// Only 0, -2 and -1 are stored; any other value is reported as error 969 and, if reporting
		// returns, the previous value stays.
		if (_DisplayAlerts == 0 ||
			_DisplayAlerts == -2 ||
			_DisplayAlerts == -1)
		{
			m_nDisplayAlerts = _DisplayAlerts;
		}
		else
		{
			DebugHelper.exception(969,
					"Parameter: Given value is not from type WdAlertsLevel.");
		}
	}
	public XDialogs Dialogs() throws BasicErrorException
    {
		if (m_xDialogsCache == null)
		{
			m_xDialogsCache = new DialogsImpl( this );
		}
		return m_xDialogsCache;
    }
	public XFontNames FontNames() throws BasicErrorException
    {
		if (m_xFontNamesCache == null)
			m_xFontNamesCache = new FontNamesImpl( this );
		return m_xFontNamesCache;
    }
	public XListGalleries ListGalleries() throws BasicErrorException
    {
		if (m_xListGalleriesCache == null)
		{
			m_xListGalleriesCache = new ListGalleriesImpl( this );
		}
		return m_xListGalleriesCache;
	}
	public XSpellingSuggestions GetSpellingSuggestions
		(String Word, Object CustomDictionary, Object IgnoreUppercase,
		 Object MainDictionary, Object SuggestionMode,
		 Object CustomDictionary2, Object CustomDictionary3,
		 Object CustomDictionary4, Object CustomDictionary5,
		 Object CustomDictionary6, Object CustomDictionary7,
		 Object CustomDictionary8, Object CustomDictionary9,
		 Object CustomDictionary10)
		throws BasicErrorException
	{
		SpellingSuggestionsImpl oReturn = null;
		try
		{
			// A fresh checker on every call, separate from the cached m_aSpellChecker, so
			// properties set by CheckSpelling do not apply here.
			CheckSpelling oCheckSpelling = new CheckSpelling();
			// custom dictionary value not supported
			if( !AnyConverter.isVoid(CustomDictionary) )
			{
				DebugHelper.writeInfo("CheckSpelling() " +
						"Parameter CustomDictionary is not supported.");
			}
			com.sun.star.lang.Locale aLocale = null;
			// A given MainDictionary name is mapped to a locale; when it is absent or has no
			// mapping, the checker's current locale is used.
			if(!AnyConverter.isVoid(MainDictionary))
			{
				String sLanguage = AnyConverter.toString( MainDictionary );
				aLocale = DictionaryLocaleMapperImpl.getLocale(sLanguage);
			}
			if( aLocale == null )
			{
				aLocale = oCheckSpelling.getCurrentLocale();
			}
			XSpellAlternatives xSpellAlternatives =
				oCheckSpelling.getSpellChecker().spell(
					Word, aLocale,
					oCheckSpelling.getCurrentProperties());
			// Returns null when the spell checker gives no alternatives or a UNO exception was
			// reported.
			if( xSpellAlternatives != null )
			{
				oReturn = new SpellingSuggestionsImpl( this, xSpellAlternatives );
			}
		}
		catch ( com.sun.star.uno.Exception ex )
		{
			DebugHelper.exception(ex);
		}
		return oReturn;
	}
	public void ScreenRefresh() throws BasicErrorException
    {
		// Does something only while updating is off: updating is turned on, every text document is
		// reformatted, then updating is turned off again, which relocks the controllers.
		if( m_bScreenUpdates == false )
		{
			setScreenUpdating( true );
			int nLen = getDocumentsImpl().Count();
			for( int i = 1; i <= nLen; i++ )
			{
				DocumentImpl oDoc = (DocumentImpl)getDocumentsImpl().Item( i );
				Object oUnoDoc = oDoc.getUnoObject();
				// Documents that do not offer XTextDocument are skipped by the null check below.
				XTextDocument xTextDocument = (XTextDocument)UnoRuntime.queryInterface(
						xTextDocumentClass == null ?
						(xTextDocumentClass = loadClass
								("com.sun.star.text.XTextDocument")) :
						xTextDocumentClass, oUnoDoc );
				if( xTextDocument != null ) xTextDocument.reformat();
			}
			setScreenUpdating( false );
		}
    }
	public void ChangeFileOpenDirectory(String Path) throws BasicErrorException
    {
		// A missing path is reported as error 76 and a path that is not a directory as error 51;
		// if reporting returns, the working directory is still set.
		File aPath = new File( Path );
		if( !aPath.exists() )
		{
			DebugHelper.exception(76, Path);
		}

		if( !aPath.isDirectory() )
		{
			DebugHelper.exception(51, Path +  " is not a directory.");
		}
		ApplicationImpl.setWorkingDirectory( Path );
    }
	public double InchesToPoints(double Inches) throws BasicErrorException
    {
		return CommonApplication().InchesToPoints( Inches );
    }
	public double CentimetersToPoints(double Centimeters)
		throws BasicErrorException
    {
		return CommonApplication().CentimetersToPoints( Centimeters );
    }
	public double MillimetersToPoints(double Millimeters)
		throws BasicErrorException
    {
		return CommonApplication().MillimetersToPoints( Millimeters );
    }
	public double PointsToInches(double Points) throws BasicErrorException
    {
		return CommonApplication().PointsToInches( Points );
    }
	public double PointsToCentimeters(double Points)
		throws BasicErrorException
    {
		return CommonApplication().PointsToCentimeters( Points );
    }
	public double PointsToMillimeters(double Points)
		throws BasicErrorException
    {
		return CommonApplication().PointsToMillimeters( Points );
    }
	public double PointsToPixels(double Points, Object X)
		throws BasicErrorException
    {
		// X defaults to true; the conversion uses the device of the active window, so a writer
		// window must be present.
		boolean bX = NumericalHelper.toBoolean( X, true );
		return ApplicationImpl.PointsToPixels(
				((WindowImpl)getActiveWindow()).mxDevice,
				Points, bX );
    }
	public double PixelsToPoints(double Pixels, Object X)
		throws BasicErrorException
    {
		boolean bX = NumericalHelper.toBoolean( X, true );
		return ApplicationImpl.PixelsToPoints(
				((WindowImpl)getActiveWindow()).mxDevice,
				Pixels, bX );
    }
	public XFileSearch FileSearch() throws BasicErrorException
    {
		return ApplicationImpl.getInstance().FileSearch();
    }

	public void setStartupPath(String _StartupPath)	throws BasicErrorException
    {
		try{
		// The startup path is index 8 of the default file paths; failures are logged, and
		// getStartupPath then returns an empty string.
		getOptions().setDefaultFilePath( 8 ,
                _StartupPath );
        }
		catch(com.sun.star.uno.Exception e)
        {
			DebugHelper.exception(e);
        }
    }
	public String getStartupPath() throws BasicErrorException
    {
		String sReturn = "";
		try{
		sReturn = getOptions().DefaultFilePath( 8 );
        }
		catch(com.sun.star.uno.Exception e)
        {
			DebugHelper.exception(e);
        }
		return sReturn;
    }

	public com.sun.star.helper.writer.XWriter Writer()
			throws BasicErrorException
	{
		return CommonApplication().Writer();
	}
	public com.sun.star.helper.common.ui.dialog.XAssistant Assistant() throws BasicErrorException
	{
		// A new assistant is created on every call; it is not cached.
		return new AssistantImpl( this );
	}
	public Object Selection() throws BasicErrorException
    {
		// The selection comes from the active window resolved by getActiveWindow.
		return this.getActiveWindow().getSelection();
	}
	public com.sun.star.helper.XSystem System() throws BasicErrorException
    {
		return this.CommonApplication().System();

	}

	public com.sun.star.helper.common.ui.XCommandBars CommandBars()
		throws BasicErrorException
	{
		return aApplicationImpl.CommandBars();
	}



	/**
	 * Filled by loadClass on first use in getActiveWindow and ScreenRefresh, then reused.
	 */
	static Class xModelClass;
	static Class xTextDocumentClass;
	 static Class loadClass(String paramString)
  {
	try
	{
	  // A class that cannot be found is rethrown as NoClassDefFoundError with the original
	  // exception as its cause.
	  return Class.forName(paramString);
	}
	catch (ClassNotFoundException localClassNotFoundException) { throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(localClassNotFoundException);
	} }

}
