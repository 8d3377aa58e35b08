/*
 * Three format codes numbered 1 to 3; none uses 0.
 */
package com.sun.star.helper.constant;

public interface MailFormat
{

    public final static int mfHTML = 2;
    public final static int mfPlainText = 1;
    public final static int mfRTF = 3;
}
