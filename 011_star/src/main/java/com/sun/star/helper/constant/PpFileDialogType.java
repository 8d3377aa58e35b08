/*
 * File dialog type codes: open is 1 and save is 2.
 */
package com.sun.star.helper.constant;

public interface PpFileDialogType {

    public static final int ppFileDialogOpen = 1;

    public static final int ppFileDialogSave = 2;

}
