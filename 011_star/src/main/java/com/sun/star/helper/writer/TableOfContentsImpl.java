/*
 * Wraps a UNO ContentIndex, either existing or newly created from a service factory. Plain
 * switches are index properties, reached through the PropertySetHelper m_aIndex. Page numbers,
 * their alignment, the tab leader and hyperlinks live in the LevelFormat token lists. Getters read
 * only the first level through findToken, while setters rewrite every level through editLevels, so
 * the getters hold only while the levels are kept alike. The upper heading level and the web
 * page-number flag are plain fields and are never written to the document.
 */
package com.sun.star.helper.writer;

import com.sun.star.beans.PropertyValue;
import com.sun.star.container.XIndexReplace;
import com.sun.star.container.XNamed;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.Properties;
import com.sun.star.helper.common.PropertySetHelper;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XDocumentIndex;
import com.sun.star.uno.UnoRuntime;

import java.util.ArrayList;

/**
 * A table of contents (the office's ContentIndex). Page numbers, their alignment, the tab
 * leader and hyperlinks are tokens of the entry format of each level (LevelFormat). The office
 * always takes the levels from 1 to LowerHeadingLevel; the upper heading level and hiding page
 * numbers in web view have no counterpart there and are kept in this object.
 */
public class TableOfContentsImpl extends HelperInterfaceAdaptor implements XTableOfContents
{
    /**
     * Service name handed to the adaptor base class.
     */
    protected static final String __serviceName = "com.sun.star.helper.writer.TableOfContents";

    /**
     * The next four names are matched against each token's TokenType value.
     */
    private static final String PAGE_NUMBER = "TokenPageNumber";
    private static final String TAB_STOP = "TokenTabStop";
    private static final String HYPERLINK_START = "TokenHyperlinkStart";
    private static final String HYPERLINK_END = "TokenHyperlinkEnd";
    /** tab leader characters by WdTabLeader: spaces, dots, dashes, lines, heavy, middle dot */
    private static final String TAB_LEADERS = " .-__\u00b7";

    /**
     * The UNO index that update and getObject work on.
     */
    private final XDocumentIndex m_xIndex;
    /**
     * Property access to the same index as m_xIndex.
     */
    private final PropertySetHelper m_aIndex;
    /**
     * Stored in this object only and never written to the index.
     */
    private boolean m_bHidePageNumberInWeb = false;
    /**
     * Starts at 1; it is stored without a range check and has no effect on the document.
     */
    private int m_nUpperHeadingLevel = 1;

    /** A new table of contents, not yet in the text. */
    public TableOfContentsImpl(TablesOfContentsImpl parent, XMultiServiceFactory xFactory)
        throws com.sun.star.uno.Exception
    {
        // The factory creates a ContentIndex, which is queried as XDocumentIndex; a creation
        // failure propagates as a UNO exception.
        this(parent, (XDocumentIndex) UnoRuntime.queryInterface(XDocumentIndex.class,
            xFactory.createInstance("com.sun.star.text.ContentIndex")));
    }

    /**
     * Wraps an index that already exists; every read and write goes straight to it.
     */
    public TableOfContentsImpl(TablesOfContentsImpl parent, XDocumentIndex xIndex)
    {
        super(__serviceName, parent);
        m_xIndex = xIndex;
        m_aIndex = new PropertySetHelper(xIndex);
    }

    /**
     * Hands out the UNO index itself, not the helper.
     */
    public Object getObject()
    {
        return m_xIndex;
    }

    /**
     * Renames the index through its XNamed interface.
     */
    public void setName(String sName)
    {
        ((XNamed) UnoRuntime.queryInterface(XNamed.class, m_xIndex)).setName(sName);
    }

    public void setUseOutlineLevels(boolean bUseOutlineLevels) throws BasicErrorException
    {
        // UseOutlineLevels and UseHeadingStyles both map to CreateFromOutline, so setting either
        // one changes both.
        m_aIndex.setPropertyValue("CreateFromOutline", Boolean.valueOf(bUseOutlineLevels));
    }

    public boolean getUseHeadingStyles() throws BasicErrorException
    {
        return m_aIndex.getPropertyValueAsBoolean("CreateFromOutline", false);
    }

    public void setUseHeadingStyles(boolean useHeadingStyles) throws BasicErrorException
    {
        setUseOutlineLevels(useHeadingStyles);
    }

    public boolean getUseFields() throws BasicErrorException
    {
        // Marks-based entries are controlled by CreateFromMarks, which reads as false when
        // unavailable.
        return m_aIndex.getPropertyValueAsBoolean("CreateFromMarks", false);
    }

    public void setUseFields(boolean useFields) throws BasicErrorException
    {
        m_aIndex.setPropertyValue("CreateFromMarks", Boolean.valueOf(useFields));
    }

    public short getLowerHeadingLevel() throws BasicErrorException
    {
        // Reads the Level property, with 10 as the default when it cannot be read, narrowed to
        // short.
        return (short) m_aIndex.getPropertyValueAsInteger("Level", 10);
    }

