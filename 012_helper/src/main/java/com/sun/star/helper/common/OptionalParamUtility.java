package com.sun.star.helper.common;

import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.Type;

public class OptionalParamUtility {
	/**
	 * Interface for constants describing different error types.
	 */
	private static interface ErrorType {
		/**
		 * Recognized error type: Missing value for any kind of parameter. 
		 */
		public static final int missing = 0;
		
		/**
		 * Recognized error type: Invalid value for any kind of parameter. 
		 */
		public static final int wrongtype = 1;
		
		/**
		 * Recognized error type: Missing value for mandatory parameter. 
		 */
		public static final int mandatory = 2;
	}
	
	/**
	 * Generates a user-readable error message for the specified error type.
	 */
	private static String getLocalizedErrorMessage(final String prefix, final String typeName, final int error) {
		// Example: wrongtype with prefix "Row" and typeName "Long" gives "Invalid value for
		// parameter Row, expecting Long"; mandatory gives "Missing value for mandatory parameter
		// Row".
		String name = "";
		String detailedcomment = "";
		String type = "Missing";
		
		switch(error) {
			case ErrorType.missing:
				// No action needed
				break;
				
			case ErrorType.wrongtype:
				type = "Invalid";
				detailedcomment = ", expecting " + typeName;
				break;
				
			case ErrorType.mandatory:
				name = "mandatory ";
				break;
				
			default:
				// Only the three ErrorType codes reach this; every caller path replaces the
				// initial -1 before throwing.
				throw new IllegalArgumentException("ERROR: Invalid error code");
		}
		
		return type + " value for " + name + "parameter " + prefix + detailedcomment;
	}

	/**
	 * A null value counts as missing even when a default is given; only a void value falls back to
	 * notgiven, and only when optional with a non-null default.
	 */
	public static String getString(final String prefix, final Object o, final String notgiven, final boolean mandatory) {
		int error = -1;
		
		if (o != null) {
			try {
				if (!AnyConverter.isVoid(o)) {
					return AnyConverter.toString(o);
				}
				// No user-defined data exists
				if ( !mandatory && (notgiven != null) ) {
					// The parameter is optional and a default value is provided
					return notgiven;
				}
				error = mandatory ? ErrorType.mandatory : ErrorType.missing;
			}
			catch (com.sun.star.lang.IllegalArgumentException e) {
				// Invalid data for String type
				error = ErrorType.wrongtype;
			}
		}
		else {
			error = ErrorType.missing;
		}
		
		// Some data doesn't exist or is invalid (we shouldn't reach here if
		// user-defined data were valid)
		throw new IllegalArgumentException(getLocalizedErrorMessage(prefix, "String", error));
	}

	/**
	 * Long.MIN_VALUE as notgiven means there is no default, so an optional void value then throws.
	 */
	public static long getLong(final String prefix, final Object o, final long notgiven, final boolean mandatory) {
		int error = -1;
		
		if (o != null) {
			try {
				if (!AnyConverter.isVoid(o)) {
					return AnyConverter.toLong(o);
				}
				// No user-defined data exists
				if ( !mandatory && (notgiven != Long.MIN_VALUE) ) {
					// The parameter is optional and a default value is provided
					return notgiven;
				}
				error = mandatory ? ErrorType.mandatory : ErrorType.missing;
			}
			catch (com.sun.star.lang.IllegalArgumentException e) {
				// Invalid data for Long type
				error = ErrorType.wrongtype;
			}
		}
		else {
			error = ErrorType.missing;
		}
		
		// Some data doesn't exist or is invalid (we shouldn't reach here if
		// user-defined data were valid)
		throw new IllegalArgumentException(getLocalizedErrorMessage(prefix, "Long", error));
	}

