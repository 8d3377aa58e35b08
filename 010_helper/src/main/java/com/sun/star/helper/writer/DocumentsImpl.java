/*
 * Maintains the collection of open Writer documents, wrapping each document model in a
 * DocumentImpl helper held in an inner CollectionHelper cache that is refreshed from the open
 * "swriter" components before every Count and Item call. Open and Add turn optional arguments,
 * where a void value means "not given", into a list of UNO load PropertyValues and hand it to
 * DocumentUtilities.openDocument. Open then checks that the loaded model is a Writer document and
 * registers it through getOrCreateHelper, while Add registers it through addDocument and attaches
 * the template it used. Close and Save only convert their arguments and delegate to
 * HelperUtilities and DocumentUtilities.
 */
package com.sun.star.helper.writer;

import com.sun.star.beans.PropertyValue;
import com.sun.star.frame.XModel;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.CollectionHelper;
import com.sun.star.helper.common.CommonUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.DocumentUtilities;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.WriterFilename;
import com.sun.star.helper.common.WriterTemplateFilename;
import com.sun.star.lang.NoSupportException;
import com.sun.star.lang.XComponent;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

import java.util.ArrayList;

public class DocumentsImpl extends HelperInterfaceAdaptor implements XDocuments
{
    protected static final String __serviceName = "com.sun.star.helper.writer.Documents";
    
    /**
     * Maps document models to their DocumentImpl helpers; Count, both Item overloads and
     * getDocumentByName read from it only after updateCache.
     */
    private DocumentsHelperCache itemDocuments;
    // caches the documents collection
    
    
    public DocumentsImpl( WriterImpl xParent )
    {
        super( "com.sun.star.helper.writer.Documents", xParent );
        // The cache gets both this collection and the parent so every DocumentImpl it creates is
        // linked to both.
        itemDocuments = new DocumentsHelperCache( this, xParent );
    }
    
    
    /********************************************************************************************************************/
    /************************************************ BEGIN Methods of the Documents *****************************************/
    /********************************************************************************************************************/
    
