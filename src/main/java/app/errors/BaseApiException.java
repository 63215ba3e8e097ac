/*
 * Unchecked base exception whose three constructors pass a message, a message with a cause, or
 * only a cause straight to RuntimeException.
 */
package app.errors;

public class BaseApiException extends RuntimeException {

    public static final long serialVersionUID = -4086729973971783390L;

    public BaseApiException(final String detailMessage) {
        super(detailMessage);
    }

    public BaseApiException(final String detailMessage, final Throwable throwable) {
        super(detailMessage, throwable);
    }

    public BaseApiException(final Throwable throwable) {
        super(throwable);
    }
}
