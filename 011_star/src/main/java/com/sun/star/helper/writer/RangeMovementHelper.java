package com.sun.star.helper.writer;

import com.sun.star.frame.XController;
import com.sun.star.frame.XModel;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XParagraphCursor;
import com.sun.star.text.XSentenceCursor;
import com.sun.star.text.XTextCursor;
import com.sun.star.text.XTextRange;
import com.sun.star.text.XTextViewCursor;
import com.sun.star.text.XTextViewCursorSupplier;
import com.sun.star.text.XWordCursor;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.view.XScreenCursor;
import com.sun.star.view.XViewCursor;

/**
 * This class contains functions used to alter the ranges of text cursors
 */
public class RangeMovementHelper {

    private RangeMovementHelper() {
    }

    /**
     * Moves the range by count units of type execType and returns how many steps succeeded. A
     * negative count is handed to previousUnit as a positive one. Types 6 and 8 set the range to
     * the whole document and return 0. Unknown types go to the view-cursor path in
     * nextSelectionUnit.
     */
    public static int nextUnit( RangeProperties Properties, int execType, int count, boolean select ) throws BasicErrorException
    {
        if( count < 0  ) {
            return previousUnit( Properties, execType, -count, select );
        }
        // Only character moves (type 1) leave the may-span-end-of-document flag as it was. Every
        // other forward move sets it to true.
        if (execType != 1) {
            Properties.setMaySpanEndOfDocument( true );
        }

        int count_done = 0;
        switch (execType) { //XXX Write all constants as named constant instead!
            case 4 :            //paragraph
                {
                    XParagraphCursor paragraphCursor = (XParagraphCursor) UnoRuntime.queryInterface(
                                                       XParagraphCursor.class,
                                                       Properties.getXTextCursor() );
                    // Each loop stops at the first failed move, so the result is the number of
                    // steps actually taken. For example, count 5 with only 3 paragraphs left
                    // returns 3.
                    for( ; count_done < count; ++count_done )
                        if ( !paragraphCursor.gotoNextParagraph( select ) )
                            break;
                }
                break;
            case 1 :            //letter character
                {
                    XTextCursor textCursor = Properties.getXTextCursor();
                    for( ; count_done < count; ++count_done )
                        if( !textCursor.goRight( (short) 1, select ) )
                            break;
                }
                break;
            case 2 :            //word character
                {
                    XWordCursor wordCursor = (XWordCursor) UnoRuntime.queryInterface(
                                             XWordCursor.class,
                                             Properties.getXTextCursor() );
                    for( ; count_done < count; ++count_done )
                        if ( !wordCursor.gotoNextWord( select ) )
                            break;
                }
                break;
            case 3 :            //sentence character
                {
                    XSentenceCursor sentenceCursor = (XSentenceCursor) UnoRuntime.queryInterface(
                                                       XSentenceCursor.class,
                                                      Properties.getXTextCursor() );
                    for( ; count_done < count; ++count_done )
                        if ( !sentenceCursor.gotoNextSentence( select ) )
                            break;
                    DebugHelper.writeDebug( "txt: '" +sentenceCursor.getString()+ "'" );
                }
                break;
            case 6 :
            case 8 :
                //doc type
                try {
                    // count_done stays 0 here, so this case reports no steps even though the range
                    // changed.
                    Properties.setXTextRange( Properties.getDocumentImpl().getXTextRange() );
                } catch( Exception ex ) {
                    HelperUtilities.exception( ex );
                }
                break;
            default:
                // Returned directly because the selection path counts its own steps.
                return nextSelectionUnit( Properties, execType, count, select );
        }
        return count_done;
    }


    public static int previousUnit( RangeProperties Properties, int execType, int count, boolean select ) throws BasicErrorException
    {

        // Backward moves always clear the flag, whatever the unit type.
        Properties.setMaySpanEndOfDocument( false );

        int count_done = 0;
        switch (execType) { //XXX Write all constants as named constant instead!
            case 4 :            //paragraph
            {
                XParagraphCursor paragraphCursor = (XParagraphCursor) UnoRuntime.queryInterface(
                                                   XParagraphCursor.class,
                                                   Properties.getXTextCursor() );
                for( ; count_done < count; ++count_done )
                    if ( !paragraphCursor.gotoPreviousParagraph( select ) )
                        break;
            }
            break;
            case 1 :            //letter character
            {
                XTextCursor textCursor = Properties.getXTextCursor();
                for( ; count_done < count; ++count_done )
                    if( !textCursor.goLeft( (short)1, select ) )
                        break;
            }
            break;
            case 2 :            //word character
            {
                XWordCursor wordCursor = (XWordCursor) UnoRuntime.queryInterface(
                                         XWordCursor.class,
                                         Properties.getXTextCursor() );
                for( ; count_done < count; ++count_done )
                    if ( !wordCursor.gotoPreviousWord( select ) )
                        break;
            }
            break;
            case 3 :            //sentence character
            {
                XSentenceCursor sentenceCursor = (XSentenceCursor) UnoRuntime.queryInterface(
                                                       XSentenceCursor.class,
                                                     Properties.getXTextCursor() );
                for( ; count_done < count; ++count_done )
                    if ( !sentenceCursor.gotoPreviousSentence( select ) )
                        break;
            }
            break;
            default:
                return previousSelectionUnit( Properties, execType, count, select );
        }
        return count_done;
    }

