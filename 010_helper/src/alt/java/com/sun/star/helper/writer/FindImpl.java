/*
 * Runs find and find-and-replace in a text document on behalf of a parent range or selection. The
 * constructor gathers the document model and its replaceable interface, the replace descriptor
 * held by the document's DocumentImpl, the parent's text range, and the current view cursor and
 * selection supplier. Execute copies each supplied argument into that descriptor or into the
 * document's shared map. It then lets searchReplace either select one match or replace one or all
 * of them. Most options live in the shared descriptor rather than in this object, so they carry
 * over between Find objects on the same document, and the result is stored there as "Found".
 */
package com.sun.star.helper.writer;

import com.sun.star.beans.PropertyValue;
import com.sun.star.container.XIndexAccess;
import com.sun.star.frame.XModel;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.lang.WrappedTargetException;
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

public class FindImpl extends HelperInterfaceAdaptor implements XFind {

    protected static final String __serviceName =
    	"com.sun.star.helper.writer.Find";

    private XModel xModel;
    private DocumentImpl docImpl;
    private XReplaceDescriptor xReplaceDescriptor;
    private XReplaceable xReplaceable;
    /**
     * The parent's range: searches start here when nothing is selected, and without wrap a match
     * must lie inside it.
     */
    private XTextRange xTextRange;
    private XText xParentText;
    /**
     * The view cursor: its selected text decides where findOneElement starts, and it is moved to
     * the document start or end when a search wraps.
     */
    private XTextViewCursor xTVC;

    private final XSelectionSupplier xSel;

    public String Text;//検索する文字列
    public boolean MatchCase;
    public boolean MatchWholeWord;
    public boolean MatchWildcards;
    public boolean MatchSoundsLike;
    public boolean MatchAllWordForms=false;
    public boolean Forward;// 検索の方向 true:前方検索
    /**
     * Replace mode as stored by setReplace: 0 only selects, 1 replaces the nearest match, 2
     * replaces every match.
     */
    public int Replace;

    /**
     * Becomes true once setReplace or setReplaceWith runs, and nothing here sets it back to false,
     * so later Execute calls on this object keep taking the replace path.
     */
    private boolean replaceDecision= false;

    public FindImpl(HelperInterfaceAdaptor parent)
                         throws IllegalArgumentException{
	super(__serviceName,parent);

        xModel= (XModel) OptionalParamUtility.getObject(parent.getXModel(),
                                                       new Type(XModel.class));

	xReplaceable= (XReplaceable) UnoRuntime.queryInterface(XReplaceable.class, xModel);

        // DocumentImplから、すでにつくられてるReplaceableの情報の入ったReplaceDescriptorを取得する
	docImpl = (DocumentImpl) OptionalParamUtility.getObject(
                                ApplicationImpl.getWriterImpl().
                                               getDocument(xModel),
                                new Type(DocumentImpl.class));

	// The descriptor is owned by DocumentImpl, so options written through this object are seen by
	// anything else that reads it from the same document.
	xReplaceDescriptor= docImpl.getReplaceDescriptor();

	// 親のTextRangeを取得する
	xTextRange= (XTextRange) OptionalParamUtility.getObject(parent.getXTextRange(),
                                               new Type(XTextRange.class));

        // Used as the XTextRangeCompare in InRange and IsEqualRange; a range from another text
        // makes those comparisons throw, and that is reported and treated as false.
        xParentText= xTextRange.getText();

	XTextViewCursorSupplier xTVCS=  (XTextViewCursorSupplier)
                        OptionalParamUtility.getObject(xModel.getCurrentController(),
                                                       new Type(
                                XTextViewCursorSupplier.class));

	xTVC = xTVCS.getViewCursor();

        xSel = (XSelectionSupplier)
                        OptionalParamUtility.getObject(
                                xModel.getCurrentController(),
                                new Type(XSelectionSupplier.class));

    }

