/*
 * Wraps a NestedScrollView root and one IllustrationLayer located under it by resource id, built
 * from its own layout resource. The inflate methods create the tree and pass the root to bind.
 * bind returns the binding or throws naming the missing id.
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

public final class IllustrationScrollBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final IllustrationLayer illustrationLayer;

  /**
   * Keeps the references as passed; bind is the path that checks the layer is present first.
   */
  public IllustrationScrollBinding(@NonNull NestedScrollView rootView,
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
   * Searches only beneath rootView, and since there is just one lookup, any failure reports the
   * layer's id.
   */
  @NonNull
  public static IllustrationScrollBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.ViewIds.illustrationLayer;
      IllustrationLayer illustrationLayer = ViewBindings.findChildViewById(rootView, id);
      if (illustrationLayer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a NestedScrollView.
      return new IllustrationScrollBinding((NestedScrollView) rootView, illustrationLayer);
    }
    // Only the break reaches this line, so id still holds the layer's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IllustrationScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IllustrationScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attaching off so that the value handed to bind is the layout root and not the parent.
    View root = inflater.inflate(ResourceIds.LayoutIds.illustrationScroll, parent, false);
    if (attachToParent) {
      // parent must be non-null here, and the root is attached even if bind then throws for a
      // missing child.
      parent.addView(root);
    }
    return bind(root);
  }
}
