package org.webrtc;

import annotation.NonNull;

/**
 * Receives fatal error messages.
 */
public interface FatalHandler {
  void onFatal(@NonNull String message);
}