    public boolean Execute(Object findText, Object matchCase,
                          Object matchWholeWord, Object matchWildcards,
                          Object matchSoundsLike, Object matchAllWordForms,
                          Object forward, Object wrap,
                          Object format, Object replaceWith,
                          Object replace, Object matchKashida,
                          Object matchDiacritics, Object matchAlefHamza,
                          Object matchControl)
                               throws IllegalArgumentException {
	boolean result;

        // Void arguments are skipped, so an option left out keeps the value already held by the
        // shared descriptor or map instead of falling back to a default.
        if(!AnyConverter.isVoid(findText))
            setText(OptionalParamUtility.
                    getString("findText", findText, "", true));

        if(!AnyConverter.isVoid(matchCase))
            setMatchCase(OptionalParamUtility.
                         getBoolean("matchCase", matchCase, false, true));

        if(!AnyConverter.isVoid(matchWholeWord))
            setMatchWholeWord(OptionalParamUtility.
                              getBoolean("MatchWholeWord",
                                         matchWholeWord, false, true));

        if(!AnyConverter.isVoid(matchWildcards))
            setMatchWildcards(OptionalParamUtility.
                              getBoolean("matchWildcards",
                                         matchWildcards, false, true));

        if(!AnyConverter.isVoid(matchSoundsLike))
            setMatchSoundsLike(OptionalParamUtility.
                               getBoolean("matchSoundsLike",
                                          matchSoundsLike, false, true));

        if(!AnyConverter.isVoid(matchAllWordForms))
            setMatchAllWordForms(OptionalParamUtility.
                                 getBoolean("matchAllWordForms",
                                            matchAllWordForms, false, true));

        if(!AnyConverter.isVoid(forward))
            setForward(OptionalParamUtility.
                getBoolean("forward", forward, false, true));

        // setWrap throws for values other than 0, 1 or 2, which ends Execute before any search
        // runs; options applied by the earlier lines stay set.
        if(!AnyConverter.isVoid(wrap))
            setWrap(OptionalParamUtility.
                getInt("wrap", wrap, 0, true));

        if(!AnyConverter.isVoid(format))
            setFormat(OptionalParamUtility.
                               getBoolean("format", format, false, true));

        // Supplying replaceWith or replace switches this object to the replace path, even when
        // replace is 0, which then only selects.
        if(!AnyConverter.isVoid(replaceWith))
            setReplaceWith(OptionalParamUtility.
                           getString("replaceWith", replaceWith, "", true));

        if(!AnyConverter.isVoid(replace))
            setReplace(OptionalParamUtility.
                               getInt("replace", replace, 0, true));

	result = searchReplace();

        HelperInterfaceAdaptor p= getParentAdaptor();

        // Only a SelectionImpl parent has its range adjusted after the search; for other parents
        // the result is just recorded.
        if (p instanceof SelectionImpl){
            SelectionImpl pSel= (SelectionImpl) p;
            RangeImpl pSelRange= pSel.getRangeImpl();
	    pSelRange.setMaySpanEndOfDocument(false);
        }

        // getFound reads this entry, so it reflects the last Execute on any Find of the same
        // document, not only this one.
        docImpl.getUnsupportedReplaceProp().put("Found", result);

	return result;
    }

    private boolean searchReplace(){
	boolean b;

	// The originals are saved because the wildcard translation writes into the shared descriptor;
	// without the restore, getText and other Find objects would see the regular expression.
	String savedInput= getText();
	boolean savedMatchCase= getMatchCase();


	// Wildcard mode goes through the regular-expression flag, with case sensitivity forced on.
	// Afterwards the typed text and the previous case sensitivity are put back.
	if (getMatchWildcards()){
            setText(replaceWildcards(getText()));
            setMatchCase(true);
	}

	if(replaceDecision){
	    /*
	     *  置き換えの命令があった場合
	     */

	    b= replaceble();
	}else{
	    /*
	     * 選択をしただけの場合
	     */
            b= searchable();
	}

	// replaceble and searchable do not change the regular-expression flag, so this restore runs
	// exactly when the translation above did.
	if (getMatchWildcards()){
            setText(savedInput);
            setMatchCase(savedMatchCase);
	}

	return b;
    }

