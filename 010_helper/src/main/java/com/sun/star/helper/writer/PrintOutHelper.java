/*
 * Takes the optional print arguments, applies defaults and rejects unsupported choices in the
 * constructor, then prints either on the calling thread or, in background mode, on this thread.
 * run opens the document named by FileName and closes it afterwards, or uses the current model,
 * then builds the printer property list and calls XPrintable.print. Range decides the Pages string
 * before printing: 0 gives "1-", 3 gives From-To, and 4 keeps Pages as passed.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.lang.NoSupportException;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.util.XCloseable;

public class PrintOutHelper extends Thread
{
    //parameter default values
    boolean bBackground;	//false
    boolean bAppend;		//false
    int nRange;		//wdPrintAllDocument
    String aOutputFileName; //""
    int nFrom;		//1
    int nTo;			//999999
    int nItem;		//wdPrintDocumentContent
    int nCopies;		//1
    String aPages;	//""
    int nPageType;	//wdPrintAllPages
    boolean bPrintToFile;	//false
    boolean bCollate;	//false
    String aFileName;		//""
    int nPrintZoomColumn;	//0
    int nPrintZoomRow;	//0
    int nPrintZoomPaperWidth;	//0
    int nPrintZoomPaperHeight;	//0

    public PrintOutHelper(Object Background,	//false
			  Object Append,	//false
			  Object Range,	//wdPrintAllDocument
			  Object OutputFileName, //""
			  Object From,	//1
			  Object To,	//999999
			  Object Item,	//wdPrintDocumentContent
			  Object Copies,	//1
			  Object Pages,	//""
			  Object PageType,	//wdPrintAllPages
			  Object PrintToFile,	//false
			  Object Collate,	//false
			  Object FileName,		//""
			  Object ActivePrinterMacGX,
			  Object ManualDuplexPrint,
			  Object PrintZoomColumn,	//0
			  Object PrintZoomRow,	//0
			  Object PrintZoomPaperWidth,	//0
			  Object PrintZoomPaperHeight)	//0
        throws IllegalArgumentException, NoSupportException
    {
	bBackground = OptionalParamUtility.getBoolean("Background", Background, false, false);
	bAppend = OptionalParamUtility.getBoolean("Append", Append, false, false);
	nRange = OptionalParamUtility.getInt("Range", Range, 0, false);
	aOutputFileName = OptionalParamUtility.getString("OutputFileName", OutputFileName, "", false);
	nFrom = OptionalParamUtility.getInt("From", From, 1, false);
	nTo = OptionalParamUtility.getInt("To", To, 999999, false);
	nItem = OptionalParamUtility.getInt("Item", Item, 0, false);
	nCopies = OptionalParamUtility.getInt("Copies", Copies, 1, false);
	aPages = OptionalParamUtility.getString("Pages", Pages, "", false);
	nPageType = OptionalParamUtility.getInt("PageType", PageType, 0, false);
	bPrintToFile = OptionalParamUtility.getBoolean("PrintToFile", PrintToFile, false, false);
	bCollate = OptionalParamUtility.getBoolean("Collate", Collate, false, false);
	aFileName = OptionalParamUtility.getString("FileName", FileName, "", false);
	nPrintZoomColumn = OptionalParamUtility.getInt("PrintZoomColumn", PrintZoomColumn, 0, false);
	nPrintZoomRow = OptionalParamUtility.getInt("PrintZoomRow", PrintZoomRow, 0, false);
	nPrintZoomPaperWidth = OptionalParamUtility.getInt("PrintZoomPaperWidth", PrintZoomPaperWidth, 0, false);
	nPrintZoomPaperHeight = OptionalParamUtility.getInt("PrintZoomPaperHeight", PrintZoomPaperHeight, 0, false);
	// Unsupported options fail at construction, before any thread or print job exists.
	if (bAppend)
	    throw new NoSupportException("Append value true not implemented");
	if (nPageType != 0)
	    throw new NoSupportException("PageType value wdPrintAllPages not implemented");
	if (nItem != 0)
	    throw new NoSupportException("Item value wdPrintDocumentContent not implemented");
	switch (nRange)
	{
	    case 0: // wdPrintAllDocument
		aPages = "1-";
		break;
	    case 1: // wdPrintSelection
		throw new NoSupportException("Range value wdPrintSelection not implemented");
	    case 2: // wdPrintCurrentPage
		throw new NoSupportException("Range value wdPrintCurrentPage not implemented");
	    case 3: // wdPrintFromTo
		// With From 2 and To 5 this gives "2-5"; the defaults give "1-999999".
		aPages = nFrom + "-" + nTo;
		break;
	    case 4: // wdPrintRangeOfPages
		break;
	    default:
		throw new IllegalArgumentException("invalid Range: " + nRange);
	}
    }

    /**
     * In background mode start runs run on a new thread, so its exceptions end that thread instead
     * of reaching the caller; otherwise run executes directly.
     */
    void execute()
    {
	if (bBackground)
	    start();
	else
	    run();
    }

    public void run()
    {
	boolean bCloseAfter = false;
	com.sun.star.frame.XModel xModel = null;
	try {
	    if (aFileName != null && ! aFileName.equals(""))
	    {
		try {
		    xModel = HelperUtilities.openDocument(aFileName, true, true);
		    // Only a document opened here is closed afterwards; the current model is left open.
		    bCloseAfter = (xModel != null);
		} catch (com.sun.star.io.IOException e) {
		    throw new IllegalArgumentException("cannot open document: " + aFileName, e);
		}
	    }
	    else
		xModel = HelperUtilities.getCurrentModel();
	    // a bare file name is placed in the working directory
	    if (aOutputFileName.indexOf("/") < 0
		&& aOutputFileName.indexOf(java.io.File.separator) < 0)
		aOutputFileName = ApplicationImpl.getWorkingDirectory()
		    + aOutputFileName;
	    com.sun.star.view.XPrintable xPrintable = null;
	    // Covers the absence of a current document.
	    if (xModel == null)
		throw new IllegalArgumentException("document not found");
	    xPrintable = (com.sun.star.view.XPrintable)
		UnoRuntime.queryInterface(
		    com.sun.star.view.XPrintable.class, xModel);

	    // The array always has four entries; the fourth stays an empty PropertyValue unless
	    // PrintToFile is set, in which case it names the output file.
	    com.sun.star.beans.PropertyValue[] printerDesc = new
		com.sun.star.beans.PropertyValue[4];
	    printerDesc[0] = new com.sun.star.beans.PropertyValue();
	    printerDesc[0].Name = "CopyCount";
	    printerDesc[0].Value = new Integer(nCopies);
	    printerDesc[1] = new com.sun.star.beans.PropertyValue();
	    printerDesc[1].Name = "Collate";
	    printerDesc[1].Value = new Boolean(bCollate);
	    printerDesc[2] = new com.sun.star.beans.PropertyValue();
	    printerDesc[2].Name = "Pages";
	    printerDesc[2].Value = aPages;
	    printerDesc[3] = new com.sun.star.beans.PropertyValue();
	    if (bPrintToFile)
	    {
		printerDesc[3].Name = "FileName";
		printerDesc[3].Value = aOutputFileName;
	    }

	    xPrintable.print(printerDesc);
	} catch (com.sun.star.lang.IllegalArgumentException e) {
	    // UNO argument errors from print are rethrown as the unchecked Java
	    // IllegalArgumentException.
	    throw new IllegalArgumentException(e.toString());
	} finally {
	    // Being in finally, the close also happens when opening succeeded but printing failed.
	    if (bCloseAfter && xModel != null)
	    {
		com.sun.star.util.XCloseable xClose = (com.sun.star.util.XCloseable)
		    UnoRuntime.queryInterface(
			XCloseable.class, xModel);
		try {
		    // A veto of the close is ignored, leaving the document open.
		    xClose.close(true);
		} catch (com.sun.star.util.CloseVetoException e) {
		    /* ignore another program has a lock to the thing we're trying to close */
		}
	    }
	}
    }
}
