/*
 * Exposes the Writer windows as a 1-based collection whose scope depends on the parent: under a
 * document it holds that document model's open windows, and under the Writer application it holds
 * every open window of "swriter" type. An inner CollectionHelper subclass gathers the frames and
 * wraps each one in a window helper on demand. Count and both Item overloads refresh that cache
 * before reading it. getActiveWindow returns the helper for the current frame when that frame
 * falls in scope, and otherwise falls back to the first item.
 */
package com.sun.star.helper.writer;

import com.sun.star.frame.XFrame;
import com.sun.star.frame.XModel;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.CollectionHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

import java.util.ArrayList;

public class WindowsImpl extends HelperInterfaceAdaptor  implements XWindows{
    protected static final String __serviceName = "com.sun.star.helper.writer.Windows";
    /**
     * Built once in the constructor and re-filled by updateCache before every count or lookup, so
     * frames opened or closed in between are picked up.
     */
    private WindowsHelperCache itemWindows = null;

    public WindowsImpl (HelperInterfaceAdaptor parentObject)
    {
        super(__serviceName,parentObject);
        itemWindows = new WindowsHelperCache();
    }

    /**
     * The current model comes from the global helper, not from the parent. For a document parent
     * it must be the same model object (reference comparison); for a Writer parent it only has to
     * be a Writer document. Example: a spreadsheet is current under a Writer parent, so the result
     * is Item(1).
     */
    public XWindow getActiveWindow() throws BasicErrorException{
        XModel xModel = HelperUtilities.getCurrentModel();
        com.sun.star.frame.XFrame xFrame = xModel.getCurrentController().getFrame();
        Object parentObject = getParent();
        if (parentObject instanceof  XDocument) {
            if (getXModel() == xModel)
                return getWindow (xFrame);
        } else if (parentObject instanceof XWriter) {
            if ("swriter".equals (HelperUtilities.getModelDocumentType (xModel)))
                return getWindow (xFrame);
        }
        return Item(1);
    }

    public int Count() throws BasicErrorException{
        itemWindows.updateCache();
        return itemWindows.count();
    }

    /**
     * A string names a document: it is resolved through the Writer application's documents
     * collection, and that document's active window is returned without using this cache. Any
     * other value is read as a 1-based number. A null or void index ends in an
     * IllegalArgumentException naming the index.
     */
    public XWindow Item(Object Index) throws BasicErrorException{
        if (Index != null && ! AnyConverter.isVoid (Index)){
            itemWindows.updateCache();
            try {
                if(AnyConverter.isString(Index)){
                    String sIndex = AnyConverter.toString(Index);
                    ApplicationImpl.getInstance();
                    DocumentImpl docImple = (DocumentImpl)ApplicationImpl.getWriterImpl().getDocuments().Item(sIndex);
                    return docImple.getActiveWindow();
                }
                else {
                    // Example: Index 2 becomes cache position 1.
                    int index = (int)OptionalParamUtility.getAnyNumber("Index", Index, 1, true);
                    return (XWindow) itemWindows.item(index-1);
                }
            } catch (com.sun.star.lang.IllegalArgumentException ex){
                HelperUtilities.exception(ex);
            }
        }
        throw new IllegalArgumentException ("Unknown window " + Index);
    }
    
    /**
     * Same 1-based to 0-based mapping as the Object overload, but with no void or type checks.
     */
    public XWindow Item(int index) throws BasicErrorException{
        itemWindows.updateCache();
        return (XWindow) itemWindows.item(index-1);
    }

    /**
     * A document parent defers to WriterImpl's own window lookup; any other parent reuses or
     * creates the helper through this cache, which calls createHelper on a miss.
     */
    public WindowImpl getWindow (XFrame xFrame) throws BasicErrorException {
        Object parentObject = getParent ();
        if (parentObject instanceof XDocument) {
            return WriterImpl.getWindow (xFrame);
        
        } else {
            return (WindowImpl) itemWindows.getOrCreateHelper (xFrame);
        }
    }

    private class WindowsHelperCache extends CollectionHelper {
        WindowsHelperCache (){
            super(1);
        }

        @Override
        public void fetchImplementationObjects( ArrayList aObjectList ) throws BasicErrorException
        {
            // Cast so that getXModel is reachable on the parent.
            HelperInterfaceAdaptor parentObject = (HelperInterfaceAdaptor) WindowsImpl.this.getParent ();
            if (parentObject instanceof XDocument) {
                XModel xModel = UnoRuntime.queryInterface(XModel.class,
                                                        parentObject.getXModel());
                HelperUtilities.appendOpenDocumentWindows( aObjectList, xModel );
            } else if (parentObject instanceof XWriter) {
                // For a parent that is neither a document nor Writer, nothing is appended.
                HelperUtilities.appendOpenWindows( "swriter", aObjectList );
            }
        }

        @Override
        public boolean isValidImplementationObject( Object aImpl )
        {
            // Every fetched frame is accepted.
            return true;
        }

        @Override
        public HelperInterfaceAdaptor createHelper( Object aImplementationObject ) throws BasicErrorException {
            Object parentObject = WindowsImpl.this.getParent ();
            if (parentObject instanceof XDocument) {
                return WriterImpl.getWindow ( (XFrame) aImplementationObject);
            } else { // create window on the fly
                // The frame's controller supplies the model, which WriterImpl maps to its document
                // helper. That helper becomes the new window's parent.
                XModel xModel = ( (XFrame) aImplementationObject).getController ().getModel ();
                DocumentImpl document= WriterImpl.getDocument (xModel);
                return new WindowImpl (document, (XFrame) aImplementationObject);
            }
        }

    }

}