    /**
     * Selects the nearest match in the view; returns false when nothing is found or the selection
     * supplier rejects the cursor, which is reported through HelperUtilities.
     */
    private boolean searchable(){
	boolean b=false;

        XTextCursor xResult= findOneElement(null);

        if (xResult!=null){
            try {
               b=xSel.select(xResult);
            } catch (com.sun.star.lang.IllegalArgumentException e) {
                b=false;
                HelperUtilities.exception(e);
            }
 	}
	return b;
    }

    /**
     * Returns true when a match was selected or at least one was replaced; in mode 2 an exception
     * while walking the matches turns the result to false even if some ranges were already
     * changed.
     */
    private boolean replaceble(){
	boolean b= false;

	switch (getReplace()){

	// Replace 0 searches and selects the match without replacing it.
	case 0:
	    b= searchable();
	    break;

	case 1:
	    /* 1つだけのときは、
	       一番近い値を拾い、置き換え、
	       かつ、選択された状態にする
	    */
        XTextCursor xResult= findOneElement(null);

	    if (xResult != null){
            // The match text is replaced before the cursor is selected.
            xResult.setString(getReplaceWith());
            try {
                b=xSel.select(xResult);
            } catch (com.sun.star.lang.IllegalArgumentException e) {
                b=false;
                HelperUtilities.exception(e);
            }
	    }

        break;

	case 2:
	/* すべての場合は、
	 Range範囲内だけを変更。
	 ただし、範囲外をフラグで許容しているばあいは、
	 すべてを変更
	 このときはFindNextでは対応仕切れない。
	 */

	XIndexAccess found= xReplaceable.findAll(xReplaceDescriptor);
	try {
	    if (found.getCount() > 0)  {
		for (int i=0; i<found.getCount(); i++){
			XTextRange range= (XTextRange)
				 AnyConverter.toObject(
					XTextRange.class,
					found.getByIndex(i));

			// With wrap 1 or 2 every match in the document is replaced; with wrap 0 only matches
			// lying wholly inside the parent range are. Example: parent covers one paragraph, a
			// match sits in the next paragraph, wrap 0, so it is left alone.
			if ((getWrap()==1 )||
			    (getWrap()==2 ) ||
			    InRange(range)) {
			    // Rangeに含まれるときにだけ置き換え
			    range.setString(getReplaceWith());
			    b=true;
			}

		}
	    }
	} catch (com.sun.star.lang.IndexOutOfBoundsException e) {
	    b=false;
	    HelperUtilities.exception(e);
	} catch (WrappedTargetException e) {
	    b=false;
	    HelperUtilities.exception(e);
	} catch (com.sun.star.lang.IllegalArgumentException e) {
	    b=false;
	    HelperUtilities.exception(e);
	}
	break;
	// setReplace never stores a value outside 0 to 2, so this branch is reached only when the
	// public Replace field is assigned directly.
	default:
	    b=false;
	}

	return b;
    }

