// Stand-in for an OpenTok error (see Session.java).
package com.opentok.android;

public class OpentokError {
    private final String errorDomain;
    private final int errorCode;
    private final String message;

    OpentokError(String errorDomain, int errorCode, String message) {
        this.errorDomain = errorDomain;
        this.errorCode = errorCode;
        this.message = message;
    }

    public String getErrorDomain() {
        return errorDomain;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
