/*
 * No-op transition and factory, each kept as a single shared instance: transition changes nothing
 * and returns false, and the factory returns that same transition for every input. The static
 * methods cast the shared instances to the caller's type, which works because neither class uses
 * its type parameter.
 */
package image.transition;

import source.DataSource;

public class NoTransition<R> implements Transition<R> {

  public static final NoTransition<?> NO_TRANSITION =
    new NoTransition();
  public static final TransitionFactory<?> NO_TRANSITION_FACTORY =
    new NoTransitionFactory();

  @SuppressWarnings("unchecked")
  public static <R> Transition<R> noTransition() {
    return (Transition<R>) NO_TRANSITION;
  }

  public static <R> TransitionFactory<R> noTransitionFactory() {
    return (TransitionFactory<R>) NO_TRANSITION_FACTORY;
  }

  @Override
  public boolean transition(R current, TransitionTarget adapter) {
    return false;
  }

  public static class NoTransitionFactory<R>
    implements TransitionFactory<R> {

    @Override
    public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
      return (Transition<R>) NO_TRANSITION;
    }
  }
}
