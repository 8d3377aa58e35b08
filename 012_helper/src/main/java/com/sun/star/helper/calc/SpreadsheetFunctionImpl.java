/*
 * Exposes spreadsheet worksheet functions by forwarding each one, by name, to a FunctionAccess
 * service that the constructor creates once and keeps in mxFuncAccessService. Fixed-arity numeric
 * and text functions go through the calculateDouble and calculateString overloads. These box the
 * arguments, call callFunction, and turn any result of the wrong type, or a caught lookup or
 * argument failure, into 0 or the empty string. Functions with many optional arguments go through
 * calculateDoublefromAny, which first rewrites each argument: arrays become double[][] via
 * getDoubleArrayfromObject, and wrapped ranges become an Any typed as XCellRange via
 * getCellRangeFromObject. Methods that require ranges check that the wrapped objects are RangeImpl
 * before building their arguments, and otherwise report error code 5 through DebugHelper. The
 * constructor must have obtained the service for any method to return a computed result.
 */
package com.sun.star.helper.calc;

import com.sun.star.container.NoSuchElementException;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.calc.range.RangeImpl;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sheet.XFunctionAccess;
import com.sun.star.table.XCellRange;
import com.sun.star.uno.Any;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.Type;
import com.sun.star.uno.UnoRuntime;

import java.lang.reflect.Array;
import java.util.Vector;

/**
 * Holds one FunctionAccess reference per instance; only the constructor assigns it, and every
 * worksheet method reads it.
 */