    public XWriter getParent()
    {
        // The cast holds because the only constructor takes a WriterImpl as the parent.
        return (WriterImpl)getParentHelper();
    }
    
    
    public XDocument Open( Object FileName, Object ConfirmConversions, Object ReadOnly, Object AddToRecentFiles, Object PasswordDocument, Object PasswordTemplate, Object Revert, Object WritePasswordDocument, Object WritePasswordTemplate, Object Format, Object Encoding, Object Visible, Object OpenConflictDocument, Object OpenAndRepair, Object DocumentDirection, Object NoEncodingDialog ) throws BasicErrorException
    {
        DebugHelper.writeInfo( "Documents.Open(): " );
        
        // "local:default" works as a sentinel: when no usable FileName is obtained, the result
        // equals it and an IllegalArgumentException is reported.
        String sFileName = OptionalParamUtility.getString( "FileName", FileName, "local:default", false );
        if ( sFileName.equals( "local:default" ))
        {
            DebugHelper.exception( new com.sun.star.lang.IllegalArgumentException( "Parameter FileName not set." ) );
        }
        
        DebugHelper.writeInfo( "Documents.Open(): Filename:=" + sFileName);
        
        // Unsupported parameters only produce warnings; opening continues and their values are
        // ignored.
        if ( !AnyConverter.isVoid( ConfirmConversions ) )
        {
            DebugHelper.warning( new NoSupportException("Parameter ConfirmConversions is not supported."));
        }
        
        if ( !AnyConverter.isVoid( AddToRecentFiles ) )
        {
            DebugHelper.warning( new NoSupportException("Parameter AddToRecentFiles is not supported."));
        }
        
        if ( !AnyConverter.isVoid( WritePasswordDocument ) )
        {
            DebugHelper.warning( new NoSupportException("Parameter WritePasswordDocument is not supported."));
        }
        
        if ( !AnyConverter.isVoid( WritePasswordTemplate ) )
        {
            DebugHelper.warning( new NoSupportException("Parameter WritePasswordTemplate is not supported."));
        }
        
        if ( !AnyConverter.isVoid( OpenConflictDocument ) )
        {
            DebugHelper.warning( new NoSupportException("Parameter OpenConflictDocument is not supported."));
        }
        
        if ( !AnyConverter.isVoid( OpenAndRepair ) )
        {
            DebugHelper.warning( new NoSupportException("Parameter OpenAndRepair is not supported."));
        }
        
        if ( !AnyConverter.isVoid( DocumentDirection ) )
        {
            DebugHelper.warning( new NoSupportException("Parameter DocumentDirection is not supported."));
        }
        
        if ( !AnyConverter.isVoid( NoEncodingDialog ) )
        {
            DebugHelper.warning( new NoSupportException("Parameter NoEncodingDialog is not supported."));
        }
        
        WriterFilename oFilename = new WriterFilename( sFileName );
            
        // The file must exist before any load properties are built; a missing file is reported as
        // error 53 with the absolute name logged first.
        if ( !oFilename.checkExistanceForRead() )
        {
            DebugHelper.writeInfo( "Documents.Open(): File '" + oFilename.getAbsoluteFilename() + "'not found." );
            DebugHelper.exception( 53, "" );
        }
        
        ArrayList oProp = new ArrayList();
        // Only ReadOnly true adds a property; false adds nothing, leaving the loader's default.
        if ( !AnyConverter.isVoid( ReadOnly ) )
        {
            boolean bReadOnly = OptionalParamUtility.getBoolean( "ReadOnly", ReadOnly, false, false );
            if ( bReadOnly )
            {
                PropertyValue propval = new PropertyValue();
                propval.Name = "ReadOnly";
                propval.Value = Boolean.TRUE;
                oProp.add( propval );
            }
        }
        
        // Visible is inverted into the loader's Hidden flag: Visible false adds Hidden=true,
        // Visible true adds nothing.
        if ( !AnyConverter.isVoid( Visible ) )
        {
            boolean bVisible = OptionalParamUtility.getBoolean( "Visible", Visible, false, false );
            if ( !bVisible )
            {
                PropertyValue propval = new PropertyValue();
                propval.Name = "Hidden";
                propval.Value = Boolean.TRUE;
                oProp.add( propval );
            }
        }
        
        // PasswordDocument and PasswordTemplate both map to a property named Password; if both are
        // given the list holds two Password entries, PasswordDocument's first.
        if ( !AnyConverter.isVoid( PasswordDocument ) )
        {
            String sPasswordDocument = OptionalParamUtility.getString( "PasswordDocument", PasswordDocument, "", false );
            PropertyValue propval = new PropertyValue();
            propval.Name = "Password";
            propval.Value = sPasswordDocument;
            oProp.add( propval );
        }
        
        if ( !AnyConverter.isVoid( PasswordTemplate ) )
        {
            String sPasswordTemplate = OptionalParamUtility.getString( "PasswordTemplate", PasswordTemplate, "", false );
            PropertyValue propval = new PropertyValue();
            propval.Name = "Password";
            propval.Value = sPasswordTemplate;
            oProp.add( propval );
        }
        
        // bRevert is passed as the boolean argument of openAndRegisterDocument, which forwards it
        // to DocumentUtilities.openDocument.
        boolean bRevert = false;
        if ( !AnyConverter.isVoid( Revert ) )
        {
            bRevert = OptionalParamUtility.getBoolean( "Revert", Revert, false, false );
        }
        
        if ( !AnyConverter.isVoid( Format ) )
        {
            int iFormat = OptionalParamUtility.getInt( "Format", Format, 0, false );
            String sFilterName = "";
            
            // translating constants of the enumerator wdOpenFormat to filter names of OOo
            switch ( iFormat )
            {
                case 0:
                case 1:
                case 2:
                case 6:
                    break;
                case 3:
                    sFilterName = "Rich Text Format";
                    break;
                case 4:
                case 5:
                    sFilterName = "Text (encoded)";
                    break;
                case 7:
                    sFilterName = "HTML (StarWriter)";
                    break;
                default:
                    sFilterName = "";
                    break;
            }
            
            //if we have a template passed, add template flag
            if ( iFormat == 2 )
            {
                PropertyValue propval = new PropertyValue();
                propval.Name = "AsTemplate";
                propval.Value = Boolean.TRUE;
                oProp.add( propval );
                DebugHelper.writeInfo( "Documents.Open(): Property 'AsTemplate' := 'true'" );
            }
            
            if ( sFilterName.length() > 0 )
            {
                PropertyValue propval = new PropertyValue();
                propval.Name = "FilterName";
                propval.Value = sFilterName;
                oProp.add( propval );
                DebugHelper.writeInfo( "Documents.Open(): Property 'Format' := '" + sFilterName + "'" );
            }
        }
        
        if ( !AnyConverter.isVoid( Encoding ) )
        {
            int iEncoding = OptionalParamUtility.getInt( "Encoding", Encoding, 0, false );
            try
            {
                // The numeric encoding is converted to a character set name and sent as
                // FilterOptions; an unsupported encoding is only logged and the document is opened
                // without FilterOptions.
                String sCharacterSetName = CommonUtilities.getConvertMsoEncodingToSOCharSet( iEncoding );
                PropertyValue propval = new PropertyValue();
                propval.Name = "FilterOptions";
                propval.Value = sCharacterSetName;
                oProp.add( propval );
                DebugHelper.writeInfo( "Document.Open(): Property 'FilterOptions' := '" + sCharacterSetName + "'" );
            }
            catch ( NoSupportException e )
            {
                DebugHelper.writeInfo( "Documents.Open() Filename:='" + sFileName + "' Warning: " + e.getMessage() );
            }
        }
        
        try
        {
            // openAndRegisterDocument returns null when the loaded model is not a Writer document,
            // so Open can return null without an exception.
            XDocument oDocument =  openAndRegisterDocument( oFilename.getAbsoluteFilename(),  "swriter", bRevert, oProp );
            return oDocument;
        }
        catch( com.sun.star.uno.Exception e)
        {
            DebugHelper.exception( e );
        }
        return null;
    }
    
    
    public void Close( Object SaveChanges, Object OriginalFormat, Object RouteDocument )
    {
        // Save Changes:
        int iSaveChanges = OptionalParamUtility.getInt( "SaveChanges", SaveChanges, -2, false );
        
        // Format:
        int iOriginalFormat = OptionalParamUtility.getInt( "OriginalFormat", OriginalFormat, 1, false );
        
        // Route Document
        boolean bRouteDocument = OptionalParamUtility.getBoolean( "RouteDocument", RouteDocument, false, false );
        
        HelperUtilities.close( "swriter", iSaveChanges, iOriginalFormat, bRouteDocument );
    }
    
    
    public void  Save(  Object NoPrompt, Object OriginalFormat ) throws BasicErrorException
    {
        boolean bNoPrompt = false;
        int iFormat = 1;
        if ( !AnyConverter.isVoid( NoPrompt ) )
        {
            bNoPrompt = OptionalParamUtility.getBoolean( "NoPrompt", NoPrompt, false, false );
        }
        
        if ( !AnyConverter.isVoid( OriginalFormat ) )
        {
            iFormat = OptionalParamUtility.getInt( "SaveOriginalFormat", OriginalFormat, 1, false );
        }
        
        // The parent is compared by identity with the application's Writer and Calc singletons to
        // pick the document type; a parent matching neither saves nothing.
        if ( getParent() == ApplicationImpl.getWriterImpl() )
        {
            DocumentUtilities.save( "swriter", bNoPrompt, iFormat, false );
        }
        else if ( getParent() == ApplicationImpl.getCalcImpl() )
        {
            DocumentUtilities.save( "scalc", bNoPrompt, iFormat, false );
        }
    }
    
    
    /**
    * Adds a new Document to the Documents collection
    * @param Template is a String pointing to the template which should be loaded.
    *  The absolute path is recommended but a local path will be resolved
    *  against the default template path.
    * @param NewTemplate is not supported.
    * @param DocumentType 0 (blank document) or 1 (web page)
    * @param Visible Boolean
    */
    public XDocument Add(Object Template, Object NewTemplate, Object DocumentType, Object Visible) throws BasicErrorException
    {
        try
        {
            // The factory URL stays in use unless a web document, a found template or the
            // blank-document branch below replaces it.
            String sFilenameDocument = "private:factory/swriter";   // default value if nothing matched
            int iDocumentType = 0;
            
            ArrayList oProp = new ArrayList();
            
            // NewTemplate
            if ( (!AnyConverter.isVoid(NewTemplate)) && OptionalParamUtility.getBoolean("NewTemplate", NewTemplate, false, false) )
            {
                DebugHelper.writeInfo( "Documents.Add(): NewTemplate:=true" );
                DebugHelper.warning( new NoSupportException("Parameter 'NewTemplate' is not implemented yet."));
            }
            
            // DocumentType
            if ( !AnyConverter.isVoid( DocumentType ) )
            {
                iDocumentType = OptionalParamUtility.getInt( "DocumentType", DocumentType, 0, false );
                // Only types 0 and 1 are accepted; for example DocumentType 2 gives a warning and
                // falls back to 0, keeping the plain Writer factory URL.
                if (    iDocumentType == 0 ||
                        iDocumentType == 1 )
                {
                    if ( iDocumentType == 1 )
                    {
                        sFilenameDocument = "private:factory/swriter/web";
                    }
                }
                else
                {
                    DebugHelper.warning( new NoSupportException("Parameter DocumentType:='" + iDocumentType + "' is not supported. " +
                                                                "Only NewBlank or Web"));
                    iDocumentType = 0;
                }
            }
            
            // Template
            TemplateImpl oTemplateImpl = null;
            if ( !AnyConverter.isVoid( Template ) )
            {
                String sTemplate = OptionalParamUtility.getString( "Template", Template, "local:default", false );
                if ( !sTemplate.equals("local:default") )
                {
                    DebugHelper.writeInfo( "Documents.Add(): Template:=" + sTemplate );

                    WriterImpl oWriter = (WriterImpl)getParent();
                    // Relative template names are resolved against the default path that
                    // OptionsImpl reports.
                    String sDefaultPath = new OptionsImpl(oWriter).DefaultFilePath(2);
                    
                    WriterTemplateFilename oWriterTemplateFilename = new WriterTemplateFilename( sTemplate, sDefaultPath );
                    oWriterTemplateFilename.clearCurrentExtension();
                    
                    // A found template is loaded as a template and also registered in the Writer's
                    // Templates collection so the resulting TemplateImpl can be attached to the
                    // new document.
                    if ( oWriterTemplateFilename.checkExistanceForRead() )
                    {
                        PropertyValue propval = new PropertyValue();
                        propval.Name = "AsTemplate";
                        propval.Value = Boolean.TRUE;
                        oProp.add( propval );
                        
                        sFilenameDocument = oWriterTemplateFilename.getAbsoluteFilename();
                        String sPath = WriterTemplateFilename.getPathFromName( sFilenameDocument );
                        String sFilename = WriterTemplateFilename.getBasename( sFilenameDocument );
                        oTemplateImpl = ((TemplatesImpl)oWriter.Templates()).Add( sPath, sFilename, 2 );
                    }
                    else  // Template not found. Raise error message.
                    {
                        // 53 = "File not found."
                        DebugHelper.writeInfo("Template file: '" + oWriterTemplateFilename.getAbsoluteFilename() + "' not found.");
                        // A missing template stops Add here through DebugHelper.exception.
                        DebugHelper.exception( 53, "" );
                    }
                }
            }
            
            // Visible
            if ( !AnyConverter.isVoid( Visible ) )
            {
                // The default is true, so only an explicit false adds Hidden=true.
                if ( !OptionalParamUtility.getBoolean( "Visible", Visible , true, false ) )
                {
                    DebugHelper.writeInfo( "Documents.Add(): Visible:=false" );
                    PropertyValue propval = new PropertyValue();
                    propval.Name = "Hidden";
                    propval.Value = Boolean.TRUE;
                    oProp.add( propval );
                }
            }
            
            // Only a plain blank request takes this branch: type 0 with both Template and
            // NewTemplate void; a web document or any given Template skips it.
            if  (
                    iDocumentType == 0 &&
                    AnyConverter.isVoid( Template ) &&
                    AnyConverter.isVoid( NewTemplate )
                )
            {
                // A blank document is created from a new default template
                PropertyValue propval = new PropertyValue();
                propval.Name = "AsTemplate";
                propval.Value = Boolean.TRUE;
                oProp.add( propval );
                
                // A new default template is created and its full name replaces the factory URL, so
                // the blank document is loaded from that template.
                oTemplateImpl = ((TemplatesImpl)((WriterImpl)getParent()).Templates()).Add();
                sFilenameDocument = oTemplateImpl.getFullName();
            }
            
            // The second argument is false here, unlike Open, where it carries the Revert value.
            XModel oModel = DocumentUtilities.openDocument(sFilenameDocument, false,  oProp );
            
            // The model is registered in the cache before setTemplate, which receives null when no
            // template was used.
            DocumentImpl oDocument = addDocument( oModel );    // define the local document
            oDocument.setTemplate( oTemplateImpl );
            return oDocument;
         }
         
         catch ( BasicErrorException e )
         {
            // BasicErrorException is rethrown unchanged so the generic handler below does not
            // rewrap it; any other exception is reported as error 51 with its message.
            throw e;
         }
         catch ( Exception e )
         {
            DebugHelper.writeInfo( "Can't create new document. " + e.getMessage() );
            DebugHelper.exception( 51, "Can't create new document. " + e.getMessage() );
        }
        
        return null;
    }
    
    
    public int Count()
    {
        // Refreshing first makes the count reflect documents opened or closed outside this
        // collection.
        itemDocuments.updateCache();
        return itemDocuments.count();
    }
    
    
    public XDocument Item( Object index )
    {
        itemDocuments.updateCache();
        DocumentImpl oDocument = null;
        // A null or void index skips the lookup and returns null.
        if ( null != index && false == AnyConverter.isVoid( index ) )
        {
            try
            {
                // A string selects a document by name; anything else is read as a number.
                if ( AnyConverter.isString( index ) )
                {
                    oDocument = getDocumentByName( AnyConverter.toString( index ) );
            
                }
                else
                {
                    // Indexes are 1-based: Item(1) reads cache slot 0.
                    int nIndex = (int)OptionalParamUtility.getAnyNumber( "Index", index, 1L, true );
                    oDocument = (DocumentImpl)itemDocuments.item( nIndex - 1 );
            
                }
            }
            catch ( com.sun.star.lang.IllegalArgumentException e )
            {
                HelperUtilities.exception( e );
            }
        }
        return oDocument;
    }
    
    
    /**
     * Same 1-based indexing as the Object overload, without the name lookup.
     */
    public XDocument Item( int nIndex )
    {
        itemDocuments.updateCache();
        return (XDocument)itemDocuments.item( nIndex - 1 );
    }
    
