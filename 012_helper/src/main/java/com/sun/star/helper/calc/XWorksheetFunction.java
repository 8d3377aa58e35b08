/*
 * Declares the worksheet functions of the spreadsheet helper, together with the type table that
 * ties each method name to its slot for the Java UNO runtime. The signatures fall into a few
 * shapes. Functions over lists take a fixed run of 31 Object slots. Functions over one or two data
 * sets take Object arguments. Scalar functions take double, boolean or int arguments. Frequency,
 * LinEST, Transpose, MMult and MInverse return Object, the text functions return String, IsNumber
 * returns boolean, and every other method returns double. All methods but IsNumber and Poisson
 * declare BasicErrorException.
 */
package com.sun.star.helper.calc;

import com.sun.star.helper.XHelperInterface;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.script.BasicErrorException;

/**
 * The worksheet functions of the spreadsheet application, worked out by the office's function access.
 */
public interface XWorksheetFunction extends XHelperInterface {

    /**
     * One entry per declared method, 102 in all. Each entry gives the method name, the method's
     * position in the declaration order below, and a flag. Names must equal the Java method names
     * exactly, case included (pi, LinEST, VLookUp, WeiBull). Positions run 0 to 101 in the same
     * order as the declarations: Acos is 0, Frequency as the 31st method is 30, and VLookUp as the
     * last is 101. Inserting or moving a method means renumbering every later entry. The flag is
     * 64 only on Frequency, LinEST, Transpose, MMult and MInverse, the five methods declared to
     * return Object, and 0 on all others.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MethodTypeInfo("Acos", 0, 0),
        new MethodTypeInfo("Acosh", 1, 0),
        new MethodTypeInfo("Asin", 2, 0),
        new MethodTypeInfo("Asinh", 3, 0),
        new MethodTypeInfo("Atan2", 4, 0),
        new MethodTypeInfo("Atanh", 5, 0),
        new MethodTypeInfo("Average", 6, 0),
        new MethodTypeInfo("AveDev", 7, 0),
        new MethodTypeInfo("BinomDist", 8, 0),
        new MethodTypeInfo("Ceiling", 9, 0),
        new MethodTypeInfo("ChiDist", 10, 0),
        new MethodTypeInfo("ChiInv", 11, 0),
        new MethodTypeInfo("Clean", 12, 0),
        new MethodTypeInfo("Combin", 13, 0),
        new MethodTypeInfo("Confidence", 14, 0),
        new MethodTypeInfo("Correl", 15, 0),
        new MethodTypeInfo("CritBinom", 16, 0),
        new MethodTypeInfo("Cosh", 17, 0),
        new MethodTypeInfo("Count", 18, 0),
        new MethodTypeInfo("CountA", 19, 0),
        new MethodTypeInfo("Covar", 20, 0),
        new MethodTypeInfo("Degrees", 21, 0),
        new MethodTypeInfo("Even", 22, 0),
        new MethodTypeInfo("ExponDist", 23, 0),
        new MethodTypeInfo("Fact", 24, 0),
        new MethodTypeInfo("FDist", 25, 0),
        new MethodTypeInfo("FInv", 26, 0),
        new MethodTypeInfo("Fisher", 27, 0),
        new MethodTypeInfo("FisherInv", 28, 0),
        new MethodTypeInfo("Floor", 29, 0),
        new MethodTypeInfo("Frequency", 30, 64),
        new MethodTypeInfo("GammaDist", 31, 0),
        new MethodTypeInfo("GammaInv", 32, 0),
        new MethodTypeInfo("GammaLn", 33, 0),
        new MethodTypeInfo("GeoMean", 34, 0),
        new MethodTypeInfo("HarMean", 35, 0),
        new MethodTypeInfo("HypGeomDist", 36, 0),
        new MethodTypeInfo("Index", 37, 0),
        new MethodTypeInfo("Intercept", 38, 0),
        new MethodTypeInfo("IsNumber", 39, 0),
        new MethodTypeInfo("Ispmt", 40, 0),
        new MethodTypeInfo("Kurt", 41, 0),
        new MethodTypeInfo("LinEST", 42, 64),
        new MethodTypeInfo("Percentile", 43, 0),
        new MethodTypeInfo("Quartile", 44, 0),
        new MethodTypeInfo("Ln", 45, 0),
        new MethodTypeInfo("Log10", 46, 0),
        new MethodTypeInfo("LogInv", 47, 0),
        new MethodTypeInfo("LogNormDist", 48, 0),
        new MethodTypeInfo("Match", 49, 0),
        new MethodTypeInfo("Max", 50, 0),
        new MethodTypeInfo("Median", 51, 0),
        new MethodTypeInfo("Min", 52, 0),
        new MethodTypeInfo("Mode", 53, 0),
        new MethodTypeInfo("NormInv", 54, 0),
        new MethodTypeInfo("NegBinomDist", 55, 0),
        new MethodTypeInfo("NormDist", 56, 0),
        new MethodTypeInfo("NormSDist", 57, 0),
        new MethodTypeInfo("NormSInv", 58, 0),
        new MethodTypeInfo("Npv", 59, 0),
        new MethodTypeInfo("Odd", 60, 0),
        new MethodTypeInfo("Permut", 61, 0),
        new MethodTypeInfo("pi", 62, 0),
        new MethodTypeInfo("Poisson", 63, 0),
        new MethodTypeInfo("Power", 64, 0),
        new MethodTypeInfo("Proper", 65, 0),
        new MethodTypeInfo("Product", 66, 0),
        new MethodTypeInfo("Rank", 67, 0),
        new MethodTypeInfo("Radians", 68, 0),
        new MethodTypeInfo("Replace", 69, 0),
        new MethodTypeInfo("ReplaceB", 70, 0),
        new MethodTypeInfo("Rept", 71, 0),
        new MethodTypeInfo("Round", 72, 0),
        new MethodTypeInfo("RoundDown", 73, 0),
        new MethodTypeInfo("RoundUp", 74, 0),
        new MethodTypeInfo("Sinh", 75, 0),
        new MethodTypeInfo("Skew", 76, 0),
        new MethodTypeInfo("SLN", 77, 0),
        new MethodTypeInfo("Slope", 78, 0),
        new MethodTypeInfo("Standardize", 79, 0),
        new MethodTypeInfo("StDev", 80, 0),
        new MethodTypeInfo("StDevP", 81, 0),
        new MethodTypeInfo("StEyx", 82, 0),
        new MethodTypeInfo("Sum", 83, 0),
        new MethodTypeInfo("SumProduct", 84, 0),
        new MethodTypeInfo("SumSq", 85, 0),
        new MethodTypeInfo("SYD", 86, 0),
        new MethodTypeInfo("Tanh", 87, 0),
        new MethodTypeInfo("Text", 88, 0),
        new MethodTypeInfo("TDist", 89, 0),
        new MethodTypeInfo("TInv", 90, 0),
        new MethodTypeInfo("Transpose", 91, 64),
        new MethodTypeInfo("MMult", 92, 64),
        new MethodTypeInfo("MDeterm", 93, 0),
        new MethodTypeInfo("MInverse", 94, 64),
        new MethodTypeInfo("Trim", 95, 0),
        new MethodTypeInfo("USDollar", 96, 0),
        new MethodTypeInfo("Var", 97, 0),
        new MethodTypeInfo("VarP", 98, 0),
        new MethodTypeInfo("WeiBull", 99, 0),
        new MethodTypeInfo("ZTest", 100, 0),
        new MethodTypeInfo("VLookUp", 101, 0),
    };

    /**
     * First of the one-argument scalar functions, which take one double and return one double. The
     * others are Acosh, Asin, Asinh, Atanh, Cosh, Degrees, Even, Fact, Fisher, FisherInv, GammaLn,
     * Ln, Log10, NormSDist, NormSInv, Odd, Radians, Sinh and Tanh. Because Acos is declared first
     * it holds position 0 in UNOTYPEINFO.
     */
    public double Acos(double x) throws BasicErrorException;
    public double Acosh(double x) throws BasicErrorException;
    public double Asin(double x) throws BasicErrorException;
    public double Asinh(double x) throws BasicErrorException;
    /**
     * Parameters are declared x then y, while java.lang.Math.atan2 takes (y, x), so the two
     * argument orders differ.
     */
    public double Atan2(double x, double y) throws BasicErrorException;
    public double Atanh(double x) throws BasicErrorException;
    /**
     * First of 21 list functions that share one shape: 31 Object slots named x through dd, with no
     * i or j, and a double result. The others are AveDev, Count, CountA, GeoMean, HarMean, Kurt,
     * Max, Median, Min, Mode, Npv, Product, Skew, StDev, StDevP, Sum, SumProduct, SumSq, Var and
     * VarP. The slot count is fixed by the signature, so a 32nd value cannot be passed.
     */
    public double Average(Object x, Object y, Object z, Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object k, Object l, Object m, Object n, Object o, Object p, Object q, Object r, Object s, Object t, Object u, Object v, Object w, Object xx, Object yy, Object zz, Object aa, Object bb, Object cc, Object dd) throws BasicErrorException;
    public double AveDev(Object x, Object y, Object z, Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object k, Object l, Object m, Object n, Object o, Object p, Object q, Object r, Object s, Object t, Object u, Object v, Object w, Object xx, Object yy, Object zz, Object aa, Object bb, Object cc, Object dd) throws BasicErrorException;
    /**
     * One of six functions whose last parameter is a boolean; the others are ExponDist, GammaDist,
     * NormDist, Poisson and WeiBull. The numbers before the boolean are doubles even where they
     * count items, so fractional values are passed as they are.
     */
    public double BinomDist(double x, double y, double z, boolean a) throws BasicErrorException;
    public double Ceiling(double x, double y) throws BasicErrorException;
    public double ChiDist(double x, double y) throws BasicErrorException;
    public double ChiInv(double x, double y) throws BasicErrorException;
    /**
     * Clean, Proper and Trim each take one String and return a String. Replace and ReplaceB add
     * two doubles and a second String. Rept takes an int.
     */
    public String Clean(String x) throws BasicErrorException;
    public double Combin(double x, double y) throws BasicErrorException;
    public double Confidence(double x, double y, double z) throws BasicErrorException;
    /**
     * Correl, Covar, Intercept, Slope and StEyx each take exactly two Object arguments and return
     * one double, unlike the 31-slot list functions.
     */
    public double Correl(Object x, Object y) throws BasicErrorException;
    public double CritBinom(double x, double y, double z) throws BasicErrorException;
    public double Cosh(double x) throws BasicErrorException;
    /**
     * Count and CountA return double, not int, like the rest of the list functions.
     */
    public double Count(Object x, Object y, Object z, Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object k, Object l, Object m, Object n, Object o, Object p, Object q, Object r, Object s, Object t, Object u, Object v, Object w, Object xx, Object yy, Object zz, Object aa, Object bb, Object cc, Object dd) throws BasicErrorException;
    public double CountA(Object x, Object y, Object z, Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object k, Object l, Object m, Object n, Object o, Object p, Object q, Object r, Object s, Object t, Object u, Object v, Object w, Object xx, Object yy, Object zz, Object aa, Object bb, Object cc, Object dd) throws BasicErrorException;
    public double Covar(Object x, Object y) throws BasicErrorException;
    public double Degrees(double x) throws BasicErrorException;
    public double Even(double x) throws BasicErrorException;
    public double ExponDist(double x, double y, boolean z) throws BasicErrorException;
    public double Fact(double x) throws BasicErrorException;
    public double FDist(double x, double y, double z) throws BasicErrorException;
    public double FInv(double x, double y, double z) throws BasicErrorException;
    public double Fisher(double x) throws BasicErrorException;
    public double FisherInv(double x) throws BasicErrorException;
    public double Floor(double x, double y) throws BasicErrorException;
    /**
     * Returns Object rather than double, with two Object inputs, and carries flag 64 in
     * UNOTYPEINFO.
     */
    public Object Frequency(Object x, Object y) throws BasicErrorException;
    public double GammaDist(double x, double y, double z, boolean a) throws BasicErrorException;
    public double GammaInv(double x, double y, double z) throws BasicErrorException;
    public double GammaLn(double x) throws BasicErrorException;
    public double GeoMean(Object x, Object y, Object z, Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object k, Object l, Object m, Object n, Object o, Object p, Object q, Object r, Object s, Object t, Object u, Object v, Object w, Object xx, Object yy, Object zz, Object aa, Object bb, Object cc, Object dd) throws BasicErrorException;
    public double HarMean(Object x, Object y, Object z, Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object k, Object l, Object m, Object n, Object o, Object p, Object q, Object r, Object s, Object t, Object u, Object v, Object w, Object xx, Object yy, Object zz, Object aa, Object bb, Object cc, Object dd) throws BasicErrorException;
    public double HypGeomDist(double x, double y, double z, double a) throws BasicErrorException;
    /**
     * Takes one Object and two int arguments and returns a double. Index, Rank and Rept are the
     * only methods with int parameters.
     */
    public double Index(Object x, int y, int z) throws BasicErrorException;
    public double Intercept(Object x, Object y) throws BasicErrorException;
    /**
     * One of only two methods, with Poisson, that declare no BasicErrorException, so an
     * implementation cannot throw that checked exception from it. It is also the only method with
     * a boolean result.
     */
    public boolean IsNumber(double x);
    public double Ispmt(double x, double y, double z, double a) throws BasicErrorException;
    public double Kurt(Object x, Object y, Object z, Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object k, Object l, Object m, Object n, Object o, Object p, Object q, Object r, Object s, Object t, Object u, Object v, Object w, Object xx, Object yy, Object zz, Object aa, Object bb, Object cc, Object dd) throws BasicErrorException;
    /**
     * Two Object inputs and two double arguments, with an Object result; it carries flag 64 like
     * the other Object-returning methods.
     */
    public Object LinEST(Object x, Object y, double z, double a) throws BasicErrorException;
    /**
     * Percentile and Quartile each take one Object and one double.
     */
    public double Percentile(Object x, double y) throws BasicErrorException;
    public double Quartile(Object x, double y) throws BasicErrorException;
    public double Ln(double x) throws BasicErrorException;
    public double Log10(double x) throws BasicErrorException;
    public double LogInv(double x, double y, double z) throws BasicErrorException;
    public double LogNormDist(double x, double y, double z) throws BasicErrorException;
    /**
     * Three Object arguments and a double result. VLookUp is the other method that takes only
     * Objects, four of them.
     */
    public double Match(Object x, Object y, Object z) throws BasicErrorException;
    public double Max(Object x, Object y, Object z, Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object k, Object l, Object m, Object n, Object o, Object p, Object q, Object r, Object s, Object t, Object u, Object v, Object w, Object xx, Object yy, Object zz, Object aa, Object bb, Object cc, Object dd) throws BasicErrorException;
    public double Median(Object x, Object y, Object z, Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object k, Object l, Object m, Object n, Object o, Object p, Object q, Object r, Object s, Object t, Object u, Object v, Object w, Object xx, Object yy, Object zz, Object aa, Object bb, Object cc, Object dd) throws BasicErrorException;
    public double Min(Object x, Object y, Object z, Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object k, Object l, Object m, Object n, Object o, Object p, Object q, Object r, Object s, Object t, Object u, Object v, Object w, Object xx, Object yy, Object zz, Object aa, Object bb, Object cc, Object dd) throws BasicErrorException;
    public double Mode(Object x, Object y, Object z, Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object k, Object l, Object m, Object n, Object o, Object p, Object q, Object r, Object s, Object t, Object u, Object v, Object w, Object xx, Object yy, Object zz, Object aa, Object bb, Object cc, Object dd) throws BasicErrorException;
    public double NormInv(double x, double y, double z) throws BasicErrorException;
    public double NegBinomDist(double x, double y, double z) throws BasicErrorException;
    public double NormDist(double x, double y, double z, boolean a) throws BasicErrorException;
    public double NormSDist(double x) throws BasicErrorException;
    public double NormSInv(double x) throws BasicErrorException;
    /**
     * Shares the 31-slot list shape, so the signature sets no slot apart from the others.
     */
    public double Npv(Object x, Object y, Object z, Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object k, Object l, Object m, Object n, Object o, Object p, Object q, Object r, Object s, Object t, Object u, Object v, Object w, Object xx, Object yy, Object zz, Object aa, Object bb, Object cc, Object dd) throws BasicErrorException;
    public double Odd(double x) throws BasicErrorException;
    public double Permut(double x, double y) throws BasicErrorException;
    /**
     * The only method without parameters and the only name in lower case; its UNOTYPEINFO entry is
     * spelled pi too, and the two spellings must stay identical.
     */
    public double pi() throws BasicErrorException;
    /**
     * Declares no BasicErrorException, unlike BinomDist and the other functions ending in a
     * boolean.
     */
    public double Poisson(double x, double y, boolean a);
    public double Power(double x, double y) throws BasicErrorException;
    public String Proper(String x) throws BasicErrorException;
    public double Product(Object x, Object y, Object z, Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object k, Object l, Object m, Object n, Object o, Object p, Object q, Object r, Object s, Object t, Object u, Object v, Object w, Object xx, Object yy, Object zz, Object aa, Object bb, Object cc, Object dd) throws BasicErrorException;
    /**
     * The double comes first and the int last, with the Object between them.
     */
    public double Rank(double x, Object y, int z) throws BasicErrorException;
    public double Radians(double x) throws BasicErrorException;
    public String Replace(String x, double y, double z, String a) throws BasicErrorException;
    public String ReplaceB(String x, double y, double z, String a) throws BasicErrorException;
    public String Rept(String x, int y) throws BasicErrorException;
    public double Round(double x, double y) throws BasicErrorException;
    public double RoundDown(double x, double y) throws BasicErrorException;
    public double RoundUp(double x, double y) throws BasicErrorException;
    public double Sinh(double x) throws BasicErrorException;
    public double Skew(Object x, Object y, Object z, Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object k, Object l, Object m, Object n, Object o, Object p, Object q, Object r, Object s, Object t, Object u, Object v, Object w, Object xx, Object yy, Object zz, Object aa, Object bb, Object cc, Object dd) throws BasicErrorException;
    public double SLN(double x, double y, double z) throws BasicErrorException;
    public double Slope(Object x, Object y) throws BasicErrorException;
    public double Standardize(double x, double y, double z) throws BasicErrorException;
    public double StDev(Object x, Object y, Object z, Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object k, Object l, Object m, Object n, Object o, Object p, Object q, Object r, Object s, Object t, Object u, Object v, Object w, Object xx, Object yy, Object zz, Object aa, Object bb, Object cc, Object dd) throws BasicErrorException;
    public double StDevP(Object x, Object y, Object z, Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object k, Object l, Object m, Object n, Object o, Object p, Object q, Object r, Object s, Object t, Object u, Object v, Object w, Object xx, Object yy, Object zz, Object aa, Object bb, Object cc, Object dd) throws BasicErrorException;
    public double StEyx(Object x, Object y) throws BasicErrorException;
    public double Sum(Object x, Object y, Object z, Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object k, Object l, Object m, Object n, Object o, Object p, Object q, Object r, Object s, Object t, Object u, Object v, Object w, Object xx, Object yy, Object zz, Object aa, Object bb, Object cc, Object dd) throws BasicErrorException;
    public double SumProduct(Object x, Object y, Object z, Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object k, Object l, Object m, Object n, Object o, Object p, Object q, Object r, Object s, Object t, Object u, Object v, Object w, Object xx, Object yy, Object zz, Object aa, Object bb, Object cc, Object dd) throws BasicErrorException;
    public double SumSq(Object x, Object y, Object z, Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object k, Object l, Object m, Object n, Object o, Object p, Object q, Object r, Object s, Object t, Object u, Object v, Object w, Object xx, Object yy, Object zz, Object aa, Object bb, Object cc, Object dd) throws BasicErrorException;
    public double SYD(double x, double y, double z, double a) throws BasicErrorException;
    public double Tanh(double x) throws BasicErrorException;
    /**
     * The first argument is an Object, so a value of any type can be passed; the second is a
     * String, and the result is a String.
     */
    public String Text(Object argZahl, String argForm) throws BasicErrorException;
    public double TDist(double x, double y, double z) throws BasicErrorException;
    public double TInv(double x, double y) throws BasicErrorException;
    /**
     * Transpose, MMult and MInverse return Object, while MDeterm, declared among them, returns
     * double. Only the three Object results carry flag 64, and MDeterm's UNOTYPEINFO entry has 0.
     */
    public Object Transpose(Object x) throws BasicErrorException;
    public Object MMult(Object x, Object y) throws BasicErrorException;
    public double MDeterm(Object x) throws BasicErrorException;
    public Object MInverse(Object x) throws BasicErrorException;
    public String Trim(String x) throws BasicErrorException;
    public double USDollar(double x, double y) throws BasicErrorException;
    public double Var(Object x, Object y, Object z, Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object k, Object l, Object m, Object n, Object o, Object p, Object q, Object r, Object s, Object t, Object u, Object v, Object w, Object xx, Object yy, Object zz, Object aa, Object bb, Object cc, Object dd) throws BasicErrorException;
    public double VarP(Object x, Object y, Object z, Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object k, Object l, Object m, Object n, Object o, Object p, Object q, Object r, Object s, Object t, Object u, Object v, Object w, Object xx, Object yy, Object zz, Object aa, Object bb, Object cc, Object dd) throws BasicErrorException;
    public double WeiBull(double x, double y, double z, boolean a) throws BasicErrorException;
    /**
     * Object, double, Object: the only signature in which a double sits between two Object
     * arguments.
     */
    public double ZTest(Object x, double y, Object z) throws BasicErrorException;
    /**
     * Declared last, so it holds position 101, the final UNOTYPEINFO entry. A method added after
     * it would take position 102 and need its own appended entry.
     */
    public double VLookUp(Object argWert, Object argTabelle, Object argSpalte, Object argSortiert) throws BasicErrorException;
}