    public void setLowerHeadingLevel(short lowerHeadingLevel) throws BasicErrorException
    {
        m_aIndex.setPropertyValue("Level", new Short(lowerHeadingLevel));
    }

    public int getUpperHeadingLevel() throws BasicErrorException
    {
        return m_nUpperHeadingLevel;
    }

    public void setUpperHeadingLevel(int upperHeadingLevel) throws BasicErrorException
    {
        m_nUpperHeadingLevel = upperHeadingLevel;
    }

    public boolean getHidePageNumberInWeb() throws BasicErrorException
    {
        return m_bHidePageNumberInWeb;
    }

    public void setHidePageNumberInWeb(boolean hidePageNumberInWeb) throws BasicErrorException
    {
        m_bHidePageNumberInWeb = hidePageNumberInWeb;
    }

    // ---- entry format tokens -------------------------------------------------------------

    private XIndexReplace getLevelFormat()
    {
        // Fetched fresh on each call, so a read always sees the last LevelFormat written by
        // editLevels.
        return (XIndexReplace) UnoRuntime.queryInterface(XIndexReplace.class,
            m_aIndex.getPropertyValueAsObject("LevelFormat"));
    }

    private static String getTokenType(PropertyValue[] aToken)
    {
        Object aType = Properties.getPropertyValue(aToken, "TokenType");
        // A token without a TokenType gives "", which matches none of the token type constants.
        return aType == null ? "" : (String) aType;
    }

    /** The tokens of the first level (index 0 of LevelFormat is the title). */
    private PropertyValue[][] getFirstLevelTokens() throws BasicErrorException
    {
        try {
            // On failure an empty array comes back, if DebugHelper.exception returns, so findToken
            // then finds nothing.
            return (PropertyValue[][]) getLevelFormat().getByIndex(1);
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
            return new PropertyValue[0][];
        }
    }

    /**
     * Returns the first token of the given type in level 1, or null if there is none; the getters
     * below rely on this.
     */
    private PropertyValue[] findToken(String sType) throws BasicErrorException
    {
        PropertyValue[][] aTokens = getFirstLevelTokens();
        for (int i = 0; i < aTokens.length; i++)
            if (getTokenType(aTokens[i]).equals(sType))
                return aTokens[i];
        return null;
    }

    /** Changes the tokens of every level; the editor gets and returns a level's token list. */
    private interface TokenEditor
    {
        /**
         * Receives a mutable list of one level's tokens and changes it in place.
         */
        void edit(ArrayList aTokens);
    }

