package com.sun.star.tool.starjar;

import java.util.Base64;

/**
 * Base64 encoder (the JDK's old sun.misc.BASE64Encoder, gone from JDK 9 on), on java.util.Base64.
 */
public class BASE64Encoder extends CharacterEncoder {

    public String encode(byte[] buffer) {
        return Base64.getEncoder().encodeToString(buffer);
    }
}