    /**
     * Line, screen and start/end moves exist only on the view cursor. The user's selection is
     * saved, the view cursor is placed on the range and moved, and the result is copied back into
     * Properties. The selection is then restored.
     */
    protected static int nextSelectionUnit( RangeProperties Properties, int execType, int count, boolean select ) throws BasicErrorException
    {
        //here we need to move the selection not the range!

        SelectionImpl aSel = (SelectionImpl)Properties.getDocumentImpl().getActiveWindow().getSelection();
        XTextRange xTR = aSel.getXTextRange();
        XTextRange xTRStart = xTR.getStart();
        XTextRange xTREnd = xTR.getEnd();
        RangeHelper.setXTextRange( aSel.getTextViewCursor(), Properties.getXTextRange() );

        int nRet = nextSelectionUnit2( Properties, execType, count, select );

        // This must run before the restore on the next line; otherwise the restored selection
        // would be copied into Properties.
        Properties.setXTextRange( aSel.getXTextRange() );
        aSel.setXTextRange( xTRStart, xTREnd );
        return nRet;
    }

    protected static int previousSelectionUnit( RangeProperties Properties, int execType, int count, boolean select ) throws BasicErrorException
    {
        //here we need to move the selection not the range!

        SelectionImpl aSel = (SelectionImpl)Properties.getDocumentImpl().getActiveWindow().getSelection();
        XTextRange xTR = aSel.getXTextRange();
        XTextRange xTRStart = xTR.getStart();
        XTextRange xTREnd = xTR.getEnd();
        RangeHelper.setXTextRange( aSel.getTextViewCursor(), Properties.getXTextRange() );

        int nRet = previousSelectionUnit2( Properties, execType, count, select );

        // nextSelectionUnit has already copied the moved range into Properties and put the view
        // cursor back, so the view cursor is not read here. The original selection is put back.
        RangeHelper.setXTextRange( aSel.getTextViewCursor(), xTRStart, xTREnd );
        return nRet;
    }

    /**
     * Types handled: 5 moves by lines, 7 by screens, and 11 jumps to the start or end. Returns the
     * number of successful steps.
     */
    protected static int nextSelectionUnit2( RangeProperties Properties, int execType, int count, boolean select ) throws BasicErrorException
    {
        int nRet = 0;

        XModel xModel = Properties.getRangeImpl().getXModel();
        XController xControl = xModel.getCurrentController();
        XTextViewCursorSupplier xTextViewCursorSupplier =
                (XTextViewCursorSupplier) UnoRuntime.queryInterface(
                    XTextViewCursorSupplier.class,xControl);
        XTextViewCursor xTextViewCursor = xTextViewCursorSupplier.getViewCursor();
        XViewCursor xViewCursor;
        XScreenCursor xScreenCursor;
        boolean bDone = false;

        switch( execType ) {
            case 5:
                // a positive count moves down, a negative one moves up
                xViewCursor = (XViewCursor) UnoRuntime.queryInterface( XViewCursor.class, xTextViewCursor );
                int nDir = 1;
                if( count < 0 ) {
                    nDir = -1;
                    count = - count;
                }

                // The loop ends at the first failed move. nRet counts only the moves that
                // succeeded, so count 4 with two lines available returns 2.
                while( count > 0 && !bDone ) {
                    if( nDir == 1 ) {
                        bDone = xViewCursor.goDown( (short)1, select ) == false;
                    }
                    else
                        bDone = xViewCursor.goUp( (short)1, select ) == false;

                    if( bDone == false ) {
                        --count;
                        ++nRet;
                    }
                }
                break;
            case 7:
                // A count of 0 moves nothing and returns 0.
                xScreenCursor = (XScreenCursor) UnoRuntime.queryInterface( XScreenCursor.class, xTextViewCursor );
                if( count > 0 ) {
                    for( ; nRet < count; ++nRet )
                        if( !xScreenCursor.screenDown() )
                            break;
                }
                else if( count < 0 ) {
                    for( ; nRet < -count; ++nRet )
                        if( !xScreenCursor.screenUp() )
                            break;
                }

                break;
            case 11:
                // Always reports 1. A positive count goes to the end; a count of 0 goes to the
                // start, like a negative count.
                nRet = 1;
                if( count > 0 )
                    xTextViewCursor.gotoEnd( select );
                else
                    xTextViewCursor.gotoStart( select );

                break;
            default:
                // Error 14 is reported for an unknown unit type. If that call returns, the result
                // is 0.
                DebugHelper.exception( 14, "Invalid Unit type " + execType );
                break;
        }

        return nRet;
    }

