package com.ralrotro.util;

import java.util.Base64;

/**
 * Turns bytes into a string and back, in Base64.
 */
public class ByteStringCodec {

    /**
     * @param bytes  the bytes to encode.
     * @return the bytes as a string.
     */
    public static String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    /**
     * @param s  a string made by encode.
     * @return the bytes it holds.
     */
    public static byte[] decode(String s) {
        return Base64.getDecoder().decode(s);
    }
}
