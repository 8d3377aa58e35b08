package com.sun.star.helper.common;

/**
 * The name of a spreadsheet document file.
 */
public class CalcFilename extends Filename
{
    // the accepted file extensions depend on the office version
    public CalcFilename( String sURL )
    {
        if ( CommonUtilities.isVersion7() )
            initialise( sURL, ".sxc .xls" );
        else
            initialise( sURL, ".ods .sxc .xls" );
    }

    public static String getCalcFileSuffix()
    {
        // ".sxc" is returned only for version 7.
        if ( CommonUtilities.isVersion7() )
            return ".sxc";
        return ".ods";
    }
}
