package com.sun.star.helper.constant;

/**
 * 	Indicates the view for the current FileDialogFileList object. 
 */
public interface PpFileDialogView {
	/**
	 * Values 1 to 4 are declared by name, not by number.
	 */
	public final static int ppFileDialogViewDetails = 0x1;
	public final static int ppFileDialogViewList = 0x4;
	public final static int ppFileDialogViewPreview = 0x2;
	public final static int ppFileDialogViewProperties = 0x3;
}
