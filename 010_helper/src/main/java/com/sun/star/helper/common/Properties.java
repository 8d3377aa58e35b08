package com.sun.star.helper.common;

import com.sun.star.beans.PropertyValue;

import java.util.Vector;

/**
 * Builds and searches the PropertyValue sequences the office API takes.
 */
public class Properties {

    private Properties() {
    }

    public static PropertyValue createProperty(String sName, Object aValue) {
        PropertyValue aProperty = new PropertyValue();
        aProperty.Name = sName;
        aProperty.Value = aValue;
        return aProperty;
    }

    public static void addPropertyToVector(String sName, Object aValue, Vector vProperties) {
        vProperties.add(createProperty(sName, aValue));
    }

    /** The value of the first property with the name, or null when there is none. */
    public static Object getPropertyValue(PropertyValue[] aProperties, String sName) {
        for (int i = 0; i < aProperties.length; i++) {
            if (aProperties[i].Name.equals(sName))
                return aProperties[i].Value;
        }
        return null;
    }

    /** Replaces the value of the first property with the name; the sequence is changed in place. */
    public static void replacePropertyValue(PropertyValue[] aProperties, String sName, Object aValue) {
        for (int i = 0; i < aProperties.length; i++) {
            if (aProperties[i].Name.equals(sName)) {
                aProperties[i].Value = aValue;
                return;
            }
        }
    }
}
