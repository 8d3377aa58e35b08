package com.sun.star.helper.writer;

import com.sun.star.container.XIndexAccess;
import com.sun.star.container.XNameAccess;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.text.XTextSection;

/**
 *
 * This class implements the SectionS object for the scMSO.
 */
public class SectionsImpl extends HelperInterfaceAdaptor implements XSections, XUnoAccess {

    /** Special constructor */
    public SectionsImpl( DocumentImpl Parent,XNameAccess xNameAcc) throws com.sun.star.lang.IllegalArgumentException {
        super( __serviceName, Parent);
        textSections = (XNameAccess) OptionalParamUtility.getObject(XNameAccess.class, xNameAcc);
    }

    //Implements the Sections service (Sections object) from the ScMSO
    protected final static String __serviceName = "com.sun.star.helper.writer.Sections";

    private XNameAccess textSections = null;

    /** *This method returns the number of items in the Sections collection. */
    public int Count() throws BasicErrorException
    {
        // The number of sections equals the number of element names in the container.
        int numSects = 0;
        String[] aSectNameNor = null;
        try {
            String[] aSectNames = textSections.getElementNames();
            aSectNameNor = (String[])OptionalParamUtility.getObject( String[].class,aSectNames);
        }
        catch(com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        }
        numSects = aSectNameNor.length;
        return numSects;
    }

    /**
     * This method is implemented as property with a parameter; it returns
     * the section object at the given one-based index.
     */
    public XSection Item( float index ) throws BasicErrorException
    {
        XSection newSection = null;
        XIndexAccess xIndexAccess = null;
        Object section = null;
        // The index is rounded to the nearest whole number and then made zero-based. For example,
        // 2.4 gives element 1 and 2.5 gives element 2.
        int intIndex = Math.round(index);
        int iIndex = intIndex - 1;

        // get the text sections
        try {
            // The name container is used through index access, so positions follow that
            // container's index order.
            xIndexAccess = (XIndexAccess)OptionalParamUtility.getObject( XIndexAccess.class,textSections);
        }
        catch(com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        }
        // get the section with the given index
        try {
            section = xIndexAccess.getByIndex(iIndex);
        }
        catch(com.sun.star.lang.IndexOutOfBoundsException e) {
            // Index 0, negative indexes and indexes past the last section end here with error 341.
            DebugHelper.exception(341, "The requested member of the collection does not exist.");
        }
        catch(WrappedTargetException e) {
            DebugHelper.exception(e);
        }

        // create new SectionImpl Object with found TextSection
        try {
            // If no section was fetched, section is still null at this point.
            XTextSection xTextSec = (XTextSection)OptionalParamUtility.getObject( XTextSection.class,section);
            newSection = new SectionImpl( this , xTextSec );
        }
        catch(com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.exception(e);
        }
        return newSection;
    }
    @Override
    public Object getUnoObject() throws BasicErrorException {
        return textSections;
    }
}
