package com.sun.star.helper.calc;

import com.sun.star.beans.PropertyState;
import com.sun.star.beans.XPropertySet;
import com.sun.star.beans.XPropertyState;
import com.sun.star.frame.XModel;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.calc.range.Constants;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumberFormatter;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.lang.Locale;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.script.BasicErrorException;
import com.sun.star.table.CellHoriJustify;
import com.sun.star.table.CellOrientation;
import com.sun.star.table.CellVertJustify2;
import com.sun.star.text.WritingMode2;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.util.CellProtection;
import com.sun.star.util.XNumberFormatTypes;
import com.sun.star.util.XNumberFormats;
import com.sun.star.util.XNumberFormatsSupplier;

/**
 * Base for format wrappers over one UNO property set. Getters return null (or an empty string)
 * while the value is ambiguous; UNO failures are reported through DebugHelper, mostly with code
 * 1004.
 */
public abstract class FormatImpl extends HelperInterfaceAdaptor
        implements XFormat, Constants {
    
    /**
     * Contains the properties of the formatted object.
     */
    protected XPropertySet mxPropertySet = null;
    
    /**
     * The number formats supplier of this document.
     */
    protected XNumberFormatsSupplier mxNumberFormatsSupplier;
    
    /**
     * Contains the number formats collection for the current document.
     */
    protected XNumberFormats xNumberFormats = null;
    
    /**
     * Contains the number format type collection for the current formats.
     */
    protected XNumberFormatTypes xNumberFormatTypes = null;
    
    /**
     * Contains a XModel of the document context.
     */
    protected XModel mxModel;
    
    /**
     * Contains a XServiceInfo interface of this object.
     */
    protected XServiceInfo mxServiceInfo;
    
    /**
     * True if margins is added to the content when justify is applied, false otherwise.
     */
    protected boolean mbAddIndent = false;
    
    /**
     * Contains a XPropertyState interface of this object.
     */
    protected XPropertyState xPropertyState = null;
    
    /* sal_True -> check for ambiguoity */
    protected boolean mbCheckAmbiguoity;
    
    /* the NumberFormatter for this component, because need a lot of NumberFormatter */
    private NumberFormatter oNumberFormatter = null;
    
    /**
     * the XMultiServiceFactory for this component
     */
    protected XMultiServiceFactory xMultiServiceFactory = null;
    
    /**
     * Created on first use by getDefaultLocale and reused after that.
     */
    private Locale m_aDefaultLocale = null;
    
    public FormatImpl(String serviceName, HelperInterfaceAdaptor myParent,
            XPropertySet xPropertySet, boolean bCheckAmbiguoity)
            throws BasicErrorException {
        super(serviceName, myParent);
        
        try {
            
            // save bCheckAmbiguoity:
            mbCheckAmbiguoity = bCheckAmbiguoity;
            
            /* Get mxPropertySet */
            mxPropertySet = xPropertySet;
            
            // get the XServiceInfo from the xPropertySet:
            mxServiceInfo = (XServiceInfo) UnoRuntime.queryInterface(XServiceInfo.class, mxPropertySet);
            
            /* Get mxModel */
            /* Get the document model */
            mxModel = getXModel();
            // Stops construction when no model is found, before the number formats supplier is
            // queried from it.
            verifyNullability(mxModel, "XModel Interface could not be retrieved");
            
            // get the interface that can create number formats:
            mxNumberFormatsSupplier = (XNumberFormatsSupplier) UnoRuntime.queryInterface(XNumberFormatsSupplier.class, mxModel);
            
        } catch (com.sun.star.uno.Exception e) {
            // Any UNO failure during construction is reported as code 1004 with an empty message.
            DebugHelper.exception(1004, "");
        }
    }
    
    /** Checks an object reference if it is null and throws exception. */
    public void verifyNullability(Object oInterface, String message)
            throws BasicErrorException {
        if (oInterface == null) {
            DebugHelper.exception(1004, message);
        }
    }
    
    /**
     * returns the XServiceInfo interface of this object.
     */
    public XServiceInfo getXServiceInfo() {
        return mxServiceInfo;
    }
    
    /** Changes the value of the given property. */
    public void setVerticalAlignment(Object nVAlign) throws BasicErrorException {
        try {
            // Alignment defined in constants...
            switch (NumericalHelper.toInt(nVAlign)) {
                // Both -4130 and -4117, like any unlisted value, end up as STANDARD, so this
                // setter never leaves the property unchanged.
                case -4160:
                    mxPropertySet.setPropertyValue("VertJustify",
                            CellVertJustify2.TOP);
                    break;
                case -4108:
                    mxPropertySet.setPropertyValue("VertJustify",
                            CellVertJustify2.CENTER);
                    break;
                case -4107:
                    mxPropertySet.setPropertyValue("VertJustify",
                            CellVertJustify2.BOTTOM);
                    break;
                case -4130:
                case -4117:
                    mxPropertySet.setPropertyValue("VertJustify",
                            CellVertJustify2.STANDARD);
                    break;
                default:
                    mxPropertySet.setPropertyValue("VertJustify",
                            CellVertJustify2.STANDARD);
                    break;
            }
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
    }
    
    /** Returns the value of the given property. */
    public Object getVerticalAlignment() throws BasicErrorException {
        Integer returnValue = null;
        try {
            // Alignment defined in constants...
            if (!isAmbiguous("VertJustify")) {
                // STANDARD and BOTTOM both read back as -4107, so a value set as -4130 or -4117 is
                // returned as -4107.
                int nVertJustify = -4107;
                int nValue = AnyConverter.toInt(mxPropertySet.getPropertyValue("VertJustify"));
                if (nValue == CellVertJustify2.BOTTOM)
                    nVertJustify = -4107;
                if (nValue == CellVertJustify2.CENTER)
                    nVertJustify = -4108;
                if (nValue == CellVertJustify2.STANDARD)
                    nVertJustify = -4107;
                if (nValue == CellVertJustify2.TOP)
                    nVertJustify = -4160;
                returnValue = new Integer(nVertJustify);
            }
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
        return (returnValue);
    }
    
    /** Changes the value of the given property. */
    public void setHorizontalAlignment(Object nHAlign) throws BasicErrorException {
        try {
            int value = NumericalHelper.toInt(nHAlign);
            // Checks are independent ifs rather than a switch. A value matching none of them
            // leaves HoriJustify unchanged, without an error.
            if (value == -4108) {
                mxPropertySet.setPropertyValue("HoriJustify",
                        CellHoriJustify.CENTER);
            }
            // -4130 and -4117 both map to BLOCK, and BLOCK always reads back as -4130.
            if (value == -4130) {
                mxPropertySet.setPropertyValue("HoriJustify",
                        CellHoriJustify.BLOCK);
            }
            if (value == -4117) {
                mxPropertySet.setPropertyValue("HoriJustify",
                        CellHoriJustify.BLOCK);
            }
            if (value == -4131) {
                mxPropertySet.setPropertyValue("HoriJustify",
                        CellHoriJustify.LEFT);
            }
            if (value == -4152) {
                mxPropertySet.setPropertyValue("HoriJustify",
                        CellHoriJustify.RIGHT);
            }
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
    }
    
    /** Returns the value of the given property. */
    public Object getHorizontalAlignment() throws BasicErrorException {
        Integer returnValue = null;
        try {
            if (!isAmbiguous("HoriJustify")) {
                // STANDARD and REPEAT match no branch below, so they read back as -4131, the same
                // as LEFT.
                int nHorzJustify = -4131;
                CellHoriJustify nValue = (CellHoriJustify) mxPropertySet.getPropertyValue("HoriJustify");
                if (nValue == CellHoriJustify.BLOCK)
                    nHorzJustify = -4130;
                if (nValue == CellHoriJustify.CENTER)
                    nHorzJustify = -4108;
                if (nValue == CellHoriJustify.LEFT)
                    nHorzJustify = -4131;
                if (nValue == CellHoriJustify.RIGHT)
                    nHorzJustify = -4152;
                returnValue = new Integer(nHorzJustify);
            }
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
        return (returnValue);
    }
    
    /** Changes the value of the given property. */
    public void setOrientation(Object nOrientation) throws BasicErrorException {
        try {
            int value = NumericalHelper.toInt(nOrientation);
            // Only STANDARD also writes RotateAngle, setting it to 0. The other orientations leave
            // any existing rotation in place.
            if (value == -4170) {
                mxPropertySet.setPropertyValue("Orientation",
                        CellOrientation.TOPBOTTOM);
            }
            if (value == -4128) {
                mxPropertySet.setPropertyValue("Orientation",
                        CellOrientation.STANDARD);
                mxPropertySet.setPropertyValue("RotateAngle", new Integer(0));
            }
            if (value == -4171) {
                mxPropertySet.setPropertyValue("Orientation",
                        CellOrientation.BOTTOMTOP);
            }
            if (value == -4166) {
                mxPropertySet.setPropertyValue("Orientation",
                        CellOrientation.STACKED);
            }
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
    }
    
    /** Returns the value of the given property. */
    public Object getOrientation() throws BasicErrorException {
        Integer returnValue = null;
        try {
            if (!isAmbiguous("Orientation")) {
                int nOrientation = -4128;
                // AnyConverter unwraps the value in case the property set returns it wrapped in a
                // UNO Any.
                CellOrientation aValue = (CellOrientation) AnyConverter.toObject(CellOrientation.class, mxPropertySet.getPropertyValue("Orientation"));
                switch (aValue.getValue()) {
                    case com.sun.star.table.CellOrientation.TOPBOTTOM_value:
                        nOrientation = -4170;
                        break;
                    case com.sun.star.table.CellOrientation.BOTTOMTOP_value:
                        nOrientation = -4171;
                        break;
                    case com.sun.star.table.CellOrientation.STACKED_value:
                        nOrientation = -4166;
                        break;
                    case com.sun.star.table.CellOrientation.STANDARD_value:
                    default:
                        nOrientation = -4128;
                }
                returnValue = new Integer(nOrientation);
            }
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
        return (returnValue);
    }
    
    /** Changes the value of the given property. */
    public void setWrapText(Object bWrap) throws BasicErrorException {
        try {
            // The argument is passed through without conversion, so the property set decides which
            // types it accepts.
            mxPropertySet.setPropertyValue("IsTextWrapped", bWrap);
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
    }
    
    /** Returns the value of the given property. */
    public Object getWrapText() throws BasicErrorException {
        Boolean returnValue = null;
        try {
            if (!isAmbiguous("IsTextWrapped")) {
                returnValue = (Boolean) mxPropertySet.getPropertyValue("IsTextWrapped");
            }
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
        return (returnValue);
    }
    
    /**
     * Returns an object representing the cell- or fillBorder for the format object.
     */
    public XBorders Borders() throws BasicErrorException {
        // Each call builds a new wrapper over the same property set, so two calls return distinct
        // objects.
        return new CalcBordersImpl(this, mxPropertySet);
    }
    
    /**
     * Returns an object representing the font for the format object.
     */
    public XFont Font() throws BasicErrorException {
        return new CalcFontImpl(this, mxPropertySet);
    }
    
    /**
     * Returns an object representing the fill interior for the format object.
     */
    public XInterior Interior() throws BasicErrorException {
        return new CalcInteriorImpl(this, mxPropertySet);
    }
    
    /**
     * returns the NumberFormat of the given Range in current locale, in lower case
     */
    public Object getNumberFormatLocal() throws BasicErrorException {
        // Returns an empty string, not null, when the value is ambiguous. getNumberFormat returns
        // null in that case.
        String aResult = "";
        if (!isAmbiguous("NumberFormat")) {
            try {
                initializeNumberFormats();
                
                // get the current NumberFormatId:
                int oNumberFormatId = ((Integer) mxPropertySet.getPropertyValue("NumberFormat")).intValue();
                // This is the cell's own format in its own locale, so it is read without any
                // locale mapping.
                aResult = (String) xNumberFormats.getByKey(oNumberFormatId).getPropertyValue("FormatString");
                
                aResult = aResult.toLowerCase();
                
            } catch (com.sun.star.uno.Exception e) {
                DebugHelper.exception(1004, "");
            }
        }
        
        return (aResult);
    }
    
    /**
     * returns the NumberFormat of the given Range in en equivalent locale
     */
    public Object getNumberFormat() throws BasicErrorException {
        String aResult = null;
        
        if (!isAmbiguous("NumberFormat")) {
            try {
                // The format id is mapped to its en-US counterpart, so the result does not depend
                // on the document's locale.
                Locale oLcid_un = new Locale("en", "US", "");
                
                initializeNumberFormats();
                
                // get the current NumberFormatId:
                int oNumberFormatId = ((Integer) mxPropertySet.getPropertyValue("NumberFormat")).intValue();
                
                // retrieve the internal NumberFormatId:
                int oNumberFormatId_un = xNumberFormatTypes.getFormatForLocale(
                        oNumberFormatId, oLcid_un);
                
                aResult = (String) xNumberFormats.getByKey(oNumberFormatId_un).getPropertyValue("FormatString");
            } catch (com.sun.star.uno.Exception e) {
                DebugHelper.exception(1004, "");
            }
        }
        
        return (aResult);
    }
    
    /**
     * Initializes the member variables xNumberFormats and xNumberFormatTypes
     * if not yet done.
     */
    protected void initializeNumberFormats() throws BasicErrorException {
        // Both fields are filled together in one pass, so testing xNumberFormats alone is enough
        // to guard xNumberFormatTypes.
        if (xNumberFormats == null) {
            xNumberFormats = mxNumberFormatsSupplier.getNumberFormats();
            xNumberFormatTypes = (XNumberFormatTypes) UnoRuntime.queryInterface(XNumberFormatTypes.class, xNumberFormats);
        }
    }
    
    /**
     * the method sets the NumberFormat at the given Range in the specified locale
     */
    protected void setNumberFormat(Locale oLcid, String aFormatString)
            throws BasicErrorException {
        try {
            // Insert Format and retrieve key
            initializeNumberFormats();
            // queryKey returns -1 when the string is not yet registered for this locale. Only then
            // is a new format added.
            int nKey = xNumberFormats.queryKey(aFormatString, oLcid, true);
            
            if (nKey == -1) {
                nKey = xNumberFormats.addNew(aFormatString, oLcid);
            }
            
            // Apply on Cell
            mxPropertySet.setPropertyValue("NumberFormat", new Integer(nKey));
            
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
    }
    
    /**
     * changes the NumberFormat of the given Range in current locale
     */
    public void setNumberFormatLocal(Object aCurrency)
            throws BasicErrorException {
        try {
            
            // The string is upper-cased before lookup, so format strings that differ only in case
            // resolve to the same key.
            String aFormatString = NumericalHelper.toStringWithErrorMessage(aCurrency);
            
            // Convert formatstring to upper case
            aFormatString = aFormatString.toUpperCase();
            
            // get the current formats:
            initializeNumberFormats();
            
            // get the current NumberFormatId:
            int oNumberFormatId = ((Integer) mxPropertySet.getPropertyValue("NumberFormat")).intValue();
            
            // get the Locale of the current format:
            Locale oLcid = (Locale) xNumberFormats.getByKey(oNumberFormatId).getPropertyValue("Locale");
            
            // update the formats
            int nKey = xNumberFormats.queryKey(aFormatString, oLcid, true);
            
            if (nKey == -1) {
                nKey = xNumberFormats.addNew(aFormatString, oLcid);
            }
            
            // Apply on Cell
            mxPropertySet.setPropertyValue("NumberFormat", new Integer(nKey));
            
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
    }
    
    public void setNumberFormat(Object aCurrency)
            throws BasicErrorException {
        try {
            // Unlike setNumberFormatLocal, the string is interpreted in the fixed en-US locale
            // returned by getDefaultLocale.
            String aFormatString = NumericalHelper.toStringWithErrorMessage(aCurrency);
            
            // Convert formatstring to upper case
            aFormatString = aFormatString.toUpperCase();
            
            // get the default Locale:
            Locale oLcid = getDefaultLocale();
            
            // get the current formats:
            initializeNumberFormats();
            
            // update the formats
            int nKey = xNumberFormats.queryKey(aFormatString, oLcid, true);
            
            if (nKey == -1) {
                nKey = xNumberFormats.addNew(aFormatString, oLcid);
            }
            
            // get the css.lang.Locale belonging to the Key:
            Locale oLocale = (Locale) xNumberFormats.getByKey(nKey).getPropertyValue("Locale");
            
            // combine the Key with the locale...
            nKey = xNumberFormatTypes.getFormatForLocale(nKey, oLocale);
            
            // Apply on Cell
            mxPropertySet.setPropertyValue("NumberFormat", new Integer(nKey));
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
    }
    
    /**
     * setzt den EinrückLevel
     */
    public void setIndentLevel(Object aIndentLevel) throws BasicErrorException {
        try {
            
            // Every level is applied, including 0, and a STANDARD justification is switched to
            // LEFT first.
            int nIndentLevel = NumericalHelper.toInt(aIndentLevel);
            
            // Justify not allowed if IndentLevel greater 0
            if ((CellHoriJustify) mxPropertySet.getPropertyValue("HoriJustify") == CellHoriJustify.STANDARD) {
                mxPropertySet.setPropertyValue("HoriJustify", CellHoriJustify.LEFT);
            }
            
            // one indent level corresponds to 352.8 1/100 mm (10 points)
            mxPropertySet.setPropertyValue("ParaIndent", new Short((short) (nIndentLevel * 352.8)));
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
    }
    
    /**
     * gibt den EinrückLevel zurück
     */
    public Object getIndentLevel() throws BasicErrorException {
        Integer nIndentLevel = null;
        try {
            if (!isAmbiguous("ParaIndent")) {
                Short aIndentLevel = (Short) mxPropertySet.getPropertyValue("ParaIndent");
                
                if (aIndentLevel != null) {
                    // one indent level corresponds to 352.8 1/100 mm (10 points)
                    nIndentLevel = new Integer((int) Math.round(aIndentLevel.intValue() / 352.8));
                } else {
                    // A missing ParaIndent value reads as level 0.
                    nIndentLevel = new Integer(0);
                }
            }
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
        
        return (nIndentLevel);
    }
    
    /**
     * setzt Locked
     */
    public void setLocked(Object bLocked) throws BasicErrorException {
        CellProtection aCellProtection = null;
        try {
            boolean bLockedLocal = NumericalHelper.toBoolean(bLocked);
            
            // get and change CellProtection
            aCellProtection = (CellProtection) AnyConverter.toObject(CellProtection.class, mxPropertySet.getPropertyValue("CellProtection"));
            aCellProtection.IsLocked = bLockedLocal;
            
            // set CellProtection
            mxPropertySet.setPropertyValue("CellProtection", aCellProtection);
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
    }
    
    /**
     * setzt FormulaHidden
     */
    public void setFormulaHidden(Object bHidden) throws BasicErrorException {
        CellProtection aCellProtection = null;
        try {
            boolean bHiddenLocal = NumericalHelper.toBoolean(bHidden);
            
            // get and change CellProtection
            aCellProtection = (CellProtection) AnyConverter.toObject(CellProtection.class, mxPropertySet.getPropertyValue("CellProtection"));
            aCellProtection.IsFormulaHidden = bHiddenLocal;
            
            // set CellProtection
            mxPropertySet.setPropertyValue("CellProtection", aCellProtection);
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
    }
    
    /**
     * gibt Locked zurück
     */
    public Object getLocked() throws BasicErrorException {
        CellProtection aCellProtection = null;
        Boolean bLocked = null;
        try {
            if (!isAmbiguous("CellProtection")) {
                aCellProtection = (CellProtection) AnyConverter.toObject(CellProtection.class, mxPropertySet.getPropertyValue("CellProtection"));
                bLocked = new Boolean(aCellProtection.IsLocked);
            }
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
        
        return (bLocked);
    }
    
    /**
     * gibt FormulaHidden zurück
     */
    public Object getFormulaHidden() throws BasicErrorException {
        CellProtection aCellProtection = null;
        Boolean bHidden = null;
        try {
            if (!isAmbiguous("CellProtection")) {
                aCellProtection = (CellProtection) AnyConverter.toObject(CellProtection.class, mxPropertySet.getPropertyValue("CellProtection"));
                bHidden = new Boolean(aCellProtection.IsFormulaHidden);
            }
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
        
        return (bHidden);
    }
    
    /**
     * Sets if margins are added to the content when justify is applied.
     */
    public void setAddIndent(Object bAddIndent) throws BasicErrorException {
        // Stored only in this object and never written to the property set. getAddIndent returns
        // the field, not a document value.
        mbAddIndent = NumericalHelper.toBooleanWithErrorMessage(bAddIndent);
    }
    
    /**
     * Returns if margins are added to the content when justify is applied.
     */
    public Object getAddIndent() {
        return (new Boolean(mbAddIndent));
    }
    
    /**
     * Changes the value of the given property.
     */
    public void setShrinkToFit(Object bShrink) throws BasicErrorException {
        try {
            // The value is passed through unchanged. Failures here report code 73 instead of 1004.
            mxPropertySet.setPropertyValue("ShrinkToFit", bShrink);
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(73, "");
        }
    }
    
    public Object getShrinkToFit() throws BasicErrorException {
        try {
            if (!isAmbiguous("ShrinkToFit")) {
                return ((Boolean) mxPropertySet.getPropertyValue("ShrinkToFit"));
            }
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(73, "");
        }
        return (null);
    }
    
    public void setReadingOrder(Object aReadingOrder)
            throws BasicErrorException {
        try {
            int nReadingOrder = NumericalHelper.toInt(aReadingOrder);
            
            // Only -5003 and -5004 change the property. -5002 reports code 73, and every other
            // value reports code 1004.
            switch (nReadingOrder) {
                case -5003:
                    mxPropertySet.setPropertyValue("WritingMode", WritingMode2.LR_TB);
                    break;
                case -5004:
                    mxPropertySet.setPropertyValue("WritingMode", WritingMode2.RL_TB);
                    break;
                case -5002:
                    DebugHelper.exception(73, "");
                    break;
                default :
                    DebugHelper.exception(1004, "");
            }
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
    }
    
    public Object getReadingOrder() throws BasicErrorException {
        Integer aResult = null;
        try {
            if (!isAmbiguous("WritingMode")) {
                short nWritingMode = AnyConverter.toShort(mxPropertySet.getPropertyValue("WritingMode"));
                // Any writing mode other than LR_TB, including vertical modes, reads back as
                // -5004.
                switch (nWritingMode) {
                    case WritingMode2.LR_TB:
                        aResult = new Integer(-5003);
                        break;
                    case WritingMode2.RL_TB:
                        aResult = new Integer(-5004);
                        break;
                    default :
                        aResult = new Integer(-5004);
                        break;
                }
            }
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(73, "");
        }
        return (aResult);
    }
    
    /**
     * Returns the XPropertyState interface of this object.
     */
    protected XPropertyState getXPropertyState() {
        // The interface is queried once and cached. It stays null if the property set does not
        // support XPropertyState.
        if (xPropertyState == null) {
            xPropertyState = (XPropertyState) UnoRuntime.queryInterface(XPropertyState.class, mxPropertySet);
        }
        return xPropertyState;
    }
    
    /**
     * Returns if the property with the given name is ambiguous.
     * Ambiguous means that a range of 2 or more cells has been selected and the
     * property in the first cell is different from the same property in the second cell.
     */
    protected boolean isAmbiguous(String aName) throws BasicErrorException {
        try {
            // check for ambiguous values?
            if (mbCheckAmbiguoity) {
                return (getXPropertyState().getPropertyState(aName) == PropertyState.AMBIGUOUS_VALUE);
            } else {
                return (false);
            }
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(1004, "");
        }
        // Reached only if the error report returns without throwing; the value is then treated as
        // ambiguous.
        return (true);
    }
    
    /**
     * lazy Initialized number formatter Getter
     */
    protected NumberFormatter getNumberFormatter() throws BasicErrorException {
        try {
            if (oNumberFormatter == null) {
                // The formats must be set up before the formatter is built from the same supplier.
                initializeNumberFormats();
                oNumberFormatter = new NumberFormatter(getXMultiServiceFactory(),
                        mxNumberFormatsSupplier);
            }
            
        } catch (Exception e) {
            DebugHelper.exception(1004, "");
        }
        return (oNumberFormatter);
    }
    
    protected XMultiServiceFactory getXMultiServiceFactory() {
        if (xMultiServiceFactory == null) {
            xMultiServiceFactory = ApplicationImpl.getXMultiServiceFactory();
        }
        return (xMultiServiceFactory);
    }
    
    protected Locale getDefaultLocale() {
        // get the default Locale
        if (m_aDefaultLocale == null) {
            m_aDefaultLocale = new com.sun.star.lang.Locale("en", "US", "");
        }
        return m_aDefaultLocale;
    }
}
