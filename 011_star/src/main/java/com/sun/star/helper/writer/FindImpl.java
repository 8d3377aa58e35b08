/*
 * Carries out Word-style Find and Replace on a Writer document through the UNO XReplaceable and
 * XReplaceDescriptor interfaces. The constructor gathers the model, the document helper's replace
 * descriptor, the parent's text range, the view cursor and the selection supplier. Most setters
 * write search options straight into that descriptor, while Wrap and Found go into the document
 * helper's unsupported-property map. Execute applies each supplied argument. Then searchReplace
 * turns wildcards into a regular expression and hands off either to searchable, which selects one
 * hit, or to replaceble, which replaces one or all hits. findOneElement holds the rules for the
 * starting point, the range and wrapping that the single-hit paths share.
 */
package com.sun.star.helper.writer;

import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.PropertyVetoException;
import com.sun.star.beans.UnknownPropertyException;
import com.sun.star.container.XIndexAccess;
import com.sun.star.frame.XModel;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.lang.IndexOutOfBoundsException;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XText;
import com.sun.star.text.XTextCursor;
import com.sun.star.text.XTextRange;
import com.sun.star.text.XTextRangeCompare;
import com.sun.star.text.XTextViewCursor;
import com.sun.star.text.XTextViewCursorSupplier;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.Type;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.util.XReplaceDescriptor;
import com.sun.star.util.XReplaceable;
import com.sun.star.view.XSelectionSupplier;

/**
 *
 * @see XFind
 */