    private XTextCursor findOneElement(XTextCursor xEndLoc){

    // With text selected, the search starts at the parent range's start going forward or at its
    // end going backward. Without a selection, findNext starts from the parent range as a whole.
    XTextCursor xResult;

	/*
	 * 最初の状態を拾うには、Findを二回読んで、やっと拾える。
	 * 二回目を読んだ値のとき、つまり同じ値をとったとき、
	 * 次の値を拾う。
	 */
	if(xTVC.getString().compareTo("")!=0)
	    {
		// 選択時
		if (getForward()==true)
		    xResult=
			(XTextCursor) UnoRuntime.queryInterface(XTextCursor.class,xReplaceable.findNext(xTextRange.
							getStart(),
							xReplaceDescriptor));
		else
		    xResult=
		    (XTextCursor) UnoRuntime.queryInterface(XTextCursor.class,xReplaceable.findNext(xTextRange.getEnd(),
				   xReplaceDescriptor)) ;

		// If the first hit covers exactly the parent range, the search goes on from that hit to
		// reach the following match. Example: the parent is the word "cat" selected by the last
		// Execute; a forward findNext from its start returns that same "cat", so the next one is
		// looked up.
		if (xResult != null && IsEqualRange(xResult))
                xResult=
		    (XTextCursor) UnoRuntime.queryInterface(XTextCursor.class,xReplaceable.findNext((XTextRange)
						  xResult,
						  xReplaceDescriptor));
		else
		    if ((xResult != null) && (!InRange(xResult))){
			// With text selected, a first hit outside the parent range is discarded, so only the
			// wrap step below can still produce a match.
			xResult=null;
		    }
	    }
	else // 前に選択されたものがないとき
	xResult= (XTextCursor) UnoRuntime.queryInterface(XTextCursor.class,xReplaceable.findNext(xTextRange,
					   xReplaceDescriptor));



	// Wrap values 1 and 2 allow a second try. The view cursor is moved to the start or end of the
	// document, and the search runs again from there.
	if (xResult==null && (getWrap()==1 || getWrap()==2)){
	/* もう一度探す(返り値がnullの場合)
	   そのときは始まりの位置に戻す
	 */
		if (getForward()==true)
		    {
			// The view cursor is collapsed at the document start and becomes the new search
			// origin; this moves what the user sees.
			xTVC.gotoStart(false);
			xResult= (XTextCursor)
			    UnoRuntime.queryInterface(XTextCursor.class,xReplaceable.findNext(xTVC.getStart(), xReplaceDescriptor));

                    }else{
			xTVC.gotoEnd(false);
			xResult=
			(XTextCursor) UnoRuntime.queryInterface(XTextCursor.class,xReplaceable.findNext(xTVC.getEnd(),
					       xReplaceDescriptor));
                    }
	}
        return xResult;
    }

    /**
     * Reports and swallows any failure to set a descriptor property, so a rejected value leaves
     * the option unchanged without stopping Execute.
     */
    private void setFindPropertyValue(String property, Object value) {
        try {
            xReplaceDescriptor.setPropertyValue(property,value);
        } catch (com.sun.star.beans.UnknownPropertyException e) {
            HelperUtilities.exception(e);
        } catch (com.sun.star.beans.PropertyVetoException e) {
            HelperUtilities.exception(e);
        } catch (IllegalArgumentException e) {
            HelperUtilities.exception(e);
        } catch (com.sun.star.lang.WrappedTargetException e) {
            HelperUtilities.exception(e);
        }
    }

    /**
     * compareRegionStarts and compareRegionEnds return 1, 0 or -1 as the first range is before, at
     * or after the second, so the test means the match lies wholly inside the parent range.
     * Example: parent 10-20, match 12-15 gives starts 1 and ends -1, true; match 18-22 gives ends
     * 1, false.
     */
    private boolean InRange(XTextRange xRange){
    	XTextRangeCompare xParentTextTRC=
	    (XTextRangeCompare) UnoRuntime.queryInterface(XTextRangeCompare.class,  xParentText);

    		try {
		if ((xParentTextTRC.compareRegionStarts(xTextRange, xRange)>=0) &&
		    (xParentTextTRC.compareRegionEnds(xTextRange, xRange)<=0))
		    return true;
		else
		    return false;
	} catch (IllegalArgumentException e) {
	    HelperUtilities.exception(e);
	}
    return false;
    }

    /**
     * True only when both the starts and the ends coincide; a failed comparison gives false.
     */
    private boolean IsEqualRange(XTextRange xRange){
    	XTextRangeCompare xParentTextTRC=  (XTextRangeCompare)
			UnoRuntime.queryInterface(XTextRangeCompare.class,xParentText);

    		try {
		if ((xParentTextTRC.compareRegionStarts(xTextRange, xRange)==0) &&
		    (xParentTextTRC.compareRegionEnds(xTextRange, xRange)==0))
		    return true;
		else
		    return false;
	} catch (IllegalArgumentException e) {
	    HelperUtilities.exception(e);
	}
    return false;
    }

    /*
     * プロパティ
     * Getter
     */
    public String getText(){
        return  getXReplaceDescriptor().getSearchString();
    }

    public boolean getFormat(){
        return docImpl.getPropertyReplace().getValueSearch();
    }

    public boolean getForward(){
        // The descriptor holds the opposite flag, and a void value reads as false, so forward is
        // what an unset descriptor reports.
        return (!getRDPropertyValue("SearchBackwards"));
    }

