/*
 * Groups chart-type codes as int constants in an interface, so every field is implicitly public,
 * static and final. Each is set from a literal, which makes it a compile-time constant: javac
 * copies the number into any class that reads it, so changing a value here has no effect on those
 * callers until they are recompiled too. The codes do not form one dense range, so they cannot
 * index an array directly, and they are listed by name rather than by value.
 */
package com.sun.star.helper.constant;

/**
 * A class can implement this interface to use the names unqualified, or refer to them as
 * XlChartType.xlPie and so on. Either way nothing is instantiated and no state is held.
 */
public interface XlChartType
{
    //----- Constant -----
    int xl3DArea                    = -4098;
    /**
     * The positive codes from 0x33 (51) up to 0x70 (112) form an unbroken run, with each value
     * used once; this one is 0x4e, which is 78. A range test of 51 to 112 still misses xlArea,
     * xlLine, xlPie and xlBubble (1, 4, 5 and 15) and the seven negative codes.
     */
    int xl3DAreaStacked             = 0x0000004e;
    int xl3DAreaStacked100          = 0x0000004f;
    int xl3DBarClustered            = 0x0000003c;
    int xl3DBarStacked              = 0x0000003d;
    int xl3DBarStacked100           = 0x0000003e;
    int xl3DColumn                  = -4100;
    int xl3DColumnClustered         = 0x00000036;
    int xl3DColumnStacked           = 0x00000037;
    int xl3DColumnStacked100        = 0x00000038;
    int xl3DLine                    = -4101;
    int xl3DPie                     = -4102;
    int xl3DPieExploded             = 0x00000046;
    int xlArea                      = 0x00000001;
    int xlAreaStacked               = 0x0000004c;
    int xlAreaStacked100            = 0x0000004d;
    int xlBarClustered              = 0x00000039;
    int xlBarOfPie                  = 0x00000047;
    int xlBarStacked                = 0x0000003a;
    int xlBarStacked100             = 0x0000003b;
    int xlBubble                    = 0x0000000f;
    int xlBubble3DEffect            = 0x00000057;
    int xlColumnClustered           = 0x00000033;
    int xlColumnStacked             = 0x00000034;
    int xlColumnStacked100          = 0x00000035;
    int xlConeBarClustered          = 0x00000066;
    int xlConeBarStacked            = 0x00000067;
    int xlConeBarStacked100         = 0x00000068;
    int xlConeCol                   = 0x00000069;
    int xlConeColClustered          = 0x00000063;
    int xlConeColStacked            = 0x00000064;
    int xlConeColStacked100         = 0x00000065;
    int xlCylinderBarClustered      = 0x0000005f;
    int xlCylinderBarStacked        = 0x00000060;
    int xlCylinderBarStacked100     = 0x00000061;
    int xlCylinderCol               = 0x00000062;
    int xlCylinderColClustered      = 0x0000005c;
    int xlCylinderColStacked        = 0x0000005d;
    int xlCylinderColStacked100     = 0x0000005e;
    int xlDoughnut                  = -4120;
    int xlDoughnutExploded          = 0x00000050;
    int xlLine                      = 0x00000004;
    int xlLineMarkers               = 0x00000041;
    int xlLineMarkersStacked        = 0x00000042;
    int xlLineMarkersStacked100     = 0x00000043;
    int xlLineStacked               = 0x0000003f;
    int xlLineStacked100            = 0x00000040;
    int xlPie                       = 0x00000005;
    int xlPieExploded               = 0x00000045;
    int xlPieOfPie                  = 0x00000044;
    int xlPyramidBarClustered       = 0x0000006d;
    int xlPyramidBarStacked         = 0x0000006e;
    int xlPyramidBarStacked100      = 0x0000006f;
    int xlPyramidCol                = 0x00000070;
    int xlPyramidColClustered       = 0x0000006a;
    int xlPyramidColStacked         = 0x0000006b;
    int xlPyramidColStacked100      = 0x0000006c;
    int xlRadar                     = -4151;
    int xlRadarFilled               = 0x00000052;
    int xlRadarMarkers              = 0x00000051;
    int xlStockHLC                  = 0x00000058;
    int xlStockOHLC                 = 0x00000059;
    int xlStockVHLC                 = 0x0000005a;
    int xlStockVOHLC                = 0x0000005b;
    int xlSurface                   = 0x00000053;
    int xlSurfaceTopView            = 0x00000055;
    int xlSurfaceTopViewWireframe   = 0x00000056;
    int xlSurfaceWireframe          = 0x00000054;
    int xlXYScatter                 = -4169;
    int xlXYScatterLines            = 0x0000004a;
    int xlXYScatterLinesNoMarkers   = 0x0000004b;
    int xlXYScatterSmooth           = 0x00000048;
    int xlXYScatterSmoothNoMarkers  = 0x00000049;
}
