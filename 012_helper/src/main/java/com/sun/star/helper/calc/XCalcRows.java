package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * Rows view of a Calc range, called from Basic. Each Java method stands for the Basic member in
 * the comment above it. Most optional Basic arguments have no Java parameter; Delete and Replace
 * keep theirs as Object.
 */
public interface XCalcRows extends XHelperInterface
{
// 	Sub Activate(Optional aArg1 As Variant)
	void Activate();

// 	Sub Select(Optional aArg1 As Variant)
	void Select();

// 	Sub Insert(Optional aArg1 As Variant)
	void insert();

// 	Sub Delete(Optional aArg1 As Variant)
	void Delete( Object aArg1);

// 	Property Get ActiveCell() As Variant
	XCalcRange getActiveCell();

// 	Property Get Address() As Variant
	String Address();

// 	Sub Clear(Optional aArg1 As Variant)
	void Clear();

// 	Sub Calculate(Optional aArg1 As Variant)
	void Calculate();

// 	Property Let NumberFormat(ByVal aArg1 As String)
// 	Property Get NumberFormat() As String
	void setNumberFormat(String aArg1);
	String getNumberFormat();

// 	Property Get Value() As Variant
// 	Property Let Value(ByVal aArg1 As Variant)
	Object getValue();
	/**
	 * Value is a Basic Variant, so it is passed as Object in both directions. Only the getter's
	 * table entry carries flag 64, because that flag describes a method's result.
	 */
	void setValue(Object aArg1);

// 	Sub ClearContents(Optional aArg1 As Variant)
	void ClearContents();

// 	Sub ClearFormats(Optional aArg1 As Variant)
	void ClearFormats();

// 	Sub ClearComments(Optional aArg1 As Variant)
	void ClearComments();

// 	Sub ClearOutline(Optional aArg1 As Variant)
	void ClearOutline();

// 	Sub AutoOutline(Optional aArg1 As Variant)
	void AutoOutline();

// 	Property Get Column() As Long
	int getColumn();

// 	Property Get Row() As Long
	int getRow();

// 	Property Get Count() As Long
	int Count();

// 	Property Let VerticalAlignment(ByVal aArg1 As Long)
// 	Property Get VerticalAlignment() As Long
	void setVerticalAlignment(int aArg1);
	int getVerticalAlignment();

// 	Property Let HorizontalAlignment(ByVal aArg1 As Long)
// 	Property Get HorizontalAlignment() As Long
	void setHorizontalAlignment(int aArg1);
	int getHorizontalAlignment();

// 	Property Let Orientation(ByVal aArg1 As Long)
// 	Property Get Orientation() As Long
	void setOrientation(int aArg1);
	int getOrientation();

// 	Property Let WrapText(ByVal aArg1 As Boolean)
// 	Property Get WrapText() As Boolean
	void setWrapText(boolean aArg1);
	boolean getWrapText();

// 	Property Let MergeCells(ByVal aArg1 As Boolean)
// 	Property Get MergeCells() As Boolean
	void setMergeCells(boolean aArg1);
	/**
	 * MergeCells is a plain boolean here, while XFormat passes it as a Variant Object.
	 */
	boolean getMergeCells();

// 	Function Replace(ByVal find As String, replace As String, Optional LookAt As Variant, _
// 					 Optional SearchOrder As Variant, Optional MatchCase As Variant, _
// 					 Optional MatchByte As Variant) As Boolean
	boolean Replace(String find, String replace, Object LookAt,
			Object SearchOrder, Object aArg5, Object aArg6);

// 	Property Get Item(Optional aArg1 As Variant) As Variant
	Object item(Object aArg1);

// 	Public Property Get Autofit() As Boolean
	boolean Autofit();

// 	Public Property Let RowHeight(ByVal aPoint As Long)
	void setRowHeight(int aPoint);

// 	Public Property Get RowHeight() As Long
	int getRowHeight();

// 	Public Property Let Hidden(ByVal aHidden As Boolean)
	void setHidden(boolean aHidden);

// 	Public Property Get Hidden() As Boolean
	boolean getHidden();

// 	Public Sub Ungroup()
	void Ungroup();

// 	Public Sub Group()
	void Group();
	
	/**
	 * Bridge type table. Each entry's name must match a method above exactly, including case
	 * (insert, item). Its index must equal that method's position in declaration order, 0 to 38.
	 * Adding, removing or reordering a method means renumbering every entry after it. Flag 64
	 * (TypeInfo.ANY) marks getValue and item, whose Object results are UNO any values; every other
	 * entry uses 0.
	 */
	public static TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo("Activate", 0, (short) 0),
		new MethodTypeInfo("Select", 1, (short) 0),
		new MethodTypeInfo("insert", 2, (short) 0),
		new MethodTypeInfo("Delete", 3, (short) 0),
		new MethodTypeInfo("getActiveCell", 4, (short) 0),
		new MethodTypeInfo("Address", 5, (short) 0),
		new MethodTypeInfo("Clear", 6, (short) 0),
		new MethodTypeInfo("Calculate", 7, (short) 0),
		new MethodTypeInfo("setNumberFormat", 8, (short) 0),
		new MethodTypeInfo("getNumberFormat", 9, (short) 0),
		new MethodTypeInfo("getValue", 10, (short) 64),
		new MethodTypeInfo("setValue", 11, (short) 0),
		new MethodTypeInfo("ClearContents", 12, (short) 0),
		new MethodTypeInfo("ClearFormats", 13, (short) 0),
		new MethodTypeInfo("ClearComments", 14, (short) 0),
		new MethodTypeInfo("ClearOutline", 15, (short) 0),
		new MethodTypeInfo("AutoOutline", 16, (short) 0),
		new MethodTypeInfo("getColumn", 17, (short) 0),
		new MethodTypeInfo("getRow", 18, (short) 0),
		new MethodTypeInfo("Count", 19, (short) 0),
		new MethodTypeInfo("setVerticalAlignment", 20, (short) 0),
		new MethodTypeInfo("getVerticalAlignment", 21, (short) 0),
		new MethodTypeInfo("setHorizontalAlignment", 22, (short) 0),
		new MethodTypeInfo("getHorizontalAlignment", 23, (short) 0),
		new MethodTypeInfo("setOrientation", 24, (short) 0),
		new MethodTypeInfo("getOrientation", 25, (short) 0),
		new MethodTypeInfo("setWrapText", 26, (short) 0),
		new MethodTypeInfo("getWrapText", 27, (short) 0),
		new MethodTypeInfo("setMergeCells", 28, (short) 0),
		new MethodTypeInfo("getMergeCells", 29, (short) 0),
		new MethodTypeInfo("Replace", 30, (short) 0),
		new MethodTypeInfo("item", 31, (short) 64),
		new MethodTypeInfo("Autofit", 32, (short) 0),
		new MethodTypeInfo("setRowHeight", 33, (short) 0),
		new MethodTypeInfo("getRowHeight", 34, (short) 0),
		new MethodTypeInfo("setHidden", 35, (short) 0),
		new MethodTypeInfo("getHidden", 36, (short) 0),
		new MethodTypeInfo("Ungroup", 37, (short) 0),
		new MethodTypeInfo("Group", 38, (short) 0) 		
		};

}
