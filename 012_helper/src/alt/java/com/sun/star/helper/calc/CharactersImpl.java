/*
 * Exposes the text of a Basic Characters object, read and written either through the "String"
 * property of a property set or through the XText of a drawing shape. Each constructor fixes the
 * backing store and the Type tag. getText and setText dispatch on that tag to the PS or XT
 * helpers. Font builds its font object from the property set, and getUnoObject hands out whichever
 * UNO object backs the instance.
 */
package com.sun.star.helper.calc;

import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XText;
import com.sun.star.uno.UnoRuntime;

/**
 *  Basic Class: Characters, backed by a property set or by the text of a shape
 */
public class CharactersImpl extends HelperInterfaceAdaptor implements XCharacters, XUnoAccess {

    protected final static String __serviceName = "com.sun.star.helper.calc.Characters";
    
    protected XPropertySet xPropertySet = null;
    protected com.sun.star.drawing.XShape xShape;
    /**
     * Selects the backing store, PROPERTYSET or XTEXT, and is set by the constructor; any other
     * value makes getText return an empty string and setText do nothing.
     */
    protected int Type;
    final static int PROPERTYSET = 0;
    final static int XTEXT = 1;

    public CharactersImpl(HelperInterfaceAdaptor helperInterfaceAdaptor, XPropertySet _xPropertySet) {
        super(__serviceName,helperInterfaceAdaptor);
        xPropertySet = _xPropertySet;
        Type = PROPERTYSET;
    }

    public CharactersImpl(HelperInterfaceAdaptor helperInterfaceAdaptor, com.sun.star.drawing.XShape _xShape) {
        super(__serviceName,helperInterfaceAdaptor);
        xShape = _xShape;
        Type = XTEXT;
    }

    public  String getText() throws BasicErrorException {
        String sText = "";
        switch (Type) {
            case PROPERTYSET:   sText = getTextPS();
            break;

            case XTEXT:     sText = getTextXT();
            break;

            default:
            break;
        }
        return sText;
    }

    public void setText(String sText) throws BasicErrorException {
        switch (Type) {
            case PROPERTYSET:   setTextPS(sText);
            break;

            case XTEXT:         setTextXT(sText);
            break;

            default:
            break;

        }
        return;
    }

    /**
     * Writes the "String" property only when the property set info declares it. When the property
     * is missing, or on a UNO exception, the failure is passed to DebugHelper instead of being
     * set.
     */
    private void setTextPS(String sText) throws BasicErrorException {
        try {
            if (xPropertySet.getPropertySetInfo().hasPropertyByName("String")) {
                xPropertySet.setPropertyValue("String",sText);
            } else {
                DebugHelper.exception(73, "");
            }
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
    }

     public  XCalcFont Font() throws BasicErrorException {
         return new CalcFontImpl(this,xPropertySet);
     }


    /**
     * private methods
     */
//  ----------------------PROPERTYSET--------------------------------------

    private String getTextPS() throws BasicErrorException  {
        // Reads "String" and casts the value to String; a missing property or a UNO exception
        // yields an empty string after the report to DebugHelper.
        try {
            if (xPropertySet.getPropertySetInfo().hasPropertyByName("String")) {
                return (String)xPropertySet.getPropertyValue("String");
            } else {
                DebugHelper.exception(73, "'");
                return "";
            }
        } catch (com.sun.star.uno.Exception e) {
            DebugHelper.exception(e);
        }
        return "";
    }

//  --------------------------XTEXT--------------------------------------
    private void setTextXT(String sText) {
        // The XText is queried from the shape on each call; nothing is cached between reads and
        // writes.
        XText xText = (XText)UnoRuntime.queryInterface(XTextClass,xShape);
        xText.setString(sText);
    }

    private String getTextXT() {
        XText xText = (XText)UnoRuntime.queryInterface(XTextClass,xShape);
        return xText.getString();
     }




     /**
      * A shape-backed instance returns its shape; a property-set instance has no shape and returns
      * its property set.
      */
     public Object getUnoObject() throws BasicErrorException {
        return (xShape == null)? xPropertySet : xShape;
    }
     private static Class XTextClass = XText.class;
}
