package com.sun.star.lang;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/** This struct describes a currency that belongs to a specific locale.
*/
public class Currency {
    /** This member specifies the currency ID.
     */
    public String currencyID;
    
    /** This member specifies the currency symbol.
     */
    public String symbol;
    
    /** This member specifies the currency name.
     */
    public String currencyName;
    
    /** This member specifies the bank currency symbol.
     */
    public String bankSymbol;
    
    /** This member specifies if the currency is the default one for the locale.
     */
    public boolean isDefault;

/**
Creates a struct and initializes all of its elements.
     */
    public Currency() {
	// All strings start empty rather than null; isDefault is not set and so keeps Java's default
	// of false.
	currencyID = "";
	symbol = "";
	currencyName = "";
	bankSymbol = "";
    }

/**
Creates a struct and initializes all of its elements.
     */
    public Currency(String currencyID, String symbol, String currencyName, String bankSymbol, boolean isDefault) {
	// Values are stored as given without checks, so null strings pass straight through.
	this.currencyID = currencyID;
	this.symbol = symbol;
	this.currencyName = currencyName;
	this.bankSymbol = bankSymbol;
	this.isDefault = isDefault;
    }

    /**
     * Members in declaration order; the UNO runtime transports only the members listed here.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("currencyID", 0, 0),
        new MemberTypeInfo("symbol", 1, 0),
        new MemberTypeInfo("currencyName", 2, 0),
        new MemberTypeInfo("bankSymbol", 3, 0),
        new MemberTypeInfo("isDefault", 4, 0)
    };
    public static Object UNORUNTIMEDATA = null;
}
