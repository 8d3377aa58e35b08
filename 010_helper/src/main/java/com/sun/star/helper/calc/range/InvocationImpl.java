/*
 * Stores a reflected public method with its target object, so the call can be made later through
 * invoke.
 */
package com.sun.star.helper.calc.range;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class InvocationImpl{

	Class mparamclass;
	Method mMethod;
	Object mObject;
	boolean mWithParam;
	static final Object[] EMPTY_ARRAY = new Object[0];

	//empty Constructor needed sometimes
	public InvocationImpl(){
		//do nothing;
	}

	public InvocationImpl(String methodname, Object oObject) throws NoSuchMethodException{
		this(methodname,oObject,null);
	}

	public InvocationImpl(String methodname, Object oObject,Class[] oClass) throws NoSuchMethodException{
		// A null parameter-type array looks up the public method with no parameters; getMethod
		// throws NoSuchMethodException if no public method matches.
		this(((oClass==null)?(oObject.getClass().getMethod(methodname, null)):
			(oObject.getClass().getMethod(methodname,oClass))),oObject,oClass);
	}

	public InvocationImpl(Method oMethod, Object oObject,Class[] oClass){
		mMethod = oMethod;
		mObject = oObject;
		mWithParam = !(oClass==null);
	}

	public Object invoke(Object[] o) throws IllegalAccessException, InvocationTargetException{
		// Without parameter types, the passed array is ignored and an empty argument array is
		// used, so a no-argument method is called even when o is non-null.
		return (mWithParam)?(mMethod.invoke(mObject,o)):(mMethod.invoke(mObject, EMPTY_ARRAY));
	}
	
}
