/*
 * Declares a listener, derived from the UNO event listener, with one callback that receives an
 * AdjustmentEvent, plus the identifier and type table the UNO runtime reads for it.
 */
package com.sun.star.awt;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XAdjustmentListener extends com.sun.star.lang.XEventListener{
    static public final Uik UIK = new Uik(-500718571, (short)13270, (short)4561, -1430388576, 614290832);
    static public final TypeInfo[] UNOTYPEINFO = { new MethodTypeInfo("adjustmentValueChanged", 0, 16)};
    static public final Object UNORUNTIMEDATA = null;
    public void adjustmentValueChanged(com.sun.star.awt.AdjustmentEvent e) throws com.sun.star.uno.RuntimeException;
}
