/*
 * Reaches the document's text sections through the model's sections supplier and returns the
 * section at index zero. It returns null when that lookup throws IndexOutOfBoundsException or
 * WrappedTargetException, which are only logged as warnings.
 */
package com.sun.star.helper.writer;

import com.sun.star.container.XIndexAccess;
import com.sun.star.frame.XModel;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.text.XTextSection;
import com.sun.star.text.XTextSectionsSupplier;

public class SectionUtilities {
    
    private SectionUtilities () {}

    public static XTextSection getSectionByPageNumber (XModel model, int rangeCurrentPageNum)
    throws com.sun.star.lang.IllegalArgumentException
    {
        XTextSection result = null;
        DebugHelper.writeDebug( "getting textsectionsupplier" );
        // If the model or the sections collection cannot be taken as the requested interface, the
        // IllegalArgumentException from getObject leaves this method.
        XTextSectionsSupplier xSectionsSupplier =(XTextSectionsSupplier) OptionalParamUtility.getObject( XTextSectionsSupplier.class, model);
        DebugHelper.writeDebug( "getting indexaccess" );
        XIndexAccess xIdx = (XIndexAccess)OptionalParamUtility.getObject( XIndexAccess.class, xSectionsSupplier.getTextSections());
        // The count is only written to debug output and does not guard the lookup below.
        int count = xIdx.getCount();
        DebugHelper.writeDebug( "Elements: " + count );
        DebugHelper.writeDebug( "Returning the first one" );
        try {
            // With zero sections, getByIndex(0) throws IndexOutOfBoundsException, so result stays
            // null.
            result = (XTextSection)OptionalParamUtility.getObject( XTextSection.class, xIdx.getByIndex( 0 ) );
        } catch (com.sun.star.lang.IndexOutOfBoundsException e) {
            DebugHelper.warning(e);
        } catch (WrappedTargetException e) {
            DebugHelper.warning(e);
        }
        return result;
    }
}
