/*
 * Groups clipboard-format codes as compile-time int constants. The 33 values cover 0 to 32 with
 * each number used exactly once, so a lookup table of length 33 indexed by code has one slot per
 * name. For example, xlClipboardFormatLinkSourceDesc is 0x20, the last index, 32.
 */
package com.sun.star.helper.constant;

/**
 * The fields are listed by name, not by value, so adding a code means checking the whole list for
 * a clash rather than looking only at the last line.
 */
public interface XlClipboardFormat
{
    //----- Constant -----
    int xlClipboardFormatBIFF           = 0x00000008;
    int xlClipboardFormatBIFF2          = 0x00000012;
    int xlClipboardFormatBIFF3          = 0x00000014;
    int xlClipboardFormatBIFF4          = 0x0000001e;
    int xlClipboardFormatBinary         = 0x0000000f;
    int xlClipboardFormatBitmap         = 0x00000009;
    int xlClipboardFormatCGM            = 0x0000000d;
    int xlClipboardFormatCSV            = 0x00000005;
    int xlClipboardFormatDIF            = 0x00000004;
    int xlClipboardFormatDspText        = 0x0000000c;
    int xlClipboardFormatEmbeddedObject = 0x00000015;
    int xlClipboardFormatEmbedSource    = 0x00000016;
    int xlClipboardFormatLink           = 0x0000000b;
    int xlClipboardFormatLinkSource     = 0x00000017;
    int xlClipboardFormatLinkSourceDesc = 0x00000020;
    int xlClipboardFormatMovie          = 0x00000018;
    int xlClipboardFormatNative         = 0x0000000e;
    int xlClipboardFormatObjectDesc     = 0x0000001f;
    int xlClipboardFormatObjectLink     = 0x00000013;
    int xlClipboardFormatOwnerLink      = 0x00000011;
    int xlClipboardFormatPICT           = 0x00000002;
    int xlClipboardFormatPrintPICT      = 0x00000003;
    int xlClipboardFormatRTF            = 0x00000007;
    int xlClipboardFormatScreenPICT     = 0x0000001d;
    int xlClipboardFormatStandardFont   = 0x0000001c;
    int xlClipboardFormatStandardScale  = 0x0000001b;
    int xlClipboardFormatSYLK           = 0x00000006;
    int xlClipboardFormatTable          = 0x00000010;
    /**
     * Zero is a real code here, so a caller cannot use 0 to mean that no format was chosen without
     * clashing with this name.
     */
    int xlClipboardFormatText           = 0x00000000;
    int xlClipboardFormatToolFace       = 0x00000019;
    int xlClipboardFormatToolFacePICT   = 0x0000001a;
    int xlClipboardFormatVALU           = 0x00000001;
    int xlClipboardFormatWK1            = 0x0000000a;
}
