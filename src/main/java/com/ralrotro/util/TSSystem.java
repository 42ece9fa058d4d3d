package com.ralrotro.util;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * System-wide helper methods.
 */
public class TSSystem {

    /**
     * Replaces every occurrence of a text in a string.
     *
     * @param s        the string to change.
     * @param oldText  the text to replace.
     * @param newText  the replacement.
     * @return the changed string.
     */
    public static String replace(String s, String oldText, String newText) {
        return s.replace(oldText, newText);
    }

    /**
     * Prints an exception to standard error.
     *
     * @param e      the exception.
     * @param level  the severity, which does not change the output.
     */
    public static void printException(Exception e, int level) {
        e.printStackTrace();
    }

    /**
     * Tells whether this JVM implements Java 1.4 or above.
     *
     * @return true on Java 1.4 and above.
     */
    public static boolean isJVM14orAbove() {
        String version = System.getProperty("java.specification.version");
        return !version.startsWith("1.") || version.compareTo("1.4") >= 0;
    }

    /**
     * Throws an error when the given condition does not hold.
     *
     * @param condition  the condition that must hold.
     */
    public static void tsAssert(boolean condition) {
        if (!condition) {
            throw new AssertionError("Assertion failed");
        }
    }

    /**
     * Makes a URL of a string.
     *
     * @param s  the string.
     * @return the URL, or null if the string is not a well-formed URL.
     */
    public static URL getValidatedURL(String s) {
        try {
            return new URL(s);
        } catch (MalformedURLException e) {
            return null;
        }
    }
}
