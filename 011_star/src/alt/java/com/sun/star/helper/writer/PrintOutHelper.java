/*
 * Reads print options from optional arguments, rejects the ones it can't handle, and prints a
 * Writer document through the office print interface, on the caller's thread or a new one. The
 * constructor fills the fields with each option or its default and turns Range into a page string.
 * execute then calls or starts run. run opens the named document or uses the current one, builds
 * the print properties from those fields and prints, closing only a document it opened itself. run
 * also rewrites aOutputFileName, so the fields are shared state between construction and printing.
 */
package com.sun.star.helper.writer;

import com.sun.star.beans.PropertyValue;
import com.sun.star.frame.XModel;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.io.IOException;
import com.sun.star.lang.NoSupportException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.util.CloseVetoException;
import com.sun.star.util.XCloseable;
import com.sun.star.view.XPrintable;

import java.io.File;

public class PrintOutHelper extends Thread {

	boolean bBackground;
	boolean bAppend;
	int nRange;
	String aOutputFileName;
	int nFrom;
	int nTo;
	int nItem;
	int nCopies;
	String aPages;
	boolean bPrintToFile;
	boolean bCollate;
	String aFileName;

	/**
	 * Throws NoSupportException for Append true, a non-zero PageType or Item, or Range 1 or 2, and
	 * IllegalArgumentException for a Range outside 0 to 4. The PrintZoom values are read with the
	 * same defaults, but their results are not kept.
	 */
	public PrintOutHelper(Object oBackground, Object oAppend, Object oRange,
						  Object oOutputFileName, Object oFrom, Object oTo,
						  Object oItem, Object oCopies, Object oPages, Object oPageType,
						  Object oPrintToFile, Object oCollate, Object oFileName,
						  Object oActivePrinterMacGX, Object oManualDuplexPrint,
						  Object oPrintZoomColumn, Object oPrintZoomRow,
						  Object oPrintZoomPaperWidth, Object oPrintZoomPaperHeight
						 ) throws IllegalArgumentException, NoSupportException, BasicErrorException {

		bBackground = OptionalParamUtility.getBoolean("Background", oBackground, false, false);
		bAppend = OptionalParamUtility.getBoolean("Append", oAppend, false, false);
		nRange = OptionalParamUtility.getInt("Range", oRange, 0, false);
		aOutputFileName = OptionalParamUtility.getString("OutputFileName", oOutputFileName, "", false);
		nFrom = OptionalParamUtility.getInt("From", oFrom, 1, false);
		nTo = OptionalParamUtility.getInt("To", oTo, 999999, false);
		nItem = OptionalParamUtility.getInt("Item", oItem, 0, false);
		nCopies = OptionalParamUtility.getInt("Copies", oCopies, 1, false);
		aPages = OptionalParamUtility.getString("Pages", oPages, "", false);
		int nPageType = OptionalParamUtility.getInt("PageType", oPageType, 0, false);
		bPrintToFile = OptionalParamUtility.getBoolean("PrintToFile", oPrintToFile, false, false);
		bCollate = OptionalParamUtility.getBoolean("Collate", oCollate, false, false);
		aFileName = OptionalParamUtility.getString("FileName", oFileName, "", false);
		OptionalParamUtility.getInt("PrintZoomColumn", oPrintZoomColumn, 0, false);
		OptionalParamUtility.getInt("PrintZoomRow", oPrintZoomRow, 0, false);
		OptionalParamUtility.getInt("PrintZoomPaperWidth", oPrintZoomPaperWidth, 0, false);
		OptionalParamUtility.getInt("PrintZoomPaperHeight", oPrintZoomPaperHeight, 0, false);

		// error checking
		if (bAppend)
			throw new NoSupportException("Append value true not implemented");
		if (nPageType != 0)  // default
			throw new NoSupportException("PageType value wdPrintAllPages not implemented");
		if (nItem != 0)  // default
			throw new NoSupportException("Item value wdPrintDocumentContent not implemented");

		// meanings:
		// Range: Print range, can be one of these WdPrintOutRange constants:
		// wdPrintAllDocument Default. Prints the entire document.
		// wdPrintSelection Prints the selection.
		// wdPrintCurrentPage Prints the page where the insertion point is positioned.
		// wdPrintFromTo Prints pages from the number specified in the From argument through the number specified in the To argument.
		// wdPrintRangeOfPages Prints only the pages specified in the Pages argument.
		switch (nRange) {
			case 0:  // wdPrintAllDocument
				// An open-ended page string that starts at page 1, so any Pages argument is
				// overridden when the whole document is printed.
				aPages = "1-";
				break;
			case 1: // wdPrintSelection
				throw new NoSupportException("Range value wdPrintSelection not implemented");
			case 2:
				throw new NoSupportException("Range value wdPrintCurrentPage not implemented");
			case 3:
				// Example: Range 3 with From 2 and To 5 gives "2-5". With both omitted the
				// defaults give "1-999999".
				aPages = nFrom + "-" + nTo;
				break;
			case 4:  // wdPrintRangeOfPages
				// Pages is kept as passed, which is the empty default when it was omitted.
				break;
			default:
				throw new IllegalArgumentException("invalid Range: " + nRange);
		}


	}


