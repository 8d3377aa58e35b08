package com.sun.star.helper.constant;

/**
 * @EXT 
 */

public interface PersistFormatEnum
{

	/**
	 * The Recordset is persisted in Advanced Data TableGram (ADTG) format.
	 */
	public final static int adPersistADTG = 0;

	/**
	 * The Recordset is persisted in Extensible Markup Language (XML) format.
	 */
	public final static int adPersistXML = 1;
}
