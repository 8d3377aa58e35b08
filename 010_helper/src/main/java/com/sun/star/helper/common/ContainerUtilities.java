package com.sun.star.helper.common;

import com.sun.star.container.XHierarchicalNameAccess;
import com.sun.star.container.XIndexAccess;
import com.sun.star.container.XNameAccess;
import com.sun.star.i18n.ParseResult;
import com.sun.star.i18n.XCharacterClassification;
import com.sun.star.lang.Locale;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

/**
 * Helper class to facilitate access to XContainer.
 */
public class ContainerUtilities
{

    public ContainerUtilities()
    {
    }

    /**
     * The element of a container for a 1-based index or a name.
     */
    public static Object Item(Object aIndex, XIndexAccess xIndexAccess, XNameAccess xNameAccess) throws BasicErrorException
    {
        Object oElement = null;
        try
        {
            if (AnyConverter.isString(aIndex))
                oElement = xNameAccess.getByName(AnyConverter.toString(aIndex));
            else
                oElement = xIndexAccess.getByIndex(NumericalHelper.toInt(aIndex) - 1);
        }
        catch (com.sun.star.uno.Exception e)
        {
            DebugHelper.exception(e);
        }
        catch (com.sun.star.lang.IllegalArgumentException e)
        {
            DebugHelper.exception(e);
        }
        return oElement;
    }

    /**
     * give the XCharacterClassification interface the check for special characters in a string
     * It parses the given string until such a character is found
     * and returns the end position of the parsed token. On failure -1 is returned
     * @param xMSF
     * @param sString
     * @param oLocale
     */
    public static int checkforfirstSpecialCharacter( XMultiServiceFactory xMSF,
                                        String sString, Locale oLocale)
    {
        try
        {
            // The same flag set is passed for the start and the continuation characters, so the
            // same characters are accepted at the start of the token and after it. A space is also
            // accepted as a continuation character.
            int FULL_TOKENTYPE = 1044495;
            int BLOCKFLAG_NORMAL = FULL_TOKENTYPE;
            Object oClassification = xMSF.createInstance("com.sun.star.i18n.CharacterClassification");
            XCharacterClassification xCC = (XCharacterClassification) UnoRuntime.queryInterface(
                    XCharacterClassification.class, oClassification);
            ParseResult oResult = xCC.parsePredefinedToken( 4,
                    sString, 0, oLocale, FULL_TOKENTYPE, "", BLOCKFLAG_NORMAL, " ");
            // EndPos is the index of the first character not accepted. When the whole string is
            // accepted it equals the string length.
            return oResult.EndPos;

        } catch ( com.sun.star.uno.Exception ex)
        {
            DebugHelper.warning(ex);
        }
        // Only reached after a UNO failure has been logged as a warning.
        return -1;
    }

    /**
    * This method is used to remove the speical character from String
    *
    * @param xMSF
    * @param oLocale
    * @param sString
    * @return String The String without special charcaters
    */
    public static String removeSpecialCharacters( XMultiServiceFactory xMSF,
                                                  Locale oLocale, String sString)
    {
        // Each pass rescans from the start. String.replace drops every occurrence of the rejected
        // character, not just the one at iPos. Example: "a#b#c" with '#' rejected gives EndPos 1,
        // then "abc", then EndPos 3, which is the length, so the loop stops.
        String sTempString = sString;
        int iPos = 0;
        while (iPos < sTempString.length())
        {
            iPos = checkforfirstSpecialCharacter(xMSF, sTempString, oLocale);
            if (iPos < sTempString.length())
            {
                sTempString = sTempString.replace(sTempString.substring(iPos,iPos+1), "");
            }
        }
        return sTempString;
    }

    /**
     * search a name in a container, check it and return the an unique name.
     * @param oContainer
     * @param sName
     * @return unique name for the container
     */
    public static String getUniqueName(XNameAccess oContainer, String sName)
    {
        // An empty suffix means the name is free. Example: with "Table" and "Table2" taken, the
        // result is "Table3".
        String sSuffix = getIncrementSuffix( oContainer, sName );
        sName = sName + sSuffix;
        return sName;
    }

    /**
     * search a name in a container, check it and return the an unique name.
     * @param oContainer
     * @param sName
     * @return unique name for the container
     */
    public static String getUniqueName(XHierarchicalNameAccess oContainer, String sName)
    {
        String sSuffix = getIncrementSuffix( oContainer, sName );
        sName = sName + sSuffix;
        return sName;
    }

    /**
     * search a name in a list, check it and return the an unique name.
     * Numbering starts with 2.
     * @param sList
     * @param sNewName
     * @param sSubchar
     * @return unique name for the list
     */
    public static String getUniqueName(String[] sList, String sNewName, String sSubchar)
    {
        return getUniqueName( sList, sNewName, sSubchar, 2);
    }

    /**
     * search a name in a list, check it and return the an unique name.
     * Here you can set the number to start with.
     * @param sList
     * @param sNewName
     * @param sSubchar
     * @param iCount
     * @return unique name for the list
     */
    public static String getUniqueName(String[] sList, String sNewName,
                                       String sSubchar, int iCount)
    {
        // A null or empty list cannot clash, so the name comes back unchanged.
        if (sList == null) return sNewName;
        if (sList.length == 0) return sNewName;
        String sNew = sNewName;
        boolean iFound = true;
        // The bare name is tried first, then sNewName + sSubchar + iCount with iCount rising.
        // Example: list {"A","A_2"}, sSubchar "_", start 2 gives "A_3". The loop exits only
        // through the return.
        while (iFound)
        {
            for (int i = 0; i < sList.length; i++)
            {
                if (FieldInList(sList, sNew) == -1)
                    return sNew;
            }
            sNew = sNewName + sSubchar + iCount ;
            iCount = iCount + 1;
    }
        return null;
    }


