/*
 * File-format codes as compile-time int constants, listed by name rather than by value. The
 * positive codes run from 2 to 46 with gaps at 1, 3, 10, 12, 13 and 37, and two codes are
 * negative. Neither a range test nor an array index covers every name.
 */
package com.sun.star.helper.constant;

public interface XlFileFormat
{
    //----- Constant -----
    int xlAddIn                 = 0x00000012;
    int xlCSV                   = 0x00000006;
    int xlCSVMac                = 0x00000016;
    int xlCSVMSDOS              = 0x00000018;
    int xlCSVWindows            = 0x00000017;
    int xlCurrentPlatformText   = -4158;
    int xlDBF2                  = 0x00000007;
    int xlDBF3                  = 0x00000008;
    int xlDBF4                  = 0x0000000b;
    int xlDIF                   = 0x00000009;
    int xlExcel2                = 0x00000010;
    int xlExcel2FarEast         = 0x0000001b;
    int xlExcel3                = 0x0000001d;
    int xlExcel4                = 0x00000021;
    int xlExcel4Workbook        = 0x00000023;
    int xlExcel5                = 0x00000027;
    /**
     * Shares 0x27, which is 39, with xlExcel5 just above. A switch can carry only one of the two
     * as a case label, and a lookup from 39 back to a name has two answers.
     */
    int xlExcel7                = 0x00000027;
    int xlExcel9795             = 0x0000002b;
    int xlHtml                  = 0x0000002c;
    int xlIntlAddIn             = 0x0000001a;
    int xlIntlMacro             = 0x00000019;
    int xlSYLK                  = 0x00000002;
    int xlTemplate              = 0x00000011;
    int xlTextMac               = 0x00000013;
    int xlTextMSDOS             = 0x00000015;
    int xlTextPrinter           = 0x00000024;
    int xlTextWindows           = 0x00000014;
    int xlUnicodeText           = 0x0000002a;
    int xlWebArchive            = 0x0000002d;
    int xlWJ2WD1                = 0x0000000e;
    int xlWJ3                   = 0x00000028;
    int xlWJ3FJ3                = 0x00000029;
    int xlWK1                   = 0x00000005;
    int xlWK1ALL                = 0x0000001f;
    int xlWK1FMT                = 0x0000001e;
    int xlWK3                   = 0x0000000f;
    int xlWK3FM3                = 0x00000020;
    int xlWK4                   = 0x00000026;
    int xlWKS                   = 0x00000004;
    /**
     * Negative, like xlCurrentPlatformText at -4158.
     */
    int xlWorkbookNormal        = -4143;
    int xlWorks2FarEast         = 0x0000001c;
    int xlWQ1                   = 0x00000022;
    int xlXMLSpreadsheet        = 0x0000002e;
}
