/*
 * Final, unchecked BaseApiException subtype whose three constructors forward their message and
 * cause unchanged to the parent.
 */
package app.errors;

public final class ServerException extends BaseApiException {

  public static final long serialVersionUID = 1L;

  public ServerException(String detailMessage) {
    super(detailMessage);
  }

  public ServerException(String detailMessage, Throwable throwable) {
    super(detailMessage, throwable);
  }

  public ServerException(Throwable throwable) {
    super(throwable);
  }

}
