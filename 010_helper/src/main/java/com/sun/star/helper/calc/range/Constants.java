package com.sun.star.helper.calc.range;

/**=============================================================================
 * Interface/Constants to be used within the Range Module
 * ===========================================================================*/

public interface Constants {

    /**converts ascii-code into a latin char*/
    static final int ASCIIASUBTRAHEND = 64;				//starting at 'A' to have A=1

    /**Number of latin characters*/
    static final int LATINCHARCOUNT = 26;				//A-Z == 26

	/**Error Constants*/
	static final String STR_ERRORMESSAGE_APPLIESTOROWCOLUMNSONLY = "Property only applicable for Columns and Rows";
	/**
	 * These texts become the message of raised Basic errors. EntireSingleRowImpl.Autofit raises
	 * error 1004 with the rows-and-columns text.
	 */
	static final String STR_ERRORMESSAGE_APPLICATIONOROBJECTDEFINED = "Application-defined or object-defined error";
	/**
	 * The embedded "\n" splits this message onto two lines.
	 */
	static final String STR_ERRORMESSAGE_APPLIESTOSINGLERANGEONLY = "The command you chose cannot be performed with multiple selections.\nSelect a single range and click the command again";
	static final String STR_ERRORMESSAGE_NOTYETIMPLEMENTEDFORSEVERALRANGES = "The command is not yet implemented for several ranges";
	static final String STR_ERRORMESSAGE_CANNOTBEUSEDONOVERLAPPINGSELECTIONS = "Cannot use that command on overlapping selections";

	/**Conversion factors for cell width and height*/
	static final int CellWidthCoversionFactor = 194;
	static final int CellHeightCoversionFactor = 34;

	static final int CellWidthDelta = 138;

}
