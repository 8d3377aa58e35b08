/*
 * Declares the scripting contract for a cell validation rule. A caller creates, changes or removes
 * the rule with Add, Modify and Delete, and reads or changes its separate settings through the
 * getter and setter pairs. The static UNOTYPEINFO table describes each method to the UNO Java
 * bridge. Every method declares BasicErrorException as its way of reporting failure.
 */
package com.sun.star.helper.calc;

public interface XValidation extends com.sun.star.helper.XHelperInterface
{
	/**
	 * Each entry pairs a method name with an index. The indices run from 0 to 24 in the same order
	 * as the declarations below, so adding, removing or moving a method means renumbering this
	 * table to keep the two in step. Every entry here uses flag 0; no method in this interface
	 * returns Object.
	 */
	public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = new com.sun.star.lib.uno.typeinfo.TypeInfo[] {
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "Delete", 0, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "Add", 1, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "Modify", 2, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "AlertStyle", 3, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "setIgnoreBlank", 4, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getIgnoreBlank", 5, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "setInCellDropdown", 6, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getInCellDropdown", 7, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "setErrorMessage", 8, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getErrorMessage", 9, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "setErrorTitle", 10, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getErrorTitle", 11, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "setInputMessage", 12, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getInputMessage", 13, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "setInputTitle", 14, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getInputTitle", 15, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "Formula1", 16, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "Formula2", 17, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "Operator", 18, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "setShowError", 19, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getShowError", 20, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "setShowInput", 21, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getShowInput", 22, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "setType", 23, 0 ),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo( "getType", 24, 0 )
	};

	void Delete() throws com.sun.star.script.BasicErrorException;
	
	/**
	 * Type is a plain int, while the other four arguments are Object. Java UNO carries Object as
	 * an any, so each of those four can hold a value of whatever type the caller passes.
	 */
	void Add( int Type, 
			 Object AlertStyle, 
			 Object Operator, 
			 Object Formula1, 
			 Object Formula2 ) throws com.sun.star.script.BasicErrorException;

	/**
	 * Type is an Object here, unlike in Add, so all five settings arrive as loosely typed values.
	 */
	void Modify( Object Type, 
				Object AlertStyle, 
				Object Operator, 
				Object Formula1, 
				Object Formula2 ) throws com.sun.star.script.BasicErrorException;

	/**
	 * Only a reader is declared for the alert style. The AlertStyle arguments of Add and Modify
	 * are the only way this interface offers to change it.
	 */
	int AlertStyle() throws com.sun.star.script.BasicErrorException;
	
	void setIgnoreBlank( boolean aIgnoreBlank ) throws com.sun.star.script.BasicErrorException;
	boolean getIgnoreBlank() throws com.sun.star.script.BasicErrorException;
	
	void setInCellDropdown( boolean aInCellDropdown ) throws com.sun.star.script.BasicErrorException;
	boolean getInCellDropdown() throws com.sun.star.script.BasicErrorException;
	
	void setErrorMessage( String sErrorMessage ) throws com.sun.star.script.BasicErrorException;
	String getErrorMessage() throws com.sun.star.script.BasicErrorException;
	
	void setErrorTitle( String sErrorTitle ) throws com.sun.star.script.BasicErrorException;
	String getErrorTitle() throws com.sun.star.script.BasicErrorException;
	
	void setInputMessage( String sInputMessage ) throws com.sun.star.script.BasicErrorException;
	String getInputMessage() throws com.sun.star.script.BasicErrorException;
	
	void setInputTitle( String sInputTitle ) throws com.sun.star.script.BasicErrorException;
	String getInputTitle() throws com.sun.star.script.BasicErrorException;
	
	/**
	 * Formula1, Formula2 and Operator are read-only here as well. They are set only through the
	 * matching arguments of Add and Modify, which take Object, but they are read back as String
	 * and int.
	 */
	String Formula1() throws com.sun.star.script.BasicErrorException;
	String Formula2() throws com.sun.star.script.BasicErrorException;
	int Operator() throws com.sun.star.script.BasicErrorException;
	
	void setShowError( boolean aShowError ) throws com.sun.star.script.BasicErrorException;
	boolean getShowError() throws com.sun.star.script.BasicErrorException;
	
	void setShowInput( boolean aShowInput ) throws com.sun.star.script.BasicErrorException;
	boolean getShowInput() throws com.sun.star.script.BasicErrorException;
	
	/**
	 * The type is an int in both directions, matching the int Type argument of Add.
	 */
	void setType( int aType ) throws com.sun.star.script.BasicErrorException;
	int getType() throws com.sun.star.script.BasicErrorException;
	
}
