/*
 * Cross-fades from whatever drawable the target shows to the new one by putting both into a
 * TransitionDrawable, starting it, and setting it on the target.
 */
package image.transition;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

public class CrossFadeTransition
  implements Transition<Drawable> {

  public final int duration;
  public final boolean crossFade;

  public CrossFadeTransition(int duration, boolean crossFade) {
    this.duration = duration;
    this.crossFade = crossFade;
  }

  @Override
  public boolean transition(Drawable current, TransitionTarget adapter) {
    Drawable previous = adapter.getCurrentDrawable();
    // Fade in from transparent when nothing is shown yet.
    if (previous == null) {
      previous = new ColorDrawable(0);
    }

    // Layer 0 is the previous drawable and layer 1 the new one; startTransition fades from the
    // first to the second over duration milliseconds.
    TransitionDrawable transitionDrawable =
      new TransitionDrawable(new Drawable[]{ previous, current });
    // When false, the previous layer stays fully drawn while the new one fades in over it; when
    // true, the previous layer fades out at the same time.
    transitionDrawable.setCrossFadeEnabled(crossFade);
    transitionDrawable.startTransition(duration);
    adapter.setDrawable(transitionDrawable);
    // Returns true after setting the drawable on the target itself, unlike the other shown
    // transitions, which return false.
    return true;
  }
}