    public boolean getMatchAllWordForms(){
        return false; // 対応するプロパティなし
    }

    public boolean getMatchCase(){
        return (getRDPropertyValue("SearchCaseSensitive"));
    }

    public boolean getMatchSoundsLike(){
        return (getRDPropertyValue("SearchSimilarity"));
    }

    public boolean getMatchWholeWord(){
        return getRDPropertyValue("SearchWords");
    }

    public boolean getMatchWildcards(){
        return getRDPropertyValue("SearchRegularExpression");
    }

    private int getReplace(){
        return Replace;
    }

    private String getReplaceWith(){
        return getXReplaceDescriptor().getReplaceString();
    }

    public int getWrap(){
        // Relies on an Integer stored under "Wrap" in the document's map, as setWrap does on this
        // or any Find of the same document.
        return ((Integer) docImpl.getUnsupportedReplaceProp().get("Wrap")).
            intValue();
    }

    /*
     * プロパティ
     * Setter
     */
    public void setText(String text){
        getXReplaceDescriptor().setSearchString(text);
    }

    public void setFormat(boolean format){
        docImpl.getPropertyReplace().setValueSearch(format);
    }

    public void setForward(boolean forward) {
        setFindPropertyValue("SearchBackwards",! forward);
    }
    public void setMatchAllWordForms(boolean matchAllWordForms) {
        // 対応するプロパティなし。副作用もない意味なし
    }
    public void setMatchCase(boolean matchCase){
        setFindPropertyValue("SearchCaseSensitive", matchCase);
    }
    public void setMatchSoundsLike(boolean matchSoundsLike){
        setFindPropertyValue("SearchSimilarity",matchSoundsLike);
    }
    public void setMatchWholeWord(boolean matchWholeWord){
        setFindPropertyValue("SearchWords",matchWholeWord);
    }
    public void setMatchWildcards(boolean matchWildcards){
        setFindPropertyValue("SearchRegularExpression",matchWildcards);
    }
    private void setReplace(int replace){
    // Values outside 0 to 2 are not rejected but fall back to replacing one match; either branch
    // marks this object for the replace path.
    if (0==replace || 1==replace || 2==replace){
		Replace=replace;
		replaceDecision= true;
	}else{
	Replace= 1;
	replaceDecision= true;
	}

    }

    private void setReplaceWith(String replaceWith){
        getXReplaceDescriptor().setReplaceString(replaceWith);
	replaceDecision= true;
    }

    /**
     * Unlike setReplace, an invalid value throws here and leaves the stored wrap unchanged.
     */
    public void setWrap(int wrap) throws IllegalArgumentException {
        if (0==wrap || 1==wrap || 2==wrap){
            docImpl.getUnsupportedReplaceProp().
		put("Wrap", new Integer(wrap));
	}else{
	    throw new com.sun.star.lang.IllegalArgumentException(
	    wrap+"is illegal argument of Find.Wrap");

	}
    }

    /*
     * その他
     */
    private XReplaceDescriptor getXReplaceDescriptor(){
        return  xReplaceDescriptor;
    }

    private void setXReplaceDescriptor(XReplaceDescriptor xReplaceDescriptor){
        docImpl.setReplaceDescriptor(xReplaceDescriptor);
    }

