/*
 * Binds a list screen whose root is a SwipeRefreshLayout holding a RecyclerView, and exposes both
 * views. Both inflate overloads hand the new root to bind, and bind needs only the recycler view
 * to be present. The swipe container is the root itself and is not searched for.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import feature.R;

public final class RefreshListBinding implements ViewBinding {
  /**
   * When built by bind, rootView and swipeLayout always refer to the same SwipeRefreshLayout
   * object, although the constructor does not enforce this.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  public RefreshListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public SwipeRefreshLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView does that afterwards, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.refreshListLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      // Only the recycler view is looked up, so R.id.recyclerView is the only id that can appear
      // in the missing-view message.
      if (recyclerView == null) {
        break missingId;
      }

      // The root view itself is the swipe-to-refresh container.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      return new RefreshListBinding((SwipeRefreshLayout) rootView, recyclerView, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
