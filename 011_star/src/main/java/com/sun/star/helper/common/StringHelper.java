/*
 * Replaces each occurrence of a token in a string and returns the result. After each replacement
 * the search resumes just past the inserted text, so "aXbX" with "X"→"XX" gives "aXXbXX" without
 * rescanning.
 */
package com.sun.star.helper.common;

public class StringHelper {
    public static String replaceAll13(String oldStr, String token, String newStr) {
        StringBuffer sb2Ret = new StringBuffer(oldStr);
        int nTokenLength = token.length();
        int nNewStrLength = newStr.length();
        int nIndex;

        nIndex = oldStr.indexOf(token);
        while (nIndex != -1) {
            sb2Ret = sb2Ret.replace(nIndex, nIndex + nTokenLength, newStr);
            oldStr = sb2Ret.toString();
            nIndex += nNewStrLength;
            nIndex = oldStr.indexOf(token, nIndex);
        }
        return oldStr;
    }
}
