package com.sun.star.helper.constant;

/**
 * wdBoth is wdInitialAlef | wdFinalYaa (1|2 = 3), so each rule can be tested as its own bit.
 */
public interface WdAraSpeller
{
    /** Always change Alef Maad to Alef Hamza; change Yaa followed by Hamza to Yaa. */
    public static final int wdBoth = 3;
    /** Change Yaa followed by Hamza to a Yaa only at the end of a word. */
    public static final int wdFinalYaa = 2;
    /** Change Alef Maad to Alef Hamza only at the beginning of a word. */
    public static final int wdInitialAlef = 1;
    /** Never alter the spelling of Alef Maad or Yaa with a Hamza. */
    public static final int wdNone = 0;
}
