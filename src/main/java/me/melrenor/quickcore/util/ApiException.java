package me.melrenor.quickcore.util;

/**
 * A failed request: either the server's error msg or the message of the underlying error.
 */
public class ApiException extends RuntimeException {

    public ApiException(String message) {
        super(message);
    }

    public ApiException(Throwable cause) {
        super(cause.getMessage() != null ? cause.getMessage() : cause.toString(), cause);
    }
}
