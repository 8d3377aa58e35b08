/*
 * Declares a query-table handle that can be refreshed and whose text-file import settings can be
 * read and written. It covers a text qualifier, start row, platform and parse type as ints,
 * per-column data types as an int array, and boolean switches for comma, tab, semicolon, space and
 * consecutive delimiters and for prompting on refresh.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XQueryTable extends XHelperInterface {
	/**
	 * Indices run 0 to 22 in declaration order. This puts all eleven getters before all eleven
	 * setters, so getter/setter pairs do not sit next to each other. A new accessor needs its own
	 * entry at the index matching its declared position.
	 */
	public static final TypeInfo[] UNOTYPEINFO = {
			new MethodTypeInfo("refresh", 0, 0),
			new MethodTypeInfo("getTextFileTextQualifier", 1, 0),
			new MethodTypeInfo("getTextFileCommaDelimiter", 2, 0),
			new MethodTypeInfo("getTextFileTabDelimiter", 3, 0),
			new MethodTypeInfo("getTextFileStartRow", 4, 0),
			new MethodTypeInfo("getTextFileConsecutiveDelimiter", 5, 0),
			new MethodTypeInfo("getTextFilePlatform", 6, 0),
			new MethodTypeInfo("getTextFileColumnDataTypes", 7, 0),
			new MethodTypeInfo("getTextFileSemicolonDelimiter", 8, 0),
			new MethodTypeInfo("getTextFileParseType", 9, 0),
			new MethodTypeInfo("getTextFilePromptOnRefresh", 10, 0),
			new MethodTypeInfo("getTextFileSpaceDelimiter", 11, 0),
			new MethodTypeInfo("setTextFileTextQualifier", 12, 0),
			new MethodTypeInfo("setTextFileSemicolonDelimiter", 13, 0),
			new MethodTypeInfo("setTextFileCommaDelimiter", 14, 0),
			new MethodTypeInfo("setTextFileStartRow", 15, 0),
			new MethodTypeInfo("setTextFileTabDelimiter", 16, 0),
			new MethodTypeInfo("setTextFileConsecutiveDelimiter", 17, 0),
			new MethodTypeInfo("setTextFilePromptOnRefresh", 18, 0),
			new MethodTypeInfo("setTextFileParseType", 19, 0),
			new MethodTypeInfo("setTextFileColumnDataTypes", 20, 0),
			new MethodTypeInfo("setTextFileSpaceDelimiter", 21, 0),
			new MethodTypeInfo("setTextFilePlatform", 22, 0)
	};

	/**
	 * refresh takes its prompt option as an untyped Object and declares no checked exception.
	 */
	void refresh(Object vPromptOnRefresh);
	int getTextFileTextQualifier();
	boolean getTextFileCommaDelimiter();
	boolean getTextFileTabDelimiter();
	int getTextFileStartRow();
	boolean getTextFileConsecutiveDelimiter();
	int getTextFilePlatform();
	int[] getTextFileColumnDataTypes();
	boolean getTextFileSemicolonDelimiter();
	int getTextFileParseType();
	boolean getTextFilePromptOnRefresh();
	boolean getTextFileSpaceDelimiter();
	void setTextFileTextQualifier(int i);
	void setTextFileSemicolonDelimiter(boolean b);
	void setTextFileCommaDelimiter(boolean b);
	void setTextFileStartRow(int i);
	void setTextFileTabDelimiter(boolean b);
	void setTextFileConsecutiveDelimiter(boolean b);
	void setTextFilePromptOnRefresh(boolean b);
	void setTextFileParseType(int i);
	/**
	 * Column data types are replaced as a whole int array rather than set column by column.
	 */
	void setTextFileColumnDataTypes(int[] ia);
	void setTextFileSpaceDelimiter(boolean b);
	void setTextFilePlatform(int i);

}