    /**
     * Turns the wildcard pattern into the regular expression the descriptor searches with. Each
     * stage finds positions in WildWord, the text as it stood before that stage, and edits
     * JavaWord; WildWord is refreshed after each stage so the next one sees the edits. Example:
     * "a?b*c" becomes "a.b*c", then "a.b[^c]*c".
     */
    private String replaceWildcards(String word){

	StringBuffer WildWord= new StringBuffer(word);
	StringBuffer JavaWord= new StringBuffer(word);
	int pos=0;

	// ?と.は同じ
    pos = WildWord.indexOf("?");
	// One-for-one character swaps keep every position the same, so no offset is needed in this
	// loop.
	while (pos>=0){
	    JavaWord.replace(pos,pos+1,".");
	    pos = WildWord.indexOf("?",pos+1);
	}
	WildWord= new StringBuffer(JavaWord.toString());

	// *と[^?]*は同じ
    pos = WildWord.indexOf("*");
	// shift counts the characters added so far and maps positions in WildWord onto JavaWord.
	// Example: "x*y*z", the first star at 1 becomes "[^y]*" and shift becomes 4; the second star,
	// at 3 in WildWord, is edited at 7.
	int shift=0;
	while (pos>=0){
	    // The star takes the character that follows it. The replacement is five characters long,
	    // where a single character stood before. A star at the end becomes .* instead.
	    String rep= (pos+1<WildWord.length()) ? "[^"+WildWord.substring(pos+1,pos+2)+"]*" : ".*";
	    JavaWord.replace(pos+shift,pos+shift+1,rep);
	    shift+= rep.length()-1;
            pos = WildWord.indexOf("*",pos+1);
	}
	WildWord= new StringBuffer(JavaWord.toString());

	// !と^は同じ
    pos = WildWord.indexOf("!");
	while (pos>=0){
	    JavaWord.replace(pos,pos+1,"^");
	    pos = WildWord.indexOf("!",pos+1);
	}
	WildWord= new StringBuffer(JavaWord.toString());

	// ;と,は同じ
    pos = WildWord.indexOf(";");
	while (pos>=0){
	    JavaWord.replace(pos,pos+1,",");
            pos = WildWord.indexOf(";",pos+1);
	}
	WildWord= new StringBuffer(JavaWord.toString());

	// @と+は同じ
    pos = WildWord.indexOf("@");
	while (pos>=0){
	    JavaWord.replace(pos,pos+1,"+");
	    pos = WildWord.indexOf("@",pos+1);
	}
	WildWord= new StringBuffer(JavaWord.toString());

	// <の前には\を付加する
    pos = WildWord.indexOf("<");
	// Each inserted backslash adds one character, so the offset grows by one per match. Example:
	// "<ab>" becomes "\<ab>" here and "\<ab\>" in the next stage.
	shift=0;
	while (pos>=0){
	    JavaWord.insert(pos+shift,"\\");
	    shift++;
	    pos = WildWord.indexOf("<",pos+1);
	}
	WildWord= new StringBuffer(JavaWord.toString());

	// >の前には\を付加する
	pos = WildWord.indexOf(">");
	shift=0;
	while (pos>=0){
	    JavaWord.insert(pos+shift,"\\");
	    shift++;
	    pos = WildWord.indexOf(">",pos+1);
	}
    return (JavaWord.toString());
    }

    /**
     * A void value, an unknown property or a wrapped failure all read as false, so a flag the
     * descriptor lacks behaves as switched off.
     */
    private boolean getRDPropertyValue(String name){
	try {
            Object o=getXReplaceDescriptor().getPropertyValue(name);
            if(AnyConverter.isVoid(o))
                return false;
            else
                return OptionalParamUtility.
                        getBoolean(name, o,false,true);

	} catch (com.sun.star.beans.UnknownPropertyException e) {
	    HelperUtilities.exception(e);
            return false;
        } catch (com.sun.star.lang.WrappedTargetException e) {
	    HelperUtilities.exception(e);
            return false;
	}
    }
    /*
      メソッド
    */

    public XReplacement Replacement()
            throws IllegalArgumentException {
	// The new replacement object shares this Find and the document's DocumentImpl state.
	return new ReplacementImpl(this, docImpl);
    }

    /**
     * Clears the formatting used as search criteria.
     */
    public void ClearFormatting() {
	try {
            // An empty array removes every attribute condition from the search.
            PropertyValue[] o= new PropertyValue[0];
            docImpl.getPropertyReplace().setSearchAttributes(o);
	} catch (com.sun.star.beans.UnknownPropertyException e) {
	    HelperUtilities.exception(e);
        } catch (com.sun.star.lang.IllegalArgumentException e) {
            HelperUtilities.exception(e);
        }
    }

    public boolean getFound() {
	// 検索の結果はDocumentImplからもってくる

        Object o=docImpl.getUnsupportedReplaceProp().get("Found");
        // Reads the value stored by the last Execute on any Find for the same document.
        return ( (Boolean) o).booleanValue();
    }
}
