package com.sun.star.helper.common;

import com.sun.star.beans.PropertyValue;
import com.sun.star.frame.XDispatch;
import com.sun.star.frame.XDispatchHelper;
import com.sun.star.frame.XDispatchProvider;
import com.sun.star.frame.XFrame;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.util.URL;

/**
 * The DispatchCommand class and its method are used to execute dispatches.
 * Additionally to the query access of the DispatchProvider this class supports
 * execution of the dispatch.
 */
public class DispatchCommand
{

    /**
     * execute a dispatch from without additional parameters. The correct application for this
     * dispatch is searched by the dispatch helper by the frame and the dispatch given.
     * @param  sdispatch dispatch to be executed
     * @param  xFrame frame in which the dispatch should be executed
     * @return responde to the execute command
     */
    public static Object execute(String sdispatch, XFrame xFrame)
    {
        // Runs the dispatch with no arguments.
        return execute(sdispatch, xFrame,  new PropertyValue[0]);
    }


    /**
     * execute a dispatch. The correct application for this dispatch is searched by the dispatch
     * helper by the frame and the dispatch given.
     * @param  sdispatch dispatch to be executed
     * @param  xFrame frame in which the dispatch should be executed
     * @param  aArgumentArray array with the arguments for the dispatch
     * @return responde to the execute command
     */
    public static Object execute(String sdispatch, XFrame xFrame, PropertyValue[] aArgumentArray)
    {
        Object oResponde = null;
        // A null argument array is treated like an empty one.
        if ( aArgumentArray == null ) aArgumentArray = new PropertyValue[0];
        try
        {
            // Get the dispatch helper.
            Object oDispatchHelper =
                    ApplicationImpl.getXMultiServiceFactory().createInstance("com.sun.star.frame.DispatchHelper");
          XDispatchHelper xDispatchHelper =
              (XDispatchHelper) UnoRuntime.queryInterface(
                XDispatchHelper.class, oDispatchHelper);


          XDispatchProvider xDispatchProvider =
             (XDispatchProvider) UnoRuntime.queryInterface(
             XDispatchProvider.class, xFrame );

          // Passes an empty target frame name and search flags 0. oResponde stays null if any step
          // fails.
          oResponde = xDispatchHelper.executeDispatch( xDispatchProvider, sdispatch, "", 0, aArgumentArray );

        } catch ( com.sun.star.uno.Exception exAny ) { HelperUtilities.exception( exAny ); }
        return oResponde;
    }

    /**
     * execute a dispatch. The correct application for this dispatch is searched by the dispatch
     * helper by the frame and the dispatch given.
     * @param  sdispatch dispatch to be executed
     * @param  xFrame frame in which the dispatch should be executed
     * @param  aArgument Property for the dispatch
     */
    public static Object execute(String sdispatch, XFrame xFrame, PropertyValue aArgument)
    {
        // Wraps the single argument so the array overload does the work.
        PropertyValue[] aArguments = new PropertyValue[1];
        aArguments[0] = aArgument;
        return execute( sdispatch, xFrame,  aArguments );
    }

    /**
     * get a object which implement the dispatch interface.
     * @param  aURL URL object with the command
     * @param  xFrame frame in which the dispatch should be executed
     */
    public static XDispatch query(URL aURL, XFrame xFrame)
    {
        // Targets the given frame itself ("_self") with no search flags.
        return query( aURL, xFrame, "_self", 0);
    }


    /**
     * get a object which implement the dispatch interface.
     * @param  aURL URL object with the command
     * @param  xFrame frame in which the dispatch should be executed
     * @param  sTargetFrameName name for the target frame
     * @param  iSearchFlags for the search flags
     */
    public static XDispatch query(URL aURL, XFrame xFrame, String sTargetFrameName, int iSearchFlags)
    {
        XDispatch xDispatch = null;
        // queryInterface returns null when xFrame lacks XDispatchProvider, and the next line needs
        // a non-null provider. A null result from queryDispatch means no handler for the URL.
        XDispatchProvider xDispatchProvider = (XDispatchProvider) UnoRuntime.queryInterface(
                XDispatchProvider.class, xFrame );
        xDispatch = xDispatchProvider.queryDispatch( aURL, sTargetFrameName, iSearchFlags);
        return xDispatch;
    }

}
