/*
 * Capture contract: capture reports to a CaptureListener, which receives either a ViewRenderer for
 * the snapshot or an error message. The renderer reports readiness, draws a view to a bitmap and
 * describes views and view groups as strings.
 */
package app.telemetry;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

public interface ScreenCapturer {
  void capture(@NotNull CaptureListener listener);

  public interface CaptureListener {
    void onSnapshot(@NotNull ViewRenderer view);

    void onError(@NotNull String message);
  }

  public interface ViewRenderer {
    boolean isReady();

    @NotNull
    Bitmap renderBitmap(@NotNull View view);

    @NotNull
    String describeView(@NotNull View view);

    @NotNull
    String describeGroup(@NotNull ViewGroup group);
  }
}
