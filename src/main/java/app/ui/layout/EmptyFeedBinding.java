/*
 * Binds an empty-feed layout, rooted in a ConstraintLayout, that holds a fragment container and an
 * EmptyHeaderView. It follows the same inflate-then-bind path: lookups run in order, and the first
 * absent child aborts with a NullPointerException naming its resource. MembersListBinding reuses
 * bind on an included subtree.
 */
package app.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.empty.feed.EmptyHeaderView;

public final class EmptyFeedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView emptyFeedFragmentContainer;

  @NonNull
  public final EmptyHeaderView emptyHeader;

  public EmptyFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView emptyFeedFragmentContainer,
      @NonNull EmptyHeaderView emptyHeader) {
    this.rootView = rootView;
    this.emptyFeedFragmentContainer = emptyFeedFragmentContainer;
    this.emptyHeader = emptyHeader;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand when attachToParent is true, so parent must then be non-null, and
    // bind always receives the layout root.
    View root = inflater.inflate(res.AppResources.Layout2.empty_feed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyFeedBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it identifies the child that was
    // not found.
    int id = res.AppResources.Id.empty_feed_fragment_container;
    missingId: {
      FragmentContainerView emptyFeedFragmentContainer =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (emptyFeedFragmentContainer == null) {
        break missingId;
      }

      id = res.AppResources.Id.empty_header;
      // findChildViewById searches below rootView, not rootView itself. The cast throws
      // ClassCastException if a view with this ID exists but is of another type.
      EmptyHeaderView emptyHeader = (EmptyHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (emptyHeader == null) {
        break missingId;
      }

      // This is reached only when both children were found, and the root must be a
      // ConstraintLayout.
      return new EmptyFeedBinding((ConstraintLayout) rootView, emptyFeedFragmentContainer,
          emptyHeader);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
