/*
 * Runs a view animation as the transition: each call asks the AnimationFactory for an Animation
 * built with the view's context and starts it on the target's view.
 */
package image.transition;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

public class AnimationTransition<R>
  implements Transition<R> {

  public final AnimationFactory animationFactory;

  public AnimationTransition(AnimationFactory animationFactory) {
    this.animationFactory = animationFactory;
  }

  @Override
  public boolean transition(R current, TransitionTarget adapter) {
    View view = adapter.getView();
    if (view != null) {
      // Stops any animation still running on the view so the new one starts clean; a null view
      // skips both steps, and false is returned either way.
      view.clearAnimation();
      view.startAnimation(animationFactory.create(view.getContext()));
    }
    return false;
  }

  public interface AnimationFactory {
    Animation create(Context context);
  }
}
