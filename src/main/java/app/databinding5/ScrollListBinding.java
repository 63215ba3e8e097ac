/*
 * Binds the scroll_list layout: a NestedScrollView root containing an included avatar layout, a
 * LinearLayout and a RecyclerView. bind wraps the include with AvatarBinding.bind, so the avatar's
 * views are reachable through avatarBinding. ConversationBinding uses this class for its member
 * include, where it is built through bind. Lookups run avatar, linear_layout, list_recycler_view,
 * and the first missing id is named in a NullPointerException.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import inbox.conversation.messages.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollListBinding implements ViewBinding {

  @NonNull
  public final NestedScrollView rootView;

  /**
   * A nested binding built from the view under R.id.avatar, not a view itself.
   */
  @NonNull
  public final AvatarBinding avatarBinding;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Resolved from R.id.list_recycler_view, so it is a different view from any RecyclerView in
   * ConversationBinding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public ScrollListBinding(@NonNull NestedScrollView rootView,
      @NonNull AvatarBinding avatarBinding, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.avatarBinding = avatarBinding;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. A non-null parent is needed
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.scroll_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollListBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.avatar;
      View avatarBinding = ViewBindings.findChildViewById(rootView, id);
      if (avatarBinding == null) {
        break missingId;
      }
      // AvatarBinding.bind checks the avatar's own eight children. A missing one throws from there
      // with that child's id, before linear_layout is looked up.
      AvatarBinding binding_avatarBinding = AvatarBinding.bind(avatarBinding);

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.list_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a NestedScrollView.
      return new ScrollListBinding((NestedScrollView) rootView, binding_avatarBinding, linearLayout,
          recyclerView);
    }
    // id holds the failed lookup. For example, a missing linear_layout leaves R.id.linear_layout
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
