/*
 * Builds list-template collections, one per list type, and single templates from them on demand.
 * createListTemplates keeps a static slot per type and reuses an instance only while its parent
 * gallery is the same object; the private constructor just stores the document and the type. Item
 * turns an index into a gallery template name and preset properties and hands both to
 * ListTemplateImpl, with this collection as the template's parent.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.PresetPropertiesForListTemplates;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XTextDocument;

public class ListTemplatesImpl extends HelperInterfaceAdaptor implements
		XListTemplates {

	private static final String __ServiceName = "com.sun.star.helper.writer.ListTemplates";

	private XTextDocument xTextDoc = null;

	private int iListType;

	// one cached instance per list type: 1 = bullet, 2 = number, 3 = outline number
	static private XListTemplates[] listTemplatesCache = new XListTemplates[ListGalleriesImpl.LIST_TYPE_COUNT];

	/**
	 * Slot i of the cache holds the collection for type listTemplatesCacheType[i], so a type is
	 * found by scanning this table rather than by arithmetic.
	 */
	static private int[] listTemplatesCacheType = { 1, 2, 3 };

	/**
	 * The cache is static; templates made for another gallery (another document) are made anew.
	 * A type outside 1 to 3 returns null.
	 */
	public static XListTemplates createListTemplates(
			ListGalleryImpl oParentListGallery, XTextDocument xTextDoc,
			int iListType) throws BasicErrorException {

		XListTemplates oListTemplatesReturn = null;

		for (int i = 0; i < listTemplatesCacheType.length; ++i) {

			if (listTemplatesCacheType[i] == iListType) {
				
                // The cast holds because only this method fills the cache.
                if (listTemplatesCache[i] == null || ((ListTemplatesImpl) listTemplatesCache[i]).getParentAdaptor() != oParentListGallery) {
					oListTemplatesReturn = new ListTemplatesImpl(
							oParentListGallery, xTextDoc, iListType);
					listTemplatesCache[i] = oListTemplatesReturn;
				} else {
					oListTemplatesReturn = listTemplatesCache[i];
				}

			}
		}

		return oListTemplatesReturn;
	}

	private ListTemplatesImpl(ListGalleryImpl oParentListGallery,
			XTextDocument xTextDoc, int iListType) throws BasicErrorException {
		super(__ServiceName, oParentListGallery);

		this.xTextDoc = xTextDoc;

		this.iListType = iListType;

	}

	/**
	 * Reports error 51 through DebugHelper when there is no parent or the parent is not an
	 * XHelperInterface.
	 */
	public XHelperInterface getParent() throws BasicErrorException {

		HelperInterfaceAdaptor harParent = this
				.getParentAdaptor();

		if (harParent == null || !(harParent instanceof XHelperInterface)) {
			DebugHelper.exception(51, "");
		}

		return (XHelperInterface) harParent;
	}

	public XListTemplate Item(Object oIndex) throws BasicErrorException {

		int nIndex;

		nIndex = NumericalHelper.toInt(oIndex, 1);

		PresetPropertiesForListTemplates oPreset = new PresetPropertiesForListTemplates(
				xTextDoc, iListType, nIndex);

		XListTemplate theReturnObjects = null;

		switch (iListType) {

		case 1: {

			// Example: index 3 in a bullet collection gives the name BulletGallery3; the other
			// cases differ only in the prefix.
			String sTemplateName = "BulletGallery" + nIndex;

			theReturnObjects = ListTemplateImpl.createListTemplate(this, sTemplateName, oPreset);
			
		}
			break;
		case 2: {

			String sTemplateName = "NumberGallery" + nIndex;

			theReturnObjects = ListTemplateImpl.createListTemplate(this, sTemplateName, oPreset);

		}
			break;

		case 3: {

			String sTemplateName = "OutlineNumberGallery" + nIndex;

			theReturnObjects = ListTemplateImpl.createListTemplate(this, sTemplateName, oPreset);

		}
			break;

		// Not reached for instances made by createListTemplates, which only builds types 1 to 3
		// through the private constructor.
		default:
			DebugHelper.exception(14, "Index");
			break;
		}

		return theReturnObjects;
	}

	/**
	 * A fixed 7, whatever the list type or document.
	 */
	public int Count() {

		
		return 7;

	}

}
