package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.Filename;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.WriterTemplateFilename;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.AnyConverter;

import java.util.ArrayList;

/**
 * The templates object contains all templates
 * loaded in the application. The templates loaded may be
 * either the default template created at startup or those
 * templates loaded using the Add method. When you Add
 * a template to the object, its index is greater by
 * one than the index of the highest-positioned member
 * object.
 * 
 */
public class TemplatesImpl extends HelperInterfaceAdaptor implements XTemplates
{
	
	/** The Templates object is a list of all templates.
	 * m_aListOfTemplate is used to save this list.
	 */
	private ArrayList m_aListOfTemplate;

	/** The default template path, taken from the options.
	 */
	private String m_sDefaultTemplatePath = "";
	
	/**
	 * Creates object <code>TemplatesImpl</code>
	 * 
	 * @param _aParentHelper The <code>HelperInterfaceAdaptor</code> from
	 *        which this high-level object was called.
	 * @throws BasicErrorException whenever an UNO exception occurs. This includes
	 *         <code>IllegalArgumentException</code>, which is converted to a
	 *         <code>BasicErrorException</code>.
	 */
	public TemplatesImpl(HelperInterfaceAdaptor _aParentHelper) throws BasicErrorException
	{
		
		super("com.sun.star.helper.writer.TemplatesImpl", _aParentHelper);
		m_aListOfTemplate = new ArrayList();

		// The casts assume the parent adaptor is a DocumentsImpl whose parent is a WriterImpl, as
		// create() supplies; any other parent fails here with a ClassCastException.
		WriterImpl aWriter = (WriterImpl) ((DocumentsImpl) getParentAdaptor()).getParent();
		// 2 selects the template path
		m_sDefaultTemplatePath = new OptionsImpl(aWriter).DefaultFilePath(2);		

		// Templates always contain the default template.
		Add();
	}
		
	
	/** 
	 * Specifies the number of objects in a collection.
	 *   
	 * @see XTemplates#Count()
	 * 
	 * @return Returns the number of objects in the collection.
	 */
	public int Count()
	{
		return m_aListOfTemplate.size();

	}
	
	
	/**
	 * The Add method adds the default template to a Templates object.
	 *  
	 * @see XTemplates#Add()
	 * 
	 * @return Returns the added template.
	 */	
	public TemplateImpl Add() throws BasicErrorException
	{
		String sPath = "";
		String sName = "normal";
				
		// The empty path makes the overload use the default template path, so this always yields
		// the "normal" template there with type 0.
		return Add(sPath, sName, 0);
	
	}
	
	
	/**
	 * The Add method adds a template to a Templates object.
	 * If the template is already in the list, the existing one is returned.
	 *  
	 * @see XTemplates#Add()
	 * 
	 * @return Returns the added template.
	 */	
	public TemplateImpl Add(
		String _sFilePath,
		String _sTemplateName,
		int _iNewTemplateType
		) throws BasicErrorException
	{
		// An empty path falls back to the template path read once in the constructor; later option
		// changes are not seen.
		if (_sFilePath.length() == 0)
			_sFilePath = m_sDefaultTemplatePath;

		// Check if templace name has an full filename.
		String sFullFileName = _sFilePath + Filename.getGlobalFileSeparator() + _sTemplateName;

		// With no suffix, the template extension is tried on disk. If the file exists, the
		// absolute file name is used; otherwise the bare path+separator+name stays.
		if (Filename.getSuffix(_sTemplateName).length() == 0)
		{
			WriterTemplateFilename aTemplateFile = new WriterTemplateFilename(_sTemplateName, _sFilePath);
			aTemplateFile.clearCurrentExtension();
			if (aTemplateFile.checkExistanceForRead())
				sFullFileName = aTemplateFile.getAbsoluteFilename();
		}
		
		// Duplicates are found by exact, case-sensitive string equality of the full name, so
		// adding the same template again returns the existing instance and Count() does not grow.
		TemplateImpl aTemplate = getNamedTemplate(sFullFileName);
		if (aTemplate != null)
			return aTemplate;

		// The template is built from the given path and name, not from sFullFileName.
		aTemplate = new TemplateImpl(getParentAdaptor(), _sFilePath, _sTemplateName, _iNewTemplateType);

		m_aListOfTemplate.add(aTemplate);
		
		return aTemplate;
	}


