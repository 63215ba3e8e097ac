package app.http;

import ee.t_2;

import java.util.Objects;

import okhttp3.Response;

import ts.h_2;

/**
 * Exception for an unexpected HTTP response.
 *
 */
public class HttpException extends RuntimeException {


    public final int code;
    public final String message;
    /**
     * Transient, so after serialization this field is null while code and message survive.
     */
    public final transient t_2<?> response;

    public HttpException(t_2<?> response) {
        // buildMessage runs before the fields are set and does the null check, so a null response
        // fails with "response == null".
        super(buildMessage(response));
        Response rawResponse = response.a;
        this.code = rawResponse.code();
        this.message = rawResponse.message();
        this.response = response;
    }

    public static String buildMessage(t_2<?> response) {
        Objects.requireNonNull(response, "response == null");
        // For a status 404 with text "Not Found" this gives "HTTP 404 Not Found".
        return "HTTP " + response.a.code() + " " + response.a.message();
    }

    /**
     * HTTP status code.
     */
    public int getCode() {
        return code;
    }

    /**
     * HTTP status message.
     */
    public String getStatusMessage() {
        return message;
    }

    /**
     * The full HTTP response. This may be null if the exception was serialized.
     */
    @h_2
    public t_2<?> getResponse() {
        return response;
    }
}
