/*
 * Holds a LinearLayout root together with a FragmentContainerView and a MaterialToolbar found
 * under it by resource id. The inflate methods build the tree from a layout resource and pass the
 * root to bind. bind looks up the container first and the toolbar second, then throws on the first
 * absent one or returns the filled binding.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import resources.ResourceIds;

/**
 * View binding for the layout {@link ResourceIds.LayoutIds#fragmentToolbar}.
 */
public final class FragmentToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Takes the references as given; bind is the path that guarantees both children were found.
   */
  public FragmentToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  /**
   * Only descendants of rootView are searched, so a root that itself carried one of these ids
   * would not satisfy the lookup. When both views are absent, the container's id is the one
   * reported because it is checked first.
   */
  @NonNull
  public static FragmentToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.ViewIds.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentToolbarBinding((LinearLayout) rootView, fragmentContainer, toolbar);
    }
    // id still holds the id of the failed lookup at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root receives no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the returned view is the layout root; attaching, if requested,
    // happens below.
    View root = inflater.inflate(ResourceIds.LayoutIds.fragmentToolbar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, and the root is attached before
      // bind can throw.
      parent.addView(root);
    }
    return bind(root);
  }
}
