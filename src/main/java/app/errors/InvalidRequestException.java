/*
 * Final, unchecked BaseApiException subtype. Each of its constructors forwards its message and
 * cause unchanged to the matching parent constructor.
 */
package app.errors;

public final class InvalidRequestException extends BaseApiException {

  public static final long serialVersionUID = 1L;

  public InvalidRequestException(String detailMessage) {
    super(detailMessage);
  }

  public InvalidRequestException(String detailMessage, Throwable throwable) {
    super(detailMessage, throwable);
  }

  public InvalidRequestException(Throwable throwable) {
    super(throwable);
  }

}
