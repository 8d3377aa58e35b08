package com.sun.star.helper.common;

import com.sun.star.beans.PropertyValue;
import com.sun.star.document.EventObject;
import com.sun.star.document.XEventListener;
import com.sun.star.frame.XModel;

/** Listens to document events and remembers the URL of an unloaded document
 * whose URL contains the given file prefix.
 */
public class DocumentListener implements XEventListener {

    private String sFilePrefix;
    private String sURL;

    /** Constructor */
    public DocumentListener(String prefixURL) {
        sFilePrefix = prefixURL;
        sURL = null;
    }

    private static final String ON_UNLOAD_NAME = "OnUnload";

    public void notifyEvent(com.sun.star.document.EventObject aEvent) {
        if ( (aEvent.EventName.equals(DocumentListener.ON_UNLOAD_NAME)) ) {
            handleUnloadEvent(aEvent);
        }

    }

    public void disposing(com.sun.star.lang.EventObject aEvent) {
    }

    public String getPrefixDocumentURL() {
        return sURL;
    }

    /** Try to get the url of the document.
     *  The URL argument of the model that sent the event is kept, if it contains
     *  the given prefix. Once a URL has been found, further events are ignored.
     *  @param event the document event
     */
    private void handleUnloadEvent(com.sun.star.document.EventObject event) {

        try {
            // look up the URL only if none was found before
            if (sURL == null) {
                XModel myModel = (XModel) OptionalParamUtility.getObject(XModel.class, event.Source);
                PropertyValue[] arg = myModel.getArgs();
                for (int i = 0 ; i < arg.length; i++) {

                    // This is the URL of the document
                    if (arg[i].Name.equals("URL")) {
                        try {
                            sURL = (String)arg[i].Value;
                        }
                        catch (ClassCastException oException) {
                            DebugHelper.writeInfo(oException.getMessage());
                        }
                        if (sURL.indexOf(sFilePrefix) == -1) {
                            sURL = null;
                        }
                    }
                }
                DebugHelper.writeDebug("URL: "+sURL);
            }
        }
        catch (com.sun.star.lang.IllegalArgumentException e) {
            DebugHelper.warning(e);
        }
    }

}
