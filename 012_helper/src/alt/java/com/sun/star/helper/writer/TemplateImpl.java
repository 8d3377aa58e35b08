package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.DocumentUtilities;
import com.sun.star.helper.common.Filename;
import com.sun.star.helper.common.WriterFileFormatHelper;
import com.sun.star.lang.NoSupportException;
import com.sun.star.script.BasicErrorException;

import java.io.File;
import java.util.ArrayList;

public class TemplateImpl extends HelperInterfaceAdaptor
		implements XTemplate
{

	String			m_sName;
	String			m_sPath;
	int				m_nType;
	private DocumentsImpl				m_aDocumentsImpl;
	private AutoTextEntriesImpl 		m_aAutoTextEntries = null;
	 
/**
 * Constructor
 * @param parent Points to the parent object on which the template is
 * @param path Path of the template
 * @param name Name of the template
 * @param type Type of the template
 */
public TemplateImpl(HelperInterfaceAdaptor parent, String path, String name, int type)
	throws BasicErrorException
{
	super("com.sun.star.helper.writer.TemplateImpl", parent);
	
	init(parent, path, name, type);
} // end TemplateImpl constructor

private void init(HelperInterfaceAdaptor parent, String path, String name, int type)
	throws BasicErrorException
{
	ArrayList aProp = new ArrayList();
	WriterFileFormatHelper aFFHelper = new WriterFileFormatHelper(1,aProp);
	String sExtension = aFFHelper.getFileExtension();
	// Any suffix of the given name is replaced by the extension from the format helper. "normal"
	// and "normal.dot" therefore give the same file name.
	String sTemplateName = Filename.getNameNoSuffix(name);
	String sName = sTemplateName + sExtension;
	String sPath = new String();
	
	// Only a DocumentsImpl parent is accepted. Any other parent is reported with error 51 and
	// leaves m_aDocumentsImpl null, which OpenAsDocument relies on.
	if (parent instanceof DocumentsImpl)
	{
		m_aDocumentsImpl = (DocumentsImpl)parent;
	}
	else
	{
		DebugHelper.exception(51, "wrong parent");
	}
	m_sName = sName;
	m_sPath = path;
	m_nType = type;
	// The fields must be set first, because getFullName reads the name and path from them.
	sPath = getFullName();
	File aTestFile = new File(sPath);
	// A missing file is created as a new Writer document at that path, using the property list
	// handed to the format helper.
	if (!aTestFile.exists())
	{
		DebugHelper.writeInfo("TemplateImpl.init() create a new template, like normal.dot name is: '" + sPath +"'");
		// create a new template
		DocumentUtilities.createDocument("private:factory/swriter", null, sPath, aProp);
	}

} // end init

public String getName()
	throws BasicErrorException
{
	return m_sName;
} // end getName

public String getPath()
	throws BasicErrorException
{
	return m_sPath;
} // end getPath

public String getFullName()
	throws BasicErrorException
{
	String sSep = System.getProperty("file.separator");
	// For example, path "/a/b" and name "n.x" give "/a/b/n.x" on a system whose separator is "/".
	return getPath() + sSep + getName();
} // end FullName

/** Returns the type of the template. Read-only
 * @return The type the template was created with.
 */
public int getType()
	throws BasicErrorException
{
	return m_nType;
}

public boolean getSaved()
	throws BasicErrorException
{
	// The template is always reported as saved; Save itself is not supported.
	return true;
}

public void Save()
	throws BasicErrorException
{
	DebugHelper.exception(new NoSupportException("Template.Save() not supported yet."));
} // end Save()

protected XDocument OpenAsDocument_WithProperties(ArrayList aProperties)
	throws BasicErrorException
{
	try {
		return m_aDocumentsImpl.openAndRegisterDocument(getFullName(), "swriter", true, aProperties);
	}
	catch (com.sun.star.uno.Exception e) {
		DebugHelper.exception(e);
	}
	// Reached only when the error report does not throw.
	return null;
} // end OpenAsDocument_WithProperties

public XDocument OpenAsDocument()
	 throws BasicErrorException
{
	return OpenAsDocument_WithProperties(null);
} // end OpenAsDocument

public static TemplateImpl create(DocumentsImpl aDocuments)
	throws BasicErrorException
{
	TemplateImpl aNewTemplate = null;
	DebugHelper.writeInfo("TemplateImpl.create() create a new template.");
	
	if (aDocuments == null)
	{
		DebugHelper.exception(new com.sun.star.lang.IllegalArgumentException("Error: Documents must given."));
	}
	else
	{
		// The parent of the documents collection must be a WriterImpl.
		WriterImpl aWriterImpl = (WriterImpl)aDocuments.getParent();
		OptionsImpl aOptions = new OptionsImpl(aWriterImpl);
		String sPath = aOptions.DefaultFilePath(2);				

		// The default template is named "normal" and has type 0.
		aNewTemplate = new TemplateImpl(aDocuments, sPath, "normal", 0);
	}
	return aNewTemplate;
} // create

/**
 * Returns the whole collection of the available AutoTextEntries.
 * @return The collection of all AutoTextEntries.
 */
public XAutoTextEntries AutoTextEntries()
	throws BasicErrorException
{
	// Created once on first use and reused afterwards.
	if (m_aAutoTextEntries == null)
	{
		m_aAutoTextEntries = new AutoTextEntriesImpl(this);
	}
	return (XAutoTextEntries)m_aAutoTextEntries;
} // end AutoTextEntries()

} // end TemplateImpl class
