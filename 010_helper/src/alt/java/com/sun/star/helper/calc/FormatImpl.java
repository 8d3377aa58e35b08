/*
 * Translates numeric alignment and orientation codes, number format strings, indent levels and
 * protection flags to and from the properties of one UNO cell property set. The constructor stores
 * that property set together with its service info and the document model's number formats
 * supplier. Each getter reads a property and maps it back to a code, and each setter maps a code
 * and writes it. The number format methods call getNumberFormatKey first, because it loads the
 * format container and format types that they then use. UNO exceptions are reported as error 1004
 * through DebugHelper, and merge handling is left to subclasses.
 */
package com.sun.star.helper.calc;

import com.sun.star.beans.XPropertySet;
import com.sun.star.frame.XModel;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.calc.range.Constants;
import com.sun.star.helper.calc.range.RangeHelperImpl;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.lang.Locale;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.script.BasicErrorException;
import com.sun.star.table.CellHoriJustify;
import com.sun.star.table.CellOrientation;
import com.sun.star.table.CellVertJustify;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.util.CellProtection;
import com.sun.star.util.XNumberFormatTypes;
import com.sun.star.util.XNumberFormats;
import com.sun.star.util.XNumberFormatsSupplier;

/**
 * <p>Cell format properties mapped onto the UNO property set.
 *
 * <p>Alignment codes:<p>
 * -4107 bottom<p>
 * -4108 center<p>
 * -4117 distributed<p>
 * -4130 justify<p>
 * -4160 top<p>
 * -4131 left<p>
 * -4152 right<p>
 *
 * <p>Orientation codes:<p>
 * -4128 horizontal (standard)<p>
 * -4170 top to bottom<p>
 * -4171 bottom to top<p>
 * -4166 stacked<p>
 */
