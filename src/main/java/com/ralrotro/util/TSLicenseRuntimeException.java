package com.ralrotro.util;

/**
 * Raised when a licensed feature may not be used.
 */
public class TSLicenseRuntimeException extends TSRuntimeException {

    /**
     * Creates the exception.
     *
     * @param message  the message.
     */
    public TSLicenseRuntimeException(String message) {
        super(message);
    }
}
