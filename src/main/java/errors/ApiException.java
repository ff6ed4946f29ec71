/*
 * Carries the server's error code alongside its message, so subscribers can branch on the code.
 */
package errors;

import com.android.baselib.network.protocol.BaseResponse;

import java.io.IOException;

/**
 * A call the server refused: an HTTP status other than 200, or an envelope code other than 1000.
 * An IOException, so OkHttp interceptors may throw it and it reaches the subscriber's onError.
 */
public class ApiException extends IOException {
    public final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    /**
     * Takes the code and msg fields straight from the response envelope; getCode returns the same
     * value as the public field.
     */
    public ApiException(BaseResponse response) {
        this(response.code, response.msg);
    }

    public int getCode() {
        return code;
    }
}
