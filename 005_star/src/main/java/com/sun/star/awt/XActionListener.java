/*
 * Declares a listener, derived from the UNO event listener, with a single callback that receives
 * an ActionEvent. The constants carry its identifier and the type table the UNO runtime reads.
 */
package com.sun.star.awt;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Uik;

public interface XActionListener extends com.sun.star.lang.XEventListener{
    static public final Uik UIK = new Uik(-500718582, (short)13270, (short)4561, -1430388576, 614290832);
    static public final TypeInfo[] UNOTYPEINFO = { new MethodTypeInfo("actionPerformed", 0, 16)};
    static public final Object UNORUNTIMEDATA = null;
    public void actionPerformed(com.sun.star.awt.ActionEvent e) throws com.sun.star.uno.RuntimeException;
}
