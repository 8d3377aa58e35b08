/*
 * Wraps one document text section for the helper layer. Range builds a RangeImpl from the
 * section's anchor, and Headers and Footers build header and footer collections with this object
 * as their parent. The restart-numbering flag lives only in this object's memory.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XTextRange;
import com.sun.star.text.XTextSection;

public class SectionImpl extends HelperInterfaceAdaptor implements XSection, XUnoAccess {

    /** Special constructor */
    public SectionImpl( SectionsImpl parentSections, XTextSection xTxtSec)  throws com.sun.star.lang.IllegalArgumentException {
        super( __serviceName, parentSections);
        // Any IllegalArgumentException from OptionalParamUtility.getObject leaves the constructor,
        // so no instance is built with that argument.
        xTextSec = (XTextSection)OptionalParamUtility.getObject(XTextSection.class,xTxtSec);
    }

    //Implements the Section service (Section object) from the ScMSO
    protected final static String __serviceName = "com.sun.star.helper.writer.Section";

    private XTextSection xTextSec = null;

    /**
     * Starts false and is read and written only through the two accessors below; nothing here
     * applies it to the section itself.
     */
    private boolean RestartNumberingAtSection = false;

    public XRange Range() throws BasicErrorException {
        XTextRange xRange = null;
        XTextRange xAnchor = xTextSec.getAnchor();
        try {
            xRange = (XTextRange)OptionalParamUtility.getObject(XTextRange.class,xAnchor);
        }
        catch(com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        }
        // The same anchor range is passed as both range arguments of the new RangeImpl.
        return new RangeImpl( this , xRange, xRange);
    }

    public XHeadersFooters Headers()  throws BasicErrorException {
        // The boolean picks the kind: true here gives headers, and false in Footers gives footers.
        return new HeadersFootersImpl(this,true);
    }

    public XHeadersFooters Footers()  throws BasicErrorException{
        return new HeadersFootersImpl(this,false);
    }

    protected XTextSection getXTextSection() {
        return xTextSec;
    }

    protected boolean getRestartNumberingAtSection() {
        return RestartNumberingAtSection;
    }

    protected void setRestartNumberingAtSection(boolean b) {
        RestartNumberingAtSection = b;
    }

    @Override
    public Object getUnoObject() throws BasicErrorException {
        // Gives back the same wrapped section object that getXTextSection returns.
        return xTextSec;
    }
}
