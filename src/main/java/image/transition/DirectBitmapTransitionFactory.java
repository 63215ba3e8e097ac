/*
 * Bitmap variant of BitmapDrawableTransitionFactory whose transcode returns the bitmap unchanged,
 * so the wrapped Drawable transition receives a BitmapDrawable of that same bitmap.
 */
package image.transition;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class DirectBitmapTransitionFactory
  extends BitmapDrawableTransitionFactory<Bitmap> {

  public DirectBitmapTransitionFactory(
    @NonNull TransitionFactory<Drawable> factory) {
    super(factory);
  }

  @NonNull
  @Override
  public Bitmap transcode(@NonNull Bitmap data) {
    return data;
  }
}
