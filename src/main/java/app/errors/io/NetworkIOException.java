/*
 * Final, checked IOException subtype that attaches its cause afterwards with initCause, which may
 * set a cause only once.
 */
package app.errors.io;

import java.io.IOException;

public final class NetworkIOException extends IOException {

  public static final long serialVersionUID = 1L;

  public NetworkIOException(String detailMessage) {
    super(detailMessage);
  }

  public NetworkIOException(String detailMessage, Throwable throwable) {
    super(detailMessage);
    initCause(throwable);
  }

  public NetworkIOException(Throwable throwable) {
    // Here the message stays null and only the cause is recorded.
    super();
    initCause(throwable);
  }

}
