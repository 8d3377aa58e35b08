package com.sun.star.helper.constant;

public interface XlToolbarProtection
{
    /** Don't allow any changes to toolbar button assignments or button help text. */
    public static final int xlNoButtonChanges = 1;
    /** Don't allow any changes to toolbar in general. */
    public static final int xlNoChanges = 4;
    /** Don't allow toolbar to be docked/undocked. */
    public static final int xlNoDockingChanges = 3;
    /** Don't allow any changes to toolbar button appearance. */
    public static final int xlNoShapeChanges = 2;
    /**
     * No protection is -4143, not zero, so zero matches no member. The others run 1–4, and since 3
     * equals 1|2 they are not flags.
     */
    public static final int xlToolbarProtectionNone = -4143;
}
