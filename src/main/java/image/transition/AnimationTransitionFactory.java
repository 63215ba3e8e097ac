/*
 * Builds an AnimationTransition only for the first resource of a load that did not come from the
 * memory cache; every other case gets the shared no-op transition. The animation comes from an
 * AnimationFactory, which either wraps one Animation instance or loads an animation resource by
 * id. The transition built from that factory is created once and then reused.
 */
package image.transition;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import source.DataSource;

public class AnimationTransitionFactory<R>
  implements TransitionFactory<R> {

  public final AnimationTransition.AnimationFactory animationFactory;
  public Transition<R> animationTransition;

  public AnimationTransitionFactory(AnimationTransition.AnimationFactory animationFactory) {
    this.animationFactory = animationFactory;
  }

  public AnimationTransitionFactory(final int animationId) {
    this(new ResourceAnimationFactory(animationId));
  }

  public AnimationTransitionFactory(Animation animation) {
    this(new InstanceAnimationFactory(animation));
  }

  /**
   * Returns the same Animation object on every call and ignores the context, so every view it
   * animates shares that one instance.
   */
  public static class InstanceAnimationFactory
    implements AnimationTransition.AnimationFactory {

    public final Animation animation;

    public InstanceAnimationFactory(Animation animation) {
      this.animation = animation;
    }

    @Override
    public Animation create(Context context) {
      return animation;
    }
  }

  /**
   * Loads a new Animation from the resource id on every call, using the context of the view being
   * animated.
   */
  public static class ResourceAnimationFactory
    implements AnimationTransition.AnimationFactory {

    public final int animationId;

    public ResourceAnimationFactory(int animationId) {
      this.animationId = animationId;
    }

    @Override
    public Animation create(Context context) {
      return AnimationUtils.loadAnimation(context, animationId);
    }
  }

  @Override
  public Transition<R> build(DataSource dataSource,
                             boolean isFirstResource) {
    // Example: a memory-cache hit gets no transition whatever isFirstResource is, and any other
    // source gets the animation only when isFirstResource is true.
    boolean isFromMemoryCache = dataSource == DataSource.MEMORY_CACHE;
    return isFromMemoryCache || !isFirstResource
      ? NoTransition.noTransition() : getAnimationTransition();
  }

  private Transition<R> getAnimationTransition() {
    // Created lazily on the first call that needs an animation; later calls return the same
    // instance.
    if (animationTransition == null) {
      animationTransition = new AnimationTransition<R>(animationFactory);
    }
    return animationTransition;
  }
}
