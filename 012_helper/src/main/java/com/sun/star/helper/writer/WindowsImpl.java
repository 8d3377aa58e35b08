/*
 * Presents Writer windows as a collection indexed from 1, whose content depends on the parent. For
 * a document parent it holds that document's open windows; for a Writer parent it holds every open
 * window of type swriter. An inner CollectionHelper cache fetches the frames and wraps each one in
 * a WindowImpl, and Count and both Item methods refresh it first with updateCache. A lookup by
 * name goes through the Writer documents collection instead of the cache.
 */
package com.sun.star.helper.writer;

import com.sun.star.frame.XController;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XModel;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.XApplication;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.helper.common.CollectionHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;

import java.util.ArrayList;

public class WindowsImpl extends HelperInterfaceAdaptor
    implements XWindows
{
    public WindowsImpl(HelperInterfaceAdaptor parent)
    {
        super(__serviceName, parent);
    }

    ///////////////////////////////////////////////////////////////////////////
    // implementation

    //---------------------------------------------------------------------------------------
    public XHelperInterface getParent()
    {
        return getParentHelper();
    }

    //---------------------------------------------------------------------------------------
    public XApplication Application()
    {
        return ApplicationImpl.getInstance();
    }

    //---------------------------------------------------------------------------------------
    public int Count()
    {
        // Refreshing first makes the count reflect windows opened or closed since the last call.
        itemWindows.updateCache();
        return itemWindows.count();
    }

    //---------------------------------------------------------------------------------------
    public XWindow getActiveWindow()
    {
        // The current model comes from HelperUtilities, and the frame of its current controller is
        // the candidate active window.
        XModel aModel = HelperUtilities.getCurrentModel();
        XFrame aFrame = aModel.getCurrentController().getFrame();

        if(getParent() instanceof XDocument) {
            // Models are compared by reference; a match means the current frame belongs to this
            // document.
            if(this.getXModel() == aModel)
                return getWindow(aFrame);
        }
        else if(getParent() instanceof XWriter) {
            //<swriter>...
            if ("swriter".equals(HelperUtilities.getModelDocumentType(aModel)))
                return getWindow(aFrame);
        }

        // Reached when the current window lies outside this collection's scope, for example a
        // frame of another document, so the first window is returned.
        return Item(1); // the index starts at one
    }

    // index: a number from 1 to Count() or a string with the name of the document
    // whose active window is wanted.
	//---------------------------------------------------------------------------------------
    public XWindow Item(Object index) 
    {
        // Null or void indexes are rejected with java.lang.IllegalArgumentException before the
        // cache is touched.
        if(index == null || AnyConverter.isVoid( index))
            throw new IllegalArgumentException( "Unknown window " + index);

        itemWindows.updateCache();
        try {
            if(AnyConverter.isString(index)) {
                String docName = AnyConverter.toString( index);
                ApplicationImpl.getInstance();
                // A string is taken as a document name; the Writer documents collection resolves
                // it, and that document's active window is returned.
                XDocument doc =
                    ApplicationImpl.getWriterImpl().getDocuments().Item( docName);
                return ((DocumentImpl) doc).getActiveWindow();
            } else {
                int wind_idx = (int)OptionalParamUtility.getAnyNumber("Index",index,1,true);
                // Converts the index counted from 1 into the cache's slot counted from 0, so index
                // 2 reads slot 1.
                return (XWindow)(itemWindows.item(wind_idx-1));
            }
        } catch(com.sun.star.lang.IllegalArgumentException exc) {
            // UNO argument errors are reported here; if that call returns, the Java exception
            // below is thrown.
            HelperUtilities.exception(exc);
        }
        throw new IllegalArgumentException( "Unknown window " + index);
    }

    public XWindow Item(int index) 
    {
        itemWindows.updateCache();
        // Same conversion from 1-based index to cache slot as Item(Object), but with no null or
        // type checks.
        return (XWindow)(itemWindows.item(index-1));
    }

    private class WindowsHelperCache extends CollectionHelper
    {
        WindowsHelperCache() { super(1); }

        /**
         * Parents other than a document or the Writer object add nothing, which leaves the
         * collection empty.
         */
        public void fetchImplementationObjects(ArrayList v)
        {
            HelperInterfaceAdaptor parent = (HelperInterfaceAdaptor)WindowsImpl.this.getParent();

            if(parent instanceof XDocument)
                //<swriter>: incl. support for more than one window per documents.
                HelperUtilities.appendOpenDocumentWindows
                    (v, (XModel)UnoRuntime.queryInterface(
                        XModel.class,
                        parent.getXModel()));
            else
                if(parent instanceof XWriter) //<swriter>
                    HelperUtilities.appendOpenWindows("swriter", v);
        }

        public boolean isValidImplementationObject(Object obj)
        {
            // Every fetched object is accepted.
            return true;
        }

        /**
         * Casts each object to XFrame, so the fetch step must supply frames.
         */
        public HelperInterfaceAdaptor createHelper(Object obj)
        {
            HelperInterfaceAdaptor newentry = null;
            if(WindowsImpl.this.getParent() instanceof XDocument) {
                // For a document parent the window comes from WriterImpl.getWindow, the same path
                // getWindow uses.
                newentry = WriterImpl.getWindow((XFrame)obj);
            } else {
                XController xController = ((XFrame) obj).getController();
                XModel xModel = xController.getModel();
                // Otherwise the owning document is found from the model of the frame's controller,
                // and a new WindowImpl is built for it.
                DocumentImpl aDocument = WriterImpl.getDocument(xModel);

                newentry = new WindowImpl(aDocument, (XFrame)obj);
            }
            return newentry;
        }
    }

    // access the window for the given frame
    public WindowImpl getWindow(XFrame xframe) 
    {
        if(getParent() instanceof XDocument)
            // We should use the implementation for this document
            return WriterImpl.getWindow(xframe);
        // Other parents get the helper for this frame through the cache's getOrCreateHelper, which
        // ends in createHelper.
        return (WindowImpl)itemWindows.getOrCreateHelper( xframe);
    }

    ///////////////////////////////////////////////////////////////////////////
    // attributes

    private WindowsHelperCache itemWindows = new WindowsHelperCache();

    //---------------------------------------------------------------------------------------
    protected static final String  __serviceName = "com.sun.star.helper.writer.Windows";
}
