/*
 * Holds typed references to the views of the avatar layout: a ConstraintLayout root with an image,
 * a badge container, name and subtitle text, and two rounded avatars each paired with a badge
 * image. Callers get an instance either through inflate, which builds the layout and passes its
 * root to bind, or through bind on a view that is already inflated. bind resolves every child by
 * id and throws a NullPointerException naming the first id it cannot find. So a returned binding
 * has all nine fields filled.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import inbox.conversation.messages.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.rounded.avatar.RoundedAvatarLayout;

public final class AvatarBinding implements ViewBinding {

  /**
   * The view passed to bind, cast to ConstraintLayout, and the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout badgeLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RoundedAvatarLayout primaryAvatar;

  @NonNull
  public final ImageView primaryBadge;

  @NonNull
  public final RoundedAvatarLayout secondaryAvatar;

  @NonNull
  public final ImageView secondaryBadge;

  public AvatarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull RelativeLayout badgeLayout, @NonNull TextView nameText,
      @NonNull TextView subtitleText, @NonNull RoundedAvatarLayout primaryAvatar,
      @NonNull ImageView primaryBadge, @NonNull RoundedAvatarLayout secondaryAvatar,
      @NonNull ImageView secondaryBadge) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.badgeLayout = badgeLayout;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.primaryAvatar = primaryAvatar;
    this.primaryBadge = primaryBadge;
    this.secondaryAvatar = secondaryAvatar;
    this.secondaryBadge = secondaryBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. With true, inflate would return parent instead of the layout's
    // root, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.avatar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarBinding bind(@NonNull View rootView) {

    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, for the error path at the bottom.
    int id;
    // Each step sets id before its lookup and breaks out on null. For example, if image_view and
    // badge_layout are found but name_text is not, id holds R.id.name_text at the break and the
    // exception names that resource.
    missingId: {
      id = R.id.image_view;
      // findChildViewById searches the descendants of rootView. It returns null when the id is
      // absent, which sends control to the throw below.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.badge_layout;
      RelativeLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.primary_avatar;
      RoundedAvatarLayout primaryAvatar = ViewBindings.findChildViewById(rootView, id);
      if (primaryAvatar == null) {
        break missingId;
      }

      id = R.id.primary_badge;
      ImageView primaryBadge = ViewBindings.findChildViewById(rootView, id);
      if (primaryBadge == null) {
        break missingId;
      }

      id = R.id.secondary_avatar;
      RoundedAvatarLayout secondaryAvatar = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAvatar == null) {
        break missingId;
      }

      id = R.id.secondary_badge;
      ImageView secondaryBadge = ViewBindings.findChildViewById(rootView, id);
      if (secondaryBadge == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new AvatarBinding((ConstraintLayout) rootView, imageView, badgeLayout, nameText,
          subtitleText, primaryAvatar, primaryBadge, secondaryAvatar, secondaryBadge);
    }
    // Turns the numeric id into its full resource name so the message says which view is missing
    // instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
