package com.sun.star.helper.common;

public class GraphicsFilename extends Filename
{

    public GraphicsFilename( String sURL )
    {
        // The candidates are tried in this order when reading, and the first one is used when
        // writing without an extension.
        initialise( sURL , ".bmp .gif .jpg .png" );
    }

    public GraphicsFilename( String sURL , String sExtensionAlternatives )
    {
        initialise( sURL , sExtensionAlternatives );
    }

    public static String getGraphicsFileSuffix()
    {
        String sVersion = CommonUtilities.getVersion();
        // Only the version prefix matters; any version not starting with "7" gets ".odt".
        if (sVersion.startsWith("7"))
            return ".sxw";
        return ".odt";
    }

}
