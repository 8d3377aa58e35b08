package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.DocumentUtilities;
import com.sun.star.helper.common.Filename;
import com.sun.star.helper.common.Properties;
import com.sun.star.helper.common.WriterFileFormatHelper;
import com.sun.star.lang.NoSupportException;
import com.sun.star.script.BasicErrorException;

import java.io.File;
import java.util.ArrayList;

/*
 See css.helper.writer.Template
*/

public class TemplateImpl extends HelperInterfaceAdaptor implements XTemplate
{
	String 		m_sName, m_sPath;
	int 		m_nType;

	private DocumentsImpl m_aDocumentsImpl;
	private AutoTextEntriesImpl m_aAutoTextEntries = null;

	public TemplateImpl(HelperInterfaceAdaptor parent, String sPath, String sName, int nType )
	throws BasicErrorException
	{
		super("com.sun.star.helper.writer.TemplateImpl", parent);			
		init(parent, sPath, sName, nType);
	}

	/**
	 * parent must be a DocumentsImpl, or the cast fails. The suffix of sName is stripped and
	 * replaced by the extension from the helper, so the stored name always carries that extension.
	 */
	private void init( HelperInterfaceAdaptor parent, String sPath, String sName, int nType)
	throws BasicErrorException
	{
		ArrayList sPropList = new ArrayList();
		WriterFileFormatHelper aDocTypeHelper = new WriterFileFormatHelper(1, sPropList);
		String sExtension = aDocTypeHelper.getFileExtension();
		String sNewName = Filename.getNameNoSuffix(sName) + sExtension;

		m_aDocumentsImpl = (DocumentsImpl)parent;
		m_sName = sNewName;
		m_sPath = sPath;
		m_nType = nType;

		// If the dot is not exist, create a new one.
		String sOrgName = getFullName();
		File f = new File(sOrgName);
		// The template file is created only when it is missing; an existing file is left
		// untouched.
		if ( !f.exists() )
		{
			DebugHelper.writeInfo("TemplateImpl.init() create a new template, like normal.dot name is: '" + sOrgName + "'" );

			DocumentUtilities.createDocument( "private:factory/swriter",
								null,
								sOrgName,
								sPropList );
		}
	}

	public String getName() 				{ return m_sName; }
	public String getPath() 				{ return m_sPath; }
	public String getFullName()
	{
		// Joins the path and the name with the platform's separator. The stored name already
		// includes the extension set in init().
		String sSeparator = System.getProperty("file.separator");
		return getPath() + sSeparator + getName();
	}
	
	public int getType() 					{ return m_nType; }
	/**
	 * Always reports saved, since Save() is not supported.
	 */
	public boolean getSaved() 			{ return true; }
	public void Save() throws BasicErrorException { DebugHelper.exception( new NoSupportException("Template.Save() not supported yet.")); }

	protected XDocument OpenAsDocument_WithProperties( ArrayList sPropList ) throws BasicErrorException
	{
		XDocument xDoc = null;

		try
		{
			// The true argument closes a copy of the file that is already open and loads it
			// again, and sPropList may be null.
			xDoc = m_aDocumentsImpl.openAndRegisterDocument( getFullName(),
				"swriter", true /*aspTemplate*/, sPropList );
		}
		catch ( com.sun.star.uno.Exception e )
		{ DebugHelper.exception(e); }

		return xDoc;
	}

	/**
	If it is desired to open the template as a document, the Document
	object should be used. 
	*/	
	public XDocument OpenAsDocument() throws BasicErrorException
	{
		// AsTemplate false loads the template itself, not a new untitled document made from it.
		ArrayList sPropList = new ArrayList();
		sPropList.add( Properties.createProperty( "AsTemplate", Boolean.FALSE ) );
		return OpenAsDocument_WithProperties( sPropList );
	}
	
	/**
	Creates the default template "normal" in the templates path of the given documents' application.
	*/
	public static TemplateImpl create(DocumentsImpl documents) throws BasicErrorException
	{
		DebugHelper.writeInfo("TemplateImpl.create() create a new template.");

		if (documents == null )
			DebugHelper.exception( new com.sun.star.lang.IllegalArgumentException("Error: Documents must given.") );

		// The documents' parent must be a WriterImpl, or the cast fails.
		WriterImpl writer = (WriterImpl) documents.getParent();
		OptionsImpl options = new OptionsImpl(writer);

		String sPath = options.DefaultFilePath( 2 );
		TemplateImpl aNewTemplate = new TemplateImpl( documents, sPath, "normal", 0 );
		return aNewTemplate;
	}

	public XAutoTextEntries AutoTextEntries() throws BasicErrorException
	{
		// Created on the first call and reused afterwards.
		if ( m_aAutoTextEntries == null )
			m_aAutoTextEntries = new AutoTextEntriesImpl(this); 
		return m_aAutoTextEntries;
	}
}
