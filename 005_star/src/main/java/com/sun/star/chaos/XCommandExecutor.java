package com.sun.star.chaos;

/**
 * administer the execution of commands.
 *
 */
public interface XCommandExecutor extends com.sun.star.uno.XInterface {
	public static final com.sun.star.uno.Uik UIK = new com.sun.star.uno.Uik(-500695036, (short)13270, (short)4561, -1430388576, 614290832);
	/**
	 * Parameter positions count every Java argument. aArgs is 1 and xCallback is 2 because
	 * aCommand, at 0, has no entry. Keep these positions and name strings in step with the
	 * signatures of execute and cancel if either changes.
	 */
	public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = new com.sun.star.lib.uno.typeinfo.TypeInfo[]{
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("queryCommands", 0, 32),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("execute", 1, 0),
		new com.sun.star.lib.uno.typeinfo.ParameterTypeInfo("aArgs", "execute", 1, 64),
		new com.sun.star.lib.uno.typeinfo.ParameterTypeInfo("xCallback", "execute", 2, 128),
		new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("cancel", 2, 16),
		new com.sun.star.lib.uno.typeinfo.ParameterTypeInfo("xCommandId", "cancel", 0, 128)
		};
	public static final Object UNORUNTIMEDATA = null;
    /**
     * queries all available commands addressable via execute.
     *
     * @return a list of identifiers of commands
     */
    String[] queryCommands() throws com.sun.star.uno.RuntimeException;

    /**
     * executes the command
     *
     * @param aCommand command to be executed. the command has to be available by
     * queryCommands()
     * @param aArgs arguments for the command
     * @param xCallback callback to inform about execution status
     */
    void execute(String aCommand, Object aArgs, XStatusCallback xCallback) throws UnknownCommandException, com.sun.star.lang.IllegalArgumentException, com.sun.star.lang.WrappedTargetException, com.sun.star.uno.RuntimeException;

    /**
     * cancels an executing command
     *
     * @param xCommandId id received on start of execute()
     */
    void cancel(Object xCommandId) throws com.sun.star.uno.RuntimeException;
}

// ---------- __END__ (com.sun.star.chaos.XCommandExecutor)-------------------------