    /**
     * iterate over the list to find an sName
     * retrun the position of the name in the list
     * @param sList
     * @param sName
     * @return position of sName in sList
     */
    public static int FieldInList(String[] sList, String sName)
    {
        // Exact, case-sensitive match, and the first occurrence wins. Every element must be
        // non-null because compareTo is called on it.
        int iSize = sList.length;
        int iPosition = -1;
        for (int i = 0; i < iSize; i++)
        {
            if (sList[i].compareTo(sName) == 0)
            {
                iPosition = i;
                break;
            }
        }
        return iPosition;
    }

    /**
     * iterate over the list, starting from iStart to find an sName
     * retrun the position of the name in the list
     * @param sList
     * @param sName
     * @param iStart
     * @return position of sName in sList
     */
    public static int FieldInList(String[] sList, String sName, int iStart)
    {
        int iSize = sList.length;
        int iPosition = -1;
        // An iStart at or past the end gives -1 without scanning. A negative iStart would index
        // out of bounds.
        if (iStart < iSize)
        {
            for (int i = iStart; i < iSize; i++)
            {
                if (sList[i].compareTo(sName) == 0)
                {
                    iPosition = i;
                    break;
                }
            }
        } else {
            return -1;
        }
        return iPosition;
    }

    /**
     * iterate over the first column of the table to find a String
     * retrun the position of the row in the table
     * @param oTable
     * @param sSearchItem
     * @return the position
     */
    public static int FieldInTable(String[][] oTable, String sSearchItem)
    {
        int iPosition = -1;
        // Only column 0 is compared. Rows whose first cell is null are skipped, but every row
        // needs at least one cell.
        if (oTable.length > 0)
        {
            int iFieldDimension = oTable.length;
            for (int iArrayCount = 0; iArrayCount < iFieldDimension;
                 iArrayCount++)
            {
                if (oTable[iArrayCount][0] != null)
                {
                    if (oTable[iArrayCount][0].compareTo(sSearchItem) == 0)
                    {
                        iPosition = iArrayCount;
                        break;
                    }
                }
            }
        }
        return iPosition;
    }

    /**
     * search in a two dimensionl int Array for an int
     * @param oTable
     * @param iSearchItem
     * @return position
     */
    public static int FieldInIntTable(int[][] oTable, int iSearchItem)
    {
        // Only the first element of each row is compared, so every row must be non-empty.
        int iPosition = -1;
        for (int i = 0; i < oTable.length; i++)
        {
                if (oTable[i][0] == iSearchItem)
                {
                        iPosition = i;
                        break;
                }
        }
        return iPosition;
    }

    /**
     * serach in an oTbale for an iSearchItem
     * @param oTable
     * @param iSearchItem
     * @param iStart
     * @return the position of oSearchItem in oTable
     */
    public static int FieldInIntTable(int[] oTable, int iSearchItem, int iStart)
    {
        int iPosition = -1;
        // An iStart at or past the length simply finds nothing and returns -1.
        for (int i = iStart; i < oTable.length; i++)
        {
                if (oTable[i] == iSearchItem)
                {
                        iPosition = i;
                        break;
                }
        }
        return iPosition;
    }

    public static int FieldInIntTable(int[] oTable, int iSearchItem)
    {
        return FieldInIntTable(oTable, iSearchItem, 0);
    }

    /**
     * Method to get the number at the suffix of a string
     * @param sValue
     * @return String The suffix number
     */
    public static String getSuffixNumber(String sValue)
    {
        // Counts trailing ASCII digits from the end. Example: "Sheet12" gives "12" and "Sheet"
        // gives "".
        String sReturn = "";
        int iSuffix = 0;
        for (int i = sValue.length()-1; i >= 0; i--)
        {
            char c = sValue.charAt(i);
            if (c >= '0' && c <= '9')
            {
                iSuffix = iSuffix + 1;
            } else { break; }
        }
        return sValue.substring(sValue.length() - iSuffix, sValue.length());
    }

    /**
     * Method to get a number suffix that makes the name unique in the container.
     * @param oContainer
     * @param sName
     * @return String the suffix, empty if the name is not yet used
     */
    public static String getIncrementSuffix(XNameAccess oContainer, String sName)
    {
        // The count starts at 1, so the bare name is tried first and suffixes begin at 2. Example:
        // with "Chart" and "Chart2" present the result is "3".
        boolean bContinue = true;
        int iCount = 1;
        String sNewName = "";
        String sNameAnchor = sName;
        while (bContinue == true)
        {
            bContinue = oContainer.hasByName( sName );
            if (bContinue == true)
            {
                iCount = iCount + 1;
                sName = sNameAnchor + Integer.toString(iCount);
            }
        }
        if (iCount > 1)
        {
            sNewName = Integer.toString(iCount);
        }
        return sNewName;
    }

    /**
     * Method to get a number suffix that makes the name unique in the container.
     * @param oContainer
     * @param sName
     * @return String the suffix, empty if the name is not yet used
     */
    public static String getIncrementSuffix(XHierarchicalNameAccess oContainer, String sName)
    {
        // Same scheme as the XNameAccess variant, but checked through hierarchical names.
        boolean bContinue = true;
        int iCount = 1;
        String sNewName = "";
        String sNameAnchor = sName;
        while (bContinue == true)
        {
            bContinue = oContainer.hasByHierarchicalName( sName );
            if (bContinue == true)
            {
                iCount = iCount + 1;
                sName = sNameAnchor + Integer.toString(iCount);
            }
        }
        if (iCount > 1)
        {
            sNewName = Integer.toString(iCount);
        }
        return sNewName;
    }
}
