/*
 * Adapts a Drawable transition to any resource type. build lets the wrapped Drawable factory
 * decide which transition to use, then wraps that transition. At transition time the subclass's
 * transcode turns the resource into a Bitmap, which is wrapped in a BitmapDrawable using the
 * view's resources and passed to the Drawable transition, whose result is returned.
 */
package image.transition;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import source.DataSource;

public abstract class BitmapDrawableTransitionFactory<R> implements
  TransitionFactory<R> {
  public final TransitionFactory<Drawable> drawableFactory;

  public BitmapDrawableTransitionFactory(TransitionFactory<Drawable> drawableFactory) {
    this.drawableFactory = drawableFactory;
  }

  @Override
  public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
    Transition<Drawable> transition = drawableFactory.build(dataSource, isFirstResource);
    return new BitmapDrawableTransition(transition);
  }

  /**
   * An inner class so it can call the enclosing factory's transcode; it wraps even a no-op inner
   * transition, so transcoding runs in every case.
   */
  public final class BitmapDrawableTransition implements Transition<R> {
    public final Transition<Drawable> transition;

    public BitmapDrawableTransition(Transition<Drawable> transition) {
      this.transition = transition;
    }

    @Override
    public boolean transition(R current, TransitionTarget adapter) {
      View view = adapter.getView();
      // Resources come from the target's view so the BitmapDrawable uses that view's display
      // density.
      Resources resources = view.getResources();
      BitmapDrawable drawable =
        new BitmapDrawable(resources, transcode(current));
      return transition.transition(drawable, adapter);
    }
  }

  public abstract Bitmap transcode(R data);
}
