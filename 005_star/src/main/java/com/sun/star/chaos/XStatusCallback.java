package com.sun.star.chaos;

/**
 * receives information from a command execution.
 *
 */
public interface XStatusCallback extends com.sun.star.uno.XInterface {
	public static final com.sun.star.uno.Uik UIK = new com.sun.star.uno.Uik(-500695035, (short)13270, (short)4561, -1430388576, 614290832);
	/**
	 * Indices follow the declaration order started, done, cancelled, error, result, and all five
	 * methods share one flag value. The event arguments and the int codes have no parameter
	 * entries. An entry added for nError would take position 1.
	 */
	public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = new com.sun.star.lib.uno.typeinfo.TypeInfo[]{
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("started", 0, 16),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("done", 1, 16),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("cancelled", 2, 16),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("error", 3, 16),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("result", 4, 16)
		};
	public static final Object UNORUNTIMEDATA = null;
    /**
     * the command was started.
     *
     * @param event the event info
     */
    void started(StatusCallbackEvent event) throws com.sun.star.uno.RuntimeException;

    /**
     * the command was successfully finished.
     *
     * @param event event information
     */
    void done(StatusCallbackEvent event) throws com.sun.star.uno.RuntimeException;

    /**
     * the command was cancelled.
     *
     * @param event event information
     */
    void cancelled(StatusCallbackEvent event) throws com.sun.star.uno.RuntimeException;

    /**
     * an error occured during command execution
     *
     * @param event event information
     * @param nError the error
     */
    void error(StatusCallbackEvent event, int nError) throws com.sun.star.uno.RuntimeException;

    /**
     * result from a command execution.
     *
     * @param event event information
     * @param nResponse the return code for the specified result
     * @param aResult the result arguments
     */
    void result(StatusCallbackEvent event, int nResponse, String aResult) throws com.sun.star.uno.RuntimeException;
}

// ---------- __END__ (com.sun.star.chaos.XStatusCallback)-------------------------
