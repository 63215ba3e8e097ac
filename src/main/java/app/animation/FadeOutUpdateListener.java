/*
 * Animator listener that sets a held view's alpha to zero on each frame update, whatever value the
 * animator has reached.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.view.View;

public final class FadeOutUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        view.setAlpha(0.0f);
    }

    public FadeOutUpdateListener(View view) {
        this.view = view;
    }
}