    private void editLevels(TokenEditor aEditor) throws BasicErrorException
    {
        XIndexReplace xLevels = getLevelFormat();
        try {
            for (int nLevel = 1; nLevel < xLevels.getCount(); nLevel++) {
                PropertyValue[][] aTokens = (PropertyValue[][]) xLevels.getByIndex(nLevel);
                // Copied into a new ArrayList because the list from Arrays.asList has a fixed
                // size, and the editors add and remove tokens.
                ArrayList aList = new ArrayList(java.util.Arrays.asList(aTokens));
                aEditor.edit(aList);
                // The typed array makes the result a PropertyValue[][], the type each level holds.
                xLevels.replaceByIndex(nLevel, aList.toArray(new PropertyValue[aList.size()][]));
            }
            m_aIndex.setPropertyValue("LevelFormat", xLevels);
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
    }

    /**
     * Builds one name/value pair for a token.
     */
    private static PropertyValue prop(String sName, Object aValue)
    {
        PropertyValue aProperty = new PropertyValue();
        aProperty.Name = sName;
        aProperty.Value = aValue;
        return aProperty;
    }

    public boolean getIncludePageNumbers() throws BasicErrorException
    {
        // Checks level 1 only.
        return findToken(PAGE_NUMBER) != null;
    }

    /** Off removes the page number and its tab stop; on adds a right aligned tab stop and it. */
    public void setIncludePageNumbers(final boolean includePageNumbers) throws BasicErrorException
    {
        // Without this check, switching page numbers on when level 1 already has them would append
        // a second tab stop and page number to each level.
        if (includePageNumbers == getIncludePageNumbers())
            return;
        editLevels(new TokenEditor() {
            public void edit(ArrayList aTokens) {
                if (includePageNumbers) {
                    // A right-aligned tab stop with dot fill, then the page number, appended after
                    // all existing tokens, including a hyperlink end if there is one.
                    aTokens.add(new PropertyValue[] { prop("TokenType", TAB_STOP),
                        prop("TabStopRightAligned", Boolean.TRUE), prop("TabStopFillCharacter", ".") });
                    aTokens.add(new PropertyValue[] { prop("TokenType", PAGE_NUMBER) });
                } else {
                    // Walks backwards so that each removal does not shift tokens not yet visited;
                    // every tab stop token in the level is removed.
                    for (int i = aTokens.size() - 1; i >= 0; i--) {
                        String sType = getTokenType((PropertyValue[]) aTokens.get(i));
                        if (sType.equals(PAGE_NUMBER) || sType.equals(TAB_STOP))
                            aTokens.remove(i);
                    }
                }
            }
        });
    }

    public boolean getRightAlignPageNumbers() throws BasicErrorException
    {
        PropertyValue[] aTab = findToken(TAB_STOP);
        Object aRight = aTab == null ? null : Properties.getPropertyValue(aTab, "TabStopRightAligned");
        // False when level 1 has no tab stop or its tab stop has no TabStopRightAligned entry.
        return aRight != null && ((Boolean) aRight).booleanValue();
    }

    public void setRightAlignPageNumbers(final boolean rightAlignPageNumbers) throws BasicErrorException
    {
        editLevels(new TokenEditor() {
            public void edit(ArrayList aTokens) {
                for (int i = 0; i < aTokens.size(); i++) {
                    PropertyValue[] aToken = (PropertyValue[]) aTokens.get(i);
                    if (getTokenType(aToken).equals(TAB_STOP)) {
                        if (Properties.getPropertyValue(aToken, "TabStopRightAligned") == null) {
                            // the office leaves the property out of a tab stop that is not right aligned
                            aToken = java.util.Arrays.copyOf(aToken, aToken.length + 1);
                            aToken[aToken.length - 1] = prop("TabStopRightAligned", Boolean.FALSE);
                            aTokens.set(i, aToken);
                        }
                        // Called only after the entry is known to exist in aToken, added just
                        // above if it was missing.
                        Properties.replacePropertyValue(aToken, "TabStopRightAligned", Boolean.valueOf(rightAlignPageNumbers));
                    }
                }
            }
        });
    }

    /** The WdTabLeader of the fill character of the first level's tab stop; spaces without one. */
    public int getTabLeader() throws BasicErrorException
    {
        PropertyValue[] aTab = findToken(TAB_STOP);
        Object aFill = aTab == null ? null : Properties.getPropertyValue(aTab, "TabStopFillCharacter");
        // The fill character's position in TAB_LEADERS is the WdTabLeader: "." gives 1 and "-"
        // gives 2, while a character not in the string gives -1, which then reads as 0.
        int nLeader = aFill == null ? 0 : TAB_LEADERS.indexOf((String) aFill);
        return nLeader < 0 ? 0 : nLeader;
    }

    /** WdTabLeader 0 to 5; other values raise Basic error 5. */
    public void setTabLeader(int tabLeader) throws BasicErrorException
    {
        // Range check against the six leader characters, so valid values are 0 to 5.
        if (tabLeader < 0 || tabLeader >= TAB_LEADERS.length())
            DebugHelper.exception(5, "TabLeader");
        // A single character, for example 1 gives ".".
        final String sFill = TAB_LEADERS.substring(tabLeader, tabLeader + 1);
        editLevels(new TokenEditor() {
            public void edit(ArrayList aTokens) {
                for (int i = 0; i < aTokens.size(); i++) {
                    PropertyValue[] aToken = (PropertyValue[]) aTokens.get(i);
                    // Only existing tab stops change; a level without a tab stop still has none
                    // afterwards.
                    if (getTokenType(aToken).equals(TAB_STOP))
                        Properties.replacePropertyValue(aToken, "TabStopFillCharacter", sFill);
                }
            }
        });
    }

    public boolean getUseHyperlinks() throws BasicErrorException
    {
        // Checks level 1 only.
        return findToken(HYPERLINK_START) != null;
    }

    /** On makes each whole entry a link to its heading; off removes the links. */
    public void setUseHyperlinks(final boolean useHyperlinks) throws BasicErrorException
    {
        // Skips levels that already match, which keeps a second start and end pair from being
        // added.
        if (useHyperlinks == getUseHyperlinks())
            return;
        editLevels(new TokenEditor() {
            public void edit(ArrayList aTokens) {
                if (useHyperlinks) {
                    // The start goes first and the end goes last, so all of a level's existing
                    // tokens lie between them.
                    aTokens.add(0, new PropertyValue[] { prop("TokenType", HYPERLINK_START) });
                    aTokens.add(new PropertyValue[] { prop("TokenType", HYPERLINK_END) });
                } else {
                    // Walks backwards so removals keep unvisited indices valid.
                    for (int i = aTokens.size() - 1; i >= 0; i--) {
                        String sType = getTokenType((PropertyValue[]) aTokens.get(i));
                        if (sType.equals(HYPERLINK_START) || sType.equals(HYPERLINK_END))
                            aTokens.remove(i);
                    }
                }
            }
        });
    }

    /** The office updates entries and page numbers together. */
    public void UpdatePageNumbers() throws BasicErrorException
    {
        // Same call as Update.
        m_xIndex.update();
    }

    public void Update() throws BasicErrorException
    {
        // Rebuilds the index's entries from the document.
        m_xIndex.update();
    }
}
