/*
 * Reports an unreadable server reply through the same IOException path that network errors take.
 */
package errors;

import java.io.IOException;

/**
 * The server's answer is no envelope that BaseResponse can read.
 */
public class ResponseFormatException extends IOException {
    public ResponseFormatException(String message) {
        super(message);
    }
}