	/**
	 * With Background true, start() runs run on a new thread and returns at once, so its
	 * exceptions never reach the caller. Thread.start also fails if called a second time on the
	 * same instance.
	 */
	void execute() {
		if (bBackground)
			start();
		else
			run();
	}

	public void run() {
		XModel xDocument = null;
		boolean bMustClose = false;
		try {

			// A null or empty FileName means the document currently active in the application is
			// printed instead.
			if (aFileName != null && !aFileName.equals("")) {
				try {
					// Only a document opened here is closed in finally. A failed open is rethrown
					// unchecked with its cause.
					xDocument = HelperUtilities.openDocument(aFileName, true, true);
					bMustClose = (xDocument != null);
				} catch (IOException ioe) {
					throw new IllegalArgumentException("cannot open document: " + aFileName, ioe);
				}
			} else {
				xDocument = HelperUtilities.getCurrentModel();
			}

			// A name with neither "/" nor File.separator gets the working directory prefixed
			// with no separator added. For example, "out.prn" becomes the working directory
			// followed by "out.prn".
			if (aOutputFileName.indexOf("/") < 0 && aOutputFileName.indexOf(File.separator) < 0)
				aOutputFileName = ApplicationImpl.getWorkingDirectory() + aOutputFileName;

			// Either source can give null. This check comes after the output name is adjusted, so
			// that rewrite happens even when no document is found.
			if (xDocument == null)
				throw new IllegalArgumentException("document not found");

			// The array always has four entries. Without PrintToFile, the fourth is left as
			// constructed, with no name or value set here.
			PropertyValue[] arrayPVal = new PropertyValue[4];

			arrayPVal[0] = new PropertyValue();
			arrayPVal[0].Name = "CopyCount";
			arrayPVal[0].Value = new Integer(nCopies);

			arrayPVal[1] = new PropertyValue();
			arrayPVal[1].Name = "Collate";
			arrayPVal[1].Value = bCollate ? Boolean.TRUE : Boolean.FALSE;

			arrayPVal[2] = new PropertyValue();
			arrayPVal[2].Name = "Pages";
			arrayPVal[2].Value = aPages;

			arrayPVal[3] = new PropertyValue();
			if (bPrintToFile) {
				arrayPVal[3].Name = "FileName";
				arrayPVal[3].Value = aOutputFileName;
			}

			XPrintable xPrintable = (XPrintable) UnoRuntime.queryInterface(XPrintable.class, xDocument);
			xPrintable.print(arrayPVal);

		} catch (com.sun.star.lang.IllegalArgumentException iae) {
			// The UNO exception becomes an unchecked java.lang one that carries only its text. The
			// finally block still runs.
			throw new IllegalArgumentException(iae.toString());
		} finally {
			// bMustClose is true only for a document opened above, so the user's current document
			// stays open. A veto of the close is ignored.
			if (bMustClose && xDocument != null) {
				XCloseable closeable = (XCloseable) UnoRuntime.queryInterface(XCloseable.class, xDocument);
				try {
					closeable.close(true);
				} catch (CloseVetoException cve) {
				}
			}
		}
	}

}
