package com.ralrotro.util;

/**
 * The unchecked exception of this library.
 */
public class TSRuntimeException extends RuntimeException {

    /**
     * Creates the exception.
     *
     * @param message  the message.
     */
    public TSRuntimeException(String message) {
        super(message);
    }

    /**
     * Records the exception that caused this one.
     *
     * @param e  the original exception.
     */
    public void setOriginalException(Exception e) {
        initCause(e);
    }
}
