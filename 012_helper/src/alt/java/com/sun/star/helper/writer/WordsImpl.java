package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.text.XTextCursor;
import com.sun.star.text.XTextRange;
import com.sun.star.text.XTextRangeCompare;
import com.sun.star.text.XWordCursor;

/**
 * Word collection for a RangeImpl. Counting and indexing walk the text with a word cursor.
 */
public class WordsImpl extends HelperInterfaceAdaptor
  implements XWords
{
	public WordsImpl(RangeImpl parentObject) throws com.sun.star.script.BasicErrorException
    {
        this(parentObject, null);
    }

	public WordsImpl(HelperInterfaceAdaptor parentObject, XRange range) throws com.sun.star.script.BasicErrorException
    {
        super(__serviceName, parentObject);

        // Accepts either a RangeImpl parent with no range, or a range implementing
        // XRangeDelegateIfc, which must also be a RangeImpl for the cast to succeed. If the error
        // call returns, m_rangeImpl stays null.
        if (parentObject instanceof RangeImpl && range == null) 
            m_rangeImpl = (RangeImpl) parentObject;
        else if (range instanceof XRangeDelegateIfc && range != null)
            m_rangeImpl = (RangeImpl) range;
        else
            DebugHelper.exception
                (14, "parentObject,range");
    }

    ///////////////////////////////////////////////////////////////////////////
    // implementation

    //---------------------------------------------------------------------------------------
    public com.sun.star.helper.XHelperInterface getParent()
    {
        // shortcut - we know the parent object already
        return (com.sun.star.helper.XHelperInterface)getParentHelper();
    }

    //---------------------------------------------------------------------------------------
    public int Count()
    {
        // walks over every word of the text, which can take a lot of time
        
        int nCount = 1; try {    // start with 1 because the cursor starts at the first word

	        XTextCursor aCursor = m_rangeImpl.getXText().createTextCursor();
	        XWordCursor aWordCursor = (XWordCursor)OptionalParamUtility.getObject
                ((wordCursorClass != null ? wordCursorClass : (wordCursorClass =
                                    classForName("com.sun.star.text.XWordCursor"))),
                    aCursor);
	        XTextRangeCompare aCompare = (XTextRangeCompare)OptionalParamUtility.getObject
                (XTextRangeCompare.class, m_rangeImpl.getXText());
	        
	        aWordCursor.gotoRange(m_rangeImpl.getXTextRange().getStart(), false); //-->set to the start of the range
	        XTextRange aEnd = m_rangeImpl.getXTextRange().getEnd();
	        for (;;)
	        {
	            // Stops when no further word starts before the end of the range. An empty range
	            // still counts 1.
	            if (aWordCursor.gotoNextWord(false)== false
	                || aCompare.compareRegionStarts(aWordCursor, aEnd) <= 0)
	                break;
	            
	            nCount++;
	        }
            
            // one more word if the range may span the end of the document
	        if (m_rangeImpl.getMaySpanEndOfDocument())
	            nCount++;
	    } catch (com.sun.star.lang.IllegalArgumentException e) { DebugHelper.warning(e); }
        
        // On a conversion failure the count reached so far is returned, which is at least 1.
        return nCount;
    }

    //---------------------------------------------------------------------------------------
    public XRange Item(Object obj) throws com.sun.star.script.BasicErrorException
    {
        RangeImpl rangeImpl = null;
        
        try {
            int    iIndex = NumericalHelper.toInt( obj);
            XTextCursor  aCursor = m_rangeImpl.getXText().createTextCursor();
            XWordCursor  aWordCursor = (XWordCursor)OptionalParamUtility.getObject
                ((wordCursorClass != null ? wordCursorClass : (wordCursorClass =
                                    classForName("com.sun.star.text.XWordCursor"))),
                    aCursor);
            
            // Only indexes from 1 to Count() pass this check. Count() walks every word, so each
            // Item call costs a full pass before its own walk.
            if ((iIndex <= 0) || (iIndex > Count()))
                DebugHelper.exception
                    (5, "Index");
                
            aWordCursor.gotoRange(m_rangeImpl.getXTextRange().getStart(), false);
            for (int i=1; i < iIndex; i++)
            {
                aWordCursor.gotoNextWord(false);
            }
            
            // true extends the selection instead of moving it, so the range runs up to the start
            // of the next word and includes any space in between.
            aWordCursor.gotoNextWord(true);
            
            rangeImpl = new RangeImpl(m_rangeImpl, aWordCursor.getStart(), aWordCursor.getEnd());
        } catch (com.sun.star.lang.IllegalArgumentException e) { DebugHelper.exception(e); }

        // Null if conversion failed and DebugHelper.exception returned.
        return rangeImpl;
    }

    ///////////////////////////////////////////////////////////////////////////
    // attributes

    private RangeImpl m_rangeImpl;

    protected static final String __serviceName = "com.sun.star.helper.writer.Words";
    
    static Class wordCursorClass;

    static Class classForName(String name)
    {
        try {
            return Class.forName(name);
        }
        catch( ClassNotFoundException exc ) {
            throw new NoClassDefFoundError( exc.getMessage() );
        }
    }
}