    protected static int previousSelectionUnit2( RangeProperties Properties, int execType, int count, boolean select ) throws BasicErrorException
    {
        // Negating the count flips the direction chosen in nextSelectionUnit2. Because this goes
        // through nextSelectionUnit, a second save-and-restore of the selection runs inside the
        // one already done by previousSelectionUnit.
        return nextSelectionUnit( Properties, execType, -count, select );
    }

    /**
     * This method moves the cursor by one character.
     *
     * @param xCursor The cursor to move
     * @param bKeepRange If true the cursor itself is moved; otherwise the
     * cursor is collapsed to its start, moved, and then sent back to its
     * former end
     * @param bRight If true the cursor will be moved right - if false the
     * cursor will be moved left
     * @param bSelect Whether the movement expands the selection
     * @throws com.sun.star.script.BasicErrorException when an exception occurs
     */
    public static boolean moveCursorOneChar( XTextCursor xCursor,
                                             boolean bKeepRange,
                                             boolean bRight,
                                             boolean bSelect )
                                            throws com.sun.star.script.BasicErrorException
    {
        // Returns whether the one-character step succeeded. When bKeepRange is false, the jump
        // back to the old end happens even if that step failed.
        boolean bRet = false;
        if( bKeepRange ) {
            // if true the cursor will be moved right - if false the cursor will be moved left
            if( bRight )
                bRet = xCursor.goRight( (short) 1, bSelect );
            else
                bRet = xCursor.goLeft( (short) 1, bSelect );
        }
        else {
            // The end is captured first because collapseToStart discards it.
            XTextRange xEndRange = xCursor.getEnd();
            xCursor.collapseToStart();
            if( bRight )
                bRet = xCursor.goRight( (short) 1, false );
            else
                bRet = xCursor.goLeft( (short) 1, false );
            // With bSelect, the cursor now spans from the moved start to the former end. Without
            // it, the cursor ends collapsed at the former end.
            xCursor.gotoRange( xEndRange, bSelect );
        }
        return bRet;
    }

    /**
     *
     * This function returns a copy of the next (or previous, depending on "bNext")
     * character at "xRange", the contents of "xRange" is kept. We need to return
     * a String instead of a character because characters in OpenOffice.org
     * are unicode.
     *
     * @param xRange The range &quot;around&quot; which the character is queried
     * @param bNext If true the next character is returned, otherwise the previous
     * @return A copy of the requested character string(next/prev) at "xRange"
     * @throws BasicErrorException When an exception occurs
     */
    public static String getNeighborChar( XTextRange xRange, boolean bNext ) throws BasicErrorException {
        String aRet = null;
        XTextCursor xCursor = null;
        try {
            // A separate cursor is used so that xRange itself is not moved.
            xCursor = xRange.getText().createTextCursorByRange( xRange );
            if( bNext )
                xCursor.collapseToEnd();
            else
                xCursor.collapseToStart();
            aRet = xCursor.getString();
            if(bNext) {
                // The cursor was collapsed at the matching edge of xRange, so the expanded cursor
                // covers only the single neighbouring character.
                if( xCursor.goRight( (short) 1, true ) ) {
                    aRet = xCursor.getString();
                }
                else aRet = null;
            }
            else {
                if( xCursor.goLeft( (short) 1, true ) ) {
                    aRet = xCursor.getString();
                }
                else aRet = null;
            }
        }
        catch( NullPointerException e ) {
            // Error 51 is reported. If that call returns, the result is null.
            DebugHelper.exception( 51, e.getMessage() );
        }
        return aRet;
    }
}