    private DocumentImpl getDocumentByName( String sName )
    {
        // The name is resolved to a model first, then the model to its cached helper; failing
        // either step throws.
        XModel xModel = HelperUtilities.findModelForName( sName );
        DocumentImpl obj = null;
        if ( xModel != null )
        {
            obj = (DocumentImpl)itemDocuments.getHelper( xModel );
        }
        
        if ( obj == null )
        {
            throw new IllegalArgumentException( "Unknown document " + sName );
        }
        
        return obj;
    }
    
    /********************************************************************************
    ************************ BEGIN own methods **************************************
    ********************************************************************************/
    
    
    public XDocument openAndRegisterDocument( String sFileUrl, String sObjectType, boolean bAsTemplate, ArrayList oLoadProps ) throws BasicErrorException
    {
        // The loaded model is kept only when its document type is "swriter"; any other document is
        // closed again and null is returned, as it is when loading yields no model.
        XModel oModel = DocumentUtilities.openDocument( sFileUrl, bAsTemplate, oLoadProps );
        if ( oModel != null )
        {
            // Make sure loaded model is a document and if it is check if it is a Writer document
            String sKeyType = DocumentUtilities.getModelDocumentType(oModel);
            if ( sKeyType != null && sKeyType.equals("swriter") )
            {
                return getDocument( oModel );
            }
            else
            {
                DocumentUtilities.closeDocument( oModel, 0, 1 );
            }
        }
        
        return null;
    }
    
