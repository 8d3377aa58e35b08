/*
 * Gives scripting callers a collection of Writer documents: it opens existing files, creates new
 * documents from the default factory or a template, closes and saves Writer documents, and looks
 * up open documents by index or name. Open and Add turn their optional arguments into a list of
 * PropertyValue load arguments before anything is loaded. Open then hands that list to
 * openAndRegisterDocument, which keeps the loaded model only when its type is "swriter". Count and
 * both Item methods call updateCache on the inner DocumentsHelperCache before reading it. The
 * cache lists the open "swriter" components and wraps each one as a DocumentImpl through
 * createHelper.
 */
package com.sun.star.helper.writer;

import com.sun.star.beans.PropertyValue;
import com.sun.star.frame.XModel;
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
    protected final static String __serviceName = "com.sun.star.helper.writer.Documents";

    /**
     * Cache of DocumentImpl wrappers for the open Writer documents; it is refreshed by updateCache
     * before every count or index read.
     */
    private DocumentsHelperCache itemDocuments;

    public DocumentsImpl(WriterImpl mspubimpl) throws BasicErrorException
    {
        super(__serviceName, mspubimpl);

        // The cache receives this collection and the parent writer so that createHelper can pass
        // both to each new DocumentImpl.
        itemDocuments = new DocumentsHelperCache(this,mspubimpl);
    }

    public XDocument Open(Object fileName, Object confirmConversions, Object readOnly, Object addToRecentFiles, Object passwordDocument, Object passwordTemplate, Object revert, Object writePasswordDocument, Object writePasswordTemplate, Object format, Object encoding, Object visible, Object openConflictDocument, Object openAndRepair, Object documentDirection, Object noEncodingDialog) throws BasicErrorException
    {
        DebugHelper.writeInfo("Documents.Open(): ");

        // "local:default" is the value returned when FileName was not supplied, so an equal result
        // means the caller gave no file name and is reported as an error.
        String _fileName  = OptionalParamUtility.getString ("FileName", fileName, "local:default", false);
        if(_fileName.equals("local:default"))
        {
            DebugHelper.exception(new com.sun.star.lang.IllegalArgumentException("Parameter FileName not set."));
        }
        DebugHelper.writeInfo("Documents.Open(): Filename:=" + _fileName);

        // test for all optional parameters with no support to write
        if(!AnyConverter.isVoid(confirmConversions))
        {
            // This parameter and the others like it are only warned about; their values are read
            // no further and opening continues.
            DebugHelper.warning(new NoSupportException("Parameter ConfirmConversions is not supported."));
        }

        if(!AnyConverter.isVoid(addToRecentFiles))
        {
            DebugHelper.warning(new NoSupportException("Parameter AddToRecentFiles is not supported."));
        }

        if(!AnyConverter.isVoid(writePasswordDocument))
        {
            DebugHelper.warning(new NoSupportException("Parameter WritePasswordDocument is not supported."));
        }

        if(!AnyConverter.isVoid(writePasswordTemplate))
        {
            DebugHelper.warning(new NoSupportException("Parameter WritePasswordTemplate is not supported."));
        }

        if(!AnyConverter.isVoid(openConflictDocument))
        {
            DebugHelper.warning(new NoSupportException("Parameter OpenConflictDocument is not supported."));
        }

        if(!AnyConverter.isVoid(openAndRepair))
        {
            DebugHelper.warning(new NoSupportException("Parameter OpenAndRepair is not supported."));
        }

        if(!AnyConverter.isVoid(documentDirection))
        {
            DebugHelper.warning(new NoSupportException("Parameter DocumentDirection is not supported."));
        }

        if(!AnyConverter.isVoid(noEncodingDialog))
        {
            DebugHelper.warning(new NoSupportException("Parameter NoEncodingDialog is not supported."));
        }

        // The file must be readable before any load properties are built; if it is not, error 53
        // is reported with its absolute name logged.
        WriterFilename writerFilename = new WriterFilename(_fileName);

        if(!writerFilename.checkExistanceForRead())
        {
            DebugHelper.writeInfo("Documents.Open(): File '" + writerFilename.getAbsoluteFilename()+ "'not found.");
            DebugHelper.exception(53, "");
        }

        // set open Properties
        ArrayList parameterList = new ArrayList();

        // set property readOnly
        if(!AnyConverter.isVoid(readOnly))
        {
            // ReadOnly adds a property only when true; false adds nothing, which leaves the
            // loader's default in place.
            boolean value = OptionalParamUtility.getBoolean("ReadOnly", readOnly, false, false);

            if(value)
            {
                PropertyValue readOnlyProperty = new PropertyValue();
                readOnlyProperty.Name = "ReadOnly";
                readOnlyProperty.Value =  Boolean.TRUE;
                parameterList.add(readOnlyProperty);
            }
        }

        // set property visible
        if(!AnyConverter.isVoid(visible))
        {
            // Visible is inverted into the "Hidden" load property: Visible=false adds Hidden=true,
            // while Visible=true adds nothing.
            boolean value = OptionalParamUtility.getBoolean("Visible", visible, false, false);

            if(!value)
            {
                PropertyValue hiddenProperty = new PropertyValue();
                hiddenProperty.Name = "Hidden";
                hiddenProperty.Value = Boolean.TRUE;
                parameterList.add(hiddenProperty);
            }
        }

        // set property for the Password
        if(!AnyConverter.isVoid(passwordDocument))
        {
            // PasswordDocument and PasswordTemplate both map to the same "Password" property name,
            // so passing both puts two Password entries in the list, document first.
            String value = OptionalParamUtility.getString("PasswordDocument", passwordDocument, "", false);
            PropertyValue passwordProperty = new PropertyValue();
            passwordProperty.Name = "Password";
            passwordProperty.Value =  value;
            parameterList.add(passwordProperty);
        }

        // set property for the Password
        if(!AnyConverter.isVoid(passwordTemplate))
        {
            String value = OptionalParamUtility.getString("PasswordTemplate", passwordTemplate, "", false);
            PropertyValue passwordProperty = new PropertyValue();
            passwordProperty.Name = "Password";
            passwordProperty.Value =  value;
            parameterList.add(passwordProperty);
        }

        // Get Revertmode
        boolean doRevert = false;
        // Revert is not a load property; it is passed separately to openDocument as doRevert.
        if(!AnyConverter.isVoid(revert))
        {
            doRevert = OptionalParamUtility.getBoolean("Revert", revert, false, false);
        }

        // set the format
        if(!AnyConverter.isVoid(format))
        {
            // Format codes 0, 1, 2 and 6, and any unlisted value, leave filterName empty so no
            // FilterName is sent. 3 maps to RTF, 4 and 5 map to encoded text, and 7 maps to HTML;
            // for example, Format=4 adds FilterName "Text (encoded)".
            int formatType = OptionalParamUtility.getInt("Format", format, 0, false);

            String filterName = "";
            switch (formatType)
            {
            case 0:
            case 1:
            case 2:
            case 6:
                break;

            case 3:
                filterName = "Rich Text Format";
                break;
            case 4:
            case 5:
                filterName = "Text (encoded)";
                break;

            case 7:
                filterName = "HTML (StarWriter)";
                break;
            }


            // Set the Property ASTemplate of needed
            if ( formatType == 2)
            {
                // Format 2 adds no filter; instead the file is opened as a template through
                // AsTemplate=true.
                PropertyValue asTemplateProperty = new PropertyValue();
                asTemplateProperty.Name  = "AsTemplate";
                asTemplateProperty.Value = Boolean.TRUE;
                DebugHelper.writeInfo("Documents.Open(): Property 'AsTemplate' := 'true'");
                parameterList.add(asTemplateProperty);
            }

            if(filterName.length() > 0)
            {
                PropertyValue fileFormatProperty = new PropertyValue();
                fileFormatProperty.Name = "FilterName";
                fileFormatProperty.Value = filterName;
                DebugHelper.writeInfo("Documents.Open(): Property 'Format' := '" + filterName + "'");
                parameterList.add(fileFormatProperty);
            }
        }

        // set encoding
        if(!AnyConverter.isVoid(encoding))
        {
            // The Encoding code is converted by CommonUtilities into a FilterOptions string. A
            // code with no mapping throws NoSupportException, which is only logged, so the
            // document still opens without FilterOptions.
            int msoEncoding = OptionalParamUtility.getInt("Encoding", encoding, 0, false);
            try
            {
                String convertString = CommonUtilities.getConvertMsoEncodingToSOCharSet (msoEncoding);
                PropertyValue convertProperty = new PropertyValue();
                convertProperty.Name = "FilterOptions";
                convertProperty.Value = convertString;
                DebugHelper.writeInfo("Document.Open(): Property 'FilterOptions' := '"+ convertString + "'");
                parameterList.add(convertProperty);
            }
            catch (NoSupportException ex) {
                DebugHelper.writeInfo("Documents.Open() Filename:='" + _fileName + "' Warning: " + ex.getMessage() );
            }
        }
        try
        {
            // The absolute file name is opened with the expected type "swriter"; any UNO exception
            // is passed to DebugHelper.exception.
            return openAndRegisterDocument(writerFilename.getAbsoluteFilename(), "swriter", doRevert, parameterList);
        } catch ( com.sun.star.uno.Exception ex)
        {
            DebugHelper.exception(ex);
        }
        // Reached only if DebugHelper.exception returns instead of throwing, or after the
        // exception has been reported.
        return null;
    }

    public void Close(Object saveChanges, Object originalFormat, Object routeDocument) throws BasicErrorException
    {
        // Missing arguments fall back to SaveChanges -2, OriginalFormat 1 and RouteDocument false
        // before HelperUtilities.close is called with the type "swriter".
        int saveOption    = OptionalParamUtility.getInt("SaveChanges", saveChanges, -2, false);
        int saveFormat    = OptionalParamUtility.getInt("OriginalFormat", originalFormat, 1, false);
        boolean doRoute   = OptionalParamUtility.getBoolean("RouteDocument", routeDocument, false, false);

        HelperUtilities.close("swriter", saveOption, saveFormat, doRoute);
    }

    public void Save(Object noPrompt, Object saveOriginalFormat) throws BasicErrorException
    {
        // Defaults used when the arguments are void; NoPrompt becomes the saveAllDocs flag passed
        // to DocumentUtilities.save, whose last argument is fixed at false.
        boolean saveAllDocs     = false;
        int saveFormat          = 1;


        if(!AnyConverter.isVoid(noPrompt))
        {
            saveAllDocs = OptionalParamUtility.getBoolean("NoPrompt", noPrompt, false, false);
        }

        if(!AnyConverter.isVoid(saveOriginalFormat))
        {
            saveFormat = OptionalParamUtility.getInt("SaveOriginalFormat", saveOriginalFormat, 1, false);
        }

        DocumentUtilities.save("swriter", saveAllDocs, saveFormat, false);
    }



    public XDocument Add(Object template, Object newTemplate, Object documentType, Object visible) throws BasicErrorException
    {
        // Every path ends by loading one URL: the Writer factory, the web factory when
        // DocumentType is 1, or a template file. The load arguments are collected first, and
        // templateImpl records which template entry the new document is tied to.
        XModel document = null;

        try
        {
            String filename = "private:factory/swriter";

            TemplateImpl templateImpl = null;

            ArrayList documentProperties = new ArrayList();

            // NewTemplate=true is only logged and warned about; it changes neither the URL nor the
            // load properties.
            if( (!AnyConverter.isVoid(newTemplate)) && (OptionalParamUtility.getBoolean("NewTemplate", newTemplate, false, false)))
            {
                DebugHelper.writeInfo("Documents.Add(): NewTemplate:=true");
                DebugHelper.warning(new NoSupportException("Parameter 'NewTemplate' is not implemented yet."));
            }

            int DocType = 0;
            if (!AnyConverter.isVoid(documentType))
            {
                // Only 0 and 1 are accepted; any other value is warned about and reset to 0, so
                // for example DocumentType=3 creates a plain Writer document.
                DocType = OptionalParamUtility.getInt("DocumentType", documentType, 0, false);
                if((DocType == 0) || (DocType == 1))
                {
                    // nothing to do
                }
                else
                {
                    // arg, unknown parameter
                    DebugHelper.warning(new NoSupportException("Parameter DocumentType:='"+ DocType +"' is not supported. Only NewBlank or Web"));
                    // set default value
                    DocType = 0;
                }
                if (DocType == 1)
                {
                    filename = "private:factory/swriter/web";
                }
            }


            // Template decclared
            if( !AnyConverter.isVoid(template))
            {
                String templateName = OptionalParamUtility.getString("Template", template, "local:default", false);

                // new a Document from an exist template
                if (!templateName.equals("local:default") )
                {
                    DebugHelper.writeInfo("Documents.Add(): Template:=" + templateName );

                    // get the parent
                    WriterImpl parent                = (WriterImpl) getParent();
                    OptionsImpl option               = new OptionsImpl(parent);
                    String defaultPath               = option.DefaultFilePath(2);
                    WriterTemplateFilename tmplFilename = new WriterTemplateFilename(templateName, defaultPath);
                    tmplFilename.clearCurrentExtension();

                    if (tmplFilename.checkExistanceForRead())
                    {
                        PropertyValue asTemplateProperty = new PropertyValue();
                        asTemplateProperty.Name  = "AsTemplate";
                        asTemplateProperty.Value = Boolean.TRUE;
                        documentProperties.add(asTemplateProperty);


                        filename          = tmplFilename.getAbsoluteFilename();
                        String path       = WriterTemplateFilename.getPathFromName(filename);
                        String title      = WriterTemplateFilename.getBasename(filename);
                        TemplatesImpl templates = (TemplatesImpl) parent.Templates();
                        templateImpl            = (TemplateImpl) (templates.Add(path , title, 2));
                    }
                    else
                    {
                        DebugHelper.writeInfo("Template file: '" + tmplFilename.getAbsoluteFilename() + "' not found.");
                        DebugHelper.exception(53, "");
                    }
                }
            }

            // setting the property visible, if false
            if(!AnyConverter.isVoid(visible))
            {
                // Only Visible=false adds Hidden=true; if Visible is absent or true, no visibility
                // property is added.
                boolean value = OptionalParamUtility.getBoolean("Visible", visible, true, false);

                if(!value)
                {
                    DebugHelper.writeInfo("Documents.Add(): Visible:=false");
                    PropertyValue hiddenProperty = new PropertyValue();
                    hiddenProperty.Name = "Hidden";
                    hiddenProperty.Value = Boolean.TRUE;
                    documentProperties.add(hiddenProperty);
                }
            }

            // The test checks that the arguments are void, not what they contain, so passing
            // NewTemplate=false skips this branch. A plain blank document is therefore opened
            // AsTemplate from a fresh entry returned by Templates.Add().
            if ( (DocType == 0) && (AnyConverter.isVoid(template))&& (AnyConverter.isVoid(newTemplate)) )
            {
                //create an entry in the templates collection for this new hidden template.

                PropertyValue asTemplateProperty = new PropertyValue();
                asTemplateProperty.Name  = "AsTemplate";
                asTemplateProperty.Value = Boolean.TRUE;
                documentProperties.add(asTemplateProperty);

                WriterImpl wr = (WriterImpl) getParent();
                TemplatesImpl tp = (TemplatesImpl) wr.Templates();
                TemplateImpl ti = (TemplateImpl) tp.Add();
                filename = ti.getFullName();
                templateImpl = ti;

            }


            // The document is opened without revert, registered in the cache through addDocument,
            // and linked to the template entry, which stays null for a web document.
            document = DocumentUtilities.openDocument(filename, false, documentProperties);
            DocumentImpl doc = addDocument(document);
            doc.setTemplate(templateImpl);

            return doc;

        }   catch (BasicErrorException ex)
        {
            // BasicErrorException is rethrown unchanged so codes such as 53 keep their number;
            // every other exception becomes error 51 with its message.
            throw ex;
        }   catch (Exception ex)
        {
            DebugHelper.writeInfo("Can't create new document. " + ex.getMessage());
            DebugHelper.exception(51, "Can't create new document. " + ex.getMessage());
        }
        return null;
    }

    public int Count() throws BasicErrorException
    {
        // make cache actual
        itemDocuments.updateCache();

        //return the length of the cache.
        return itemDocuments.count();
    }

    /**
     * A string index looks the document up by name. Any other value is read as a 1-based number
     * and shifted to the cache's 0-based position, so Item(1) reads cache entry 0. A null or void
     * index returns null.
     */
    public XDocument Item(Object index) throws BasicErrorException
    {
        // make cache actual
        itemDocuments.updateCache();

        DocumentImpl item = null;

        try
        {
            if (index != null && (!AnyConverter.isVoid(index)))
            {
                if (AnyConverter.isString(index))
                {
                    String name = AnyConverter.toString(index);
                    item = getDocumentByName(name);
                }
                else
                {
                    // The number is read with getAnyNumber and narrowed to int before the 1-based
                    // index is shifted.
                    int idx = (int) OptionalParamUtility.getAnyNumber("Index", index, 1L, true);
                    item = (DocumentImpl)itemDocuments.item(idx - 1);
                }
            }
        }
        catch (com.sun.star.lang.IllegalArgumentException ex)
        {
            HelperUtilities.exception(ex);
        }
        return item;
    }


    /**
     * Uses the same 1-based convention as Item(Object): index 1 returns cache entry 0.
     */
    public XDocument Item(int index) throws BasicErrorException
    {
        // make cache actual
        itemDocuments.updateCache();

        //return the item out of the cache.
        return (XDocument)itemDocuments.item(index - 1);
    }

    /////////////////////////////////////////////////////////////////////////
    // own functions
    /////////////////////////////////////////////////////////////////////////

    /** Returns the open document with the given name.
     */
    private DocumentImpl getDocumentByName(String docName) throws BasicErrorException
    {
        String name = docName;
        // The model is found by name, and its wrapper is then taken from the cache with getHelper,
        // which does not create a new wrapper. If either lookup yields null, error 14 "Unknown
        // document" is reported.
        XModel model = HelperUtilities.findModelForName(name);
        DocumentImpl doc = null;
        if (model != null)
        {
            doc =(DocumentImpl)  itemDocuments.getHelper(model);
        }
        if (doc == null)
        {
            DebugHelper.exception(14, "Unknown document " + docName);
        }
        return doc;
    }

    public XDocument openAndRegisterDocument(String filename, String openType, boolean doRevert, ArrayList parameterList) throws BasicErrorException
    {
        // A model whose type is not "swriter" is closed again with arguments 0 and 1, and null is
        // returned; a null model also yields null.
        XModel model = DocumentUtilities.openDocument(filename, doRevert, parameterList);
        if (model != null)
        {
            // get the document type
            String type = DocumentUtilities.getModelDocumentType(model);
            if  ( (type != null) && type.equals("swriter"))
            {
                return  getDocument(model);
            }
            // arg, close this document
            DocumentUtilities.closeDocument(model, 0, 1);
        }
        return null;
    }

    public XDocument getDocument(XModel model) throws BasicErrorException
    {
        // Returns the cached wrapper for the model, creating one through createHelper when the
        // cache has none.
        DocumentImpl doc = (DocumentImpl) itemDocuments.getOrCreateHelper(model);
        return doc;
    }

    /**
     * This method use the helperCache to get a document.
     * @param model the model of the document
     * @return the document
     */
    private DocumentImpl addDocument(XModel model) throws BasicErrorException
    {
        //make a new EntryImpl Object.
        DocumentImpl item =(DocumentImpl) itemDocuments.addImplementationObject(model);
        //give back the new document.
        return item;
    }

    /** Helper class to read out the current opened documents and make a cache.
     */
    private class DocumentsHelperCache extends CollectionHelper
    {
        private DocumentsImpl m_docs;
        private WriterImpl m_xWriter;

        DocumentsHelperCache(DocumentsImpl docs, WriterImpl xWriter)
        {
            // The cache keeps the collection and the writer so that every wrapper it creates gets
            // the same parent and application object.
            super(0);
            m_docs = docs;
            m_xWriter = xWriter;
        }


        //methods from CollectionHelper

        /**
         * Reads out all current open documents
         * @param helperObjects List to add all object to.
         */
        public void fetchImplementationObjects(java.util.ArrayList helperObjects)
        {
            // Fills the list with the currently open components of type "swriter"; updateCache
            // relies on this to rebuild its entries.
            HelperUtilities.appendOpenComponents("swriter", helperObjects);
        }

        public boolean isValidImplementationObject (Object implementationObject)
        {
            // An object counts as valid only if DocumentUtilities accepts the XComponent obtained
            // by queryInterface.
            return DocumentUtilities.isComponentDocument((XComponent)UnoRuntime.queryInterface(XComponent.class, implementationObject));
        }

        public HelperInterfaceAdaptor createHelper (Object implementationObject)
        {
            // The object is cast directly to XModel. Anything that is not a document component
            // yields null, so the cache gets no wrapper for it.
            XModel model = (XModel)implementationObject;
            if (!DocumentUtilities.isComponentDocument(model))
            {
                return null;
            }
            DocumentImpl doc = new DocumentImpl(m_docs, model, m_xWriter);
            DebugHelper.writeInfo("create new DocumentImpl entry.");


            return doc;
        }
    }

}
