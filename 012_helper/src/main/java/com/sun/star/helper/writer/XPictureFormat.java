package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/*** This class represents the picture formatting properties used with Word pictures.
 */
public interface XPictureFormat extends XHelperInterface {
    /**
     * This increases or decreases the brightness value.
     */
    void IncrementBrightness(double increment) throws BasicErrorException;

    /**
     * This increases or decreases the contrast value.
     */
    void IncrementContrast(double increment) throws BasicErrorException;

    /**
     * This is the brightness of the picture
     */
    void setBrightness(double brightness) throws BasicErrorException;

    /**
     * This is the brightness of the picture
     */
    double getBrightness() throws BasicErrorException;

    /**
     * This is the contrast of the picture.
     */
    void setContrast(double contrast) throws BasicErrorException;

    /**
     * This is the contrast of the picture.
     */
    double getContrast() throws BasicErrorException;

    /**
     * The UNO type info
     */
    TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("IncrementBrightness", 0, 0),
        new MethodTypeInfo("IncrementContrast", 1, 0),
        new MethodTypeInfo("setBrightness", 2, 0),
        new MethodTypeInfo("getBrightness", 3, 0),
        new MethodTypeInfo("setContrast", 4, 0),
        new MethodTypeInfo("getContrast", 5, 0)
    };
}
