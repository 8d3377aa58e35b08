/*
 * Font attributes are exposed as get/set pairs, and getFontObject returns a plain Object. Only the
 * name is a String; every other attribute, including bold, italic and underline, is an int.
 * UNOTYPEINFO indexes the 36 methods 0 to 35 in declaration order. The getFontObject entry is the
 * only one carrying a nonzero flag value, so it must not be copied as a template for the other
 * entries.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XFont extends XHelperInterface {

    public XHelperInterface getParent();
    public Object getFontObject();
    public String getName();
    public void setName(String name);
    /**
     * Bold, italic, underline and the other style attributes take and return int rather than
     * boolean, so the interface itself does not limit them to two states. Which values are
     * accepted is left to the implementation.
     */
    public int getBold();
    public void setBold(int bold);
    public int getSize();
    public void setSize(int size);
    public int getColor();
    public void setColor(int color);
    public int getBgColor();
    public void setBgColor(int bgcolor);
    public int getItalic();
    public void setItalic(int italic);
    public int getUnderline();
    public void setUnderline(int underline);
    public int getUnderlineColor();
    public void setUnderlineColor(int underlinecolor);
    public int getKerning();
    public void setKerning(int kerning);
    public int getShadow();
    public void setShadow(int shadow);
    public int getStrikeThrough();
    public void setStrikeThrough(int strikethrough);
    /**
     * From here on, each pair lists the setter before the getter and names its parameter font. The
     * UNOTYPEINFO entries keep that setter-first order, with setAllCaps at 24 and getAllCaps at
     * 25.
     */
    public void setAllCaps(int font);
    public int getAllCaps();
    public void setSmallCaps(int font);
    public int getSmallCaps();
    public void setHidden(int font);
    public int getHidden();
    public void setOutline(int font);
    public int getOutline();
    public void setAnimation(int font);
    public int getAnimation();
    /**
     * setColorIndex is the only setter here declared to throw BasicErrorException, unlike
     * setColor, which declares none.
     */
    public void setColorIndex(int font) throws com.sun.star.script.BasicErrorException;
    public int getColorIndex();

    // class-wide information
    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new MethodTypeInfo("getParent",0,0),
        new MethodTypeInfo("getFontObject",1,64),
        new MethodTypeInfo("getName",2,0),
        new MethodTypeInfo("setName",3,0),
        new MethodTypeInfo("getBold",4,0),
        new MethodTypeInfo("setBold",5,0),
        new MethodTypeInfo("getSize",6,0),
        new MethodTypeInfo("setSize",7,0),
        new MethodTypeInfo("getColor",8,0),
        new MethodTypeInfo("setColor",9,0),
        new MethodTypeInfo("getBgColor",10,0),
        new MethodTypeInfo("setBgColor",11,0),
        new MethodTypeInfo("getItalic",12,0),
        new MethodTypeInfo("setItalic",13,0),
        new MethodTypeInfo("getUnderline",14,0),
        new MethodTypeInfo("setUnderline",15,0),
        new MethodTypeInfo("getUnderlineColor",16,0),
        new MethodTypeInfo("setUnderlineColor",17,0),
        new MethodTypeInfo("getKerning",18,0),
        new MethodTypeInfo("setKerning",19,0),
        new MethodTypeInfo("getShadow",20,0),
        new MethodTypeInfo("setShadow",21,0),
        new MethodTypeInfo("getStrikeThrough",22,0),
        new MethodTypeInfo("setStrikeThrough",23,0),
        new MethodTypeInfo("setAllCaps",24,0),
        new MethodTypeInfo("getAllCaps",25,0),
        new MethodTypeInfo("setSmallCaps",26,0),
        new MethodTypeInfo("getSmallCaps",27,0),
        new MethodTypeInfo("setHidden",28,0),
        new MethodTypeInfo("getHidden",29,0),
        new MethodTypeInfo("setOutline",30,0),
        new MethodTypeInfo("getOutline",31,0),
        new MethodTypeInfo("setAnimation",32,0),
        new MethodTypeInfo("getAnimation",33,0),
        new MethodTypeInfo("setColorIndex",34,0),
        new MethodTypeInfo("getColorIndex",35,0)
    };

}
