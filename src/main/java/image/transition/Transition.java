/*
 * Contract for showing a loaded resource of type R on a target that exposes its view and its
 * current drawable and can be given a new drawable.
 */
package image.transition;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

public interface Transition<R> {

  interface TransitionTarget {
    View getView();

    void setDrawable(Drawable drawable);

    @Nullable
    Drawable getCurrentDrawable();
  }

  /**
   * Among the shown implementations only the cross fade returns true, after setting the drawable
   * itself.
   */
  boolean transition(R current, TransitionTarget adapter);
}