	/**
	 * There is no sentinel here: an optional void value always yields notgiven.
	 */
	public static boolean getBoolean(final String prefix, final Object o, final boolean notgiven, final boolean mandatory) {
		int error = -1;
		
		if (o != null) {
			try {
				if (!AnyConverter.isVoid(o)) {
					return AnyConverter.toBoolean(o);
				}
				// No user-defined data exists
				if (!mandatory) {
					// The parameter is optional, so the default value is returned
					return notgiven;
				}
				error = mandatory ? ErrorType.mandatory : ErrorType.missing;
			}
			catch (com.sun.star.lang.IllegalArgumentException e) {
				// Invalid data for Boolean type
				error = ErrorType.wrongtype;
			}
		}
		else {
			error = ErrorType.missing;
		}
		
		// Some data doesn't exist or is invalid (we shouldn't reach here if
		// user-defined data were valid)
		throw new IllegalArgumentException(getLocalizedErrorMessage(prefix, "Boolean", error));
	}

	public static int getEnumValue(final String prefix, final Object o, final com.sun.star.uno.Enum notgiven, final boolean mandatory) {
		// notgiven must not be null, since its value is read before o is examined.
		return (int) getAnyNumber(prefix, o, notgiven.getValue(), mandatory);
	}

	/**
	 * Accepts byte, short, int and long values only, each widened to long.
	 */
	public static long getAnyNumber(final String prefix, final Object o, final long notgiven, final boolean mandatory) {
		int error = -1;
		
		if (o != null) {
			try {
				if (AnyConverter.isVoid(o)) {
					// No user-defined data exists
					if (!mandatory) {
						// The parameter is optional, so the default value is returned
						return notgiven;
					}
				}
				else {
					if (AnyConverter.isByte(o)) {
						return AnyConverter.toByte(o);
					}
					
					if (AnyConverter.isShort(o)) {
						return AnyConverter.toShort(o);
					}
					
					if (AnyConverter.isInt(o)) {
						return AnyConverter.toInt(o);
					}
					
					if (AnyConverter.isLong(o)) {
						return AnyConverter.toLong(o);
					}
				}
				// Reached for a mandatory void value and also for a non-void value of any other
				// type, such as a double or a string.
				error = mandatory ? ErrorType.mandatory : ErrorType.missing;
			}
			catch (com.sun.star.lang.IllegalArgumentException e) {
				// Invalid data for a number type
				error = ErrorType.wrongtype;
			}
		}
		else {
			error = ErrorType.missing;
		}
		
		// Some data doesn't exist or is invalid (we shouldn't reach here if
		// user-defined data were valid)
		throw new IllegalArgumentException(getLocalizedErrorMessage(prefix, "Byte", error));
	}

	public static byte getByte(final String prefix, final Object o, final byte notgiven, final boolean mandatory) {
		int error = -1;
		
		if (o != null) {
			try {
				if (!AnyConverter.isVoid(o)) {
					return AnyConverter.toByte(o);
				}
				// No user-defined data exists
				if (!mandatory) {
					// The parameter is optional, so the default value is returned
					return notgiven;
				}
				error = mandatory ? ErrorType.mandatory : ErrorType.missing;
			}
			catch (com.sun.star.lang.IllegalArgumentException e) {
				// Invalid data for Byte type
				error = ErrorType.wrongtype;
			}
		}
		else {
			error = ErrorType.missing;
		}
		
		// Some data doesn't exist or is invalid (we shouldn't reach here if
		// user-defined data were valid)
		throw new IllegalArgumentException(getLocalizedErrorMessage(prefix, "Byte", error));
	}

	/**
	 * Integer.MIN_VALUE as notgiven means there is no default, so an optional void value then
	 * throws.
	 */
	public static int getInt(final String prefix, final Object o, final int notgiven, final boolean mandatory) {
		int error = -1;
		
		if (o != null) {
			try {
				if (!AnyConverter.isVoid(o)) {
					return AnyConverter.toInt(o);
				}
				// No user-defined data exists
				if (!mandatory && (notgiven != Integer.MIN_VALUE)) {
					// The parameter is optional and a default value is provided
					return notgiven;
				}
				error = mandatory ? ErrorType.mandatory : ErrorType.missing;
			}
			catch (com.sun.star.lang.IllegalArgumentException e) {
				// Invalid data for Integer type
				error = ErrorType.wrongtype;
			}
		}
		else {
			error = ErrorType.missing;
		}
		
		// Some data doesn't exist or is invalid (we shouldn't reach here if
		// user-defined data were valid)
		throw new IllegalArgumentException(getLocalizedErrorMessage(prefix, "Integer", error));
	}

