/*
 * A UNO enum of three answers: 0 for no, -1 for yes and -2 for asking the user, with no as the
 * default.
 */
package com.sun.star.helper;

public final class SoAnswer extends com.sun.star.uno.Enum
{
    public final static SoAnswer soNo = new SoAnswer(0);
    public final static int soNo_value = 0;
    
    public final static SoAnswer soYes = new SoAnswer(-1);
    public final static int soYes_value = -1;
    
    public final static SoAnswer soQueryUser = new SoAnswer(-2);
    public final static int soQueryUser_value = -2;
    
    private SoAnswer(int __value)
    {
        super(__value);
    }
    
    
    public static SoAnswer getDefault()
    {
        return soNo;
    }
    
    /**
     * Only these three codes map to a constant; any other int gives null.
     */
    public static SoAnswer fromInt(int value)
    {
        switch (value)
        {
            case 0:
                return soNo;
            case -1:
                return soYes;
            case -2:
                return soQueryUser;
        }
        return null;    
    }
}
