/*
 * Binds a layout whose root view is itself an IllustrationLayer, so no child lookup is done.
 * rootView and illustrationLayer both refer to that one object.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.jalvivia.android.design.layer.IllustrationLayer;

import resources.ResourceIds;

public final class IllustrationLayerBinding implements ViewBinding {
  @NonNull
  public final IllustrationLayer rootView;

  @NonNull
  public final IllustrationLayer illustrationLayer;

  public IllustrationLayerBinding(@NonNull IllustrationLayer rootView,
      @NonNull IllustrationLayer illustrationLayer) {
    this.rootView = rootView;
    this.illustrationLayer = illustrationLayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public IllustrationLayer getRootView() {
    return rootView;
  }

  /**
   * The explicit check gives a NullPointerException with a fixed message when rootView is null,
   * because the NonNull annotation is not enforced at run time.
   */
  @NonNull
  public static IllustrationLayerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both casts apply to the same view, so a root of any other class throws ClassCastException,
    // and both fields end up as the same object.
    return new IllustrationLayerBinding((IllustrationLayer) rootView, (IllustrationLayer) rootView);
  }

  @NonNull
  public static IllustrationLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IllustrationLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which bind then casts; a parent only supplies
    // layout params unless attachToParent adds the root below.
    View root = inflater.inflate(ResourceIds.LayoutIds.illustrationLayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