	/**
	 * Throws the checked UNO IllegalArgumentException, unlike the other getters, which throw
	 * java.lang.IllegalArgumentException; the message names targetType.
	 */
	public static Object getObject(final String prefix, final Object o, final Object defaultValue, final boolean mandatory, final Type targetType)
																		throws com.sun.star.lang.IllegalArgumentException {
		int error = -1;
		
		if (o != null) {
			try {
				if (!AnyConverter.isVoid(o)) {
					return AnyConverter.toObject(targetType, o);
				}
				// No user-defined data exists
				if ( !mandatory && (defaultValue != null) ) {
					// The parameter is optional and a default value is provided
					return defaultValue;
				}
				error = mandatory ? ErrorType.mandatory : ErrorType.missing;
			}
			catch (com.sun.star.lang.IllegalArgumentException e) {
				// Invalid data for given type
				error = ErrorType.wrongtype;
			}
		}
		else {
			error = ErrorType.missing;
		}
		
		// Some data doesn't exist or is invalid (we shouldn't reach here if
		// user-defined data were valid)
		throw new com.sun.star.lang.IllegalArgumentException(getLocalizedErrorMessage(prefix, targetType.getTypeName(), error));
	}
	
	// Convenience method: no parameter name, the data is mandatory, and there's no default value
	public static Object getObject(final Object o, final Type targetType) throws com.sun.star.lang.IllegalArgumentException {
		// The empty prefix leaves the parameter name blank in any error message.
		return getObject("", o, null, true, targetType);
	}
	
	// Convenience method: no parameter name, the data is mandatory, and there's no default value
	public static Object getObject(final Class t, final Object o) throws com.sun.star.lang.IllegalArgumentException {
		return getObject("", o, null, true, new Type(t));
	}
	
	
	/**
	 * Wraps s in single quotes when it holds a comma or a parenthesis, so a,b becomes 'a,b'; other
	 * strings are returned unchanged.
	 */
	private static String quoteIfNeed(final String s) {
		boolean p = false;
		
		if (s.indexOf(',') != -1) {
			p = true;
		}
		if (s.indexOf('(') != -1) {
			p = true;
		}
		if (s.indexOf(')') != -1) {
			p = true;
		}
		
		if (p == true) {
			StringBuffer buf = new StringBuffer();
			buf.append('\'').append(s).append('\'');
	
			return buf.toString();
		}
		else {
			return s;
		}
	}

	/** Converts the value to a form for using it by Application.Run (String, Any).
	 * */
	
	public static String getAsStringForApplicationRun(final String prefix, final Object o, final String notgiven, final boolean mandatory) {
		int error = -1;
		
		if (o != null) {
			try {
				if (AnyConverter.isVoid(o)) {
					// No user-defined data exists
					if ( !mandatory && (notgiven != null) ) {
						// The parameter is optional and a default value is provided
						return notgiven;
					}
				}
				else {
					// Strings are tested first, and integral types before real ones, so whole
					// numbers print without a fractional part: an Integer 7 gives 7.
					if (AnyConverter.isString(o)) {
						return quoteIfNeed(AnyConverter.toString(o));
					}
					else if (NumericalHelper.isInteger(o)) {
						return String.valueOf(NumericalHelper.toLong(o));
					}
					else if (NumericalHelper.isRealNumber(o)) {
						return MathUtilities.convertDoubleToStringWithoutDot(NumericalHelper.toDouble(o));
					}
					else if (AnyConverter.isBoolean(o)) {
						// Booleans become lowercase true or false.
						return NumericalHelper.toBoolean(o) ? "true" : "false";
					}
				}
				error = mandatory ? ErrorType.mandatory : ErrorType.missing;
			}
			catch (com.sun.star.lang.IllegalArgumentException e) {
				// Invalid data for String type
				error = ErrorType.wrongtype;
			}
		}
		else {
			error = ErrorType.missing;
		}
		
		// Some data doesn't exist or is invalid (we shouldn't reach here if
		// user-defined data were valid)
		throw new IllegalArgumentException(getLocalizedErrorMessage(prefix, "String", error));
	}
}