public class SpreadsheetFunctionImpl extends HelperInterfaceAdaptor implements 
		XWorksheetFunction {

	/** Name of the service */
    protected static final String __serviceName =
        "com.sun.star.helper.calc.SpreadsheetFunction";
    
    /**
     * Used only inside the constructor, to create the FunctionAccess service; nothing else in the
     * class reads it.
     */
    XMultiServiceFactory xMultiServiceFactory = null;
    
    /**
     * Null when the service could not be created or does not support XFunctionAccess. The
     * calculate helpers, pi, Replace, ReplaceB, Rept and ZTest test it and return 0 or the empty
     * string in that case. The range methods call it without that test.
     */
    XFunctionAccess mxFuncAccessService = null;
    
    /**
     * Passes the service name to the HelperInterfaceAdaptor base first, then creates and narrows
     * the FunctionAccess service. A NoSuchElementException or any other UNO exception leaves
     * mxFuncAccessService null instead of propagating, so construction completes even without the
     * service.
     */
    public SpreadsheetFunctionImpl(HelperInterfaceAdaptor superClass) {
        super(__serviceName, superClass);
        try {
            xMultiServiceFactory = ApplicationImpl.getXMultiServiceFactory();
            Object oFuncAccess = xMultiServiceFactory
                    .createInstance("com.sun.star.sheet.FunctionAccess");
            // UnoRuntime.queryInterface returns null when the created object lacks
            // XFunctionAccess, and the calculate helpers then behave as if no service existed.
            mxFuncAccessService = (XFunctionAccess) UnoRuntime.queryInterface(
                    XFunctionAccess.class, oFuncAccess);
        } catch (com.sun.star.container.NoSuchElementException c) {
            // Both handlers have the same effect: the field stays null and later helper calls
            // short-circuit to their default results.
            mxFuncAccessService = null;
        } catch (com.sun.star.uno.Exception u) {
            mxFuncAccessService = null;
        }
    }

    /**
     * Boxes x as a Double, calls the named function and returns its numeric result. Several cases
     * all yield 0: a missing service, a result that is not a Double, a NoSuchElementException for
     * a name the service does not know, and an IllegalArgumentException for rejected arguments. A
     * caller therefore cannot tell these cases from a genuine zero.
     */
    protected double calculateDouble(String sFunctionName, double x) {
        Object[] aArgs = new Object[1];

        if (mxFuncAccessService != null) {
            aArgs[0] = new Double(x);

            try {
                Object oResult = mxFuncAccessService.callFunction(sFunctionName, aArgs);

                // Only an exact Double is unwrapped; any other result type, including null, falls
                // to the 0 branch.
                if (!(oResult instanceof Double)) {
                    return 0;
                } else {
                    return ((Double) oResult).doubleValue();
                }
            } catch (com.sun.star.container.NoSuchElementException c) {
                return 0;
            } catch (com.sun.star.lang.IllegalArgumentException i) {
                return 0;
            }

        } else {
            return 0;
        }
    }

    /**
     * Two-argument form of the same pattern. The service receives x first and y second, so
     * Atan2(x, y) and Power(x, y) keep the caller's order. Missing service, wrong result type and
     * the two caught exceptions still map to 0.
     */
    protected double calculateDouble(String sFunctionName, double x, double y) {
        Object[] aArgs = new Object[2];

        if (mxFuncAccessService != null) {
            try {
                aArgs[0] = new Double(x);
                aArgs[1] = new Double(y);

                Object oResult = mxFuncAccessService.callFunction(sFunctionName, aArgs);

                if (!(oResult instanceof Double)) {
                    return 0;
                } else {
                    return ((Double) oResult).doubleValue();
                }
            } catch (com.sun.star.container.NoSuchElementException c) {
                return 0;
            } catch (com.sun.star.lang.IllegalArgumentException i) {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Three-argument form, used directly by functions such as FDist or Confidence. ExponDist and
     * Poisson also use it, with their boolean already encoded as 1 or 0 in the last slot.
     */
    protected double calculateDouble(String sFunctionName, double x, double y, double z) {
        Object[] aArgs = new Object[3];

        if (mxFuncAccessService != null) {
            try {
                aArgs[0] = new Double(x);
                aArgs[1] = new Double(y);
                aArgs[2] = new Double(z);

                Object oResult = mxFuncAccessService.callFunction(sFunctionName, aArgs);

                if (!(oResult instanceof Double)) {
                    return 0;
                } else {
                    return ((Double) oResult).doubleValue();
                }
            } catch (com.sun.star.container.NoSuchElementException c) {
                return 0;
            } catch (com.sun.star.lang.IllegalArgumentException i) {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Four-argument form. BinomDist, GammaDist, NormDist and WeiBull reach the service through it
     * after encoding their boolean flag as the double 1 or 0, because this overload accepts only
     * doubles.
     */
    protected double calculateDouble(String sFunctionName, double x, double y, double z, double a) {
        Object[] aArgs = new Object[4];

        if (mxFuncAccessService != null) {
            try {
                aArgs[0] = new Double(x);
                aArgs[1] = new Double(y);
                aArgs[2] = new Double(z);
                aArgs[3] = new Double(a);

                Object oResult = mxFuncAccessService.callFunction(sFunctionName, aArgs);

                if (!(oResult instanceof Double)) {
                    return 0;
                } else {
                    return ((Double) oResult).doubleValue();
                }
            } catch (com.sun.star.container.NoSuchElementException c) {
                return 0;
            } catch (com.sun.star.lang.IllegalArgumentException i) {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Text counterpart of calculateDouble, used by Clean, Proper and Trim. x is passed unchanged
     * and only a String result is returned. A missing service, a non-String result or either
     * caught exception gives the empty string instead.
     */
    protected String calculateString(String sFunctionName, String x) {
        Object[] aArgs = new Object[1];

        if (mxFuncAccessService != null) {
            try {
                aArgs[0] = x;

                Object oResult = mxFuncAccessService.callFunction(sFunctionName, aArgs);

                if (!(oResult instanceof String)) {
                    return "";
                } else {
                    return (String) oResult;
                }
            } catch (com.sun.star.container.NoSuchElementException c) {
                return "";
            } catch (com.sun.star.lang.IllegalArgumentException i) {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Expects x to be an Any whose value is a RangeImpl; both casts throw ClassCastException for
     * anything else. The range's XCellRange is re-wrapped in an Any explicitly typed as
     * XCellRange, so the service receives the cell range interface with its declared type.
     */
    protected Any getCellRangeFromObject(Object x) {
        Any aRange = (Any) x;
        RangeImpl range = (RangeImpl) aRange.getObject();
        XCellRange xCellRange = range.getXCellRange();
        return new Any(new Type(XCellRange.class), xCellRange);
    }   

    /**
     * Converts a Java array of Double, or an array of Double arrays, into the double[][] form sent
     * for array arguments. A one-dimensional input becomes a column of one-element rows: {1.0,
     * 2.0, 3.0} becomes {{1.0}, {2.0}, {3.0}}. A two-dimensional input keeps its rows. Element 0
     * is read unconditionally, so an empty array throws ArrayIndexOutOfBoundsException. Any
     * element that is not a Double throws ClassCastException.
     */
    protected double[][] getDoubleArrayfromObject(Object x) {
        // One output row per element of the outer array, whichever branch below fills them.
        int[] dims = new int[] { Array.getLength(x) };
        // The component type is double[], so this allocates double[n][] with null rows that the
        // loops below fill in.
        double[][] oneDarray = (double[][]) Array.newInstance(double[].class, dims);
        // The shape is decided from the first element alone; the later elements are read as if
        // they had the same shape.
        Object zero = Array.get(x, 0);
        
        if (zero.getClass().isArray()) {
            // Every row is allocated with the first row's length. A later row that is longer
            // throws ArrayIndexOutOfBoundsException, and a shorter one leaves its trailing entries
            // at 0.0. For example, {{1, 2}, {3}} becomes {{1, 2}, {3, 0}}.
            int[] dims2 = new int[] { Array.getLength(zero) };
            for (int i = 0; i < Array.getLength(x); i++) {
                Object oneDobject = Array.get(x, i);
                double[] oneDarray2 = (double[]) Array.newInstance(double.class,
                        dims2);
                for (int j = 0; j < Array.getLength(oneDobject); j++) {
                    oneDarray2[j] = ((Double) Array.get(oneDobject, j))
                            .doubleValue();
                }
                oneDarray[i] = oneDarray2;
            }
            return oneDarray;

        } else {
            // Each scalar gets its own one-element row, so n inputs give an n-by-1 column.
            int[] dims2 = new int[] { 1 };
            for (int i = 0; i < Array.getLength(x); i++) {
                double[] oneDarray2 = (double[]) Array.newInstance(double.class,
                        dims2);
                oneDarray2[0] = ((Double) Array.get(x, i)).doubleValue();
                oneDarray[i] = oneDarray2;
            }
            return oneDarray;
        }
    }
    
    /**
     * Shared path for the functions with up to 31 optional arguments, such as Sum, Max, StDev or
     * Npv. The parameters are gathered by CalcHelper.parametersToArray, copied into an Object
     * array, and each entry is rewritten into a form the service accepts before the call. As in
     * calculateDouble, a missing service, a non-Double result or a caught lookup or argument
     * failure returns 0.
     */
    protected double calculateDoublefromAny(String sFunctionName, Object x, 
    		Object y, Object z, Object a, Object b, Object c, Object d, Object e, Object f, 
    		Object g, Object h, Object k, Object l, Object m, Object n, Object o,
			Object p, Object q, Object r, Object s, Object t, Object u, Object v, 
			Object w, Object xx, Object yy, Object zz, Object aa, Object bb, Object cc, 
			Object dd)
			throws BasicErrorException {
		
		if (mxFuncAccessService != null) {
			
			Vector arr;
			// A trailing null follows dd in this call. The size of the returned Vector, not the
			// fixed parameter count, decides how many arguments the service receives.
			arr= CalcHelper.parametersToArray(Object.class,
					x,y,z,a,b,c,d,e,f,
					g,h,k,l,m,n,o,p,
					q,r,s,t,u,v,w,xx,
					yy,zz,aa,bb,cc,dd,null);
			
			// The array is sized from the Vector, and toArray fills it in the Vector's order, so
			// argument positions match the caller's parameter order after whatever
			// parametersToArray kept.
			Object[] aArgs = new Object[arr.size()];
		    arr.toArray(aArgs);
		    for (int i = 0; i < aArgs.length; i++) {
		    	Object temp = aArgs[i];
		    	// Entries that AnyConverter does not classify as objects are kept as they are. The
		    	// next two branches rewrite arrays and wrapped ranges. Any other object also stays
		    	// unchanged, because aArgs already holds it.
		    	if ( !AnyConverter.isObject(temp) ) {
	                aArgs[i] = temp;
	            } else if ( AnyConverter.isArray(temp) ){                    
	            	aArgs[i] = getDoubleArrayfromObject(temp);
                } else if ( ((Any)temp).getObject() instanceof XCalcRange) {
	            	aArgs[i] = getCellRangeFromObject(temp);
	            }
			}
		    
			try {
				Object oResult = mxFuncAccessService.callFunction(
						sFunctionName, aArgs);
				if (!(oResult instanceof Double)) {
					return 0;
				} else {
					return ((Double) oResult).doubleValue();
				}
			} catch (com.sun.star.container.NoSuchElementException ex) {
				return 0;
			} catch (com.sun.star.lang.IllegalArgumentException i) {
				return 0;
			}
		} else {
			return 0;
		}
	}
    
    /**
     * Variant for functions whose first argument is always sent and whose next three are optional;
     * Match and VLookUp use it. The argument count starts at 1 and grows by one for each of y, z
     * and a that NumericalHelper.isValid accepts. Then the first that many entries of ab are sent.
     * With y and a accepted and z rejected, ntot is 3 and x, y and z are passed.
     */
    protected double calculateDoublefromAny(String sFunctionName, Object x, Object y, Object z, Object a) {
    	Object[] aArgs = null;
        Object oResult = null;
        int ntot=1;
        
        if (mxFuncAccessService != null) {
            try {
            	// ab fixes the positional order that both loops below rely on; index 0 is never
            	// tested for validity.
            	Object ab[] = {x,y,z,a};
            	// the first argument is always passed, the others only as far as they are valid
            	for (int ind = 1; ind <= 3; ind++) {
            		Object temp = ab[ind]; 
            		if (NumericalHelper.isValid(temp)) ntot++;
				}
            	
            	// The array is sized before any entry is converted, so a conversion that throws
            	// leaves the service uncalled.
            	aArgs = new Object[ntot];
                // Each kept entry goes through the same three-way conversion as the long variant:
                // non-objects unchanged, arrays to double[][], wrapped ranges to an XCellRange
                // Any.
                for (int i = 0; i <= aArgs.length-1; i++) {
					Object temp = ab[i];
					if ( !AnyConverter.isObject(temp) ) {
		                aArgs[i] = temp;
		            } else if ( AnyConverter.isArray(temp) ){                    
		                aArgs[i] = getDoubleArrayfromObject(temp);
		            } else if ( ((Any)temp).getObject() instanceof XCalcRange) {
		            	aArgs[i] = getCellRangeFromObject(temp);
		            }
				}

                oResult = mxFuncAccessService.callFunction(sFunctionName, aArgs);

                if (!(oResult instanceof Double)) {
                    return 0;
                } else {
                    return ((Double) oResult).doubleValue();
                }
            } catch (com.sun.star.container.NoSuchElementException c) {
                return 0;
            } catch (com.sun.star.lang.IllegalArgumentException i) {
                return 0;
            }
        } else {
            return 0;
        }
    }
    
	public double Acos(double x) throws BasicErrorException {
		return calculateDouble("Acos", x);
	}

	public double Acosh(double x) throws BasicErrorException {
		return calculateDouble("Acosh", x);
	}

	public double Asin(double x) throws BasicErrorException {
		return calculateDouble("Asin", x);
	}

	public double Asinh(double x) throws BasicErrorException {
		return calculateDouble("Asinh", x);
	}

	/**
	 * The service receives x then y, matching calculateDouble's slot order.
	 */
	public double Atan2(double x, double y) throws BasicErrorException {
		return calculateDouble("Atan2", x, y);
	}

	public double Atanh(double x) throws BasicErrorException {
		return calculateDouble("Atanh", x);
	}

	/**
	 * All 31 parameters are handed to the long calculateDoublefromAny unchanged; every variadic
	 * statistic below follows this same shape and differs only in the function name.
	 */
	public double Average(Object x, Object y, Object z, Object a, Object b,
			Object c, Object d, Object e, Object f, Object g, Object h,
			Object k, Object l, Object m, Object n, Object o, Object p,
			Object q, Object r, Object s, Object t, Object u, Object v,
			Object w, Object xx, Object yy, Object zz, Object aa, Object bb,
			Object cc, Object dd) throws BasicErrorException {

		return calculateDoublefromAny("Average", x, y, z, a, b, c, d, e, f, g, h, k, l, m, n, o, p, q, r, s, t, u,
				v, w, xx, yy, zz, aa, bb, cc, dd);
	}

	public double AveDev(Object x, Object y, Object z, Object a, Object b,
			Object c, Object d, Object e, Object f, Object g, Object h,
			Object k, Object l, Object m, Object n, Object o, Object p,
			Object q, Object r, Object s, Object t, Object u, Object v,
			Object w, Object xx, Object yy, Object zz, Object aa, Object bb,
			Object cc, Object dd) throws BasicErrorException {

		return calculateDoublefromAny("AveDev", x, y, z, a, b, c, d, e, f, g, h, k, l, m, n, o, p, q, r, s, t, u, v,
				w, xx, yy, zz, aa, bb, cc, dd);
	}

	/**
	 * The flag is encoded as 1 or 0 because calculateDouble takes only doubles. With a true, the
	 * service is called as BinomDist(x, y, z, 1).
	 */
	public double BinomDist(double x, double y, double z, boolean a)
			throws BasicErrorException {
		double dB;
		if (a)
			dB = 1;
		else
			dB = 0;

		return calculateDouble("BinomDist", x, y, z, dB);
	}

	public double Ceiling(double x, double y) throws BasicErrorException {
		return calculateDouble("Ceiling", x, y);
	}

	public double ChiDist(double x, double y) throws BasicErrorException {
		return calculateDouble("ChiDist", x, y);
	}

	public double ChiInv(double x, double y) throws BasicErrorException {
		return calculateDouble("ChiInv", x, y);
	}

	public String Clean(String x) throws BasicErrorException {
		return calculateString("Clean", x);
	}

	public double Combin(double x, double y) throws BasicErrorException {
		return calculateDouble("Combin", x, y);
	}

	public double Confidence(double x, double y, double z)
			throws BasicErrorException {
		return calculateDouble("Confidence", x, y, z);
	}

	public double Correl(Object x, Object y) throws BasicErrorException {
		Object o = null;
		double dCorrel = 0;
		// The Any casts run before the range test, so a bare object argument throws
		// ClassCastException here rather than reaching error 5.
		Object ax = ((Any) x).getObject();
		Object ay = ((Any) y).getObject();
		if (!((ax instanceof RangeImpl) && (ay instanceof RangeImpl))) {
			DebugHelper.exception(5,
					"Arguments must be Ranges");
		} else {
			Object[] aArgs = new Object[2];
			aArgs[0] = getCellRangeFromObject(x);
			aArgs[1] = getCellRangeFromObject(y);
	
			try {
				o = mxFuncAccessService.callFunction("Correl", aArgs);
				dCorrel = AnyConverter.toDouble(o);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return dCorrel;
	}

	public double CritBinom(double x, double y, double z)
			throws BasicErrorException {
		return calculateDouble("CritBinom", x, y, z);
	}

	public double Cosh(double x) throws BasicErrorException {
		return calculateDouble("Cosh", x);
	}

	public double Count(Object x, Object y, Object z, Object a, Object b,
			Object c, Object d, Object e, Object f, Object g, Object h,
			Object k, Object l, Object m, Object n, Object o, Object p,
			Object q, Object r, Object s, Object t, Object u, Object v,
			Object w, Object xx, Object yy, Object zz, Object aa, Object bb,
			Object cc, Object dd) throws BasicErrorException {

		return calculateDoublefromAny("Count", x, y, z, a, b, c, d, e, f, g, h, k, l, m, n, o, p, q, r, s, t, u,
				v, w, xx, yy, zz, aa, bb, cc, dd);
	}

	public double CountA(Object x, Object y, Object z, Object a, Object b,
			Object c, Object d, Object e, Object f, Object g, Object h,
			Object k, Object l, Object m, Object n, Object o, Object p,
			Object q, Object r, Object s, Object t, Object u, Object v,
			Object w, Object xx, Object yy, Object zz, Object aa, Object bb,
			Object cc, Object dd) throws BasicErrorException {

		return calculateDoublefromAny("CountA", x, y, z, a, b, c, d, e, f, g, h, k, l, m, n, o, p, q, r, s, t, u,
				v, w, xx, yy, zz, aa, bb, cc, dd);
	}

	/**
	 * Same validation, conversion and fallback to 0 as Correl, but calls the Covar function on the
	 * two ranges.
	 */
	public double Covar(Object x, Object y) throws BasicErrorException {
		Object o = null;
		double dCovar = 0;
		Object ax = ((Any) x).getObject();
		Object ay = ((Any) y).getObject();
		if (!((ax instanceof RangeImpl) && (ay instanceof RangeImpl))) {
			DebugHelper.exception(5,
					"Arguments must be Ranges");
		} else {
			Object[] aArgs = new Object[2];
			aArgs[0] = getCellRangeFromObject(x);
			aArgs[1] = getCellRangeFromObject(y);
	
			try {
				o = mxFuncAccessService.callFunction("Covar", aArgs);
				dCovar = AnyConverter.toDouble(o);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return dCovar;
	}

	public double Degrees(double x) throws BasicErrorException {
		return calculateDouble("Degrees", x);
	}

	public double Even(double x) throws BasicErrorException {
		return calculateDouble("Even", x);
	}

	/**
	 * The flag becomes the third double argument, 1 for true and 0 for false.
	 */
	public double ExponDist(double x, double y, boolean z)
			throws BasicErrorException {
		double dExpo;
		if (z)
			dExpo = 1;
		else
			dExpo = 0;

		return calculateDouble("ExponDist", x, y, dExpo);
	}

	public double Fact(double x) throws BasicErrorException {
		return calculateDouble("Fact", x);
	}

	public double FDist(double x, double y, double z)
			throws BasicErrorException {
		return calculateDouble("FDist", x, y, z);
	}

	public double FInv(double x, double y, double z) throws BasicErrorException {
		return calculateDouble("FInv", x, y, z);
	}

	public double Fisher(double x) throws BasicErrorException {
		return calculateDouble("Fisher", x);
	}

	public double FisherInv(double x) throws BasicErrorException {
		return calculateDouble("FisherInv", x);
	}

	public double Floor(double x, double y) throws BasicErrorException {
		return calculateDouble("Floor", x, y);
	}

	/**
	 * Returns the service's result object as it comes back, without numeric conversion. The result
	 * is null when the range check fails and DebugHelper returns, or when the call throws.
	 */
	public Object Frequency(Object x, Object y) throws BasicErrorException {
		Object o = null;
		Object ax = ((Any) x).getObject();
		Object ay = ((Any) y).getObject();
		if (!((ax instanceof RangeImpl) && (ay instanceof RangeImpl))) {
			DebugHelper.exception(5,
					"Arguments must be Ranges");
		} else {
			Object[] aArgs = new Object[2];
			aArgs[0] = getCellRangeFromObject(x);
			aArgs[1] = getCellRangeFromObject(y);
	
			try {
				o = mxFuncAccessService.callFunction("Frequency", aArgs);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}
		return o;
	}

	/**
	 * Encodes the flag as the fourth double, 1 or 0, for the four-argument calculateDouble.
	 */
	public double GammaDist(double x, double y, double z, boolean a)
			throws BasicErrorException {
		double dExpo;
		if (a)
			dExpo = 1;
		else
			dExpo = 0;

		return calculateDouble("GammaDist", x, y, z, dExpo);
	}

	public double GammaInv(double x, double y, double z)
			throws BasicErrorException {
		return calculateDouble("GammaInv", x, y, z);
	}

	public double GammaLn(double x) throws BasicErrorException {
		return calculateDouble("GammaLN", x);
	}

	public double GeoMean(Object x, Object y, Object z, Object a, Object b,
			Object c, Object d, Object e, Object f, Object g, Object h,
			Object k, Object l, Object m, Object n, Object o, Object p,
			Object q, Object r, Object s, Object t, Object u, Object v,
			Object w, Object xx, Object yy, Object zz, Object aa, Object bb,
			Object cc, Object dd) throws BasicErrorException {

		return calculateDoublefromAny("GeoMean", x, y, z, a, b, c, d, e, f, g, h, k, l, m, n, o, p, q, r, s, t,
				u, v, w, xx, yy, zz, aa, bb, cc, dd);
	}

	public double HarMean(Object x, Object y, Object z, Object a, Object b,
			Object c, Object d, Object e, Object f, Object g, Object h,
			Object k, Object l, Object m, Object n, Object o, Object p,
			Object q, Object r, Object s, Object t, Object u, Object v,
			Object w, Object xx, Object yy, Object zz, Object aa, Object bb,
			Object cc, Object dd) throws BasicErrorException {

		return calculateDoublefromAny("HarMean", x, y, z, a, b, c, d, e, f, g, h, k, l, m, n, o, p, q, r, s, t,
				u, v, w, xx, yy, zz, aa, bb, cc, dd);
	}

	public double HypGeomDist(double x, double y, double z, double a)
			throws BasicErrorException {
		return calculateDouble("HypGeomDist", x, y, z, a);
	}

	public double Index(Object x, int y, int z) throws BasicErrorException {
		Object o = null;
		double dIndex = 0;
		Object ax = ((Any) x).getObject();
		if (!(ax instanceof RangeImpl)) {
			DebugHelper.exception(5,
					"First Argument must be a Range");
		} else {
			Object[] aArgs = new Object[3];
			aArgs[0] = getCellRangeFromObject(x);
			aArgs[1] = new Integer(y);
			aArgs[2] = new Integer(z);
	
			try {
				o = mxFuncAccessService.callFunction("Index", aArgs);
				dIndex = AnyConverter.toDouble(o);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return dIndex;
	}

	public double Intercept(Object x, Object y) throws BasicErrorException {
		Object o = null;
		double dInter = 0;
		Object ax = ((Any) x).getObject();
		Object ay = ((Any) y).getObject();
		if (!((ax instanceof RangeImpl) && (ay instanceof RangeImpl))) {
			DebugHelper.exception(5,
					"Arguments must be Ranges");
		} else {

			Object[] aArgs = new Object[2];
			aArgs[0] = getCellRangeFromObject(x);
			aArgs[1] = getCellRangeFromObject(y);
	
			try {
				o = mxFuncAccessService.callFunction("Intercept", aArgs);
				dInter = AnyConverter.toDouble(o);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return dInter;
	}

	/**
	 * Always sends a Double, so the answer depends only on the service. The result is converted
	 * with NumericalHelper.toBoolean. bIsNumber stays false if the call or the conversion throws.
	 * This method declares no BasicErrorException.
	 */
	public boolean IsNumber(double x) {
		Object o = null;
		boolean bIsNumber = false;
	    Object[] aArgs = new Object[1];
	    aArgs[0] = new Double(x);

	    try {		
	        o = mxFuncAccessService.callFunction( "IsNumber", aArgs );
	        bIsNumber=NumericalHelper.toBoolean(o);
	    }
	    catch ( Exception ex ) {
	    	ex.printStackTrace();
	    }
	    return bIsNumber;
	}

	public double Ispmt(double x, double y, double z, double a) throws BasicErrorException {
		return calculateDouble("Ispmt", x, y, z, a);
	}

	public double Kurt(Object x, Object y, Object z, Object a, Object b,
			Object c, Object d, Object e, Object f, Object g, Object h,
			Object k, Object l, Object m, Object n, Object o, Object p,
			Object q, Object r, Object s, Object t, Object u, Object v,
			Object w, Object xx, Object yy, Object zz, Object aa, Object bb,
			Object cc, Object dd) throws BasicErrorException {

		return calculateDoublefromAny("Kurt", x, y, z, a, b, c, d, e, f, g, h, k, l, m, n, o, p, q, r, s, t, 
				u, v, w, xx, yy, zz, aa, bb, cc, dd);
	}

	/**
	 * Both data arguments must be ranges; z and a follow them as boxed Doubles. The raw result
	 * object is returned, or null if the range check or the call fails.
	 */
	public Object LinEST(Object x, Object y, double z, double a) throws BasicErrorException {
		Object o = null;
		Object ax = ((Any) x).getObject();
		Object ay = ((Any) y).getObject();
		if (!((ax instanceof RangeImpl) && (ay instanceof RangeImpl))) {
			DebugHelper.exception(5,
					"Arguments must be Ranges");
		} else {
			Object[] aArgs = new Object[4];
			aArgs[0] = getCellRangeFromObject(x);
			aArgs[1] = getCellRangeFromObject(y);
			aArgs[2] = new Double(z);
			aArgs[3] = new Double(a);
	
			try {
				o = mxFuncAccessService.callFunction("LinEST", aArgs);
			} catch (Exception ex) {
				ex.printStackTrace();
			}	
		}
		return o;
	}

	/**
	 * Only the first argument must be a range; y follows it as a Double. The numeric result, or 0
	 * after a caught exception, is returned.
	 */
	public double Percentile(Object x, double y) throws BasicErrorException {
		Object o = null;
		double dPercentile = 0;
		Object ax = ((Any) x).getObject();
		if (!(ax instanceof RangeImpl)) {
			DebugHelper.exception(5,
					"First Argument must be a Range");
		} else {
			Object[] aArgs = new Object[2];
			aArgs[0] = getCellRangeFromObject(x);
			aArgs[1] = new Double(y);
	
			try {
				o = mxFuncAccessService.callFunction("Percentile", aArgs);
				dPercentile = AnyConverter.toDouble(o);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return dPercentile;
	}

	/**
	 * Same structure as Percentile: a range followed by y as a Double, calling Quartile instead.
	 */
	public double Quartile(Object x, double y) throws BasicErrorException {
		Object o = null;
		double dQuart = 0;
		Object ax = ((Any) x).getObject();
		if (!(ax instanceof RangeImpl)) {
			DebugHelper.exception(5,
					"First Argument must be a Range");
		} else {
			Object[] aArgs = new Object[2];
			aArgs[0] = getCellRangeFromObject(x);
			aArgs[1] = new Double(y);
	
			try {
				o = mxFuncAccessService.callFunction("Quartile", aArgs);
				dQuart = AnyConverter.toDouble(o);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return dQuart;

	}

	public double Ln(double x) throws BasicErrorException {
		return calculateDouble("Ln", x);
	}

	public double Log10(double x) throws BasicErrorException {
		return calculateDouble("Log10", x);
	}

	public double LogInv(double x, double y, double z) throws BasicErrorException {
		return calculateDouble("LogInv", x, y, z);
	}

	public double LogNormDist(double x, double y, double z) throws BasicErrorException {
		return calculateDouble("LogNormDist", x, y, z);
	}

	/**
	 * Only the second argument is checked for a range. The call then goes through the
	 * four-argument calculateDoublefromAny with null as the fourth entry. How many of y, z and
	 * that null are sent depends on NumericalHelper.isValid.
	 */
	public double Match(Object x, Object y, Object z) throws BasicErrorException {
		
		double dMatch = 0;
		Object ay = ((Any) y).getObject();
		if (!(ay instanceof RangeImpl)) {
			DebugHelper.exception(5,
					"Second Argument must be a Range");
		} else {
	
			dMatch = calculateDoublefromAny("Match", x, y, z, null);
		}
		return dMatch;

	}

	public double Max(Object x, Object y, Object z, Object a, Object b,
			Object c, Object d, Object e, Object f, Object g, Object h,
			Object k, Object l, Object m, Object n, Object o, Object p,
			Object q, Object r, Object s, Object t, Object u, Object v,
			Object w, Object xx, Object yy, Object zz, Object aa, Object bb,
			Object cc, Object dd) throws BasicErrorException {

		return calculateDoublefromAny("Max", x, y, z, a, b, c, d, e, f, g, h, k, l, m, n, o, p, q, r, s, t, u, v,
				w, xx, yy, zz, aa, bb, cc, dd);
	}

	public double Median(Object x, Object y, Object z, Object a, Object b,
			Object c, Object d, Object e, Object f, Object g, Object h,
			Object k, Object l, Object m, Object n, Object o, Object p,
			Object q, Object r, Object s, Object t, Object u, Object v,
			Object w, Object xx, Object yy, Object zz, Object aa, Object bb,
			Object cc, Object dd) throws BasicErrorException {

		return calculateDoublefromAny("Median", x, y, z, a, b, c, d, e, f, g, h, k, l, m, n, o, p, q, r, s, t, 
				u, v, w, xx, yy, zz, aa, bb, cc, dd);
	}

	public double Min(Object x, Object y, Object z, Object a, Object b,
			Object c, Object d, Object e, Object f, Object g, Object h,
			Object k, Object l, Object m, Object n, Object o, Object p,
			Object q, Object r, Object s, Object t, Object u, Object v,
			Object w, Object xx, Object yy, Object zz, Object aa, Object bb,
			Object cc, Object dd) throws BasicErrorException {

		return calculateDoublefromAny("Min", x, y, z, a, b, c, d, e, f, g, h, k, l, m, n, o, p, q, r, s, t, u,
				v, w, xx, yy, zz, aa, bb, cc, dd);
	}

	public double Mode(Object x, Object y, Object z, Object a, Object b,
			Object c, Object d, Object e, Object f, Object g, Object h,
			Object k, Object l, Object m, Object n, Object o, Object p,
			Object q, Object r, Object s, Object t, Object u, Object v,
			Object w, Object xx, Object yy, Object zz, Object aa, Object bb,
			Object cc, Object dd) throws BasicErrorException {

		return calculateDoublefromAny("Mode", x, y, z, a, b, c, d, e, f, g, h, k, l, m, n, o, p, q, r, s, t,
				u, v, w, xx, yy, zz, aa, bb, cc, dd);
	}

	public double NormInv(double x, double y, double z) throws BasicErrorException {
		return calculateDouble("NormInv", x, y, z);
	}

	public double NegBinomDist(double x, double y, double z) throws BasicErrorException {
		return calculateDouble("NegBinomDist", x, y, z);
	}

	/**
	 * The flag is the fourth double argument, 1 when a is true and 0 otherwise.
	 */
	public double NormDist(double x, double y, double z, boolean a) throws BasicErrorException {
		double dNorm;
		if (a)
			dNorm = 1;
		else
			dNorm = 0;

		return calculateDouble("NormDist", x, y, z, dNorm);
	}

	public double NormSDist(double x) throws BasicErrorException {
		return calculateDouble("NormSDist", x);
	}

	public double NormSInv(double x) throws BasicErrorException {
		return calculateDouble("NormSInv", x);
	}

	/**
	 * Shares the long calculateDoublefromAny path, so each parameter keeps its position when sent
	 * to the service.
	 */
	public double Npv(Object x, Object y, Object z, Object a, Object b, 
			Object c, Object d, Object e, Object f, Object g, Object h,
			Object k, Object l, Object m, Object n, Object o, Object p,
			Object q, Object r, Object s, Object t, Object u, Object v,
			Object w, Object xx, Object yy, Object zz, Object aa, Object bb,
			Object cc, Object dd) throws BasicErrorException {

		return calculateDoublefromAny("Npv", x, y, z, a, b, c, d, e, f, g, h, k, l, m, n, o, p, q, r, s, t, 
				u, v, w, xx, yy, zz, aa, bb, cc, dd);
	}

	public double Odd(double x) throws BasicErrorException {
		return calculateDouble("Odd", x);
	}

	public double Permut(double x, double y) throws BasicErrorException {
		return calculateDouble("Permut", x, y);
	}

	/**
	 * Calls Pi with an empty argument array. Its failure paths return 0 exactly as
	 * calculateDouble's do.
	 */
	public double pi() throws BasicErrorException {
        Object oResult = null;
        Object[] aArgs = new Object[0];

        if (mxFuncAccessService != null) {
            try {
                oResult = mxFuncAccessService.callFunction("Pi", aArgs);
                if (!(oResult instanceof Double)) {
                    return 0;
                } else {
                    return ((Double) oResult).doubleValue();
                }
            } catch (com.sun.star.container.NoSuchElementException c) {
                return 0;
            } catch (com.sun.star.lang.IllegalArgumentException i) {
                return 0;
            }
        } else {
            return 0;
        }
	}

	/**
	 * Encodes the flag as 1 or 0 for the three-argument calculateDouble. Unlike its neighbours,
	 * this method declares no BasicErrorException.
	 */
	public double Poisson(double x, double y, boolean a) {
		double dPoiss;
		if (a)
			dPoiss = 1;
		else
			dPoiss = 0;

		return calculateDouble("Poisson", x, y, dPoiss);
	}

	public double Power(double x, double y) throws BasicErrorException {
		return calculateDouble("Power", x, y);
	}

	public String Proper(String x) throws BasicErrorException {
		return calculateString("Proper", x);
	}

	public double Product(Object x, Object y, Object z, Object a, Object b,
			Object c, Object d, Object e, Object f, Object g, Object h,
			Object k, Object l, Object m, Object n, Object o, Object p,
			Object q, Object r, Object s, Object t, Object u, Object v,
			Object w, Object xx, Object yy, Object zz, Object aa, Object bb,
			Object cc, Object dd) throws BasicErrorException {

		return calculateDoublefromAny("Product", x, y, z, a, b, c, d, e, f, g, h, k, l, m, n, o, p, q, r, s, t, u,
				v, w, xx, yy, zz, aa, bb, cc, dd);
	}

	/**
	 * Argument order is value, range, flag: x boxed as a Double, y converted to an XCellRange Any,
	 * z boxed as an Integer. A non-range y reports error 5 instead.
	 */
	public double Rank(double x, Object y, int z) throws BasicErrorException {
		Object o = null;
		double dRank = 0;
		Object ay = ((Any) y).getObject();
		if (!(ay instanceof RangeImpl)) {
			DebugHelper.exception(5,
					"Second Argument must be a Ranges");
		} else {
			Object[] aArgs = new Object[3];
			aArgs[0] = new Double(x);
			aArgs[1] = getCellRangeFromObject(y);
			aArgs[2] = new Integer(z);
	
			try {
				o = mxFuncAccessService.callFunction("Rank", aArgs);
				dRank = AnyConverter.toDouble(o);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return dRank;
	}

	public double Radians(double x) throws BasicErrorException {
		return calculateDouble("Radians", x);
	}

	/**
	 * Sends four arguments of mixed type: x and a as strings, y and z boxed as Doubles, in that
	 * order. A non-String result, a missing service or either caught exception gives the empty
	 * string.
	 */
	public String Replace(String x, double y, double z, String a) throws BasicErrorException {
        Object oResult = null;
        Object[] aArgs = new Object[4];

        if (mxFuncAccessService != null) {
            try {
                aArgs[0] = x;
                aArgs[1] = new Double(y);
                aArgs[2] = new Double(z);
                aArgs[3] = a;

                oResult = mxFuncAccessService.callFunction("Replace", aArgs);
                if (!(oResult instanceof String)) {
                    return "";
                } else {
                    return (String) oResult;
                }
            } catch (com.sun.star.container.NoSuchElementException c) {
                return "";
            } catch (com.sun.star.lang.IllegalArgumentException i) {
                return "";
            }
        } else {
            return "";
        }
	}

	/**
	 * Same argument layout and fallbacks as Replace, but the function name sent is ReplaceB.
	 */
	public String ReplaceB(String x, double y, double z, String a) throws BasicErrorException {
        Object oResult = null;
        Object[] aArgs = new Object[4];

        if (mxFuncAccessService != null) {
            try {
                aArgs[0] = x;
                aArgs[1] = new Double(y);
                aArgs[2] = new Double(z);
                aArgs[3] = a;

                oResult = mxFuncAccessService.callFunction("ReplaceB", aArgs);
                if (!(oResult instanceof String)) {
                    return "";
                } else {
                    return (String) oResult;
                }
            } catch (com.sun.star.container.NoSuchElementException c) {
                return "";
            } catch (com.sun.star.lang.IllegalArgumentException i) {
                return "";
            }
        } else {
            return "";
        }
	}

	/**
	 * The count is boxed as an Integer, and the function is looked up under the name REPT exactly
	 * as written. A non-String result or caught failure returns the empty string.
	 */
	public String Rept(String x, int y) throws BasicErrorException {
        Object oResult = null;
        Object[] aArgs = new Object[2];

        if (mxFuncAccessService != null) {
            try {
                aArgs[0] = x;
                aArgs[1] = new Integer(y);

                oResult = mxFuncAccessService.callFunction("REPT", aArgs);
                if (!(oResult instanceof String)) {
                    return "";
                } else {
                    return (String) oResult;
                }
            } catch (com.sun.star.container.NoSuchElementException c) {
                return "";
            } catch (com.sun.star.lang.IllegalArgumentException i) {
                return "";
            }
        } else {
            return "";
        }

	}

	public double Round(double x, double y) throws BasicErrorException {
		return calculateDouble("Round", x, y);
	}


	public double RoundDown(double x, double y) throws BasicErrorException {
		return calculateDouble("RoundDown", x, y);
	}

	public double RoundUp(double x, double y) throws BasicErrorException {
		return calculateDouble("RoundUp", x, y);
	}

	public double Sinh(double x) throws BasicErrorException {
		return calculateDouble("Sinh", x);
	}

	public double Skew(Object x, Object y, Object z, Object a, Object b,
			Object c, Object d, Object e, Object f, Object g, Object h,
			Object k, Object l, Object m, Object n, Object o, Object p,
			Object q, Object r, Object s, Object t, Object u, Object v,
			Object w, Object xx, Object yy, Object zz, Object aa, Object bb,
			Object cc, Object dd) throws BasicErrorException {

		return calculateDoublefromAny("Skew", x, y, z, a, b, c, d, e, f, g, h, k, l, m, n, o, p, q, r, s, t, 
				u, v, w, xx, yy, zz, aa, bb, cc, dd);
	}

	/**
	 * Forwards its three doubles under the function name Sln.
	 */
	public double SLN(double x, double y, double z) throws BasicErrorException {
		return calculateDouble("Sln", x, y, z);
	}

	public double Slope(Object x, Object y) throws BasicErrorException {
		Object o = null;
		double dSlope = 0;
		Object ax = ((Any) x).getObject();
		Object ay = ((Any) y).getObject();
		if (!((ax instanceof RangeImpl) && (ay instanceof RangeImpl))) {
			DebugHelper.exception(5,
					"Arguments must be Ranges");
		} else {

			Object[] aArgs = new Object[2];
			aArgs[0] = getCellRangeFromObject(x);
			aArgs[1] = getCellRangeFromObject(y);
	
			try {
				o = mxFuncAccessService.callFunction("Slope", aArgs);
				dSlope = AnyConverter.toDouble(o);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return dSlope;
	}

	public double Standardize(double x, double y, double z) throws BasicErrorException {
		return calculateDouble("Standardize", x, y, z);
	}

	public double StDev(Object x, Object y, Object z, Object a, Object b,
			Object c, Object d, Object e, Object f, Object g, Object h,
			Object k, Object l, Object m, Object n, Object o, Object p,
			Object q, Object r, Object s, Object t, Object u, Object v,
			Object w, Object xx, Object yy, Object zz, Object aa, Object bb,
			Object cc, Object dd) throws BasicErrorException {

		return calculateDoublefromAny("StDev", x, y, z, a, b, c, d, e, f, g, h, k, l, m, n, o, p, q, r, s, t, 
				u, v, w, xx, yy, zz, aa, bb, cc, dd);
	}

	public double StDevP(Object x, Object y, Object z, Object a, Object b,
			Object c, Object d, Object e, Object f, Object g, Object h,
			Object k, Object l, Object m, Object n, Object o, Object p,
			Object q, Object r, Object s, Object t, Object u, Object v,
			Object w, Object xx, Object yy, Object zz, Object aa, Object bb,
			Object cc, Object dd) throws BasicErrorException {

		return calculateDoublefromAny("StDevP", x, y, z, a, b, c, d, e, f, g, h, k, l, m, n, o, p, q, r, s, t, u,
				v, w, xx, yy, zz, aa, bb, cc, dd);
	}

	/**
	 * Same two-range pattern as Correl and Slope, calling StEyx.
	 */
	public double StEyx (Object x, Object y) throws BasicErrorException {
		Object o = null;
		double dStEyx = 0;
		Object ax = ((Any) x).getObject();
		Object ay = ((Any) y).getObject();
		if (!((ax instanceof RangeImpl) && (ay instanceof RangeImpl))) {
			DebugHelper.exception(5,
					"Arguments must be Ranges");
		} else {

			Object[] aArgs = new Object[2];
			aArgs[0] = getCellRangeFromObject(x);
			aArgs[1] = getCellRangeFromObject(y);
	
			try {
				o = mxFuncAccessService.callFunction("StEyx", aArgs);
				dStEyx = AnyConverter.toDouble(o);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return dStEyx;
	}

	public double Sum(Object x, Object y, Object z, Object a, Object b, Object c,
			Object d, Object e, Object f, Object g, Object h, Object k,
			Object l, Object m, Object n, Object o, Object p, Object q,
			Object r, Object s, Object t, Object u, Object v, Object w,
			Object xx, Object yy, Object zz, Object aa, Object bb, Object cc,
			Object dd) throws BasicErrorException {

		return calculateDoublefromAny("Sum", x, y, z, a, b, c, d, e, f, g, h, k, l, m, n, o, p, q, r, s, t, u,
				v, w, xx, yy, zz, aa, bb, cc, dd);
	}

	public double SumProduct(Object x, Object y, Object z, Object a, Object b,
			Object c, Object d, Object e, Object f, Object g, Object h,
			Object k, Object l, Object m, Object n, Object o, Object p,
			Object q, Object r, Object s, Object t, Object u, Object v,
			Object w, Object xx, Object yy, Object zz, Object aa, Object bb,
			Object cc, Object dd) throws BasicErrorException {

		return calculateDoublefromAny("SumProduct", x, y, z, a, b, c, d, e, f, g, h, k, l, m, n, o, p, q, r, 
				s, t, u, v, w, xx, yy, zz, aa, bb, cc, dd);
	}

	public double SumSq(Object x, Object y, Object z, Object a, Object b,
			Object c, Object d, Object e, Object f, Object g, Object h,
			Object k, Object l, Object m, Object n, Object o, Object p,
			Object q, Object r, Object s, Object t, Object u, Object v,
			Object w, Object xx, Object yy, Object zz, Object aa, Object bb,
			Object cc, Object dd) throws BasicErrorException {

		return calculateDoublefromAny("SumSq", x, y, z, a, b, c, d, e, f, g, h, k, l, m, n, o, p, q, r, s, t, 
				u, v, w, xx, yy, zz, aa, bb, cc, dd);
	}

	/**
	 * Forwards its four doubles under the function name Syd.
	 */
	public double SYD(double x, double y, double z, double a) throws BasicErrorException {
		return calculateDouble("Syd", x, y, z, a);
	}

	public double Tanh(double x) throws BasicErrorException {
		return calculateDouble("Tanh", x);
	}

	/**
	 * argZahl is passed as given, without the array or range conversion used elsewhere. Only a
	 * String result is returned. A caught UNO exception is reported as error 1004 through
	 * DebugHelper, and if that call returns, the empty sText is returned.
	 */
	public String Text(Object argZahl, String argForm) throws BasicErrorException {
		
		String sText="";
		try {
			Object[] aArgs = new Object[2];
			aArgs[0] = argZahl;
			aArgs[1] = argForm;

			Object oResult = mxFuncAccessService.callFunction("TEXT", aArgs);
			if (!(oResult instanceof String)) {
			    return "";
			} else {
			    return (String) oResult;
			}
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(1004,"");
		}
		return sText;
	}

	public double TDist(double x, double y, double z) throws BasicErrorException {
		return calculateDouble("TDist", x, y, z);
	}

	public double TInv(double x, double y) throws BasicErrorException {
		return calculateDouble("TInv", x, y);
	}

	/**
	 * Converts x with getCellRangeFromObject without a range check first, so a non-range argument
	 * throws ClassCastException rather than reporting error 5. A UNO exception from the call is
	 * reported as error 1004, and null is returned if that report returns.
	 */
	public Object Transpose(Object x) throws BasicErrorException {
		Object[] aArgs = new Object[1];
		Object oResult = null;		
		try {
			aArgs[0] = getCellRangeFromObject(x);
			oResult = mxFuncAccessService.callFunction("Transpose",aArgs);
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(1004, "");
		}
		return oResult;
	}

	/**
	 * Both arguments are converted to XCellRange Anys before the call. The result object is
	 * returned unconverted, and a caught UNO exception is reported as error 1004.
	 */
	public Object MMult(Object x, Object y) throws BasicErrorException {
		Object[] aArgs = new Object[2];
		Object oResult = null;		
		try {
			aArgs[0] = getCellRangeFromObject(x);
			aArgs[1] = getCellRangeFromObject(y);
			oResult = mxFuncAccessService.callFunction("MMult",aArgs);
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(1004, "");
		}
		return oResult;
	}

	public double MDeterm(Object x) throws BasicErrorException {
		Object o = null;
		double dResult = 0;
		Object ax = ((Any) x).getObject();
		if (!(ax instanceof RangeImpl)) {
			DebugHelper.exception(5,
					"Argument must be a Range");
		} else {

			Object[] aArgs = new Object[1];
			aArgs[0] = getCellRangeFromObject(x);
	
			try {
				o = mxFuncAccessService.callFunction("MDeterm", aArgs);
				dResult = AnyConverter.toDouble(o);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return dResult;
	}

	/**
	 * Same flow as Transpose: one converted range, the raw result returned, error 1004 on a caught
	 * UNO exception.
	 */
	public Object MInverse(Object x) throws BasicErrorException {
		Object[] aArgs = new Object[1];
		Object oResult = null;		
		try {
			aArgs[0] = getCellRangeFromObject(x);
			oResult = mxFuncAccessService.callFunction("MInverse",aArgs);
		} catch (com.sun.star.uno.Exception e) {
			DebugHelper.exception(1004, "");
		}
		return oResult;
	}

	public String Trim(String x) throws BasicErrorException {
		return calculateString("Trim", x);
	}

	public double USDollar(double x, double y) throws BasicErrorException {
		return calculateDouble("USDollar", x, y);
	}

	public double Var(Object x, Object y, Object z, Object a, Object b, Object c,
			Object d, Object e, Object f, Object g, Object h, Object k,
			Object l, Object m, Object n, Object o, Object p, Object q,
			Object r, Object s, Object t, Object u, Object v, Object w,
			Object xx, Object yy, Object zz, Object aa, Object bb, Object cc,
			Object dd) throws BasicErrorException {

		return calculateDoublefromAny("Var", x, y, z, a, b, c, d, e, f, g, h, k, l, m, n, o, p, q, r, s, t, u,
				v, w, xx, yy, zz, aa, bb, cc, dd);
	}

	public double VarP(Object x, Object y, Object z, Object a, Object b,
			Object c, Object d, Object e, Object f, Object g, Object h,
			Object k, Object l, Object m, Object n, Object o, Object p,
			Object q, Object r, Object s, Object t, Object u, Object v,
			Object w, Object xx, Object yy, Object zz, Object aa, Object bb,
			Object cc, Object dd) throws BasicErrorException {

		return calculateDoublefromAny("VarP", x, y, z, a, b, c, d, e, f, g, h, k, l, m, n, o, p, q, r, s, t, 
				u, v, w, xx, yy, zz, aa, bb, cc, dd);
	}

	/**
	 * The flag becomes the fourth double, 1 or 0, since calculateDouble accepts doubles only.
	 */
	public double WeiBull(double x, double y, double z, boolean a) throws BasicErrorException {
		double dWeiBull;
		if (a)
			dWeiBull = 1;
		else
			dWeiBull = 0;

		return calculateDouble("WeiBull", x, y, z, dWeiBull);
	}

	/**
	 * z is left out when AnyConverter reports it as void, so the service gets either (x, y) or (x,
	 * y, z). A Java array x is sent as a single row: {1.0, 2.0, 3.0} becomes {{1.0, 2.0, 3.0}},
	 * unlike the column built by getDoubleArrayfromObject. A wrapped range becomes an XCellRange
	 * Any. Any other x leaves slot 0 null.
	 */
	public double ZTest(Object x, double y, Object z) throws BasicErrorException {
		Object Result = null;
		double dZTest = 0;
		if (mxFuncAccessService != null) {
			Object[] aArgs;
			
			if (AnyConverter.isVoid(z)){
				aArgs = new Object[2];
			}else{
				aArgs = new Object[3];
				// z fills the last slot here because the array length was chosen from it; slots 0
				// and 1 are filled below.
				aArgs[2] = z;
			}
			
			if ( AnyConverter.isArray(x)) {
				int[] dims = new int[] { 1 };
				double[][] oneDarray = (double[][]) Array.newInstance(double[].class, dims);
				int[] dims2 = new int[] { Array.getLength(x) };
				double[] oneDarray2 = (double[]) Array.newInstance(double.class,dims2);
			    for (int i = 0; i < Array.getLength(x); i++) {
			        // Each element must be a Double, or the cast throws ClassCastException before
			        // the service is called.
			        oneDarray2[i] = ((Double) Array.get(x, i)).doubleValue();
			    }
			    oneDarray[0]=oneDarray2;
			    aArgs[0] = oneDarray;
			} else if (((Any)x).getObject() instanceof XCalcRange) {
				final XCellRange xCR = ((RangeImpl) ((Any) x).getObject()).getXCellRange();
				aArgs[0] = new Any(new Type(XCellRange.class), xCR);
			}

			// y always occupies slot 1, whichever form x took.
			aArgs[1] = new Double(y);
			try {
				Result = mxFuncAccessService.callFunction("ZTest", aArgs);
				if (!(Result instanceof Double)) {
					return 0;
				} else {
					dZTest = ((Double) Result).doubleValue();
				}
			} catch (com.sun.star.container.NoSuchElementException c) {
				return 0;
			} catch (com.sun.star.lang.IllegalArgumentException i) {
				return 0;
			}
		} else {
			return 0;
		}
		return dZTest;
	}

	/**
	 * All four values go through the four-argument calculateDoublefromAny. argWert is always sent,
	 * and the later three are counted by NumericalHelper.isValid. The result is returned as a
	 * double, 0 when it is not a Double.
	 */
	public double VLookUp(Object argWert, Object argTabelle, Object argSpalte, Object argSortiert)
	throws BasicErrorException {
		
		return calculateDoublefromAny("VLookUp", argWert, argTabelle, argSpalte, argSortiert);
	}

}
