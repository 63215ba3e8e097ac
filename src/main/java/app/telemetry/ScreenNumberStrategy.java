/*
 * A no-argument function that decides from a stored developer preference: invoke returns
 * PROPAGATE_STOP when the screen number is 0, otherwise EVALUATE.
 */
package app.telemetry;

import app.util2.DeveloperPreferenceKey;
import app.util2.PreferencesStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScreenNumberStrategy extends Lambda implements Function0 {
  public final PreferencesStore metrics;

  @Override
  public final Object invoke() {
    PreferencesStore mstore = metrics;
    // The default of 0 makes an unset preference behave like 0, so stopping is the outcome until a
    // number is stored.
    return mstore.getInt(DeveloperPreferenceKey.SCREEN_NUMBER,
            0) ==
            0 ? Decision.PROPAGATE_STOP
            : Decision.EVALUATE;
  }

  public ScreenNumberStrategy(PreferencesStore metrics) {
    super(0);
    this.metrics = metrics;
  }
}