public class FindImpl extends HelperInterfaceAdaptor
                implements XFind {
                                   
    protected static final String __serviceName ="com.sun.star.helper.writer.Find";
                                   
    private XModel xModel;   
    private DocumentImpl docImpl;
    /**
     * Holds the search options: the getters and setters for case, whole words, similarity,
     * direction and wildcards read and write its properties, and it also carries the search and
     * replace strings. It is taken from DocumentImpl rather than created here.
     */
    private XReplaceDescriptor xReplaceDescriptor;
    private XReplaceable xReplaceable;
    /**
     * Range of the parent helper. Searches start from its start or end, and when the view has a
     * selection, a hit must stay within its bounds.
     */
    private XTextRange xTextRange;   
    /**
     * Text that contains xTextRange; InRange and IsEqualRange compare positions through it.
     */
    private XText xParentText;
    /**
     * View cursor of the current controller. Whether it holds text decides the search mode, and
     * wrapping moves it to the start or end of the document.
     */
    private XTextViewCursor xTVC;
    /**
     * Selects the hit found by searchable and the text written by a single replacement.
     */
    private final XSelectionSupplier xSel;
    
    public String Text;
    public boolean MatchCase;
    public boolean MatchWholeWord;
    public boolean MatchWildcards;
    public boolean MatchSoundsLike;
    public boolean MatchAllWordForms=false;
    public boolean Forward;
    /**
     * Replacement mode read by getReplace: 0 only finds, 1 replaces the first hit and 2 replaces
     * all hits. setReplace stores only these three values.
     */
    public int Replace;
    /**
     * Set to true once setReplace or setReplaceWith runs, and nothing in this class resets it.
     * Later Execute calls on the same object therefore go through replaceble even without replace
     * arguments.
     */
    private boolean replaceDecision=false;
    
    public FindImpl(HelperInterfaceAdaptor haParent) 
        throws IllegalArgumentException, BasicErrorException {
    	
        super(__serviceName,haParent);
        
        // The replaceable, the document helper and both controller interfaces below all come from
        // this model, so it is fetched first.
        xModel=(XModel) OptionalParamUtility.getObject(
            haParent.getXModel(), new Type(XModel.class));
       
        xReplaceable=(XReplaceable)UnoRuntime.queryInterface(
            XReplaceable.class, xModel);
         
        ApplicationImpl.getWriterImpl();
        // Looks up the document helper for this model. Its descriptor and its property map hold
        // the state that the getters and setters below read and write.
        docImpl=(DocumentImpl) OptionalParamUtility.getObject(
            WriterImpl.getDocument(xModel), new Type(DocumentImpl.class));
        xReplaceDescriptor=docImpl.getReplaceDescriptor();
        
        xTextRange=(XTextRange) OptionalParamUtility.getObject(
            haParent.getXTextRange(), new Type(XTextRange.class));
        
        xParentText=xTextRange.getText();
     
        // Both controller interfaces come from the controller that is current at construction
        // time.
        xTVC=((XTextViewCursorSupplier) OptionalParamUtility.getObject(
                    xModel.getCurrentController(),
                    new Type(XTextViewCursorSupplier.class)))
            .getViewCursor();
        
        xSel=(XSelectionSupplier)OptionalParamUtility.getObject(
                    xModel.getCurrentController(),
                    new Type(XSelectionSupplier.class));
            
    }
     
    /**
     * Applies each argument that is not void, runs the search or replacement, and returns whether
     * it succeeded. Omitted arguments leave the earlier settings in the descriptor and the map as
     * they were, so options carry over between calls.
     */
    public boolean Execute(
            Object aFindText,
            Object aMatchCase,
            Object aMatchWholeWord,
            Object aMatchWildcards,
            Object aMatchSoundsLike,
            Object aMatchAllWordForms,
            Object aForward,
            Object aWrap,
            Object aFormat,
            Object aReplaceWith,
            Object aReplace,
            Object aWholeWords,
            Object aMatchKashida,
            Object aMatchDiacritics,
            Object aMatchAlefHamza) 
            throws IllegalArgumentException, BasicErrorException
    { 
        
        int unNamedParameter=0;
        
        if (!AnyConverter.isVoid(aFindText)){
            setText(OptionalParamUtility.getString("findText", aFindText, "", true));
        }
        if (!AnyConverter.isVoid(aMatchCase)){
            setMatchCase(OptionalParamUtility.getBoolean("matchCase", aMatchCase, false, true));
        }  
        if (!AnyConverter.isVoid(aMatchWholeWord)){  
            setMatchWholeWord(OptionalParamUtility.getBoolean("MatchWholeWord", aMatchWholeWord, false,true));
        }
        if (!AnyConverter.isVoid(aMatchWildcards)){
            setMatchWildcards(OptionalParamUtility.getBoolean("matchWildcards", aMatchWildcards, false, true));
        }  
        if (!AnyConverter.isVoid(aMatchSoundsLike)){ 
            setMatchSoundsLike(OptionalParamUtility.getBoolean("matchSoundsLike", aMatchSoundsLike, false, true));
        }
        if (!AnyConverter.isVoid(aMatchAllWordForms)){
            setMatchAllWordForms(OptionalParamUtility.getBoolean("matchAllWordForms", aMatchAllWordForms, false, true));
        } 
        if (!AnyConverter.isVoid(aForward)){
            setForward(OptionalParamUtility.getBoolean("forward", aForward, false, true));
        }    
        if (!AnyConverter.isVoid(aWrap)){
            // setWrap rejects any value other than 0, 1 and 2 with IllegalArgumentException,
            // before any search runs.
            setWrap(OptionalParamUtility.getInt("wrap", aWrap, 0, true));
        }  
        if (!AnyConverter.isVoid(aFormat)){
            setFormat(OptionalParamUtility.getBoolean("format", aFormat, false, true));
        }
        if (!AnyConverter.isVoid(aReplaceWith)){
            // A replacement string alone switches this object to the replace path. Replace keeps
            // its last value, which is 0 if it was never set, so without a Replace argument the
            // call still only finds.
            setReplaceWith(OptionalParamUtility.getString("replaceWith", aReplaceWith, "", true));
        }
        if (!AnyConverter.isVoid(aReplace)){
            // setReplace stores out-of-range values as 1; for example, 7 means replace the first
            // hit.
            setReplace(OptionalParamUtility.getInt("replace",aReplace, 0, true));
        }         
        // All settings are applied before this call because searchReplace and its helpers read
        // them back from the descriptor and the map.
        boolean isFound=searchReplace();
        
        HelperInterfaceAdaptor parent = getParentAdaptor();
        // Done only when the parent is a Selection helper, and only after the search has run.
        if (parent instanceof SelectionImpl)
            ((SelectionImpl)parent).getRangeImpl().setMaySpanEndOfDocument(false);

        // Recorded in the document helper's map so that getFound can report the result of this
        // call later.
        docImpl.getUnsupportedReplaceProp().put("Found", new Boolean(isFound));
        
        return isFound;
    }
    
    /**
     * Searching text within selection and/or replacing
     * @return true if the text is found; otherwise false.
     */
    private boolean searchReplace() throws BasicErrorException {
        int unNamedParameter=0;
        
        // The original text and case flag are saved because the wildcard conversion overwrites
        // both in the descriptor.
        String strOrg=getText();
        boolean caseOrg=getMatchCase();
        // Convert wildcards to a regular expression
        if (getMatchWildcards()){
            // getMatchWildcards reads the SearchRegularExpression flag, so the converted pattern
            // is searched as a regular expression.
            setText(replaceWildcards(getText()));
            // Case matching is forced on while the pattern runs. For example, "Ab?" with MatchCase
            // false is searched case-sensitively as "Ab.", and MatchCase reads false again
            // afterwards.
            setMatchCase(true);
        }       
        boolean thisCallResult;
        // The replace path is taken only after a replace argument has been given at some point on
        // this object.
        if (replaceDecision==true)
            thisCallResult=replaceble();
        else
            thisCallResult=searchable();
        // Recover Find.text and MatchCase
        if (getMatchWildcards()){
            // The original text and the MatchCase value from before the search are put back.
            setText(strOrg);
            setMatchCase(caseOrg);
        }
        // Return False If Object Range/Selection Found nothing
        return thisCallResult;
    }
    
    /**
     * searching first element of the text and set it to Selection
     */
    private boolean searchable() throws BasicErrorException{
        boolean out;
        // Returns true only when a hit exists and the selection supplier accepts it. A rejected
        // range is passed to HelperUtilities.exception.
        XTextCursor xTextCursor=findOneElement();
        if (xTextCursor!=null){           
            try {
                out =xSel.select(xTextCursor);
            } catch (IllegalArgumentException e) {
                out=false;
                HelperUtilities.exception(e);
            }
        }
        else
        {
            out=false;
        } 
        return out;
    }
    
    /**
     * text replaceable
     */
    private boolean replaceble() throws BasicErrorException {
        
        boolean out=false;
        // 0: find only, 1: replace first, 2: replace all
        switch (getReplace()) {
        // Replace 0 only finds.
        case 0:
            // Mode 0 acts exactly like a plain search: the hit is selected and nothing is
            // replaced.
            out=searchable();
            
            break;
        case 1:         
            // Replaces only the one hit that findOneElement returns, so its range and wrap rules
            // apply, and then selects the replaced text. No hit leaves out false.
            XTextCursor xTextCursor=findOneElement();
            if (xTextCursor!=null){
                // Set text to Selection
                xTextCursor.setString(getReplaceWith());               
                try {
                    out=xSel.select(xTextCursor);
                } catch (IllegalArgumentException e) {
                    out=false;
                    HelperUtilities.exception(e);
                }
            }
            break;
        case 2:
            // Replace-all does not use findOneElement or the view selection; it collects every hit
            // in the document at once.
            XIndexAccess xIxaccess=xReplaceable.findAll(xReplaceDescriptor); 
            try {
                if (xIxaccess.getCount()>0){
                    for (int i=0; i<xIxaccess.getCount(); i++){
                        XTextRange xTxtRg=(XTextRange)AnyConverter.toObject(
                                XTextRange.class,xIxaccess.getByIndex(i));
                        // With wrap 1 or 2, every hit is replaced; with wrap 0, only hits inside
                        // xTextRange are. For example, with 5 hits of which 2 lie in the range,
                        // just those 2 change.
                        if (getWrap()==1 || 
                            getWrap()==2 || InRange(xTxtRg)
                        ){
                            xTxtRg.setString(getReplaceWith());
                            // Becomes true once any hit is replaced; later hits outside the range
                            // do not reset it.
                            out=true;
                        }
                    }
                }
                else{
                    out=false;
                }
            } catch (IndexOutOfBoundsException e) {
                out=false;
                HelperUtilities.exception(e);
            } catch (WrappedTargetException e) {
                out=false;
                HelperUtilities.exception(e);
            } catch (IllegalArgumentException e) {
                out=false;
                HelperUtilities.exception(e);
            }
            break;
        // Reached only if the public Replace field was set directly to another value, since
        // setReplace never stores one.
        default:
            out=false;
        }
        return out;
    }
    
    /**
     * finding one element
     */
    private XTextCursor findOneElement() throws BasicErrorException {
        XTextCursor xTextCursor=null;
        Object xSearch=null;
        // With text selected in the view, the search starts from the range's start going forward
        // or its end going backward, and a hit outside the range is dropped.
        if (xTVC.getString().compareTo("")!=0){
            if (getForward()){
               xTextCursor=(XTextCursor)UnoRuntime.queryInterface(
                       XTextCursor.class,
                       xReplaceable.findNext(xTextRange.getStart(), xReplaceDescriptor));
            }
            else{
                xTextCursor=(XTextCursor)UnoRuntime.queryInterface(
                     XTextCursor.class,
                     xReplaceable.findNext(xTextRange.getEnd(), xReplaceDescriptor));
            }           
            // A hit that covers exactly xTextRange is passed over by searching again from that
            // hit, so repeating a search whose text equals the range moves on to the next
            // occurrence.
            if (xTextCursor!=null && IsEqualRange(xTextCursor)){
                xTextCursor=(XTextCursor)UnoRuntime.queryInterface(
                    XTextCursor.class,
                    xReplaceable.findNext(xTextCursor, xReplaceDescriptor));
            }
            else{
                // Otherwise, a hit that reaches outside xTextRange counts as no hit, which lets
                // the wrap step below run.
                if (xTextCursor!=null && !InRange(xTextCursor))
                    xTextCursor=null;
            }           
        }
        else
        {
            // findNext begins behind the range it is given, so it is given the range's start or end.
            xTextCursor=(XTextCursor)UnoRuntime.queryInterface(
                    XTextCursor.class,
                    xReplaceable.findNext(getForward() ? xTextRange.getStart() : xTextRange.getEnd(), xReplaceDescriptor));
        }
        // Wrap values 1 and 2 continue the search from the other end of the document
        if (xTextCursor==null && 
                (getWrap()==1 || getWrap()==2)
        ) {
            if (getForward()){
                // Collapsing the view cursor at the document start moves the visible selection
                // there even if the wrapped search finds nothing. The next call then takes the
                // branch for no selected text.
                xTVC.gotoStart(false);
                xTextCursor=(XTextCursor)UnoRuntime.queryInterface(
                    XTextCursor.class,
                    xReplaceable.findNext(xTVC.getStart(), xReplaceDescriptor));
            }
            else
            {
                // Backward wrapping collapses the view cursor at the document end in the same way.
                xTVC.gotoEnd(false);
                xTextCursor=(XTextCursor)UnoRuntime.queryInterface(
                    XTextCursor.class,
                    xReplaceable.findNext(xTVC.getEnd(), xReplaceDescriptor));
            }
        }  
        // Null means that no hit survived the range rules and any wrapping.
        return xTextCursor;
    }
    
    /**
     * setting property to Find XReplaceDescriptor
     */    
    private void setFindPropertyValue(String propertyName,Object value){
    
        try {
            // Any of the four descriptor exceptions is passed to HelperUtilities.exception rather
            // than being declared by this method.
            xReplaceDescriptor.setPropertyValue(propertyName, value);
        } catch (UnknownPropertyException e) {
            HelperUtilities.exception(e);
        } catch (PropertyVetoException e) {
            HelperUtilities.exception(e);
        } catch (IllegalArgumentException e) {
            HelperUtilities.exception(e);
        } catch (WrappedTargetException e) {
            HelperUtilities.exception(e);
        } 
    }
    
    /**
     * evaluating the range included
     */
    private boolean InRange(XTextRange xTxRg){
    
        XTextRangeCompare xTextRangeCompare=(XTextRangeCompare)
            UnoRuntime.queryInterface(XTextRangeCompare.class, xParentText);
        boolean out=true;
        
        try {
            // compareRegionStarts is negative when the first range starts behind the second, and
            // compareRegionEnds is positive when the first range ends before the second. A hit
            // therefore fails if it starts before xTextRange or ends after it. Example: with a
            // range from 10 to 20, a hit from 8 to 12 fails the start test, and a hit from 12 to
            // 15 passes both.
            if (xTextRangeCompare.compareRegionStarts(xTextRange, xTxRg)<0 ||
                xTextRangeCompare.compareRegionEnds(xTextRange, xTxRg)>0)
                out=false;
        } catch (IllegalArgumentException e) {
            // Ranges that the text cannot compare count as outside if control returns here.
            HelperUtilities.exception(e);
            out=false;
        }
        return out;  
    }
    
    /**
     *evaluating the range same
     */
    private boolean IsEqualRange(XTextRange xTxRg){
        XTextRangeCompare xTextRangeCompare=(XTextRangeCompare)
            UnoRuntime.queryInterface(XTextRangeCompare.class, xParentText);
        boolean out=true;
        try {
            // The ranges are equal only when both comparisons give 0; a comparison error counts as
            // unequal.
            if (xTextRangeCompare.compareRegionStarts(xTextRange, xTxRg)!=0 ||
                xTextRangeCompare.compareRegionEnds(xTextRange, xTxRg)!=0)
                out=false;
        } catch (IllegalArgumentException e) {
            HelperUtilities.exception(e);
            out=false;
        }
        return out;
    }
        
    /**
     * Returns the search string.
     */    
    public String getText() throws BasicErrorException {
        // Reads the descriptor, so during a wildcard search it returns the converted pattern.
        return getXReplaceDescriptor().getSearchString();
    }
    
    public boolean getFormat() throws BasicErrorException {
        return docImpl.getPropertyReplace().getValueSearch();
    }
    
    public boolean getForward() throws BasicErrorException {
        // The descriptor stores the opposite flag. A void SearchBackwards reads as false, so the
        // default direction is forward.
        return !getRDPropertyValue("SearchBackwards");
    }
    
	/**
     * If Find finds a word form of the word in the Text parameter, True; 
     * otherwise, False. Always False here.
     */
    public boolean getMatchAllWordForms() throws BasicErrorException {
        return false;   
    }
    
    public boolean getMatchCase() throws BasicErrorException {
        return getRDPropertyValue("SearchCaseSensitive");
    }
    
    public boolean getMatchSoundsLike() throws BasicErrorException {
        return getRDPropertyValue("SearchSimilarity");
    }
    
    public boolean getMatchWholeWord() throws BasicErrorException {
        return getRDPropertyValue("SearchWords");
    }
    
    public boolean getMatchWildcards() throws BasicErrorException {
        return getRDPropertyValue("SearchRegularExpression");
    }
    
    private int getReplace()  {
        return Replace;        
    }
    
    private String getReplaceWith()  {
        return getXReplaceDescriptor().getReplaceString();
    }
    
    /**
     * Wrap property is not available in description.
     */
    public int getWrap() throws BasicErrorException {
        // Wrap is kept in the document helper's map because the descriptor has no such property;
        // setWrap places an Integer there.
        return ((Integer)docImpl.getUnsupportedReplaceProp().get("Wrap")).intValue();
    }
    
    /**
     * Sets the search string.
     */
    public void setText(String rhs) throws BasicErrorException {
        // Writes the descriptor directly; searchReplace also overwrites it for the length of a
        // wildcard search.
        getXReplaceDescriptor().setSearchString(rhs);
    }

    public void setFormat(boolean rhs) throws BasicErrorException {
        docImpl.getPropertyReplace().setValueSearch(rhs);
    }    
    
    public void setForward(boolean rhs) throws BasicErrorException {
        // Inverted before it is stored: forward true writes SearchBackwards false.
        setFindPropertyValue("SearchBackwards", !rhs);
    }
    
    /**
     * This property is accepted but has no effect.
     */
    public void setMatchAllWordForms(boolean rhs) throws BasicErrorException {}
    
    public void setMatchCase(boolean rhs) throws BasicErrorException {
        setFindPropertyValue("SearchCaseSensitive",rhs);
    }
    
    public void setMatchSoundsLike(boolean rhs) throws BasicErrorException {
        setFindPropertyValue("SearchSimilarity",rhs);
    }
    
    public void setMatchWholeWord(boolean rhs) throws BasicErrorException {
        setFindPropertyValue("SearchWords", rhs);
    }
    
    public void setMatchWildcards(boolean rhs) throws BasicErrorException {
        setFindPropertyValue("SearchRegularExpression", rhs);
    }
    
    private void setReplace(int rhs) {
        // Any of these values also turns on replace mode, including 0, which only finds.
        if (0==rhs || 1==rhs || 2==rhs) {
            Replace=rhs;
            replaceDecision=true;
        }
        else{
            // Any other value falls back to 1, replace first, instead of failing.
            Replace=1;
            replaceDecision=true;
        }
    }
    
    private void setReplaceWith(String rhs)  {
        getXReplaceDescriptor().setReplaceString(rhs);
        replaceDecision=true;
    }
    
    public void setWrap(int rhs) throws IllegalArgumentException, BasicErrorException {
        // Only 0, 1 and 2 are stored; findOneElement and replaceble treat 1 and 2 alike.
        if (1==rhs || 2==rhs || 0==rhs) {
            docImpl.getUnsupportedReplaceProp().put("Wrap", new Integer(rhs));
        }
        else
            throw new IllegalArgumentException(
                rhs+ "is illegal argument of Find.Wrap" );
    }

    private XReplaceDescriptor getXReplaceDescriptor()  {
        return xReplaceDescriptor;
    }
    /**
     * converting Word wildcards to a regular expression
     */    
    private String replaceWildcards(String searchStr) {

        // strBf is a snapshot used to find positions while sbf collects the edits. Each pass takes
        // a new snapshot of the previous pass's result.
        StringBuffer strBf=new StringBuffer(searchStr);
        StringBuffer sbf=new StringBuffer(searchStr);
        
        // ? becomes . one character for one, so positions in the snapshot stay valid in sbf. For
        // example, "b?t" becomes "b.t".
        for (int i=strBf.indexOf("?"); i>=0; i=strBf.indexOf("?", i + 1)) {
            sbf.replace(i, i + 1, ".");
        }
        
        strBf=new StringBuffer(sbf.toString());
        // Stars are scanned from the right because each replacement lengthens sbf. Editing from
        // the end leaves the positions of earlier stars unchanged.
        for (int i=strBf.lastIndexOf("*");i>=0; i=strBf.lastIndexOf("*", i - 1)) {
            // A star becomes a negated class of the character that follows it, repeated. Example:
            // "a*b" becomes "a[^b]*b". A trailing star matches any text.
            sbf.replace(i, i + 1, i + 1 < strBf.length() ? "[^" + strBf.substring(i + 1, i + 2) + "]*" : ".*");
        }
        
        strBf=new StringBuffer(sbf.toString());
        // ! becomes ^, so "[!a]" turns into the negated class "[^a]".
        for (int i=strBf.indexOf("!");i>=0;i=strBf.indexOf("!", i + 1)) {
            sbf.replace(i, i + 1, "^");
        }
        
        strBf= new StringBuffer(sbf.toString());
        for (int i=strBf.indexOf(";");i>=0;i=strBf.indexOf(";", i + 1)) {
            sbf.replace(i, i + 1, ",");
        }
        
        strBf=new StringBuffer(sbf.toString());
        // @ becomes +; for example, "lo@t" becomes "lo+t".
        for (int i=strBf.indexOf("@");i>=0;i=strBf.indexOf("@", i + 1)) {
            sbf.replace(i, i + 1, "+");
        }
        
        strBf=new StringBuffer(sbf.toString());
        // Each insertion shifts later text, so < is handled right to left, like the stars. At this
        // step "<ab>" becomes "\<ab>".
        for (int i=strBf.lastIndexOf("<");i>=0;i=strBf.lastIndexOf("<", i - 1)) {
            sbf.insert(i, "\\");
        }
        
        strBf=new StringBuffer(sbf.toString());
        // > is then handled the same way, giving "\<ab\>".
        for (int i=strBf.lastIndexOf(">");i>=0;i=strBf.lastIndexOf(">", i - 1)) {
            sbf.insert(i, "\\");
        }
        return sbf.toString();
    }

    /**
     * get property value of Find XReplaceDescriptor
     */    
    private boolean getRDPropertyValue(String propertyName) throws BasicErrorException {
        try {
             // A void property value, such as one never set, reads as false.
             Object obj=getXReplaceDescriptor().getPropertyValue(propertyName);
             if (AnyConverter.isVoid(obj)){
                 return false;
             }
             else{
                  return OptionalParamUtility.getBoolean(propertyName,
                      obj, false, true);
             }
        } catch (UnknownPropertyException e) {
            // Errors go to HelperUtilities.exception, and false is returned if that call returns.
            HelperUtilities.exception(e);
            return false;
        } catch (WrappedTargetException e) {
            HelperUtilities.exception(e);
            return false;
        }
    }
    
    /**
     * Returns the replacement settings of this find.
     */    
    public XReplacement Replacement() throws IllegalArgumentException, BasicErrorException {
        // Each call creates a new ReplacementImpl, built on this Find and the same document
        // helper.
        return new ReplacementImpl(this, docImpl);
    }

    /**
     * replace formatting 
     */
    public void ClearFormatting() throws BasicErrorException {
        try {
        	// An empty array clears the search attributes held by the document helper's replace
        	// properties.
        	PropertyValue[] propertyvalues= new PropertyValue[0];
            this.docImpl.getPropertyReplace().setSearchAttributes(propertyvalues);
        } catch (UnknownPropertyException e) {
            HelperUtilities.exception(e);
        } catch (IllegalArgumentException e) {
        	HelperUtilities.exception(e);
        } 
    }
    /**
     * @see XFind#getFound
     */
    public boolean getFound() throws BasicErrorException {
        // Reads the Boolean that Execute stores at the end of each run.
        return ((Boolean) docImpl.getUnsupportedReplaceProp().get("Found")).booleanValue();
    }
}
