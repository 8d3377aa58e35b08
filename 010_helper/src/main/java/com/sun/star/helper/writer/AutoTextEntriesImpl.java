/*
 * Lists the AutoText entries by walking the office's AutoTextContainer: each group in the order
 * its names are returned, then each entry name in that group. The result is a flat list of pairs.
 * The list is rebuilt on every Count and Item call, so indexes match the container at that moment.
 * Item accepts a 1-based number or a short name compared without case; the first match across the
 * groups wins, and it returns the entry's text.
 */
package com.sun.star.helper.writer;

import com.sun.star.container.XNameAccess;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XAutoTextGroup;
import com.sun.star.text.XTextRange;
import com.sun.star.uno.UnoRuntime;

import java.util.ArrayList;

/**
 * The AutoText entries the office has, of all its AutoText groups in group order; an entry is
 * found by its 1-based index or its short name.
 */
public class AutoTextEntriesImpl extends HelperInterfaceAdaptor implements XAutoTextEntries
{
    /**
     * Passed to the base adaptor as this object's service name.
     */
    protected static final String __serviceName = "com.sun.star.helper.writer.AutoTextEntries";

    public AutoTextEntriesImpl(TemplateImpl parent)
    {
        super(__serviceName, parent);
    }

    /** The entries as { group, short name } pairs. */
    private ArrayList getEntries() throws BasicErrorException
    {
        ArrayList aEntries = new ArrayList();
        // A UNO failure goes to DebugHelper.exception; if that returns, the entries collected
        // before the failure are returned.
        try {
            XNameAccess xGroups = (XNameAccess) UnoRuntime.queryInterface(XNameAccess.class,
                ApplicationImpl.getXMultiServiceFactory().createInstance("com.sun.star.text.AutoTextContainer"));
            String[] aGroupNames = xGroups.getElementNames();
            for (int g = 0; g < aGroupNames.length; g++) {
                XAutoTextGroup xGroup = (XAutoTextGroup) UnoRuntime.queryInterface(XAutoTextGroup.class,
                    xGroups.getByName(aGroupNames[g]));
                XNameAccess xEntries = (XNameAccess) UnoRuntime.queryInterface(XNameAccess.class, xGroup);
                String[] aNames = xEntries.getElementNames();
                for (int e = 0; e < aNames.length; e++)
                    aEntries.add(new Object[] { xEntries, aNames[e] });
            }
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
        return aEntries;
    }

    public int Count() throws BasicErrorException
    {
        return getEntries().size();
    }

    /** The text of the entry; an entry that is not there raises Basic error 5. */
    public String Item(Object index) throws BasicErrorException
    {
        ArrayList aEntries = getEntries();
        Object[] aFound = null;
        if (NumericalHelper.isNumerical(index)) {
            // A value toInt cannot convert gives 0, which fails the range check; with 3 entries
            // only 1 to 3 are found, and 0 or 4 raise error 5.
            int nIndex = NumericalHelper.toInt(index, 0);
            if (nIndex >= 1 && nIndex <= aEntries.size())
                aFound = (Object[]) aEntries.get(nIndex - 1);
        } else {
            String sName = NumericalHelper.toString(index, "");
            // The loop stops at the first match, so when two groups share a short name the earlier
            // group's entry is taken.
            for (int i = 0; i < aEntries.size() && aFound == null; i++)
                if (((String) ((Object[]) aEntries.get(i))[1]).equalsIgnoreCase(sName))
                    aFound = (Object[]) aEntries.get(i);
        }
        // If DebugHelper.exception returns instead of throwing, the caller gets null.
        if (aFound == null) {
            DebugHelper.exception(5, "AutoTextEntry");
            return null;
        }
        try {
            // The entry is read as a text range to get its plain string.
            XTextRange xEntry = (XTextRange) UnoRuntime.queryInterface(XTextRange.class,
                ((XNameAccess) aFound[0]).getByName((String) aFound[1]));
            return xEntry.getString();
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
            return null;
        }
    }
}
