/*
 * Exposes Writer options as Basic-style getter and setter pairs backed by office configuration.
 * Default file paths go through the PathSettings service: getPropertyName turns a numeric path
 * type into a PathSettings property name, the stored value is parsed into a MultiPath, and only
 * its last entry is read or replaced. Spelling and AutoFormat flags are read from, or written to,
 * a ConfigurationUpdateAccess node that getPropsOfConfigNode opens. Each such setter then passes
 * that same access object to commitChangesConfigFile. The suggestion option switches the active
 * state of the DicList dictionaries, leaving IgnoreAllList alone. Options with no backing setting
 * return a fixed value, and their setters report an error (mostly code 976) only when asked for
 * the other value.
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
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.XInterface;
import com.sun.star.util.XChangesBatch;

public class OptionsImpl extends HelperInterfaceAdaptor implements XOptions {
    /**
     * Service name handed to the HelperInterfaceAdaptor constructor; it identifies this object as
     * the Writer Options helper.
     */
    protected static final String __serviceName = "com.sun.star.helper.writer.Options";
    
    public OptionsImpl(WriterImpl _xparent) {
        super (__serviceName, _xparent);
    }

    // "interface" implementation
    public String DefaultFilePath(int _type) throws BasicErrorException{
        // Basic-style accessor; it delegates to getDefaultFilePath, so both names give the same
        // result for the same type.
        return getDefaultFilePath(_type);
    }
        
    /**
     * Example: type 2 maps to the "Template" property, and if that property holds several paths,
     * only the last one is returned, converted to a system path.
     */
    public String getDefaultFilePath(int _type) throws BasicErrorException{
        String sPropName = null;
        
        // if type is 0 then lets have a look at the path set for the File->Open
        // dialog.
        if( ( _type == 0 )&& ApplicationImpl.isFileOpenDirectorySet() )
            return ApplicationImpl.getWorkingDirectory();
          
        // getPropertySet sends creation failures to DebugHelper.exception and otherwise returns
        // null, so the lookup below depends on this service being available.
        XPropertySet xProperties= getPropertySet("com.sun.star.comp.framework.PathSettings");

        try{
            // getPropertyName may already report error 976 for types without a matching UNO path;
            // it still returns "Work" for them. Out-of-range types (below 0 or above 19) and types
            // 16 to 18 both surface here as error 380.
            sPropName= getPropertyName(_type);
        }catch(com.sun.star.lang.IllegalArgumentException ex){
            DebugHelper.exception(380,
                "value of the property is out of range" );    
        }catch(NoSupportException ex1){
            DebugHelper.exception(380,
                "value of the property is out of range" );    
        }
        
        MultiPath path=null;
        try{
            // The raw property value is unwrapped to a String through OptionalParamUtility before
            // MultiPath parses it into separate entries.
            Object pathObject=
                WriterUtilities.getProperty(xProperties, sPropName);
            String sPath=
                (String)OptionalParamUtility.getObject(String.class,pathObject);
            path = new MultiPath(sPath);
        }catch(com.sun.star.uno.Exception ex){
            DebugHelper.exception(ex);
        }
        
        // The setter stores entries in URL form via getURLFromSystemPath, so the last entry is
        // turned back into an operating-system path here.
        return CommonUtilities.getSystemPathFromURL(path.getLastPath());
    }
    
    /**
     * Read-modify-write: the current value is read, only its last entry is replaced, and the full
     * list is written back, so earlier entries survive. Unlike the getter, there is no File->Open
     * shortcut, so type 0 always writes the "Work" property.
     */
    public void setDefaultFilePath(int _type, String _path) throws BasicErrorException{
        String sPropName= null;
        XPropertySet xProperties= getPropertySet("com.sun.star.comp.framework.PathSettings");
        
        try{
             sPropName= getPropertyName(_type);
        }catch(com.sun.star.lang.IllegalArgumentException ex){
            DebugHelper.exception(380,
                "value of the property is out of range" );    
        }catch(NoSupportException ex1){
            // Here types 16 to 18 are reported as error 382, read-only, while the getter reports
            // the same case as 380.
            DebugHelper.exception(382,
                "the path is read-only property and can not be changed." );    
        }
        
        // Converted to URL form before merging, the inverse of the conversion the getter applies
        // to the last entry.
        _path= CommonUtilities.getURLFromSystemPath(_path);
        MultiPath path= null;
        try{
            Object pathObject=
                WriterUtilities.getProperty(xProperties, sPropName);
            String sPath=
                (String)OptionalParamUtility.getObject(String.class,pathObject);
            path = new MultiPath(sPath);
        }catch(com.sun.star.uno.Exception ex){
            DebugHelper.exception(ex);
        }
        
        // Only the last entry changes; getAll then rebuilds the complete value, including any
        // untouched earlier entries, for writing back.
        path.replaceLastPath( _path );
        
        try{
            WriterUtilities.setProperty(xProperties, sPropName, path.getAll() );
        }catch(com.sun.star.uno.Exception ex){
            DebugHelper.exception(ex);
        }
    }
    
    /**
     * Opens a fresh update access on the spelling node for each call, so it always sees the
     * current configuration. bRet stays false if the read fails and DebugHelper.exception returns.
     */
    public boolean getCheckSpellingAsYouType() throws BasicErrorException{
        XPropertySet xProperties= null;
        boolean bRet= false;
        try{
            Object propertyObject= 
                WriterUtilities.getProperty(
                    getPropsOfConfigNode("org.openoffice.Office.Linguistic/SpellChecking"),
                    "IsSpellAuto");
            Boolean autoSet=
                (Boolean)OptionalParamUtility.getObject(Boolean.class,
                                                        propertyObject);
            bRet=autoSet.booleanValue();
        }catch(com.sun.star.uno.Exception ex){
            DebugHelper.exception(ex);    
        }
        return bRet;        
    }
    
    /**
     * The value is written to this access object and then committed through the same object; the
     * commit is what makes the written value take effect in the configuration.
     */
    public void setCheckSpellingAsYouType(boolean _checkSpellingAsYouType) throws BasicErrorException{
        XPropertySet xProperties= null;
        try{
            xProperties= getPropsOfConfigNode("org.openoffice.Office.Linguistic/SpellChecking");
            if( _checkSpellingAsYouType ){
                WriterUtilities.setProperty(
                    xProperties,
                    "IsSpellAuto", Boolean.TRUE );
            }else{    
                WriterUtilities.setProperty(
                    xProperties,
                    "IsSpellAuto", Boolean.FALSE );
            }
        }catch(com.sun.star.uno.Exception ex){
            DebugHelper.exception(ex);    
        }
        commitChangesConfigFile(xProperties);
        xProperties=null;
    }
    
    /**
     * IsSpellWithDigits true means words with digits are checked, so a stored true makes this
     * method return false, and a stored false returns true.
     */
    public boolean getIgnoreMixedDigits() throws BasicErrorException{
        XPropertySet xProperties= null;
        boolean bRet= false;
        try{
            Object propertyObject= 
                WriterUtilities.getProperty(
                    getPropsOfConfigNode("org.openoffice.Office.Linguistic/SpellChecking"),
                    "IsSpellWithDigits");    
            Boolean mixedDigits=
                (Boolean)OptionalParamUtility.getObject(Boolean.class,
                                                        propertyObject);
            bRet=mixedDigits.booleanValue();
        }catch(com.sun.star.uno.Exception ex){
            DebugHelper.exception(ex);    
        }
        //the meaning of this property in Basic API is contrary
        return !bRet;
    }
    
    /**
     * Writes the negation of the argument: ignore=true stores IsSpellWithDigits FALSE, keeping it
     * symmetric with the inverted getter.
     */
    public void setIgnoreMixedDigits(boolean _ignoreMixedDigits) throws BasicErrorException{
        XPropertySet xProperties= null;
        try{
            xProperties= getPropsOfConfigNode("org.openoffice.Office.Linguistic/SpellChecking");
            if( _ignoreMixedDigits ){
                WriterUtilities.setProperty(
                    xProperties,
                    "IsSpellWithDigits", Boolean.FALSE );
            }else{    
                WriterUtilities.setProperty(
                    xProperties,
                    "IsSpellWithDigits", Boolean.TRUE );
            }
        }catch(com.sun.star.uno.Exception ex){
            DebugHelper.exception(ex);    
        }
        commitChangesConfigFile(xProperties);
        xProperties=null;
    }
    
    /**
     * Same inversion as the mixed-digits option: a stored IsSpellUpperCase of true returns false,
     * meaning uppercase words are not ignored.
     */
    public boolean getIgnoreUppercase() throws BasicErrorException{
        XPropertySet xProperties= null;
        boolean bRet= false;
        try{
            Object propertyObject= 
                WriterUtilities.getProperty(
                    getPropsOfConfigNode("org.openoffice.Office.Linguistic/SpellChecking"),
                    "IsSpellUpperCase");
            Boolean notIgnoreUppercase=
                (Boolean)OptionalParamUtility.getObject(
                                Boolean.class,
                                propertyObject);

            bRet=notIgnoreUppercase.booleanValue();                    
        }catch(com.sun.star.uno.Exception ex){
            DebugHelper.exception(ex);    
        }
        // the meaning of this property in Basic API is contrary
        return !bRet;        
    }
    
    /**
     * Stores the negated flag and commits it, so a following getIgnoreUppercase call returns the
     * value passed here.
     */
    public void setIgnoreUppercase(boolean _ignoreUppercase) throws BasicErrorException{
        XPropertySet xProperties= null;
        try{
            xProperties= getPropsOfConfigNode("org.openoffice.Office.Linguistic/SpellChecking");
            if( _ignoreUppercase ){
                // the meaning of this property in Basic API is contrary
                WriterUtilities.setProperty(
                    xProperties,
                    "IsSpellUpperCase", Boolean.FALSE );
            }else{    
                WriterUtilities.setProperty(
                    xProperties,
                    "IsSpellUpperCase", Boolean.TRUE );
            }
        }catch(com.sun.star.uno.Exception ex){
            DebugHelper.exception(ex);    
        }
        commitChangesConfigFile(xProperties);
        xProperties=null;
    }
    
    /**
     * No backing setting: always false. The setter accepts false silently and reports error 976
     * only for true.
     */
    public boolean getShowReadabilityStatistics() throws BasicErrorException{
        return false;
    }
    
    public void setShowReadabilityStatistics(boolean _showReadabilityStatistics) throws BasicErrorException{
        if( _showReadabilityStatistics)
            DebugHelper.exception(976,"TRUE");
    }

    /**
     * Fixed false, with the same pattern as above: the setter rejects only true, with error 976.
     */
    public boolean getIgnoreInternetAndFileAddresses() throws BasicErrorException{
        return false;        
    }
    
    public void setIgnoreInternetAndFileAddresses(boolean _ignoreInternetAndFileAddresses) throws BasicErrorException{
        if( _ignoreInternetAndFileAddresses)
            DebugHelper.exception(976,"TRUE");
    }
    
    /**
     * Fixed true; here the setter rejects false with error 976, and true is a silent no-op.
     */
    public boolean getSuggestSpellingCorrections() throws BasicErrorException{
        return true;            
    }
    
    public void setSuggestSpellingCorrections(boolean _suggestSpellingCorrections) throws BasicErrorException{
        if( !_suggestSpellingCorrections )
            DebugHelper.exception(976,"FALSE");
    }
    
    /**
     * True unless some active dictionary is not named IgnoreAllList (case-insensitive). Example:
     * IgnoreAllList active and one other dictionary inactive gives true; activating that other one
     * gives false.
     */
    public boolean getSuggestFromMainDictionaryOnly() throws BasicErrorException{
        boolean result= true;
        XDictionary[] arrayDicitionaries= null;
        
        try{
            arrayDicitionaries= getDictionaries();
        }catch(com.sun.star.uno.Exception ex){
            DebugHelper.exception(ex);
        }
        for( int i= 0; i< arrayDicitionaries.length; i++ ){
            if( arrayDicitionaries[i].isActive() &&
                arrayDicitionaries[i].getName().compareToIgnoreCase("IgnoreAllList")!= 0 ){
                result= false;
                // Setting i to the array length ends the loop after the first match, acting as a
                // break, since one such dictionary already decides the answer.
                i= arrayDicitionaries.length;
            }
        }
        return result;            
    }
    
    /**
     * Every dictionary except IgnoreAllList is set active to the negated flag; IgnoreAllList keeps
     * its state. After true, the getter returns true. After false, the getter returns false only
     * if at least one other dictionary exists.
     */
    public void setSuggestFromMainDictionaryOnly(boolean _suggestFromMainDictionaryOnly) throws BasicErrorException{
        XDictionary[] arrayDicitionaries= null;
        
        try{
            arrayDicitionaries= getDictionaries();
        }catch(com.sun.star.uno.Exception ex){
            DebugHelper.exception(ex);
        }
        for( int i= 0; i< arrayDicitionaries.length; i++ ){
            if( arrayDicitionaries[i].getName().compareToIgnoreCase("IgnoreAllList")!= 0 ){
                arrayDicitionaries[i].setActive( !_suggestFromMainDictionaryOnly );
            }
        }
    }
    
    /**
     * Creates the DicList service from the application's service factory, queries it for
     * XDictionaryList, and returns its dictionary array cast to XDictionary[]; each call asks the
     * factory again.
     */
    protected XDictionary[] getDictionaries() throws com.sun.star.uno.Exception{
        Object oDicListObject= null;
        Object oDicList= null;
        
        XMultiServiceFactory xMultiServiceFactory= 
            ApplicationImpl.getXMultiServiceFactory();
        Object oServiceObject= null;
            
        oDicListObject= xMultiServiceFactory.createInstance("com.sun.star.lingu2.DicList");        
        oDicList=
            OptionalParamUtility.getObject(
                                XDictionaryList.class,
                                oDicListObject);

        return (XDictionary[])OptionalParamUtility.getObject(
                                XDictionary[].class,
                                ((XDictionaryList)oDicList).getDictionaries());
    }
    
    /**
     * Fixed true; the setter reports error 976 only when asked to turn it off.
     */
    public boolean getAutoFormatApplyLists() throws BasicErrorException{
        return true;                    
    }
    
    public void setAutoFormatApplyLists(boolean _autoFormatApplyLists) throws BasicErrorException{
        if( !_autoFormatApplyLists)
            DebugHelper.exception(976,"FALSE");
    }
    
    /**
     * Reads the "Enable" flag of the ChangeToBullets child of the AutoFormat option node.
     */
    public boolean getAutoFormatApplyBulletedLists() throws BasicErrorException{
        XPropertySet xProperties= null;
        boolean bRet= false;
        
        try{
            Object applyBuletsObject= 
                WriterUtilities.getProperty(
                    getPropsOfConfigNode("org.openoffice.Office.Writer/AutoFunction/Format/Option/ChangeToBullets"),
                    "Enable");    
            Boolean applyBulet=
                (Boolean)OptionalParamUtility.getObject(Boolean.class,
                                                        applyBuletsObject);            
            bRet=applyBulet.booleanValue();
        }catch(com.sun.star.uno.Exception ex){
            DebugHelper.exception(ex);    
        }
        return bRet;            
    }
    
    /**
     * Writes "Enable" on the same ChangeToBullets node the getter reads, then commits it.
     */
    public void setAutoFormatApplyBulletedLists(boolean _autoFormatApplyBulletedLists) throws BasicErrorException{
        XPropertySet xProperties= null;
        try{
            xProperties= getPropsOfConfigNode("org.openoffice.Office.Writer/AutoFunction/Format/Option/ChangeToBullets");
            if( _autoFormatApplyBulletedLists ){
                WriterUtilities.setProperty(
                    xProperties,
                    "Enable", Boolean.TRUE );
            }else{    
                WriterUtilities.setProperty(
                    xProperties,
                    "Enable", Boolean.FALSE );
            }
        }catch(com.sun.star.uno.Exception ex){
            DebugHelper.exception(ex);    
        }    
        commitChangesConfigFile(xProperties);
    }
    
    /**
     * Fixed false; the setter rejects true with error 976.
     */
    public boolean getAutoFormatApplyOtherParas() throws BasicErrorException{
        return false;            
    }
    
    public void setAutoFormatApplyOtherParas(boolean _autoFormatApplyOtherParas) throws BasicErrorException{
        if( _autoFormatApplyOtherParas )
            DebugHelper.exception(976,"TRUE");
    }
    
    /**
     * Uses "ReplaceQuote" in Writer's AutoFormat option node. The as-you-type variant further down
     * reads a different node, Common/AutoCorrect.
     */
    public boolean getAutoFormatReplaceQuotes() throws BasicErrorException{
        XPropertySet xProperties= null;
        boolean bRet= false;
        try{
            Object replaceQuotesObject= 
                WriterUtilities.getProperty(
                        getPropsOfConfigNode("org.openoffice.Office.Writer/AutoFunction/Format/Option"),
                        "ReplaceQuote");
            Boolean replaceQuotes=
                (Boolean)OptionalParamUtility.getObject(Boolean.class,
                                                        replaceQuotesObject);
            bRet=replaceQuotes.booleanValue();
        }catch(com.sun.star.uno.Exception ex){
            DebugHelper.exception(ex);    
        }
        return bRet;            
    }
    
    /**
     * Writes "ReplaceQuote" and commits, touching only the Writer AutoFormat setting, not the
     * AutoCorrect one.
     */
    public void setAutoFormatReplaceQuotes(boolean _autoFormatReplaceQuotes) throws BasicErrorException{
        XPropertySet xProperties= null;
        try{
            xProperties= getPropsOfConfigNode("org.openoffice.Office.Writer/AutoFunction/Format/Option");
            if( _autoFormatReplaceQuotes ){
                WriterUtilities.setProperty(
                    xProperties,
                    "ReplaceQuote", Boolean.TRUE );
            }else{    
                WriterUtilities.setProperty(
                    xProperties,
                    "ReplaceQuote", Boolean.FALSE );
            }
        }catch(com.sun.star.uno.Exception ex){
            DebugHelper.exception(ex);    
        }
        commitChangesConfigFile(xProperties);
    }
    
    /**
     * Fixed false; the setter reports error 976 for true.
     */
    public boolean getAutoFormatAsYouTypeApplyBulletedLists() throws BasicErrorException{
        return false;            
    }
    
    public void setAutoFormatAsYouTypeApplyBulletedLists(boolean _autoFormatAsYouTypeApplyBulletedLists) throws BasicErrorException{
        if( _autoFormatAsYouTypeApplyBulletedLists )
            DebugHelper.exception(976,"TRUE");
    }
    
    /**
     * Fixed false; the setter reports error 976 for true.
     */
    public boolean getAutoFormatAsYouTypeApplyHeadings() throws BasicErrorException{
        return false;            
    }
    
    public void setAutoFormatAsYouTypeApplyHeadings(boolean _autoFormatAsYouTypeApplyHeadings) throws BasicErrorException{
        if( _autoFormatAsYouTypeApplyHeadings )
            DebugHelper.exception(976,"TRUE");
    }
    
    /**
     * Reads only the ApplyNumbering child's "Enable"; the parent ByInput "Enable" is not
     * consulted, so this can return true while the parent is off.
     */
    public boolean getAutoFormatAsYouTypeApplyNumberedLists() throws BasicErrorException{
        XPropertySet xProperties= null;
        boolean bRet= false;
        try{
            Object applyNumbersObject= 
                WriterUtilities.getProperty(
                    getPropsOfConfigNode("org.openoffice.Office.Writer/AutoFunction/Format/ByInput/ApplyNumbering"),
                    "Enable");
            Boolean applyNumbers=
                (Boolean)OptionalParamUtility.getObject(Boolean.class,
                                                        applyNumbersObject);
            bRet=applyNumbers.booleanValue();
        }catch(com.sun.star.uno.Exception ex){
            DebugHelper.exception(ex);    
        }
        return bRet;            
    }
    
    /**
     * Turning numbering on also sets the parent ByInput "Enable" to true; turning it off clears
     * only the child, leaving the parent as it was. Both access objects are committed separately
     * because each holds its own pending change.
     */
    public void setAutoFormatAsYouTypeApplyNumberedLists(boolean _autoFormatAsYouTypeApplyNumberedLists) throws BasicErrorException{
        XPropertySet xProperties= null;
        XPropertySet xPropertiesByInput= null;
        try{
            xPropertiesByInput= getPropsOfConfigNode("org.openoffice.Office.Writer/AutoFunction/Format/ByInput");
            xProperties= getPropsOfConfigNode("org.openoffice.Office.Writer/AutoFunction/Format/ByInput/ApplyNumbering");
            if( _autoFormatAsYouTypeApplyNumberedLists ){
                WriterUtilities.setProperty(
                    xPropertiesByInput,
                    "Enable", Boolean.TRUE );
                WriterUtilities.setProperty(
                    xProperties,
                    "Enable", Boolean.TRUE );
            }else{    
                WriterUtilities.setProperty(
                    xProperties,
                    "Enable", Boolean.FALSE );
            }
        }catch(com.sun.star.uno.Exception ex){
            DebugHelper.exception(ex);    
        }
        commitChangesConfigFile(xProperties);
        commitChangesConfigFile(xPropertiesByInput);
    }
    
    /**
     * Fixed false; unlike the other unsupported options, its setter reports error code 0 rather
     * than 976 for true.
     */
    public boolean getAutoFormatAsYouTypeDefineStyles() throws BasicErrorException{
        return false;            
    }
    
    public void setAutoFormatAsYouTypeDefineStyles(boolean _autoFormatAsYouTypeDefineStyles) throws BasicErrorException{
        if( _autoFormatAsYouTypeDefineStyles )
            DebugHelper.exception(0,"TRUE");
    }
    
    /**
     * Fixed false; the setter reports error 976 for true.
     */
    public boolean getAutoFormatAsYouTypeFormatListItemBeginning() throws BasicErrorException{
        return false;            
    }
    
    public void setAutoFormatAsYouTypeFormatListItemBeginning(boolean _autoFormatAsYouTypeFormatListItemBeginning) throws BasicErrorException{
        if( _autoFormatAsYouTypeFormatListItemBeginning )
            DebugHelper.exception(976,"TRUE");
    }
    
    /**
     * Reads "ReplaceDoubleQuote" from the shared Common/AutoCorrect node, so the value covers
     * double quotes only and is not Writer-specific.
     */
    public boolean getAutoFormatAsYouTypeReplaceQuotes() throws BasicErrorException{
        XPropertySet xProperties= null;
        boolean bRet= false;
        try{
            Object replaceQuotesObject= 
                WriterUtilities.getProperty(
                    getPropsOfConfigNode("org.openoffice.Office.Common/AutoCorrect"),
                    "ReplaceDoubleQuote");
            Boolean replaceQuotes=
                (Boolean)OptionalParamUtility.getObject(
                    Boolean.class,
                    replaceQuotesObject);
            bRet=replaceQuotes.booleanValue();
        }catch(com.sun.star.uno.Exception ex){
            DebugHelper.exception(ex);    
        }
        return bRet;            
    }
    
    /**
     * Writes to Common/AutoCorrect and commits, so the change applies to that shared node as a
     * whole.
     */
    public void setAutoFormatAsYouTypeReplaceQuotes(boolean _autoFormatAsYouTypeReplaceQuotes) throws BasicErrorException{
        XPropertySet xProperties= null;
        try{        
            xProperties= getPropsOfConfigNode("org.openoffice.Office.Common/AutoCorrect");
            if( _autoFormatAsYouTypeReplaceQuotes ){
                WriterUtilities.setProperty(
                    xProperties,
                    "ReplaceDoubleQuote", Boolean.TRUE );
            }else{    
                WriterUtilities.setProperty(
                    xProperties,
                    "ReplaceDoubleQuote", Boolean.FALSE );
            }
        }catch(com.sun.star.uno.Exception ex){
            DebugHelper.exception(ex);    
        }
        commitChangesConfigFile(xProperties);
    }
    
    /**
     * Fixed false; the setter reports error 976 for true.
     */
    public boolean getConfirmConversions() throws BasicErrorException{
        return false;            
    }
    
    public void setConfirmConversions(boolean _confirmConversions) throws BasicErrorException{
        if( _confirmConversions )
            DebugHelper.exception(976,"TRUE");
    }
    
    /**
     * Fixed false; the setter reports error 976 for true.
     */
    public boolean getSaveNormalPrompt() throws BasicErrorException{
        return false;            
    }
    
    public void setSaveNormalPrompt(boolean _saveNormalPrompt) throws BasicErrorException{
        if( _saveNormalPrompt )
            DebugHelper.exception(976,"TRUE");
    }
    
    /**
     * Fixed false; the setter reports error 976 for true.
     */
    public boolean getSavePropertiesPrompt() throws BasicErrorException{
        return false;            
    }
    
    public void setSavePropertiesPrompt(boolean _savePropertiesPrompt) throws BasicErrorException{
        if( _savePropertiesPrompt )
            DebugHelper.exception(976,"TRUE");
    }
    
    /**
     * Builds a new ConfigurationProvider and a ConfigurationUpdateAccess for _nodePath on every
     * call; nothing is cached. The update variant is used because the returned object must also
     * support XChangesBatch, which commitChangesConfigFile needs for committing.
     */
    private XPropertySet getPropsOfConfigNode( String _nodePath ) throws com.sun.star.uno.Exception{
        
        Object configNodePathObject= null;
        Object oConfigurationAccess= null;
        Object oServiceObject= null;
                
        XMultiServiceFactory xMultiServiceFactory= 
            ApplicationImpl.getXMultiServiceFactory();

        // The node path is the only creation argument, passed as a one-element array with the name
        // "nodepath".
        PropertyValue aPropValue[] = new PropertyValue[1];
        PropertyValue aNodePathProperty= new PropertyValue();
        
        aNodePathProperty.Name      = "nodepath";
        aNodePathProperty.Value     = _nodePath;
        aNodePathProperty.Handle    = -1; 
        aNodePathProperty.State     = PropertyState.DEFAULT_VALUE;
        aPropValue[0]= aNodePathProperty;
            
        configNodePathObject= (XInterface)xMultiServiceFactory.createInstance(
            "com.sun.star.comp.configuration.ConfigurationProvider");        

        oServiceObject=
            OptionalParamUtility.getObject(
                                XMultiServiceFactory.class,
                                configNodePathObject);

        // Queried through XMultiServiceFactory because the update access is created with
        // arguments, which plain createInstance does not take.
        oConfigurationAccess= ((XMultiServiceFactory)oServiceObject).
            createInstanceWithArguments(
                "com.sun.star.configuration.ConfigurationUpdateAccess",
                aPropValue);
        
        return (XPropertySet)OptionalParamUtility.getObject(
                                XPropertySet.class,
                                oConfigurationAccess);
    }
    
    /**
     * Must receive the very object that was written to, since a newly opened access would have no
     * pending changes to commit. WrappedTargetException and IllegalArgumentException from the
     * commit are reported through DebugHelper.
     */
    private void commitChangesConfigFile(XPropertySet _xProperties) throws BasicErrorException{
        XChangesBatch xChangesBatch= null;
        
        try{
            Object oChangesBatchObject=
                OptionalParamUtility.getObject(
                                XChangesBatch.class,
                                _xProperties);
                                
            ((XChangesBatch)oChangesBatchObject).commitChanges();
        }catch(WrappedTargetException ex){
            DebugHelper.exception(ex);
        }catch(com.sun.star.lang.IllegalArgumentException ex1){
            DebugHelper.exception(ex1);
        }
        //to reset the reference counter
        xChangesBatch= null;
    }
    
    /**
     * Creates the named service from the application factory and queries it for XPropertySet; on a
     * UNO exception it reports it and returns the still-null reference.
     */
    private XPropertySet getPropertySet(String _serviceName) throws BasicErrorException{
        
        XMultiServiceFactory xMultiServiceFactory= 
            ApplicationImpl.getXMultiServiceFactory();
        XPropertySet propertySet= null;
        
        Object oServiceObject= null;
        try{
            oServiceObject=
                xMultiServiceFactory.createInstance(_serviceName);
                
            propertySet=
                (XPropertySet)OptionalParamUtility.getObject(
                        XPropertySet.class,
                        oServiceObject);
        }catch(com.sun.star.uno.Exception ex){
            DebugHelper.exception(ex);
        }
                                
        return propertySet;
    }
        
    /**
     * Maps a WdDefaultFilePath-style type number to a PathSettings property name. Checks run in
     * order: a 976 warning, then the 0 to 19 range check, then rejection of 16 to 18. Examples: 13
     * gives "Temp"; 14 warns with wdCurrentFolderPath and gives "Work"; 17 throws
     * NoSupportException; 20 throws IllegalArgumentException.
     */
    private String getPropertyName( int _propName ) 
        throws BasicErrorException, com.sun.star.lang.IllegalArgumentException, NoSupportException{
        
        // Parallel to strNamesWithWarning: the number at index i goes with the name at index i, so
        // both arrays must keep the same length and order.
        int[] nDefaultValidPathsWithWarning= {
            5, 7, 8, 10, 11, 12, 14, 15, 19 };
        String[] strNamesWithWarning= {
            "WdDefaultFilePath.wdAutoRecoverPath",
            "WdDefaultFilePath.wdTutorialPath",
            "WdDefaultFilePath.wdStartupPath",
            "WdDefaultFilePath.wdGraphicsFiltersPath",
            "WdDefaultFilePath.wdTextConvertersPath",
            "WdDefaultFilePath.wdProofingToolsPath",
            "WdDefaultFilePath.wdCurrentFolderPath",
            "WdDefaultFilePath.wdStyleGalleryPath",
            "WdDefaultFilePath.wdBorderArtPath"     };

        // path types without a matching UNO path are reported
        for( int i= 0; i< nDefaultValidPathsWithWarning.length; i++){
            if( nDefaultValidPathsWithWarning[i]== _propName )
                DebugHelper.exception(976,strNamesWithWarning[i]);
        }    
    
        // Anything outside 0 to 19 is rejected before the switch, so the default branch only ever
        // sees valid but unmapped types.
        if(_propName < 0 || _propName > 19)
            throw new com.sun.star.lang.IllegalArgumentException("");
        // Types 16, 17 and 18 have no usable path; type 19 passes both checks after its warning
        // and falls to "Work".
        if( _propName > 15 && _propName < 19 )
            throw new NoSupportException("");
    
        String strUnoDefaultPath= "";
    
        // Several types share a property: 2 and 3 both map to "Template", 6 and 9 to "Module", and
        // every unlisted valid type to "Work".
        switch(_propName){
            case 0: 
                strUnoDefaultPath= "Work";
            break;    
            case 1: 
                strUnoDefaultPath= "Gallery";
            break;    
            case 2: 
                strUnoDefaultPath= "Template";
            break;    
            case 3: 
                strUnoDefaultPath= "Template";
            break;    
            case 4: 
                strUnoDefaultPath= "UserConfig";
            break;    
            case 6: 
                strUnoDefaultPath= "Module";
            break;    
            case 9: 
                strUnoDefaultPath= "Module";
            break;    
            case 13: 
                strUnoDefaultPath= "Temp";
            break;    
            default: 
                strUnoDefaultPath= "Work";
            break;
        }    
        return strUnoDefaultPath;
    }    
        
}
