/*
 * Binds the linear_fragment layout: a LinearLayout root holding a FragmentContainerView and a
 * NestedScrollView. inflate builds the layout and passes its root to bind. bind looks up
 * fragment_container and then scroll_view, and throws NullPointerException naming the first one
 * that is absent.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;

import inbox.conversation.messages.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearFragmentBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * The container a fragment can be placed into, resolved from R.id.fragment_container.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final NestedScrollView scrollView;

  public LinearFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, reaches bind. A non-null parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.linear_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearFragmentBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.fragment_container;
      // findChildViewById searches rootView's descendants and returns null when the id is absent.
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LinearFragmentBinding((LinearLayout) rootView, fragmentContainer, scrollView);
    }
    // id names whichever of the two lookups failed. For example, with fragment_container found and
    // scroll_view missing, it holds R.id.scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
