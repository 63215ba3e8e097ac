/*
 * View binding for a profile card layout: bind looks up each required child view by resource id
 * and wraps them, and the inflate overloads inflate the layout and pass the new view to bind. All
 * eleven views are held as public final fields, with the root being the bound view cast to
 * ConstraintLayout. If any child is absent, bind throws NullPointerException naming the first id
 * it could not find, so no partly filled binding is ever built.
 */
package app.ui.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import inbox.contactfilter.ResourceIds;

import net.jalvivia.android.rounded.avatar.RoundedAvatarLayout;

public final class ProfileCardBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by both getRoot and getRootLayout.
   */
  @NonNull public final ConstraintLayout root;

  @NonNull public final ImageView photo;
  @NonNull public final RoundedAvatarLayout leftAvatar;
  @NonNull public final RoundedAvatarLayout rightAvatar;
  @NonNull public final ImageView badge;
  @NonNull public final Button primaryButton;
  @NonNull public final Button secondaryButton;
  @NonNull public final TextView title;
  @NonNull public final TextView subtitle;
  @NonNull public final ImageView icon;
  @NonNull public final RoundedAvatarLayout bottomAvatar;

  public ProfileCardBinding(
      @NonNull ConstraintLayout root,
      @NonNull ImageView photo,
      @NonNull RoundedAvatarLayout leftAvatar,
      @NonNull RoundedAvatarLayout rightAvatar,
      @NonNull ImageView badge,
      @NonNull Button primaryButton,
      @NonNull Button secondaryButton,
      @NonNull TextView title,
      @NonNull TextView subtitle,
      @NonNull ImageView icon,
      @NonNull RoundedAvatarLayout bottomAvatar) {
    this.root = root;
    this.photo = photo;
    this.leftAvatar = leftAvatar;
    this.rightAvatar = rightAvatar;
    this.badge = badge;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.title = title;
    this.subtitle = subtitle;
    this.icon = icon;
    this.bottomAvatar = bottomAvatar;
  }

  /**
   * Returns the same object as getRoot, but typed as ConstraintLayout so callers need no cast.
   */
  @NonNull public ConstraintLayout getRootLayout() { return root; }
  @NonNull @Override public View getRoot() { return root; }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View view) {
    // id is reassigned before each lookup, so on failure it still holds the id of the first view
    // not found; for example, if photo and leftAvatar are found but rightAvatar is not, the
    // message names rightAvatar's id.
    int id = ResourceIds.Id.photoId;
    ImageView photo = ViewBindings.findChildViewById(view, id);
    if (photo != null) {
      id = ResourceIds.Id.leftAvatarId;
      RoundedAvatarLayout leftAvatar = ViewBindings.findChildViewById(view, id);
      if (leftAvatar != null) {
        id = ResourceIds.Id.rightAvatarId;
        RoundedAvatarLayout rightAvatar = ViewBindings.findChildViewById(view, id);
        if (rightAvatar != null) {
          id = ResourceIds.Id.badgeId;
          ImageView badge = ViewBindings.findChildViewById(view, id);
          if (badge != null) {
            id = ResourceIds.Id.primaryButtonId;
            Button primaryButton = ViewBindings.findChildViewById(view, id);
            if (primaryButton != null) {
              id = ResourceIds.Id.secondaryButtonId;
              Button secondaryButton = ViewBindings.findChildViewById(view, id);
              if (secondaryButton != null) {
                id = ResourceIds.Id.titleId;
                TextView title = ViewBindings.findChildViewById(view, id);
                if (title != null) {
                  id = ResourceIds.Id.subtitleId;
                  TextView subtitle = ViewBindings.findChildViewById(view, id);
                  if (subtitle != null) {
                    id = ResourceIds.Id.iconId;
                    ImageView icon = ViewBindings.findChildViewById(view, id);
                    if (icon != null) {
                      id = ResourceIds.Id.bottomAvatarId;
                      RoundedAvatarLayout bottomAvatar = ViewBindings.findChildViewById(view, id);
                      if (bottomAvatar != null) {
                        // The cast assumes the bound view is a ConstraintLayout; any other root
                        // type makes this throw ClassCastException.
                        return new ProfileCardBinding(
                            (ConstraintLayout) view, photo, leftAvatar, rightAvatar, badge,
                            primaryButton, secondaryButton, title, subtitle, icon, bottomAvatar);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; getResourceName turns the numeric id into its
    // resource name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params from the XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false so the inflater returns the inflated view itself rather than the parent;
    // attaching is done separately below.
    View view = inflater.inflate(ResourceIds.Layout.profileCard, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(view);
    }
    // Binding runs after attaching, so a missing child throws while the view is already added to
    // parent.
    return bind(view);
  }
}
