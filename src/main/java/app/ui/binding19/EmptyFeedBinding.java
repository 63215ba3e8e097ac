/*
 * Binds the empty_feed layout: a ConstraintLayout root containing a fragment container and an
 * EmptyHeaderView. inflate creates the tree and forwards its root to bind. bind looks up both
 * children by ID, fragment container first, and throws naming the first ID it cannot find.
 * ErrorFlipperBinding and MembersListBinding also nest this holder: each finds an empty_feed view
 * in its own layout and passes it to bind here.
 */
package app.ui.binding19;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.jalvivia.android.empty.feed.EmptyHeaderView;

import favorites.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyFeedBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final EmptyHeaderView emptyHeader;

  public EmptyFeedBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull EmptyHeaderView emptyHeader) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.emptyHeader = emptyHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only supplies layout params here. The root is added to parent below when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.empty_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyFeedBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.empty_header;
      EmptyHeaderView emptyHeader = ViewBindings.findChildViewById(rootView, id);
      if (emptyHeader == null) {
        break missingId;
      }

      // Reaching here means both lookups returned non-null, so the constructor's non-null fields
      // hold.
      return new EmptyFeedBinding((ConstraintLayout) rootView, fragmentContainer, emptyHeader);
    }

    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
