package inbox.contactfilter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import inbox.contactfilter.R;

/**
 * The contact filter promo card shown among the invitations (layout invitations_contact_filter_promo_layout).
 */
public final class InvitationsContactFilterPromoLayoutBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView memberDeclinedAvatarImageView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  private InvitationsContactFilterPromoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView photo, @NonNull ImageView icon,
      @NonNull ImageView memberDeclinedAvatarImageView, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull Button primaryButton, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.photo = photo;
    this.icon = icon;
    this.memberDeclinedAvatarImageView = memberDeclinedAvatarImageView;
    this.title = title;
    this.subtitle = subtitle;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitationsContactFilterPromoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invitations_contact_filter_promo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitationsContactFilterPromoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.member_declined_avatar_image_view;
      ImageView memberDeclinedAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (memberDeclinedAvatarImageView == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      return new InvitationsContactFilterPromoLayoutBinding((LinearLayout) rootView, photo, icon,
          memberDeclinedAvatarImageView, title, subtitle, primaryButton, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
