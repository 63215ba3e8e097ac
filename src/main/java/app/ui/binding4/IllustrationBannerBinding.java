/*
 * Wraps a NestedScrollView root and one IllustrationLayer found beneath it by resource id, built
 * from its own layout resource. The inflate methods create the tree and pass the root to bind.
 * bind returns the binding or throws a NullPointerException that names the missing id.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.design.layer.IllustrationLayer;

import resources.ResourceIds;

public final class IllustrationBannerBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final IllustrationLayer illustrationLayer;

  /**
   * Stores both references without checks; bind is what guarantees the layer exists.
   */
  public IllustrationBannerBinding(@NonNull NestedScrollView rootView,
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
  public NestedScrollView getRootView() {
    return rootView;
  }

  /**
   * Searches only the descendants of rootView for the layer's id, so the root itself is never
   * taken as the layer.
   */
  @NonNull
  public static IllustrationBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.ViewIds.illustrationLayer;
      IllustrationLayer illustrationLayer = ViewBindings.findChildViewById(rootView, id);
      if (illustrationLayer == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the inflated root is not a NestedScrollView.
      return new IllustrationBannerBinding((NestedScrollView) rootView, illustrationLayer);
    }
    // id is still the layer's id, since that is the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IllustrationBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IllustrationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attaching off here so that inflate hands back the layout root and not the parent.
    View root = inflater.inflate(ResourceIds.LayoutIds.illustrationBanner, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, and the root is attached even if bind
      // then throws.
      parent.addView(root);
    }
    return bind(root);
  }
}
