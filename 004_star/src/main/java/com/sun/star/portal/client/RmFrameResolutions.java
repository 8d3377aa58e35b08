/*
 * Holds a frame's resolutions as four int DPI values, with a pair for general output and a
 * separate pair for fonts on the x and y axes, plus a short Depth. The no-argument constructor
 * leaves all five fields at 0, and the other constructor copies each argument into the field of
 * the same name.
 */
package com.sun.star.portal.client;

public class RmFrameResolutions
{
   
   public RmFrameResolutions() {}
   
   /**
    * Construct an RmFrameResolutions.
    *
    * @param DPIx
    * @param DPIy
    * @param FontDPIx
    * @param FontDPIy
    * @param Depth
    */
   public RmFrameResolutions(int DPIx, int DPIy, int FontDPIx, int FontDPIy, short Depth)
   {
      this.DPIx = DPIx;
      this.DPIy = DPIy;
      this.FontDPIx = FontDPIx;
      this.FontDPIy = FontDPIy;
      this.Depth = Depth;
   }
   
   public int	DPIx;
   public int	DPIy;
   public int	FontDPIx;
   public int	FontDPIy;
   public short	Depth;
   
   /**
    * Lists the five fields by name in declaration order with indices 0 to 4; only Depth carries 4
    * as its third argument, while the other four entries carry 0.
    */
   public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
      new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("DPIx", (short)0, (short)0),
      new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("DPIy", (short)1, (short)0),
      new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("FontDPIx", (short)2, (short)0),
      new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("FontDPIy", (short)3, (short)0),
      new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Depth", (short)4, (short)4),
   };
}
