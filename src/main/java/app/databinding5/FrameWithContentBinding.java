/*
 * Binds the frame_with_content layout, whose FrameLayout root contains an included avatar layout.
 * bind finds the include by id and wraps it with AvatarBinding.bind, so this binding carries the
 * full set of avatar views under contentBinding. inflate builds the layout and delegates to bind.
 * A missing include throws NullPointerException naming avatar_content.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import inbox.conversation.messages.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameWithContentBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AvatarBinding contentBinding;

  /**
   * The same FrameLayout object as rootView, not a separate child.
   */
  @NonNull
  public final FrameLayout contentFrame;

  public FrameWithContentBinding(@NonNull FrameLayout rootView,
      @NonNull AvatarBinding contentBinding, @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameWithContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameWithContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root. Attaching to a non-null parent
    // happens on the next lines when requested.
    View root = inflater.inflate(R.layout.frame_with_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameWithContentBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.avatar_content;
      // Only the include's presence is checked here. The avatar's own children are checked by
      // AvatarBinding.bind.
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      // AvatarBinding.bind searches only under the included view. It throws with the avatar
      // child's id if one is missing, and ClassCastException if the include root is not a
      // ConstraintLayout.
      AvatarBinding binding_contentBinding = AvatarBinding.bind(contentBinding);

      // The root frame itself serves as the content frame
      FrameLayout contentFrame = (FrameLayout) rootView;

      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new FrameWithContentBinding((FrameLayout) rootView, binding_contentBinding,
          contentFrame);
    }
    // id can only be R.id.avatar_content here, the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
