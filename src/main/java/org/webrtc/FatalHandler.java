/*
 * Callback that receives a fatal error as a non-null message.
 */
package org.webrtc;

import androidx.annotation.NonNull;

public interface FatalHandler {
  void onFatal(@NonNull String message);
}
