/*
 * Divides a text range into words by walking a word cursor over the range's text. Count steps from
 * the range start, word by word, until a word no longer starts before the range end. Item repeats
 * the walk up to the requested word and wraps that span in a new RangeImpl. Each call makes a
 * fresh cursor, so no position is kept between calls. Item also calls Count for its bounds check,
 * so every lookup walks the range twice.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XTextCursor;
import com.sun.star.text.XTextRange;
import com.sun.star.text.XTextRangeCompare;
import com.sun.star.text.XWordCursor;

public class WordsImpl extends HelperInterfaceAdaptor implements XWords
{
    protected static final String __serviceName = "com.sun.star.helper.writer.Words";
    /**
     * The range whose words are counted and returned; assigned only in the constructor.
     */
    private RangeImpl m_rangeImpl = null;

    public WordsImpl(RangeImpl rangeImpl) throws BasicErrorException
    {
        this(rangeImpl, null);
    }

    public WordsImpl(HelperInterfaceAdaptor parentObject, XRange range) throws BasicErrorException
    {
        super(__serviceName,parentObject);

        // A RangeImpl parent is used only when no range is passed; otherwise the range argument
        // must itself be a RangeImpl. Any other combination raises error 14.
        if(parentObject instanceof RangeImpl && range == null)
        {
            this.m_rangeImpl = (RangeImpl) parentObject;
        }
        else if(range instanceof RangeImpl && range != null)
        {
            this.m_rangeImpl = (RangeImpl) range;
        }
        else
        {
            DebugHelper.exception(14, "parentObject,range");
        }
    }

    public int Count() throws BasicErrorException
    {
        // Starts at 1 because the word at the range start is counted before the loop runs, so even
        // an empty range reports one word.
        int nCount = 1;

        try
        {
            XTextCursor xTextCursor = this.m_rangeImpl.getXText().createTextCursor();
            XWordCursor xWordCursor = (XWordCursor) OptionalParamUtility.getObject(XWordCursor.class, xTextCursor);
            XTextRangeCompare xCompare = (XTextRangeCompare) OptionalParamUtility.getObject(XTextRangeCompare.class, this.m_rangeImpl.getXText());
            xWordCursor.gotoRange(this.m_rangeImpl.getXTextRange().getStart(), false);
            XTextRange xEnd = this.m_rangeImpl.getXTextRange().getEnd();

            // Counts the words that start before the end of the range.
            while(xWordCursor.gotoNextWord(false) && xCompare.compareRegionStarts(xWordCursor, xEnd) > 0)
            {
                ++nCount;
            }

            // One extra word is counted when the range may reach past the end of the document.
            if(this.m_rangeImpl.getMaySpanEndOfDocument())
            {
                ++nCount;
            }
        }
        catch (com.sun.star.lang.IllegalArgumentException ex){
            // Only a warning is logged here, and the count reached so far is returned.
            DebugHelper.warning(ex);
        }

        return nCount;
    }

    public XRange Item(Object Index) throws BasicErrorException
    {
        RangeImpl rangeImpl = null;

        try
        {
            int nIndex = NumericalHelper.toInt(Index);
            XTextCursor xTextCursor = this.m_rangeImpl.getXText().createTextCursor();
            XWordCursor xWordCursor = (XWordCursor) OptionalParamUtility.getObject(XWordCursor.class, xTextCursor);

            // Valid indexes run from 1 to Count(); anything else raises an error and returns
            // null.
            if(nIndex > 0  &&  nIndex <= Count())
            {
                xWordCursor.gotoRange(this.m_rangeImpl.getXTextRange().getStart(), false);

                // Skips nIndex - 1 words.
                for(int k=1; k<nIndex; ++k)
                {
                    xWordCursor.gotoNextWord(false);
                }

                // Extending the selection to the next word start makes the cursor span the
                // requested word.
                xWordCursor.gotoNextWord(true);
                // The new range is parented to this collection's range and covers the cursor's
                // selection.
                rangeImpl = new RangeImpl(this.m_rangeImpl, xWordCursor.getStart(), xWordCursor.getEnd());
            }
            else
            {
                DebugHelper.exception(5, "Index");
            }
        }
        catch(com.sun.star.lang.IllegalArgumentException ex)
        {
            DebugHelper.exception(ex);
        }

        return rangeImpl;
    }

}
