/*
 * Declares the UNO interface for a handler that creates a dialog, copies text and handles events.
 * UNOTYPEINFO supplies its method metadata to the UNO Java runtime.
 */
package com.sun.star.test;

public interface XTestDialogHandler extends com.sun.star.uno.XInterface 
{

	/**
	 * The second argument of each entry matches the method's position in the declarations below,
	 * so entries and declarations must stay in the same order.
	 */
	public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO =
	{
			new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("createDialog", 0, 0),
			new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("copyText", 1, 0),
			new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("handleEvent", 2, 0),
			new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("handleEventWithArguments", 3, 0),
	};

	public abstract java.lang.String createDialog(java.lang.String dialogURL, com.sun.star.frame.XModel model, com.sun.star.frame.XFrame parentFrame);

	public abstract void copyText(com.sun.star.awt.XDialog the_dialog, java.lang.Object eventObject);

	public abstract void handleEvent();

	public abstract void handleEventWithArguments(com.sun.star.awt.XDialog the_dialog, java.lang.Object eventObject);
}
