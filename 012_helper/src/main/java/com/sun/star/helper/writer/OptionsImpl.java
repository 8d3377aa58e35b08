/*
 * Exposes Writer options by reading and writing office settings through UNO services. Path options
 * use the PathSettings service: getPropertyName turns a numeric path kind into a PathSettings
 * property name, and the value is read as a multi-path string whose last entry is converted
 * between URL and system path. Spelling, autocorrect and autoformat flags each open a
 * ConfigurationUpdateAccess on one configuration node through getPropsOfConfigNode, and a setter
 * must commit that same access through commitChangesConfigFile for its change to persist. The
 * dictionary option toggles the dictionaries of the DicList service, while options with no
 * counterpart return a fixed value and report code 976 when asked for the other value.
 */
package com.sun.star.helper.writer;

import com.sun.star.beans.PropertyState;
import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.CommonUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.MultiPath;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.lang.NoSupportException;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.linguistic2.XDictionary;
import com.sun.star.linguistic2.XDictionaryList;
import com.sun.star.uno.XInterface;
import com.sun.star.util.XChangesBatch;

public class OptionsImpl
    extends HelperInterfaceAdaptor
    implements XOptions
{
	/**
	 * Passed to the base constructor as this helper's service name.
	 */
	protected final static String __serviceName = "com.sun.star.helper.writer.Options";

    public OptionsImpl(WriterImpl aParentHelper)
    {
        super( __serviceName, aParentHelper );
    }

    /**
     * The constructor only accepts a WriterImpl parent, so the cast holds as long as
     * getParentHelper returns the helper given to super.
     */
    public XWriter getParent()
    {
        return (WriterImpl)getParentHelper();
    }

    /**
     * Returns the system path of the last entry in the PathSettings value for the given path kind:
     * getPropertyName maps the kind (13 gives Temp, for example), the property is read as a string
     * and parsed into a MultiPath, and its last path is converted from URL form.
     */
    public String DefaultFilePath( int oWdDefaultFilePath )
        throws com.sun.star.script.BasicErrorException
    {
        String sImpressPropName =  null;
        XPropertySet oPathSettings = null;
        // A new PathSettings instance is created on each call; getPropertySet hands a creation
        // failure to DebugHelper.
        oPathSettings = getPropertySet("com.sun.star.comp.framework.PathSettings");

        try
        {
            sImpressPropName = getPropertyName( oWdDefaultFilePath );

        }
        catch ( com.sun.star.lang.IllegalArgumentException e )
        {
            // Kinds below 0 or above 19 arrive here.
            DebugHelper.exception
            ( 380,
              "value of the property is out of range" );
        }
        catch( NoSupportException e )
        {
            // Kinds 16 to 18 arrive here and are reported with the same code 380 as out-of-range
            // kinds, whereas the setter uses 382 for them.
            DebugHelper.exception
            ( 380,
              "value of the property is out of range" );

        }
        MultiPath oMultiPath = null;
        Object oResult = null;
        try
        {
            // The raw property value is unwrapped as a String through OptionalParamUtility before
            // MultiPath parses it.
            oResult = WriterUtilities.getProperty( oPathSettings, sImpressPropName );
            String sMultiPath =
                (String)OptionalParamUtility.getObject
                ( String.class, oResult );
            oMultiPath = new MultiPath( sMultiPath );

        }
        catch ( com.sun.star.lang.IllegalArgumentException e )
        {
            DebugHelper.exception( e );
        }

        // Only the last path of the parsed value is returned, turned into the operating system's
        // notation.
        String osRequired = CommonUtilities.getSystemPathFromURL
            (oMultiPath.getLastPath() );
        return osRequired;
		
	}

    /**
     * Reads the current PathSettings value for the kind, parses it, passes the caller's path
     * (already converted to a URL) to replaceLastPath and writes the whole result of getAll()
     * back, so the property is rebuilt from the parsed value rather than overwritten by sURL
     * alone.
     */
    public void setDefaultFilePath(int oWdDefaultFilePath, String DefaultFilePath)
        throws com.sun.star.script.BasicErrorException
    {
        XPropertySet oPathSettings = null;
        String sImpressPropName = null;
        oPathSettings = getPropertySet("com.sun.star.comp.framework.PathSettings");

        try
        {
            sImpressPropName = getPropertyName(oWdDefaultFilePath);
            
        }
        catch ( com.sun.star.lang.IllegalArgumentException e )
        {
            DebugHelper.exception( 380, "value of the property is out of range"  );
        }
         catch( NoSupportException e )
        {
            // Kinds 16 to 18 are reported as read-only with code 382, unlike the getter, which
            // uses 380.
            DebugHelper.exception( 382, "the path is read-only property and can not be changed."  );
        }
        
        // The stored value is kept in URL form, which DefaultFilePath converts back with
        // getSystemPathFromURL.
        String sURL = CommonUtilities.getURLFromSystemPath( DefaultFilePath );
        MultiPath oMultiPath = null;
        Object oResult = null;
        try
        {
            oResult = WriterUtilities.getProperty( oPathSettings, sImpressPropName );
            String sMultiPath =
                (String)OptionalParamUtility.getObject
                ( String.class, oResult );
            
            oMultiPath = new MultiPath( sMultiPath );
        }
        catch ( com.sun.star.lang.IllegalArgumentException e )
        {
            DebugHelper.exception( e );
        }
        
        oMultiPath.replaceLastPath(sURL );
        
        try
        {
            // One setProperty call writes the full string from getAll() to the PathSettings entry.
            WriterUtilities.setProperty( oPathSettings,
                                         sImpressPropName, oMultiPath.getAll() );
            
        }
        catch ( com.sun.star.lang.IllegalArgumentException e )
        {
            DebugHelper.exception( e );
        }
        
    }

    /**
     * Reads IsSpellAuto from the Linguistic/SpellChecking node; the access opened for this read is
     * never committed, and bResult is assigned only after the value has been unwrapped as a
     * Boolean.
     */
    public boolean getCheckSpellingAsYouType()
        throws com.sun.star.script.BasicErrorException
    {
        XPropertySet oSpellCheckingProps = null;
        Object oResult = null;
        boolean bResult = false;
        try
        {
            oResult = WriterUtilities.getProperty( getPropsOfConfigNode
                                                   ( // org.openoffice.Office.Linguistic/SpellChecking
                                                    "org.openoffice.Office.Linguistic/SpellChecking" ),
                                                   "IsSpellAuto" );

            bResult = ( (Boolean)OptionalParamUtility.getObject
                        ( Boolean.class, oResult ) ).booleanValue();
        }
        catch ( com.sun.star.uno.Exception e )
        {
            DebugHelper.exception( e );
        }
        oResult = null;

        return bResult;
    }

    /**
     * Opens one update access, writes IsSpellAuto and commits that same object; a commit on a
     * different access would not carry the change, because pending changes belong to the access
     * they were made on.
     */
    public void setCheckSpellingAsYouType( boolean bAutoSpellCheck )
        throws com.sun.star.script.BasicErrorException
    {
        XPropertySet oSpellCheckingProps = null;
        Object oResult = null;
        try
        {
            oSpellCheckingProps = getPropsOfConfigNode( "org.openoffice.Office.Linguistic/SpellChecking" );
            if ( bAutoSpellCheck )
            {
                WriterUtilities.setProperty( oSpellCheckingProps, "IsSpellAuto", Boolean.TRUE );
            }
            else
            {
                WriterUtilities.setProperty( oSpellCheckingProps, "IsSpellAuto", Boolean.FALSE );
            }
        }
        catch ( com.sun.star.uno.Exception e )
        {
            DebugHelper.exception( e );
        }
        commitChangesConfigFile( oSpellCheckingProps );
        oResult = null;
    }

    /**
     * The key records whether words with digits are checked, so the result is its negation:
     * IsSpellWithDigits true gives false here.
     */
    public boolean getIgnoreMixedDigits()
        throws com.sun.star.script.BasicErrorException
    {
        XPropertySet oSpellCheckingProps = null;
        Object oResult = null;
        boolean bResult = false;
        try
        {
            oResult = WriterUtilities.getProperty( getPropsOfConfigNode
                                                   ( // org.openoffice.Office.Linguistic/SpellChecking
                                                    "org.openoffice.Office.Linguistic/SpellChecking" ),
                                                   "IsSpellWithDigits" );
            
            bResult = ( (Boolean)OptionalParamUtility.getObject
                        ( Boolean.class, oResult ) ).booleanValue();
        }
        catch ( com.sun.star.uno.Exception e )
        {
            DebugHelper.exception( e );
        }
        oResult = null;
        
        return !bResult;
    }
    
    /**
     * Stores the inverse of the argument: ignoring words with numbers (true) writes
     * IsSpellWithDigits false, and false writes true, which mirrors the negation in
     * getIgnoreMixedDigits.
     */
    public void setIgnoreMixedDigits( boolean bIgnoreWordsWithNumbers )
        throws com.sun.star.script.BasicErrorException
    {
        XPropertySet oSpellCheckingProps = null;
        Object oResult = null;
        
        try
        {
            oSpellCheckingProps = getPropsOfConfigNode( "org.openoffice.Office.Linguistic/SpellChecking" );

            if ( bIgnoreWordsWithNumbers )
            {
                WriterUtilities.setProperty( oSpellCheckingProps,
                                                       "IsSpellWithDigits", Boolean.FALSE );

            }
            else
            {
                WriterUtilities.setProperty( oSpellCheckingProps, "IsSpellWithDigits", Boolean.TRUE );
            }
        }
        catch ( com.sun.star.uno.Exception e )
        {
            DebugHelper.exception( e );
        }
        commitChangesConfigFile( oSpellCheckingProps );
        oResult = null;
        
    }
    
    /**
     * Same inversion as getIgnoreMixedDigits: IsSpellUpperCase true means upper-case words are
     * checked, so this returns false.
     */
    public boolean getIgnoreUppercase()
        throws com.sun.star.script.BasicErrorException
    {
        XPropertySet oSpellCheckingProps = null;
        Object oResult = null;
        boolean bResult = false;
        try
        {
            oResult = WriterUtilities.getProperty( getPropsOfConfigNode
                                                   ( // org.openoffice.Office.Linguistic/SpellChecking
                                                    "org.openoffice.Office.Linguistic/SpellChecking" ),
                                                   "IsSpellUpperCase" );
            bResult = ( (Boolean)OptionalParamUtility.getObject
                        ( Boolean.class, oResult ) ).booleanValue();
            
        }
        catch ( com.sun.star.uno.Exception e )
        {
            DebugHelper.exception( e );
        }
        oResult = null;
        
        return !bResult;
    }

    /**
     * Writes the inverse of the argument to IsSpellUpperCase and commits it; passing true stores
     * false.
     */
    public void setIgnoreUppercase( boolean bIgnoreWordsInUppercase )
        throws com.sun.star.script.BasicErrorException
    {
        XPropertySet oSpellCheckingProps = null;
        Object oResult = null;
        try
        {
            oSpellCheckingProps =
                getPropsOfConfigNode( "org.openoffice.Office.Linguistic/SpellChecking" );

            if ( bIgnoreWordsInUppercase )
                {
                WriterUtilities.setProperty( oSpellCheckingProps, "IsSpellUpperCase", Boolean.FALSE );
            }
            else
            {
                WriterUtilities.setProperty( oSpellCheckingProps, "IsSpellUpperCase", Boolean.TRUE );
            }
        }
        catch ( com.sun.star.uno.Exception e )
        {
            DebugHelper.exception( e );
        }
        commitChangesConfigFile( oSpellCheckingProps );
        oResult = null;
			
    }
	
    /**
     * Fixed at false, the only value setShowReadabilityStatistics accepts.
     */
    public boolean getShowReadabilityStatistics()
    { 
        boolean bShowReadScores = false;
		
        return bShowReadScores;
			
    }
	
    public void setShowReadabilityStatistics( boolean bShowReadabilityScores )
        throws com.sun.star.script.BasicErrorException
    {
        // TRUE is not supported, When set to FALSE it will be the default value.

        if ( bShowReadabilityScores == true )
        {
            // Reported with code 976 and the rejected value as text, the pattern every unsupported
            // setter in this class follows.
            DebugHelper.exception( 976,
                                   "TRUE" );
        }
    }

    /**
     * Fixed at false; the setter reports true with code 976.
     */
    public boolean getIgnoreInternetAndFileAddresses()
    {
        return false;
    }
	
    public void setIgnoreInternetAndFileAddresses( boolean bIgnoreURLS )
        throws com.sun.star.script.BasicErrorException
    {
        if ( ( bIgnoreURLS == true ) )
        {
            DebugHelper.exception
                ( 976, "TRUE" );
        }
    }
    
    /**
     * Fixed at true; setSuggestSpellingCorrections reports code 976 when given false.
     */
    public boolean getSuggestSpellingCorrections()
    {
        return true;
    }

    public void setSuggestSpellingCorrections( boolean bHide )
        throws com.sun.star.script.BasicErrorException
    {
        // False is the reported value, matching the true the getter returns.
        if ( !bHide )
        {
            DebugHelper.exception
                ( 976, "FALSE" );
        }
    }
	
    /**
     * Returns true unless some active dictionary other than IgnoreAllList exists, with the name
     * compared ignoring case; an empty array skips the loop and leaves true. Example: with
     * IgnoreAllList and a user dictionary both active, the loop meets the user dictionary and
     * returns false; with the user dictionary inactive it returns true.
     */
    public boolean getSuggestFromMainDictionaryOnly()
        throws com.sun.star.script.BasicErrorException
    {
        boolean bSpellingCheckMainDictionary = true;
        XDictionary[] oUserDicts = null;
        try
        {
            oUserDicts = getDictionaries();
        }
        catch ( com.sun.star.uno.Exception e )
        {
            DebugHelper.exception( e );
        }
        for ( int dictCount = 0; dictCount < oUserDicts.length; dictCount++ )
        {
            if ( oUserDicts[dictCount].isActive() &&
                 ( oUserDicts[dictCount].getName().compareToIgnoreCase
                   ( "IgnoreAllList" ) != 0 ) )
            {
                bSpellingCheckMainDictionary = false;
                // Setting the index to the length ends the loop at the first match, since one
                // match already decides the result.
                dictCount = oUserDicts.length;
            }
        }
        return bSpellingCheckMainDictionary;
    }

	
    /**
     * Sets every dictionary except IgnoreAllList active when the argument is false and inactive
     * when it is true, leaving IgnoreAllList as it was. The getter then returns the argument,
     * except that false comes back as true when IgnoreAllList is the only dictionary.
     */
    public void setSuggestFromMainDictionaryOnly( boolean bMainDictionaryOnly )
        throws com.sun.star.script.BasicErrorException
    {
        XDictionary[] oUserDicts = null;
        try
        {
            oUserDicts = getDictionaries();
        }
        catch ( com.sun.star.uno.Exception e )
        {
            DebugHelper.exception( e );
        }
        for ( int dictCount = 0; dictCount < oUserDicts.length; dictCount++ )
        {
            if ( oUserDicts[dictCount].getName().compareToIgnoreCase
                 ( "IgnoreAllList" ) != 0 )
            {
                oUserDicts[dictCount].setActive( !bMainDictionaryOnly );
            }
        }
    }
	
    /**
     * Asks the service manager for a com.sun.star.lingu2.DicList instance, queries XDictionaryList
     * on it and returns its dictionaries array; both dictionary methods call this on every use
     * instead of keeping the list.
     */
    private XDictionary[] getDictionaries()
        throws com.sun.star.uno.Exception
    {
        XDictionaryList oDictList = null;
        XMultiServiceFactory oXServiceManager = null;
        Object oResultObj = null;
        oXServiceManager = ApplicationImpl.getXMultiServiceFactory();
        
        oResultObj = oXServiceManager.createInstance
            ( "com.sun.star.lingu2.DicList" );

        oDictList = (XDictionaryList)OptionalParamUtility.getObject
            ( XDictionaryList.class, oResultObj );
        
        XDictionary oUserDicts[] = (XDictionary[])
            OptionalParamUtility.getObject
            ( XDictionary[].class,
              oDictList.getDictionaries() );

        return oUserDicts;
    }

    /**
     * Fixed at true; the setter reports 976 only for false.
     */
    public boolean getAutoFormatApplyLists()
    {
        boolean bApplyRegional = true;

        return bApplyRegional;
        
    }
	
    public void setAutoFormatApplyLists( boolean bAutoFormatApplyLists )
        throws com.sun.star.script.BasicErrorException
    {
        if ( ( bAutoFormatApplyLists == false ) )
        {
            DebugHelper.exception( 976, "FALSE" );
        }
    }
	
    /**
     * Reads Enable under Format/Option/ChangeToBullets; the access opened for the read is not
     * committed.
     */
    public boolean getAutoFormatApplyBulletedLists()
        throws com.sun.star.script.BasicErrorException
    {
        XPropertySet oAutoFormatProperties = null;

        boolean bApplyNumberedLists = false;
        Object oResult = null;
        try
        {
            oResult = WriterUtilities.getProperty( getPropsOfConfigNode 
                                                   ( // org.openoffice.Office.Writer/AutoFunction/Format/Option/ChangeToBullets
                                                    "org.openoffice.Office.Writer/AutoFunction/Format/Option/ChangeToBullets" ),
                                                   "Enable" );
            bApplyNumberedLists =
                ( (Boolean)OptionalParamUtility.getObject( Boolean.class, oResult ) ).booleanValue();
            
        }
        catch ( com.sun.star.uno.Exception e )
        {
            DebugHelper.exception( e );
        }
        
        oResult = null;
        return bApplyNumberedLists;
    }
	
    /**
     * Writes Enable under ChangeToBullets and commits the same access, so that the next getter
     * call, which opens a fresh access, sees the new value.
     */
    public void setAutoFormatApplyBulletedLists( boolean bAutoFormatApplyBulletedLists )
        throws com.sun.star.script.BasicErrorException
    {
        XPropertySet oAutoFormatProperties = null;
        Object oResult = null;
        try 
        {
            oAutoFormatProperties = getPropsOfConfigNode
                ( // org.openoffice.Office.Writer/AutoFunction/Format/Option/ChangeToBullets
                 "org.openoffice.Office.Writer/AutoFunction/Format/Option/ChangeToBullets" );

            if ( bAutoFormatApplyBulletedLists )
            {
                WriterUtilities.setProperty( oAutoFormatProperties,
                                                       "Enable", Boolean.TRUE );
            }
            else
            {
                WriterUtilities.setProperty( oAutoFormatProperties,
                                                       "Enable", Boolean.FALSE );
            }
        }
        catch ( com.sun.star.uno.Exception e )
        {
            DebugHelper.exception( e );
        }
        commitChangesConfigFile( oAutoFormatProperties );
    }
	
    /**
     * Fixed at false; the setter reports true with code 976.
     */
    public boolean getAutoFormatApplyOtherParas()
    {
        boolean bAutoFMTRegional = false;
		
        return bAutoFMTRegional;
		
    }
	
    public void setAutoFormatApplyOtherParas( boolean bAutoFormatApplyOtherParas )
        throws com.sun.star.script.BasicErrorException
    {
        if ( ( bAutoFormatApplyOtherParas == true ) )
        {
            DebugHelper.exception( 976, "TRUE" );
        }
		
    }

    /**
     * Reads ReplaceDoubleQuote from Common/AutoCorrect, the setting the as-you-type variant reads too.
     */
    public boolean getAutoFormatReplaceQuotes()
        throws com.sun.star.script.BasicErrorException
    {
        XPropertySet oAutoFormatProperties = null;
        Object oResult = null;
        boolean bAutoReplaceQuotes = false;
        try
        {
            oResult = WriterUtilities.getProperty
                ( getPropsOfConfigNode
                  ( // org.openoffice.Office.Common/AutoCorrect
                   "org.openoffice.Office.Common/AutoCorrect" ),
                  "ReplaceDoubleQuote" );
            
            bAutoReplaceQuotes = ( (Boolean)OptionalParamUtility.getObject( Boolean.class, oResult ) ).booleanValue();
        }
        catch ( com.sun.star.uno.Exception e )
        {
            DebugHelper.exception( e );
        }
        
        return bAutoReplaceQuotes;
        
    }

    /**
     * This setter and setAutoFormatAsYouTypeReplaceQuotes both write ReplaceDoubleQuote under
     * Common/AutoCorrect, so calling either changes what both quote getters return.
     */
    public void setAutoFormatReplaceQuotes( boolean bAutoFormatReplaceQuotes )
        throws com.sun.star.script.BasicErrorException
    {
        XPropertySet oAutoFormatProperties = null;

        try
        {
            oAutoFormatProperties = getPropsOfConfigNode
                ( // org.openoffice.Office.Common/AutoCorrect
                 "org.openoffice.Office.Common/AutoCorrect" );
            
            if ( bAutoFormatReplaceQuotes )
            {
                WriterUtilities.setProperty( oAutoFormatProperties,
                                             "ReplaceDoubleQuote", Boolean.TRUE );
            }
            else
            {
                WriterUtilities.setProperty( oAutoFormatProperties,
                                             "ReplaceDoubleQuote", Boolean.FALSE );
            }
        }
        catch ( com.sun.star.uno.Exception e )
        {
            DebugHelper.exception( e );
        }
        commitChangesConfigFile( oAutoFormatProperties );
    }

    /**
     * Fixed at false; the setter reports true with code 976.
     */
    public boolean getAutoFormatAsYouTypeApplyBulletedLists()
    {
        boolean bAutoFormatAsTypeFMTRegional = false;
		
        return bAutoFormatAsTypeFMTRegional;
    }
	
    public void setAutoFormatAsYouTypeApplyBulletedLists( boolean bAutoFormatAsYouTypeApplyBulletedLists )
        throws com.sun.star.script.BasicErrorException
    {
        if ( ( bAutoFormatAsYouTypeApplyBulletedLists == true ) )
        {
            DebugHelper.exception( 976, "TRUE" );
        }
		
    }
	
    /**
     * Fixed at false; the setter reports true with code 976.
     */
    public boolean getAutoFormatAsYouTypeApplyHeadings()
    {
        boolean bAutoFormatAsTypeFMTRegional = false;
		
        return bAutoFormatAsTypeFMTRegional;
			
    }
	
    public void setAutoFormatAsYouTypeApplyHeadings( boolean bAutoFormatAsYouTypeApplyHeadings )
        throws com.sun.star.script.BasicErrorException
    {
        if ( ( bAutoFormatAsYouTypeApplyHeadings == true ) )
        {
            DebugHelper.exception( 976, "TRUE" );
        }
		
    }

    /**
     * Reads only Enable under ByInput/ApplyNumbering; the ByInput node's own Enable flag, which
     * the setter may also switch on, is not consulted, so true here does not show that ByInput
     * itself is enabled.
     */
    public boolean getAutoFormatAsYouTypeApplyNumberedLists()
        throws com.sun.star.script.BasicErrorException
    {
        XPropertySet oAutoCorrectProperties = null;
        Object oResult = null;

        boolean bAutoReplaceQuotes = false;
        try
        {
            oResult = WriterUtilities.getProperty
                ( getPropsOfConfigNode
                  ( // org.openoffice.Office.Writer/AutoFunction/Format/ByInput/ApplyNumbering
                   "org.openoffice.Office.Writer/AutoFunction/Format/ByInput/ApplyNumbering" ),
                  "Enable" );
            
            bAutoReplaceQuotes = ( (Boolean)OptionalParamUtility.getObject( Boolean.class, oResult ) ).booleanValue();
        }
        catch ( com.sun.star.uno.Exception e )
        {
            DebugHelper.exception( e );
        }
        return bAutoReplaceQuotes;
		
    }

    /**
     * Turning numbering on sets Enable both on the ByInput node and on its ApplyNumbering child;
     * turning it off clears only the child. Example: after a call with true and then one with
     * false, ByInput Enable stays true and ApplyNumbering Enable is false.
     */
    public void setAutoFormatAsYouTypeApplyNumberedLists( boolean bAutoFormatAsYouTypeApplyNumberedLists )
        throws com.sun.star.script.BasicErrorException
    {
        XPropertySet oAutoCorrectProperties = null;
        XPropertySet oAutoCorrectPropertiesViaInput = null;
        try
        {
            // Both accesses are opened before any write, inside one try block, and each is
            // committed separately afterwards.
            oAutoCorrectPropertiesViaInput = getPropsOfConfigNode
                ( // org.openoffice.Office.Writer/AutoFunction/Format/ByInput
                 "org.openoffice.Office.Writer/AutoFunction/Format/ByInput" );
            oAutoCorrectProperties = getPropsOfConfigNode
                ( // org.openoffice.Office.Writer/AutoFunction/Format/ByInput/ApplyNumbering
                 "org.openoffice.Office.Writer/AutoFunction/Format/ByInput/ApplyNumbering" );
            
            if ( bAutoFormatAsYouTypeApplyNumberedLists )
            {
                WriterUtilities.setProperty( oAutoCorrectPropertiesViaInput, "Enable", Boolean.TRUE );

                WriterUtilities.setProperty( oAutoCorrectProperties, "Enable", Boolean.TRUE );

            }
            else
            {
                WriterUtilities.setProperty( oAutoCorrectProperties, "Enable", Boolean.FALSE );

            }
        }
        catch ( com.sun.star.uno.Exception e )
        {
            DebugHelper.exception( e );
        }
        // Each access holds its own pending changes, so both are committed; the ByInput access is
        // committed even when the false branch left it unchanged.
        commitChangesConfigFile( oAutoCorrectProperties );
        commitChangesConfigFile( oAutoCorrectPropertiesViaInput );			
    }

    /**
     * Fixed at false; the setter reports true with code 976.
     */
    public boolean getAutoFormatAsYouTypeDefineStyles()
    {
        boolean bAutoFormatAsTypeFMTRegional = false;

        return bAutoFormatAsTypeFMTRegional;

    }

    public void setAutoFormatAsYouTypeDefineStyles( boolean bAutoFormatAsYouTypeDefineStyles )
        throws com.sun.star.script.BasicErrorException
    {
        if ( ( bAutoFormatAsYouTypeDefineStyles == true ) )
        {
            DebugHelper.exception( 976, "TRUE" );
        }
    }

    /**
     * Fixed at false; the setter reports true with code 976.
     */
    public boolean getAutoFormatAsYouTypeFormatListItemBeginning()
    {
        boolean bAutoFormatAsTypeFMTRegional = false;
		
        return bAutoFormatAsTypeFMTRegional;
			
    }

    public void setAutoFormatAsYouTypeFormatListItemBeginning( boolean bAutoFormatAsYouTypeFormatListItemBeginning )
        throws com.sun.star.script.BasicErrorException
    {
        if ( ( bAutoFormatAsYouTypeFormatListItemBeginning == true ) )
        {
            DebugHelper.exception( 976, "TRUE" );
        }
		
    }
    
    /**
     * Reads the same ReplaceDoubleQuote key as getAutoFormatReplaceQuotes, so the two getters
     * agree.
     */
    public boolean getAutoFormatAsYouTypeReplaceQuotes()
        throws com.sun.star.script.BasicErrorException
    {
        XPropertySet oAutoFormatProperties = null;
        Object oResult = null;
        boolean bAutoReplaceQuotes = false;
        try
        {
            oResult = WriterUtilities.getProperty
                ( getPropsOfConfigNode
                  ( // org.openoffice.Office.Common/AutoCorrect
                   "org.openoffice.Office.Common/AutoCorrect" ),
                  "ReplaceDoubleQuote" );

            bAutoReplaceQuotes = ( (Boolean)OptionalParamUtility.getObject( Boolean.class, oResult ) ).booleanValue();
        }
        catch ( com.sun.star.uno.Exception e )
        {
            DebugHelper.exception( e );
        }
        
        return bAutoReplaceQuotes;
    }

    /**
     * Writes ReplaceDoubleQuote and commits it, which also changes what getAutoFormatReplaceQuotes
     * returns.
     */
    public void setAutoFormatAsYouTypeReplaceQuotes( boolean bAutoFormatAsYouTypeReplaceQuotes )
        throws com.sun.star.script.BasicErrorException
    {
        XPropertySet oAutoFormatProperties = null;
        Object oResult = null;
        try
        {
            oAutoFormatProperties = getPropsOfConfigNode
                ( // org.openoffice.Office.Common/AutoCorrect
                 "org.openoffice.Office.Common/AutoCorrect" );
            
            if ( bAutoFormatAsYouTypeReplaceQuotes )
            {
                WriterUtilities.setProperty( oAutoFormatProperties,
                                                       "ReplaceDoubleQuote", Boolean.TRUE );
            }
            else
            {
                WriterUtilities.setProperty( oAutoFormatProperties,
                                                       "ReplaceDoubleQuote", Boolean.FALSE );
            }
        }
        catch ( com.sun.star.uno.Exception e )
        {
            DebugHelper.exception( e );
        }
        commitChangesConfigFile( oAutoFormatProperties );
    }

    /**
     * Fixed at false; the setter reports true with code 976.
     */
    public boolean getConfirmConversions()
    { 
        boolean bConfirm = false;
        return bConfirm;
			
    }
	
    public void setConfirmConversions( boolean bConfirmConversions )
        throws com.sun.star.script.BasicErrorException
    {
        if ( ( bConfirmConversions == true ) )
        {
            DebugHelper.exception( 976, "TRUE" );
        }
		
    }

    /**
     * Fixed at false; the setter reports true with code 976.
     */
    public boolean getSaveNormalPrompt()
    {
        boolean bConfirm = false;
		
        return bConfirm;
			
    }

    public void setSaveNormalPrompt( boolean bSaveNormalPrompt )
        throws com.sun.star.script.BasicErrorException
    {
        if ( ( bSaveNormalPrompt == true ) )
        {
            DebugHelper.exception( 976, "TRUE" );
        }
    }

    /**
     * Fixed at false; the setter reports true with code 976.
     */
    public boolean getSavePropertiesPrompt()
    {
        boolean bConfirm = false;

        return bConfirm;
			
    }
	
    public void setSavePropertiesPrompt( boolean bSavePropertiesPrompt )
        throws com.sun.star.script.BasicErrorException
    {
        if ( ( bSavePropertiesPrompt == true ) )
        {
            DebugHelper.exception( 976, "TRUE" );
        }
    }

    /**
     * Opens a writable view of one configuration node: a ConfigurationProvider is created from the
     * service manager, and its factory creates a ConfigurationUpdateAccess with the node passed as
     * the nodepath argument, for example org.openoffice.Office.Linguistic/SpellChecking. The
     * result is queried for XPropertySet so callers can read and set the node's values by name.
     * Each call creates a new access, and changes made through it stay pending until
     * commitChangesConfigFile commits that same object.
     */
    private XPropertySet getPropsOfConfigNode( String sParamConfigNode )
        throws com.sun.star.uno.Exception
    {
        Object oResultObj = null;
        XMultiServiceFactory oXServiceManager = null;
        XInterface oConfigurationProvider = null;
        XMultiServiceFactory oProviderMultiServiceFactory = null;
        Object oConfigurationUpdateAccessFactory = null;
        oXServiceManager = ApplicationImpl.getXMultiServiceFactory();

        // The single argument is a PropertyValue named nodepath; Handle and State are filled with
        // -1 and DEFAULT_VALUE, while Name and Value carry the node path.
        PropertyValue[] oPropValues = new PropertyValue[ 1 ];
        oPropValues[0] = new PropertyValue();
        oPropValues[0].Name = "nodepath";
        oPropValues[0].Value = sParamConfigNode;
        oPropValues[0].Handle = -1;
        oPropValues[0].State = PropertyState.DEFAULT_VALUE;

        oConfigurationProvider = (XInterface)oXServiceManager.createInstance
            ( "com.sun.star.comp.configuration.ConfigurationProvider" );
        
        oProviderMultiServiceFactory =
            (XMultiServiceFactory)OptionalParamUtility.getObject
                ( XMultiServiceFactory.class,
                  oConfigurationProvider );
        oConfigurationUpdateAccessFactory =
            oProviderMultiServiceFactory.createInstanceWithArguments
            ( "com.sun.star.configuration.ConfigurationUpdateAccess",
              oPropValues );

        return (XPropertySet)OptionalParamUtility.getObject
            ( XPropertySet.class,
              oConfigurationUpdateAccessFactory );
    }

    /**
     * Queries XChangesBatch on the access a setter wrote to and calls commitChanges, which writes
     * its pending changes to the configuration; WrappedTargetException and
     * IllegalArgumentException from this go to DebugHelper.
     */
    private void commitChangesConfigFile( XPropertySet oConfigFileProps )
        throws com.sun.star.script.BasicErrorException
    {
        XChangesBatch oCommitConfigFile = null;
        try
        {
            oCommitConfigFile = (XChangesBatch)
                OptionalParamUtility.getObject
                ( XChangesBatch.class,
                  oConfigFileProps );

            oCommitConfigFile.commitChanges();

        }
        catch ( WrappedTargetException e )
        {
            DebugHelper.exception( e );
        }
        catch ( com.sun.star.lang.IllegalArgumentException e )
        {
            DebugHelper.exception( e );
        }
        oCommitConfigFile = null;
    }
    /**
     * Creates the named service and queries XPropertySet on it; a UNO exception from creation is
     * passed to DebugHelper.exception, and oPropertySet is assigned only once the query has run.
     */
    private XPropertySet getPropertySet( String sServiceName )
        throws com.sun.star.script.BasicErrorException
    {
        XMultiServiceFactory oXServiceManager = null;
        XPropertySet oPropertySet = null;
        Object oResultObj = null;
        

        oXServiceManager = ApplicationImpl.getXMultiServiceFactory();
        try
        {
            
            oResultObj = oXServiceManager.createInstance
                ( sServiceName );

            oPropertySet = (XPropertySet)OptionalParamUtility.getObject
                ( XPropertySet.class,
                  oResultObj );
		
        }
        catch ( com.sun.star.uno.Exception e )
        {
            DebugHelper.exception( e );
        }
        return oPropertySet;
    }
	
    /**
     * Maps a numeric path kind to a PathSettings property name. Kinds listed in oWdPrivateValues
     * are first reported with code 976 and their constant name; after that, values below 0 or
     * above 19 throw IllegalArgumentException and 16 to 18 throw NoSupportException, which the two
     * path methods report as 380 or 382.
     */
    private String getPropertyName( int oWdValue )
        throws com.sun.star.script.BasicErrorException,
        com.sun.star.lang.IllegalArgumentException,
        NoSupportException
    {
        // values without a path setting counterpart
        int[] oWdPrivateValues =  {
            5,
            7,
            8,
            10,
            11,
            12,
            14,
            15,
            19
        };
        // Parallel to oWdPrivateValues: the name at index m belongs to the value at index m, so 14
        // pairs with wdCurrentFolderPath, and both arrays must keep the same length and order.
        String[] oWdPrivateValuesName = {
            "WdDefaultFilePath.wdAutoRecoverPath",           
            "WdDefaultFilePath.wdTutorialPath",     
            "WdDefaultFilePath.wdStartupPath",      
            "WdDefaultFilePath.wdGraphicsFiltersPath",  
            "WdDefaultFilePath.wdTextConvertersPath",   
            "WdDefaultFilePath.wdProofingToolsPath",    
            "WdDefaultFilePath.wdCurrentFolderPath",    
            "WdDefaultFilePath.wdStyleGalleryPath",     
            "WdDefaultFilePath.wdBorderArtPath"         
        };
        
        for(int m =0; m< oWdPrivateValues.length; m++)
        {
            if(oWdPrivateValues[m] == oWdValue)
            {
                DebugHelper.exception( 976, oWdPrivateValuesName[m]);
            }
        }            
        // 0 to 19 is the accepted range; -1 or 20 throw here.
        if(( oWdValue < 0) || (oWdValue > 19))
        {
            throw new com.sun.star.lang.IllegalArgumentException("");
        }
        if((oWdValue > 15) && (oWdValue < 19))
        {
            throw new NoSupportException("");
        }
        
        String sPropName = "";
        // Several kinds share a property: 2 and 3 both give Template, and 6 and 9 both give
        // Module. For example, 13 gives Temp and 1 gives Gallery, and values without a case take
        // the default, Work, the same as 0.
        switch( oWdValue ) 
        {
            case 0:
                sPropName = "Work";
                break;
            case 1:
                sPropName = "Gallery";
                break;
            case 2:
                sPropName = "Template";
                break;
            case 3:
                sPropName = "Template";
                break;
            case 4:
                sPropName = "UserConfig";
                break;
            case 6:
                sPropName = "Module";
                break;
            case 9:
                sPropName = "Module";
                break;
            case 13:
                sPropName = "Temp";
                break;
            default:
                sPropName = "Work";
                break;
        }
        return sPropName;
    }
}
