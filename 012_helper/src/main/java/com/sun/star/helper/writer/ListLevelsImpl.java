package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.PresetPropertiesForListTemplates;
import com.sun.star.script.BasicErrorException;

/**
 * This interface implements the ListLevels
 * object of the Open Office API.
 * The methods are not static.
 */
public class ListLevelsImpl extends HelperInterfaceAdaptor
        implements XListLevels {

    /** Member, constants.
     */
    private static final String __ServiceName =
            "com.sun.star.helper.writer.ListLevels";

    // members
    private PresetPropertiesForListTemplates pplt;

    public ListLevelsImpl(ListTemplateImpl listTemplate,
                          PresetPropertiesForListTemplates pplt)
            throws BasicErrorException {

        super(__ServiceName, listTemplate);

        // The preset properties are shared with the owning list template.
        this.pplt = pplt;

    }

    public XListTemplate getParent() throws BasicErrorException {

        XHelperInterface xParentHelper = getParentHelper();

        // A missing parent, or one that is not an XListTemplate, is reported as error 51.
        if (xParentHelper == null ||
            !(xParentHelper instanceof XListTemplate)) {
            DebugHelper.exception(51, "");
        }

        return (XListTemplate) xParentHelper;

    }

    /**
     * Gets the item respective to the index
     *
     * @param Index int the index
     * In MS Word, it ranges from 1 to 9
     *
     * @return <CODE>XListLevel</CODE>
     * the List Level object
     */
    public XListLevel Item(int Index) throws BasicErrorException {

        // Every call returns a new level object tied to this collection.
        return new ListLevelImpl(this);

    }

    public int Count() throws BasicErrorException {

        // The count is the number of levels of the template's numbering rules.
        return ((ListTemplateImpl) getParentAdaptor()).getNumberingRules().getCount();

    }

}
