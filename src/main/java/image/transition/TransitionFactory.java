/*
 * Chooses the Transition for a resource from where it came from and whether it is the first
 * resource.
 */
package image.transition;

import source.DataSource;

public interface TransitionFactory<R> {
  Transition<R> build(DataSource dataSource,
                      boolean isFirstResource);
}