    /**
     * Gets the helper for the model object from the cache. If it doesn't exist, it
     * is AUTOMATICALLY ADDED.
     * 
     * @return the correct helper or null if this wasn't possible
     */
    public XDocument getDocument(XModel model)
    {
        // Used by openAndRegisterDocument; the cast assumes the cache only creates DocumentImpl
        // helpers.
        return (DocumentImpl) itemDocuments.getOrCreateHelper( model );
    }
    
    /**
     * Add an object to the collection. Normally this is done behind the scenes.
     */
    private DocumentImpl addDocument( XModel model )
    {
        // Used by Add to register a freshly loaded model; the cast assumes a DocumentImpl comes
        // back.
        return (DocumentImpl) itemDocuments.addImplementationObject( model );
    }
    
    /********************************************************************************
    Framework methods
    ********************************************************************************/
    
    /**
     * Internal helper class that manages
     * a cache of the open Writer documents
     */
    private class DocumentsHelperCache extends CollectionHelper
    {

        /**
         * These two references are passed into each DocumentImpl that createHelper builds.
         */
        private DocumentsImpl m_docs;
        private WriterImpl m_xWriter;
        
        DocumentsHelperCache(DocumentsImpl docs, WriterImpl xWriter)
        {
            super(0);
            m_docs = docs;
            m_xWriter = xWriter;
        }
        
        // Fill the arraylist with the XModel objects that should be represented in the collection
        public void fetchImplementationObjects(ArrayList objects)
        {
            // Only open components of the "swriter" type are collected, so documents of other
            // types never enter the cache.
            HelperUtilities.appendOpenComponents("swriter", objects);
        }
        
        // Checks that the specified object is a document component
        public boolean isValidImplementationObject(Object obj)
        {
            // The object is queried for XComponent before the document check.
            return DocumentUtilities.isComponentDocument( (XComponent)UnoRuntime.queryInterface(
                XComponent.class, obj ) );
        }

        // Creates the helper for the UNO object, or returns null if it is not a document
        public HelperInterfaceAdaptor createHelper(Object obj) {
           // The cast assumes the cache only hands XModel objects to createHelper.
           XModel xModel = (XModel)obj;
           if (!DocumentUtilities.isComponentDocument(xModel)){
            return null;
           }
           // Each helper is tied to this collection, its model and the Writer parent.
           DocumentImpl oDocument = new DocumentImpl( m_docs, xModel, m_xWriter);
            DebugHelper.writeInfo( "create new DocumentImpl entry.");
            return oDocument;
        }
        
    }

}
