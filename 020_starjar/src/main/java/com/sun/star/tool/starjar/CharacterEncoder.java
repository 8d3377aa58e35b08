package com.sun.star.tool.starjar;

/**
 * Encodes bytes as printable characters (the JDK's old sun.misc.CharacterEncoder, gone from JDK 9 on).
 */
public abstract class CharacterEncoder {

    public abstract String encode(byte[] buffer);
}
