/*
 * Controls a paragraph's drop cap through the "DropCapFormat" property of the paragraph range and
 * the font of the paragraph's first character. Enable writes the stored format of one character
 * over three lines, and Clear writes an all-zero format. getPosition and setPosition translate
 * between these two states and the values 0 and 1. Font reads and writes go through a cursor that
 * selects the first character of the paragraph.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.PropertySetHelper;
import com.sun.star.script.BasicErrorException;
import com.sun.star.style.DropCapFormat;
import com.sun.star.text.XTextCursor;
import com.sun.star.text.XTextRange;

public class DropCapImpl extends HelperInterfaceAdaptor implements XDropCap
{
    private XTextRange xParagraphRange;
    private static final DropCapFormat emptyFormat;
    private DropCapFormat actualFormat;

    static
    {
        // The shared all-zero format is what Clear writes; getPosition reads a zero Count or Lines
        // as no drop cap.
        emptyFormat = new DropCapFormat();
        emptyFormat.Count    = 0;
        emptyFormat.Distance = 0;
        emptyFormat.Lines    = 0;
    }

    public DropCapImpl(ParagraphImpl paragraph, XTextRange xParagraphRange)
    {
        super(paragraph);
        this.xParagraphRange = xParagraphRange;
        this.actualFormat = new  DropCapFormat();
        // The format Enable writes: one character dropped over three lines with no distance.
        // Nothing in this class changes it later.
        actualFormat.Count    = 1;
        actualFormat.Distance = 0;
        actualFormat.Lines    = 3;
    }

    public void Enable() throws BasicErrorException
    {
        new PropertySetHelper(xParagraphRange).setPropertyValue("DropCapFormat", actualFormat);
    }

    public void Clear() throws BasicErrorException
    {
        new PropertySetHelper(xParagraphRange).setPropertyValue("DropCapFormat", emptyFormat);
    }

    public String getFontName() throws BasicErrorException
    {
        // The null default makes a missing CharFontName detectable, and it is then reported as
        // error 51.
        String fontName = new PropertySetHelper(getTextCursor()).getPropertyValueAsString("CharFontName", null);
        if (fontName == null)
            DebugHelper.exception(51, "CharFontName");
        return fontName;
    }

    public void setFontName(String fontName) throws BasicErrorException
    {
        if (fontName == null)
            DebugHelper.exception(14, "CharFontName");
        PropertySetHelper dropCursorProps = new PropertySetHelper(getTextCursor());
        dropCursorProps.setPropertyValue("CharFontName", fontName);
    }

    public int getPosition() throws BasicErrorException
    {
        PropertySetHelper paraProps  = new PropertySetHelper(xParagraphRange);
        DropCapFormat dcf        = (DropCapFormat)paraProps.getPropertyValueAsObject("DropCapFormat");

        int dropPosition = 0;
        if(dcf.Count == 0 || dcf.Lines == 0) dropPosition = 0;
        else dropPosition = 1;
        return dropPosition;
    }

    public void setPosition(int dropPosition) throws BasicErrorException
    {
        switch (dropPosition)
        {
        case 0:
            Clear();
            break;
        case 1:
            Enable();
            break;
        case 2:
            // Position 2 is reported with code 73, and any value outside 0 to 2 with code 14.
            DebugHelper.exception(73, "DropPosition");
            break;
        default:
            DebugHelper.exception(14, "DropPosition");
        }
    }

    // cursor selecting the first character of the paragraph
    private XTextCursor getTextCursor()
    {
        XTextCursor textCursor = null;
        // The cursor starts at the paragraph start, and goRight with expand set to true selects
        // exactly one character, so font reads and writes affect only that character.
        XTextRange rangeStart = xParagraphRange.getStart();
        textCursor = xParagraphRange.getText().createTextCursorByRange(rangeStart);
        textCursor.goRight((short)1, true);
        return textCursor;
    }
}
