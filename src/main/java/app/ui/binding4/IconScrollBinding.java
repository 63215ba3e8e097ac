/*
 * Wraps a NestedScrollView root and a single IconLayer found under it by resource id. The inflate
 * methods build the tree from a layout resource and pass the root to bind. bind either returns the
 * binding or throws naming the missing id.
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

import net.jalvivia.android.design.layer.IconLayer;

import resources.ResourceIds;

public final class IconScrollBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final IconLayer iconLayer;

  public IconScrollBinding(@NonNull NestedScrollView rootView, @NonNull IconLayer iconLayer) {
    this.rootView = rootView;
    this.iconLayer = iconLayer;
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
   * With one lookup, the only id that can be reported is the IconLayer's; only descendants of
   * rootView are searched.
   */
  @NonNull
  public static IconScrollBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.ViewIds.iconLayer;
      IconLayer iconLayer = ViewBindings.findChildViewById(rootView, id);
      if (iconLayer == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a NestedScrollView.
      return new IconScrollBinding((NestedScrollView) rootView, iconLayer);
    }
    // Reached only by the break, with id still holding the IconLayer's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IconScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, so bind works on it rather than on the
    // parent.
    View root = inflater.inflate(ResourceIds.LayoutIds.iconScroll, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the root is added before bind checks for
      // the child.
      parent.addView(root);
    }
    return bind(root);
  }
}