	/**
	 *  
	 * @see TemplatesImpl#getNamedTemplate()
	 * 
	 * @return Returns the named template, if it not avaiable return null.
	 */	
	private TemplateImpl getNamedTemplate(String _sTemplateName)
	{
		String sPath = Filename.getPathFromName(_sTemplateName);
		String sName = Filename.getBasename(_sTemplateName);
	
		String sFullFileName = sPath + Filename.getGlobalFileSeparator() + sName;

		int nCount = Count(); 
		for (int n = 0; n < nCount; n++)
		{
			TemplateImpl aTempTemplate = (TemplateImpl)m_aListOfTemplate.get(n);
			
			if (aTempTemplate.getFullName().equals(_sTemplateName))
				return aTempTemplate;
		}
		
		return null;
	}
	
	
	/**
	 * returns a Template object from the collection by name or by index.
	 *   
	 * @see XTemplates#Item( arg0 )
	 * 
	 * @return If the object is not in the collection, a <code>BasicErrorException</code> exception is thrown.
	 */	
	public XTemplate Item(Object _aItem) throws BasicErrorException
	{
		XTemplate xTemplate = null;
		
		// A string is looked up by name; any other value must convert to an int and is then used
		// as a 1-based index.
		if (AnyConverter.isString(_aItem))
		{
			String sItem = "";
			try
			{
				sItem = AnyConverter.toString(_aItem);
			}
			catch (com.sun.star.lang.IllegalArgumentException e)
			{
				DebugHelper.exception(e);
			}
			xTemplate = getItemByName(sItem);
		}
		else
		{
			try
			{
				int nItem = NumericalHelper.toInt(_aItem);
				xTemplate = getItemByIndex(nItem);  
			}
			catch (com.sun.star.lang.IllegalArgumentException e)
			{
				// A value that is neither a string nor numeric is reported with its Java class
				// name.
				DebugHelper.exception(964, _aItem.getClass().getName());
			}
		}

		// Both lookups return null instead of throwing, so every miss becomes an out-of-range
		// error here.
		if (xTemplate == null)
			// generate basic exception out of range
			DebugHelper.exception(5,"");
		
		return xTemplate;
	}
	
	
	/**
	 * The Item method is the default method for the Templates object;
	 * therefore "Templates.Item(x)" and "Templates(x)" are identical.
	 * @see #Item()
	 *  
	 * @return Returns the named template, if it not avaiable return null.
	 */
	private XTemplate getItemByName(String _sName) throws BasicErrorException
	{
		XTemplate xTemplate = null;
		
		// The name is split and rejoined with the global separator so it takes the same form Add()
		// builds before comparing.
		String sPath = Filename.getPathFromName(_sName);
		String sName = Filename.getBasename(_sName);
	
		String sFullFileName = sPath + Filename.getGlobalFileSeparator() + sName;

		if (Filename.getSuffix(sName).length() == 0)
		{
			WriterTemplateFilename aTemplateFile = new WriterTemplateFilename(sName, sPath);
			aTemplateFile.clearCurrentExtension();
			if (aTemplateFile.checkExistanceForRead())
				sFullFileName = aTemplateFile.getAbsoluteFilename();
		}
		
			
		int nCount = m_aListOfTemplate.size(); 
		for (int n = 0; n < nCount; n++)
		{
			xTemplate = (XTemplate)m_aListOfTemplate.get(n);
			
			if (xTemplate.getFullName().equals(sFullFileName))
				return xTemplate;
			
		}
		
		return null;
		
	}
	
	
	/**
	 * The Item method is the default method for the Templates object;
	 * therefore "Templates.Item(x)" and "Templates(x)" are identical.
	 * @see #Item()
	 *  
	 * @return Returns the template at the given index, if it not avaiable return null.
	 */
	private XTemplate getItemByIndex(int _nIndex) throws BasicErrorException
	{
		XTemplate xTemplate = null;
		
		// Item(1) maps to list position 0; Item(0), negatives and values above Count() give null.
		_nIndex--;  // in BASIC the first index is 1 ... here 0
		
		if (_nIndex >= 0 && _nIndex < m_aListOfTemplate.size())
			xTemplate = (XTemplate)m_aListOfTemplate.get(_nIndex);
			
		return xTemplate;
	}
  
	/**
	 * Creates an <code>TemplatesImpl</code>.
	 * @param _aDocuments The <code>DocumentsImpl</code> of the hierarchy.
	 * @throws BasicErrorException whenever an UNO exception occurs. This includes
	 *         <code>IllegalArgumentException</code>, which is converted to a
	 *         <code>BasicErrorException</code>.
	 */
	public static XTemplates create(DocumentsImpl _aDocuments) throws BasicErrorException
	{
		// A null argument is rejected before the constructor, whose cast of the parent would
		// otherwise fail.
		if (_aDocuments == null)
			DebugHelper.exception(new com.sun.star.lang.IllegalArgumentException("Documents must given."));
			
		return new TemplatesImpl(_aDocuments);
	}


}
