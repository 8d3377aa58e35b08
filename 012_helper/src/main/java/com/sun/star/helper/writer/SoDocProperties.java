package com.sun.star.helper.writer;

/** Specifies the file type of a custom document property. */
public final class SoDocProperties extends com.sun.star.uno.Enum
{

    /**
     * Private, so the five constants below are the only instances.
     */
    private SoDocProperties( int value )
    {
        super( value );
    }

    /** Indicates that the custom document property will require a number. */
    public static final SoDocProperties msoPropertyTypeNumber = new SoDocProperties( 1 );
    /**
     * The int constants repeat each enum value for use where an int is needed, such as the switch
     * in fromInt.
     */
    public static final int msoPropertyTypeNumber_value = 1;

    /** Indicates that the custom document property will be either <b>True</b> or <b>False</b>. */
    public static final SoDocProperties msoPropertyTypeBoolean = new SoDocProperties( 2 );
    public static final int msoPropertyTypeBoolean_value = 2;

    /** Indicates that the custom document property will be a date and time. */
    public static final SoDocProperties msoPropertyTypeDate = new SoDocProperties( 3 );
    public static final int msoPropertyTypeDate_value = 3;

    /** Indicates that the custom document property will be text. */
    public static final SoDocProperties msoPropertyTypeString = new SoDocProperties( 4 );
    public static final int msoPropertyTypeString_value = 4;

    /** Indicates that the custom document property will be a floating-point number. */
    public static final SoDocProperties msoPropertyTypeFloat = new SoDocProperties( 5 );
    public static final int msoPropertyTypeFloat_value = 5;

    /**
     * Number is the default type.
     */
    public static SoDocProperties getDefault() {
	return msoPropertyTypeNumber;
    }

    public static SoDocProperties fromInt( int value )
    {
        switch (value)
        {
        case 1: return msoPropertyTypeNumber;
        case 2: return msoPropertyTypeBoolean;
        case 3: return msoPropertyTypeDate;
        case 4: return msoPropertyTypeString;
        case 5: return msoPropertyTypeFloat;
        // Any value outside 1 to 5 yields null rather than an exception, so callers must check the
        // result.
        default: return null;
        }
    }
    
}
