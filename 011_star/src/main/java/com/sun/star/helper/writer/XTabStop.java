package com.sun.star.helper.writer;

import com.sun.star.helper.XHelperInterface;

/**
 *	Dispatch wrapper for uno.TabStop class. 
 *	Specifies a TabStop object and the tab stop character. You can include tab 
 *	characters in a string by inserting vbTab in the string at the appropriate 
 *	location. This is the same as pressing the TAB key while a document is active.
 */
public interface XTabStop extends XHelperInterface {

}
