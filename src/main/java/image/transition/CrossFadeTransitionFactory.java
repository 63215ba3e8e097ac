/*
 * Hands out a cross-fade transition for every resource not served from the memory cache; unlike
 * the animation and view factories, it ignores isFirstResource. One CrossFadeTransition is created
 * lazily with the factory's duration and cross-fade flag, then reused. A Builder supplies a
 * default duration and collects the flag before build.
 */
package image.transition;

import android.graphics.drawable.Drawable;

import source.DataSource;

public class CrossFadeTransitionFactory
  implements TransitionFactory<Drawable> {

  public final int duration;
  public final boolean crossFade;
  public CrossFadeTransition crossFadeTransition;

  public CrossFadeTransitionFactory(int duration, boolean crossFade) {
    this.duration = duration;
    this.crossFade = crossFade;
  }

  @Override
  public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
    return dataSource == DataSource.MEMORY_CACHE
      ? NoTransition.noTransition() : getTransition();
  }

  /**
   * Lazily creates the transition on first use; since duration and crossFade are final, the cached
   * instance always matches them.
   */
  public final Transition<Drawable> getTransition() {
    if (crossFadeTransition == null) {
      crossFadeTransition = new CrossFadeTransition(duration, crossFade);
    }
    return crossFadeTransition;
  }

  public static class Builder {

    /**
     * In milliseconds, since it ends up in TransitionDrawable.startTransition.
     */
    public static final int DEFAULT_DURATION = 300;

    public final int duration;
    /**
     * Defaults to false until setCrossFadeEnabled is called; build reads the current value, so set
     * it before building.
     */
    public boolean crossFade;

    public Builder() {
      this(DEFAULT_DURATION);
    }

    public Builder(int duration) {
      this.duration = duration;
    }

    public CrossFadeTransitionFactory build() {
      return new CrossFadeTransitionFactory(duration, crossFade);
    }

    public Builder setCrossFadeEnabled(boolean enable) {
      this.crossFade = enable;
      return this;
    }
  }
}
