/*
 * Plain data holder for one font variation axis: a tag, a name and the minimum, default and
 * maximum numeric values, all as public fields.
 */
package com.sun.star.awt;

public class FontVariationAxis {
    public String Tag;

    public String Name;

    public double MinValue;

    public double DefaultValue;

    public double MaxValue;

    /**
     * Member indexes 0 to 4 follow the field declaration order, so any added field needs a
     * matching entry here.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO
        = { new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Tag", 0, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Name", 1, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo(
                "MinValue", 2, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo(
                "DefaultValue", 3, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo(
                "MaxValue", 4, 0) };

    /**
     * Both strings start non-null, while the three doubles keep Java's default of 0.0.
     */
    public FontVariationAxis() {
        Tag = "";
        Name = "";
    }

    public FontVariationAxis(String Tag, String Name, double MinValue,
                             double DefaultValue, double MaxValue) {
        this.Tag = Tag;
        this.Name = Name;
        this.MinValue = MinValue;
        this.DefaultValue = DefaultValue;
        this.MaxValue = MaxValue;
    }
}
