/*
 * Holds a NestedScrollView root plus one IllustrationLayer found among its descendants by resource
 * id. The inflate methods create the tree from a layout resource and call bind on the root. bind
 * builds the binding or throws naming the absent id.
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

public final class IllustrationPlainBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final IllustrationLayer illustrationLayer;

  /**
   * No lookup happens here; bind is the path that checks the layer exists before calling this.
   */
  public IllustrationPlainBinding(@NonNull NestedScrollView rootView,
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
   * Only the root's descendants are searched, and the lone lookup means the layer's id is the only
   * one ever reported.
   */
  @NonNull
  public static IllustrationPlainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.ViewIds.illustrationLayer;
      IllustrationLayer illustrationLayer = ViewBindings.findChildViewById(rootView, id);
      if (illustrationLayer == null) {
        break missingId;
      }

      // rootView must be a NestedScrollView or the cast throws ClassCastException.
      return new IllustrationPlainBinding((NestedScrollView) rootView, illustrationLayer);
    }
    // Reached only after the break, when id still names the layer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IllustrationPlainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IllustrationPlainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching off keeps the return value the layout root that bind expects.
    View root = inflater.inflate(ResourceIds.LayoutIds.illustrationPlain, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the root is added before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }
}
