/*
 * Hands the target's view to a ViewListener so the caller can change the view itself; nothing is
 * done when the view is null, and false is always returned.
 */
package image.transition;

import android.view.View;

public class ViewTransition<R>
  implements Transition<R> {

  public final ViewListener viewListener;

  public ViewTransition(ViewListener viewListener) {
    this.viewListener = viewListener;
  }

  @Override
  public boolean transition(R current, TransitionTarget adapter) {
    if (adapter.getView() != null) {
      viewListener.onTransition(adapter.getView());
    }
    return false;
  }

  public interface ViewListener {
    void onTransition(View view);
  }
}
