package drafts.com.sun.star.geometry;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

/**
 * interface encapsulating a generic 2D coordinate transformation.
 */
public interface XMapping2D extends XInterface {
    /**
     * transform incoming point to target coordinate system.
     */
    RealPoint2D map(RealPoint2D aPoint);
    /**
     * transform incoming point to source coordinate system. 
     * 
     * <p>
     * This applies the
     * inverse transformation to the previous <code>map()</code> method.
     * </p>
     */
    RealPoint2D mapInverse(RealPoint2D aPoint);
    
    /**
     * Index 0 is map and index 1 is mapInverse, in declaration order. Per the contract,
     * mapInverse(map(p)) gives back p.
     */
    public static final TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo(
            "map",
            (short) 0,
            (short) 0),
        new MethodTypeInfo(
            "mapInverse",
            (short) 1,
            (short) 0)
    };
}
