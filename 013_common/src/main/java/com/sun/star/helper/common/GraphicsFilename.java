/*
 * A Filename whose one-argument constructor makes an extensionless name try ".bmp", ".gif", ".jpg"
 * and ".png" in that order; the second constructor takes its own space-separated list.
 */
package com.sun.star.helper.common;

public class GraphicsFilename extends Filename
{

    public GraphicsFilename( String sURL )
    {
        initialise( sURL , ".bmp .gif .jpg .png" );
    }

    public GraphicsFilename( String sURL , String sExtensionAlternatives )
    {
        initialise( sURL , sExtensionAlternatives );
    }

    public static String getGraphicsFileSuffix()
    {
        // Only version 7 gets ".sxw"; every other version gets ".odt".
        if (CommonUtilities.isVersion7())
            return ".sxw";
        return ".odt";
    }

}
