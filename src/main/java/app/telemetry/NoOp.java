/*
 * Holds one shared callback that does nothing: as a transformer it returns its input unchanged,
 * and its run and accept bodies are empty.
 */
package app.telemetry;

import androidx.annotation.NonNull;

public final class NoOp {
  public static final NoOpCallback INSTANCE = new NoOpCallback();

  public static final class NoOpCallback implements Transformer, RemoteConfig, Function {
    @Override
    @NonNull
    public final Object apply(@NonNull Object object) {
      return object;
    }

    @Override
    public final void run() {
    }

    @Override
    public final void accept(@NonNull Object object) {
    }
  }
}
