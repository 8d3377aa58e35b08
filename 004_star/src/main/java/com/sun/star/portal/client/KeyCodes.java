/*
 * Defines 16-bit virtual key codes in which bits 8 to 11 select a key group and the low bits
 * number the key within it, while bits 12 to 15 hold modifier flags. The largest key code, 1307
 * (0x51B), stays below 0x1000, so modifiers can be ORed onto any key code without touching its
 * group or index bits, and KEYGROUP_TYPE splits the group back out.
 */
package com.sun.star.portal.client;

/**
 * binary codes for 'virtual' keys
 *
 */
public interface KeyCodes
{
  /**
   * Each group code is its group number times 256 and equals the first key code of that group,
   * e.g. KEYGROUP_CURSOR is 4 * 256 = 1024, the same value as SVKEY_DOWN.
   */
  public static final short KEYGROUP_NUM = (short)256 ;
  public static final short KEYGROUP_ALPHA = (short)512 ;
  public static final short KEYGROUP_FKEYS = (short)768 ;
  public static final short KEYGROUP_CURSOR = (short)1024 ;
  public static final short KEYGROUP_MISC = (short)1280 ;
  /**
   * 3840 is 0xF00 and masks bits 8 to 11, so code & KEYGROUP_TYPE gives the group: for SVKEY_C,
   * 514 & 3840 = 512, KEYGROUP_ALPHA; modifier bits fall outside the mask and drop out.
   */
  public static final short KEYGROUP_TYPE = (short)3840 ;