public abstract class FormatImpl extends HelperInterfaceAdaptor
    implements XFormat, Constants {

    /**
     * Property set of the cell or range being formatted; every getter and setter reads or writes
     * it directly, and Borders, Font and Interior pass it on.
     */
    protected XPropertySet mxPropertySet = null;
    protected XServiceInfo mxServiceInfo;
    protected XModel mxModel;

    /**
     * Taken from the document model in the constructor; getNumberFormatKey pulls the format
     * container from it on every call.
     */
    protected XNumberFormatsSupplier mxNumberFormatsSupplier;
    /**
     * Filled, along with xNumberFormatTypes, only by getNumberFormatKey, so both stay null until a
     * number format method has run it.
     */
    protected XNumberFormats xNumberFormats = null;
    protected XNumberFormatTypes xNumberFormatTypes = null;

    /**
     * Only stored by setAddIndent and returned by getAddIndent; no cell property is touched.
     */
    protected boolean mbAddIndent = false;

    /** this constructor is called from the concrete classes */
    public FormatImpl(String serviceName, HelperInterfaceAdaptor HelperTable,
                      XPropertySet xPropertySet)
        throws BasicErrorException {

        super(serviceName, HelperTable);
        try {
            mxPropertySet = xPropertySet;
            // The service info is queried from the same object as the property set, using the
            // lazily cached Class field.
            mxServiceInfo = (XServiceInfo)UnoRuntime.queryInterface (
                classXServiceInfo==null?classXServiceInfo=classForName("com.sun.star.lang.XServiceInfo"):classXServiceInfo, (Object) xPropertySet);

            // document's model
            mxModel = getXModel();
            // A missing model is reported as error 1004 with a message, since the number formats
            // supplier is queried from it next.
            verifyNullability(mxModel, "XModel Interface"
                              + " could not be retrieved");
            mxNumberFormatsSupplier = (XNumberFormatsSupplier)UnoRuntime.queryInterface
                (classXNumberFormatsSupplier==null?classXNumberFormatsSupplier=classForName("com.sun.star.util.XNumberFormatsSupplier"):classXNumberFormatsSupplier, mxModel);
        }
        catch (com.sun.star.uno.Exception e) {
            // Any UNO failure during setup is reported as the generic error 1004 with an empty
            // message.
            DebugHelper.exception(1004,"");
        }
    }

    /**
     * Reports error 1004 with the given text when o is null, and does nothing otherwise.
     */
    public void verifyNullability(Object o, String s)
        throws BasicErrorException {
        if (o == null) {
            DebugHelper.exception(1004, s);
        }
    }

    public XServiceInfo getXServiceInfo() {
        return mxServiceInfo;
}

    public void setVerticalAlignment(int a)
        throws BasicErrorException {
        try {
            // Justify (-4130), distributed (-4117) and any unknown code all become STANDARD, so
            // getVerticalAlignment later reads them back as bottom (-4107).
            switch (a) {
                case -4160:
                    mxPropertySet.setPropertyValue("VertJustify",
                        CellVertJustify.TOP);
                    break;
                case -4130:
                    mxPropertySet.setPropertyValue("VertJustify",
                        CellVertJustify.STANDARD);
                    break;
                case -4117:
                    mxPropertySet.setPropertyValue("VertJustify",
                        CellVertJustify.STANDARD);
                    break;
                case -4108:
                    mxPropertySet.setPropertyValue("VertJustify",
                        CellVertJustify.CENTER);
                    break;
                case -4107:
                    mxPropertySet.setPropertyValue("VertJustify",
                        CellVertJustify.BOTTOM);
                    break;
                default:
                    mxPropertySet.setPropertyValue("VertJustify",
                        CellVertJustify.STANDARD);
            }
        }
        catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
    }

    public int getVerticalAlignment()
        throws BasicErrorException {
        CellVertJustify nVal = null;
        // Bottom is returned when the property is STANDARD or matches none of the checks below.
        int aValue = -4107;

        try {
            nVal = (CellVertJustify)mxPropertySet.getPropertyValue("VertJustify");
        }
        catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }

        if (nVal == CellVertJustify.BOTTOM)
            aValue = -4107;
        if (nVal == CellVertJustify.CENTER)
            aValue = -4108;
        if (nVal == CellVertJustify.STANDARD)
            aValue = -4107;
        if (nVal == CellVertJustify.TOP)
            aValue = -4160;

        return aValue;
    }

    public void setHorizontalAlignment(int a)
        throws BasicErrorException {
        try {
            // Justify (-4130) and distributed (-4117) both write BLOCK; a code that matches none
            // of the five checks leaves HoriJustify unchanged.
            if (a == -4130)
                mxPropertySet.setPropertyValue("HoriJustify",
                    CellHoriJustify.BLOCK);
            if (a == -4108)
                mxPropertySet.setPropertyValue("HoriJustify",
                    CellHoriJustify.CENTER);
            if (a == -4117)
                mxPropertySet.setPropertyValue("HoriJustify",
                    CellHoriJustify.BLOCK);
            if (a == -4131)
                mxPropertySet.setPropertyValue("HoriJustify",
                    CellHoriJustify.LEFT);
            if (a == -4152)
                mxPropertySet.setPropertyValue("HoriJustify",
                    CellHoriJustify.RIGHT);
        }
        catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
    }

    public int getHorizontalAlignment()
        throws BasicErrorException {
        CellHoriJustify nVal = null;
        // Left is returned for STANDARD and for any value not listed below; BLOCK always reads
        // back as justify, so setting -4117 returns -4130.
        int aValue = -4131;

        try {
            nVal = (CellHoriJustify)mxPropertySet.getPropertyValue("HoriJustify");
        }
        catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }

        if (nVal == CellHoriJustify.BLOCK)
            aValue = -4130;
        if (nVal == CellHoriJustify.CENTER)
            aValue = -4108;
        if (nVal == CellHoriJustify.LEFT)
            aValue = -4131;
        if (nVal == CellHoriJustify.RIGHT)
            aValue = -4152;

        return aValue;
    }

    public void setOrientation(int l)
        throws BasicErrorException {
        try {
            // Codes other than the four checked below leave the orientation untouched.
            if (l == -4170)
                mxPropertySet.setPropertyValue("Orientation",
                    CellOrientation.TOPBOTTOM);
            // Returning to horizontal also sets RotateAngle to 0, so no earlier rotation stays on
            // the cell.
            if (l == -4128) {
                mxPropertySet.setPropertyValue("Orientation",
                    CellOrientation.STANDARD);
                mxPropertySet.setPropertyValue("RotateAngle",
                    new Integer(0));
            }
            if (l == -4171)
                mxPropertySet.setPropertyValue("Orientation",
                    CellOrientation.BOTTOMTOP);
            if (l == -4166)
                mxPropertySet.setPropertyValue("Orientation",
                    CellOrientation.STACKED);
        }
        catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
    }

    public int getOrientation()
        throws BasicErrorException {
        CellOrientation nVal = null;
        int aValue = -4128;

        try {
            // AnyConverter unwraps the property value into the CellOrientation enum before its
            // numeric value is switched on.
            nVal = (CellOrientation)AnyConverter.toObject(
                classCellOrientation==null?classCellOrientation=classForName("com.sun.star.table.CellOrientation"):classCellOrientation,
                mxPropertySet.getPropertyValue("Orientation"));

            switch (nVal.getValue()) {
                case CellOrientation.BOTTOMTOP_value:
                    aValue = -4171;
                    break;
                case CellOrientation.STACKED_value:
                    aValue = -4166;
                    break;
                case CellOrientation.STANDARD_value:
                    aValue = -4128;
                    break;
                case CellOrientation.TOPBOTTOM_value:
                    aValue = -4170;
                    break;
                default:
                    aValue = -4128;
            }
        }
        catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }

        return aValue;
    }

    public void setWrapText(boolean lBoolVal)
        throws BasicErrorException {
        try {
            mxPropertySet.setPropertyValue("IsTextWrapped", lBoolVal);
        }
        catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
    }

    public boolean getWrapText()
        throws BasicErrorException {
        Boolean nVal = null;

        try {
            nVal = (Boolean)mxPropertySet.getPropertyValue("IsTextWrapped");
        }
        catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
        return nVal.booleanValue();
    }

    public XCalcBorders Borders() throws BasicErrorException
    {
        // Each call builds a new borders object from this format and the same property set; Font
        // and Interior do the same.
        return new CalcBordersImpl(this, mxPropertySet);
    }

    public XCalcFont Font() throws BasicErrorException
    {
        return new CalcFontImpl(this, mxPropertySet);
    }

    public XCalcInterior Interior() throws BasicErrorException
        {
        return new CalcInteriorImpl(this, mxPropertySet);
    }

    public void setNumberFormat(String aString)
        throws BasicErrorException {
        try {
            Locale aUSLocale = new Locale("en","US","");

            // Must run first: it loads the xNumberFormats and xNumberFormatTypes used below, and
            // the current key's Locale property supplies the cell's locale.
            int nKey = getNumberFormatKey();
            Locale aObjLocale = (Locale)xNumberFormats.getByKey(nKey).
                getPropertyValue("Locale");

            // look the format up in US English and convert it to the cell's locale
            int nNumber = xNumberFormats.queryKey(aString, aUSLocale, true);
            // queryKey returns -1 when the string is not yet known in US English, so the string is
            // added under that locale.
            if (nNumber == -1)
                nNumber = xNumberFormats.addNew(aString, aUSLocale);
            // The US English key is swapped for the corresponding format in the cell's locale, so
            // the stored key matches the locale the cell already uses.
            nNumber = xNumberFormatTypes.getFormatForLocale(nNumber, aObjLocale);
            mxPropertySet.setPropertyValue("NumberFormat", new Integer(nNumber));
        }
        catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
    }

    public String getNumberFormat()
        throws BasicErrorException
    {
        String aStr = "";

        try {
            Locale aUSLocale = new Locale("en","US","");
            int nFormat = getNumberFormatKey();
            // Converts the cell's key to its US English counterpart, so the returned string uses
            // US notation whatever the cell's locale; the result is then lower-cased.
            int nNewFmt = xNumberFormatTypes.getFormatForLocale (nFormat, aUSLocale);
            aStr = (String)xNumberFormats.getByKey(nNewFmt).
                getPropertyValue("FormatString");
            aStr = aStr.toLowerCase ();
        }
        catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }

        return aStr;
    }

    /**
     * Refreshes xNumberFormats and xNumberFormatTypes from the supplier and returns the cell's
     * NumberFormat key; the other number format methods rely on these fields being set here.
     */
    protected int getNumberFormatKey()
        throws BasicErrorException {
        try {
            xNumberFormats = mxNumberFormatsSupplier.getNumberFormats();
            xNumberFormatTypes = (XNumberFormatTypes)UnoRuntime.queryInterface (
                classXNumberFormatTypes==null?classXNumberFormatTypes=classForName("com.sun.star.util.XNumberFormatTypes"):classXNumberFormatTypes, xNumberFormats);

            return ((Integer)mxPropertySet.getPropertyValue("NumberFormat")).intValue();
        }
        catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
        // Reached only when a UNO exception was caught and reported.
        return -1;
    }

    public void setNumberFormatLocal(String aString)
        throws BasicErrorException {
        try {
            // Unlike setNumberFormat, the string is looked up and, if absent, added in the cell's
            // current locale, with no conversion to or from US English.
            int nKey = getNumberFormatKey();
            Locale aObjLocale = (Locale)xNumberFormats.getByKey(nKey).
                getPropertyValue("Locale");

            // look the format up in the cell's own locale
            int nNumber = xNumberFormats.queryKey(aString, aObjLocale, true);
            if (nNumber == -1)
                nNumber = xNumberFormats.addNew(aString, aObjLocale);
            mxPropertySet.setPropertyValue("NumberFormat", new Integer(nNumber));
        }
        catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
    }

    public String getNumberFormatLocal()
        throws BasicErrorException
    {
        String aStr = "";

        try {
            int nKey = getNumberFormatKey();
            // The key is read as stored, so the string is in the cell's own locale notation,
            // lower-cased like in getNumberFormat.
            aStr = (String)xNumberFormats.getByKey(nKey).
                getPropertyValue("FormatString");
            aStr = aStr.toLowerCase ();
        }
        catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }

        return aStr;

    }

    /**
     * Example: level 2 gives 2 * 352.8 = 705.6, which is truncated to 705 and stored as a short; a
     * level of 93 or more gives a product above 32767, which the short cast wraps.
     */
    public void setIndentLevel(int i)
        throws BasicErrorException
    {
        try {

            CellHoriJustify eHori = (CellHoriJustify)mxPropertySet.getPropertyValue("HoriJustify");
            // STANDARD alignment is switched to LEFT before the indent is written; any other
            // alignment is kept.
            if (eHori == CellHoriJustify.STANDARD)
            {
                mxPropertySet.setPropertyValue("HoriJustify", CellHoriJustify.LEFT);
            }

            // one indent level is 352.8 hundredths of a millimetre
            mxPropertySet.setPropertyValue("ParaIndent",
                new Short((short) (int) (i * 352.8)));
        }
        catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
    }

    public int getIndentLevel()
        throws BasicErrorException
    {
        Short aValue = null;

        try {
              aValue = (Short)mxPropertySet.getPropertyValue("ParaIndent");
        }
        catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }

         // Dividing and rounding reverses the truncation in setIndentLevel: 705 / 352.8 is about
         // 1.998, which rounds back to 2.
         return (int) (Math.round(aValue.intValue() / 352.8));
    }

    public void setLocked(boolean bValue)
        throws BasicErrorException
    {
        CellProtection aProtection;

        try {
            // The whole CellProtection struct is read, one flag is changed and the struct is
            // written back, so the other protection flags keep their values.
            aProtection = (CellProtection)AnyConverter.toObject(
                classCellProtection==null?classCellProtection=classForName("com.sun.star.util.CellProtection"):classCellProtection,
                mxPropertySet.getPropertyValue("CellProtection"));
            aProtection.IsLocked = bValue;
            mxPropertySet.setPropertyValue("CellProtection", aProtection);
        }
        catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
    }

    public void setFormulaHidden(boolean bValue)
        throws BasicErrorException
    {
        CellProtection aProtection;

        try {
            // Same read, change and write-back as setLocked, changing only IsFormulaHidden.
            aProtection = (CellProtection)AnyConverter.toObject(
                classCellProtection==null?classCellProtection=classForName("com.sun.star.util.CellProtection"):classCellProtection,
                mxPropertySet.getPropertyValue("CellProtection"));
            aProtection.IsFormulaHidden = bValue;
            mxPropertySet.setPropertyValue("CellProtection", aProtection);
        }
        catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
    }

    public boolean getLocked()
        throws BasicErrorException
    {
        CellProtection aProtection = null;

        try {
            // Only a single cell yields a value; for a multi-cell range, or after a UNO exception
            // is caught and dropped, control falls through to error 1004.
            if (RangeHelperImpl.isCellRangeACell(mxPropertySet))
            {
                aProtection = (CellProtection)AnyConverter.toObject(
                    classCellProtection==null?classCellProtection=classForName("com.sun.star.util.CellProtection"):classCellProtection,
                    mxPropertySet.getPropertyValue("CellProtection"));

                return aProtection.IsLocked;
            }
        }
        catch (com.sun.star.uno.Exception e) {
        }
        DebugHelper.exception(1004, "");
        return false;
    }

    public boolean getFormulaHidden()
        throws BasicErrorException
    {
        CellProtection aProtection = null;

        try {
            // Same single-cell rule as getLocked: any other range, or a caught exception, ends in
            // error 1004.
            if (RangeHelperImpl.isCellRangeACell(mxPropertySet))
            {
                aProtection = (CellProtection)AnyConverter.toObject(
                    classCellProtection==null?classCellProtection=classForName("com.sun.star.util.CellProtection"):classCellProtection,
                    mxPropertySet.getPropertyValue("CellProtection"));

                return aProtection.IsFormulaHidden;
            }
        }
        catch (com.sun.star.uno.Exception e) {
        }
        DebugHelper.exception(1004, "");
        return false;
    }

    /**
     * Left to subclasses; this class holds no merge state.
     */
    public abstract void setMergeCells(Object o)
        throws BasicErrorException;

    public abstract Object getMergeCells()
        throws BasicErrorException;

    public void setAddIndent(boolean addIndent) {
        mbAddIndent = addIndent;
    }

    public boolean getAddIndent() {
        return mbAddIndent;
    }

    /**
     * Class objects used for UNO queries; each is filled on first use by the conditional
     * expressions above and reused afterwards.
     */
    static Class classXServiceInfo;
    static Class classXNumberFormatsSupplier;
    static Class classCellOrientation ;
    static Class classXNumberFormatTypes;
    static Class classCellProtection;

    /**
     * Resolves a class by name and turns ClassNotFoundException into NoClassDefFoundError, so
     * callers handle no checked exception.
     */
    static Class classForName(String s){
      try {
         return Class.forName(s);
      } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
