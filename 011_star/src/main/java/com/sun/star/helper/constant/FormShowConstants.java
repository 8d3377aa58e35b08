/*
 * Two codes: vbModeless is 0, the int default, and vbModal is 1.
 */
package com.sun.star.helper.constant;

public interface FormShowConstants
{

    public final static int vbModal = 1;
    public final static int vbModeless = 0;
}