  /**
   * Digit keys are KEYGROUP_NUM plus the digit, e.g. SVKEY_7 = 256 + 7 = 263.
   */
  public static final short SVKEY_0 = (short)256 ;
  public static final short SVKEY_1 = (short)257 ;
  public static final short SVKEY_2 = (short)258 ;
  public static final short SVKEY_3 = (short)259 ;
  public static final short SVKEY_4 = (short)260 ;
  public static final short SVKEY_5 = (short)261 ;
  public static final short SVKEY_6 = (short)262 ;
  public static final short SVKEY_7 = (short)263 ;
  public static final short SVKEY_8 = (short)264 ;
  public static final short SVKEY_9 = (short)265 ;
  /**
   * Letters follow alphabet order from KEYGROUP_ALPHA, so the offset is the letter's position
   * counted from A: SVKEY_Z = 512 + 25 = 537.
   */
  public static final short SVKEY_A = (short)512 ;
  public static final short SVKEY_B = (short)513 ;
  public static final short SVKEY_C = (short)514 ;
  public static final short SVKEY_D = (short)515 ;
  public static final short SVKEY_E = (short)516 ;
  public static final short SVKEY_F = (short)517 ;
  public static final short SVKEY_G = (short)518 ;
  public static final short SVKEY_H = (short)519 ;
  public static final short SVKEY_I = (short)520 ;
  public static final short SVKEY_J = (short)521 ;
  public static final short SVKEY_K = (short)522 ;
  public static final short SVKEY_L = (short)523 ;
  public static final short SVKEY_M = (short)524 ;
  public static final short SVKEY_N = (short)525 ;
  public static final short SVKEY_O = (short)526 ;
  public static final short SVKEY_P = (short)527 ;
  public static final short SVKEY_Q = (short)528 ;
  public static final short SVKEY_R = (short)529 ;
  public static final short SVKEY_S = (short)530 ;
  public static final short SVKEY_T = (short)531 ;
  public static final short SVKEY_U = (short)532 ;
  public static final short SVKEY_V = (short)533 ;
  public static final short SVKEY_W = (short)534 ;
  public static final short SVKEY_X = (short)535 ;
  public static final short SVKEY_Y = (short)536 ;
  public static final short SVKEY_Z = (short)537 ;
  /**
   * Function key Fn is KEYGROUP_FKEYS + n - 1, so SVKEY_F12 = 768 + 11 = 779; the group ends at
   * F26, 793.
   */
  public static final short SVKEY_F1 = (short)768 ;
  public static final short SVKEY_F2 = (short)769 ;
  public static final short SVKEY_F3 = (short)770 ;
  public static final short SVKEY_F4 = (short)771 ;
  public static final short SVKEY_F5 = (short)772 ;
  public static final short SVKEY_F6 = (short)773 ;
  public static final short SVKEY_F7 = (short)774 ;
  public static final short SVKEY_F8 = (short)775 ;
  public static final short SVKEY_F9 = (short)776 ;
  public static final short SVKEY_F10 = (short)777 ;
  public static final short SVKEY_F11 = (short)778 ;
  public static final short SVKEY_F12 = (short)779 ;
  public static final short SVKEY_F13 = (short)780 ;
  public static final short SVKEY_F14 = (short)781 ;
  public static final short SVKEY_F15 = (short)782 ;
  public static final short SVKEY_F16 = (short)783 ;
  public static final short SVKEY_F17 = (short)784 ;
  public static final short SVKEY_F18 = (short)785 ;
  public static final short SVKEY_F19 = (short)786 ;
  public static final short SVKEY_F20 = (short)787 ;
  public static final short SVKEY_F21 = (short)788 ;
  public static final short SVKEY_F22 = (short)789 ;
  public static final short SVKEY_F23 = (short)790 ;
  public static final short SVKEY_F24 = (short)791 ;
  public static final short SVKEY_F25 = (short)792 ;
  public static final short SVKEY_F26 = (short)793 ;
  /**
   * Cursor keys use offsets 0 to 7 of KEYGROUP_CURSOR, 1024 to 1031.
   */
  public static final short SVKEY_DOWN = (short)1024 ;
  public static final short SVKEY_UP = (short)1025 ;
  public static final short SVKEY_LEFT = (short)1026 ;
  public static final short SVKEY_RIGHT = (short)1027 ;
  public static final short SVKEY_HOME = (short)1028 ;
  public static final short SVKEY_END = (short)1029 ;
  public static final short SVKEY_PAGEUP = (short)1030 ;
  public static final short SVKEY_PAGEDOWN = (short)1031 ;
  /**
   * The remaining keys fill KEYGROUP_MISC from offset 0 (RETURN, 1280) to 27 (HELP, 1307), well
   * inside the 256 offsets a group can hold.
   */
  public static final short SVKEY_RETURN = (short)1280 ;
  public static final short SVKEY_ESCAPE = (short)1281 ;
  public static final short SVKEY_TAB = (short)1282 ;
  public static final short SVKEY_BACKSPACE = (short)1283 ;
  public static final short SVKEY_SPACE = (short)1284 ;
  public static final short SVKEY_INSERT = (short)1285 ;
  public static final short SVKEY_DELETE = (short)1286 ;
  public static final short SVKEY_ADD = (short)1287 ;
  public static final short SVKEY_SUBTRACT = (short)1288 ;
  public static final short SVKEY_MULTIPLY = (short)1289 ;
  public static final short SVKEY_DIVIDE = (short)1290 ;
  public static final short SVKEY_POINT = (short)1291 ;
  public static final short SVKEY_COMMA = (short)1292 ;
  public static final short SVKEY_LESS = (short)1293 ;
  public static final short SVKEY_GREATER = (short)1294 ;
  public static final short SVKEY_EQUAL = (short)1295 ;
  public static final short SVKEY_OPEN = (short)1296 ;
  public static final short SVKEY_CUT = (short)1297 ;
  public static final short SVKEY_COPY = (short)1298 ;
  public static final short SVKEY_PASTE = (short)1299 ;
  public static final short SVKEY_UNDO = (short)1300 ;
  public static final short SVKEY_REPEAT = (short)1301 ;
  public static final short SVKEY_FIND = (short)1302 ;
  public static final short SVKEY_PROPERTIES = (short)1303 ;
  public static final short SVKEY_FRONT = (short)1304 ;
  public static final short SVKEY_CONTEXTMENU = (short)1305 ;
  public static final short SVKEY_MENU = (short)1306 ;
  public static final short SVKEY_HELP = (short)1307 ;
  /**
   * Modifier flags are single bits 12 to 14, above every key bit, so SVKEY_A | KEY_SHIFT = 512 +
   * 4096 = 4608, and 4608 & 0x0FFF gives back 512.
   */
  public static final short KEY_SHIFT = (short)4096 ;
  public static final short KEY_MOD1 = (short)8192 ;
  public static final short KEY_MOD2 = (short)16384 ;
  /**
   * Bit 15 is the sign bit of a short, so this flag is written as -32768 (0x8000); any code
   * carrying it is negative, and (code & KEY_CONTROLMOD) != 0 detects it.
   */
  public static final short KEY_CONTROLMOD = (short)-32768 ;

}
