/*
 * Gives a ViewTransition only for the first resource of a load not served from the memory cache,
 * and the shared no-op transition otherwise. The ViewTransition is built lazily around the given
 * listener and reused for every later call.
 */
package image.transition;

import source.DataSource;

public class ViewTransitionFactory<R>
  implements TransitionFactory<R> {

  public final ViewTransition.ViewListener viewListener;
  public ViewTransition<R> viewTransition;

  public ViewTransitionFactory(ViewTransition.ViewListener viewListener) {
    this.viewListener = viewListener;
  }

  @Override
  public Transition<R> build(DataSource dataSource,
                             boolean isFirstResource) {
    // Example: isFirstResource false gets no transition even when the source is not the memory
    // cache.
    boolean isFromMemoryCache = dataSource == DataSource.MEMORY_CACHE;
    return isFromMemoryCache || !isFirstResource
      ? NoTransition.noTransition() : getViewTransition();
  }

  private Transition<R> getViewTransition() {
    if (viewTransition == null) {
      viewTransition =
        new ViewTransition<R>(viewListener);
    }
    return viewTransition;
  }
}
