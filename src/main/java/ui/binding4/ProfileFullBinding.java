/*
 * Binds the full-profile layout, a FrameLayout root, to typed references for thirteen children:
 * image and text views, a divider, a ViewFlipper, a ProfileFullDescriptionView and two nested
 * bindings for the header and footer. inflate and inflateAttach inflate the layout and hand its
 * root to bind. bind resolves the children in a fixed sequence and throws, naming the first absent
 * id. The header and footer views are wrapped by their own bind methods as soon as they are found,
 * so failures inside those layouts surface before later siblings are checked.
 */
package ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import app.viewbinding.ElneTorPlayerViewBinding;

import app.databinding4.FooterBinding;

import net.jalvivia.android.common.profile.full.description.ProfileFullDescriptionView;

public final class ProfileFullBinding implements ViewBinding {
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ProfileFullDescriptionView description;

  /**
   * Typed as a plain View, so any widget carrying this id satisfies the binding; bind makes no
   * cast for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FooterBinding footer;

  @NonNull
  public final ElneTorPlayerViewBinding header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final TextView subtitle;

  /**
   * Parameter order follows bind's lookup order, not the field order. Several parameters share the
   * ImageView or TextView type, so swapping two of them in a call would still compile and bind the
   * wrong widgets without any error.
   */
  public ProfileFullBinding(@NonNull FrameLayout layout, @NonNull ImageView photo,
      @NonNull ElneTorPlayerViewBinding header, @NonNull ViewFlipper flipper,
      @NonNull TextView title, @NonNull View divider,
      @NonNull ProfileFullDescriptionView description, @NonNull TextView subtitle,
      @NonNull ImageView icon, @NonNull ImageView badge, @NonNull ImageView profilePicture,
      @NonNull FooterBinding footer, @NonNull TextView caption, @NonNull ImageView arrow) {
    this.layout = layout;
    this.arrow = arrow;
    this.badge = badge;
    this.caption = caption;
    this.description = description;
    this.divider = divider;
    this.footer = footer;
    this.header = header;
    this.icon = icon;
    this.flipper = flipper;
    this.photo = photo;
    this.title = title;
    this.profilePicture = profilePicture;
    this.subtitle = subtitle;
  }

  @NonNull
  public FrameLayout getLayout() {
    return layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return layout;
  }

  @NonNull
  public static ProfileFullBinding inflate(@NonNull LayoutInflater inflater) {
    return ProfileFullBinding.inflateAttach(inflater, (ViewGroup) null, false);
  }

  @NonNull
  public static ProfileFullBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout parameters here; attaching is done afterwards so that bind always
    // gets the inflated FrameLayout itself.
    View rootView = inflater.inflate(profile.R.layout.view_profile_full, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ProfileFullBinding bind(@NonNull View rootView) {
    // Children are looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = profile.R.id.profile_photo;
      ImageView photo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = profile.R.id.profile_header;
      View header = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Only the resulting ElneTorPlayerViewBinding is stored; the raw header view is not kept as
      // a field.
      ElneTorPlayerViewBinding headerBinding = ElneTorPlayerViewBinding.bind(header);

      id = profile.R.id.profile_flipper;
      ViewFlipper flipper = (ViewFlipper) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = profile.R.id.profile_title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = profile.R.id.profile_divider;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = profile.R.id.profile_description;
      ProfileFullDescriptionView description =
          (ProfileFullDescriptionView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = profile.R.id.profile_subtitle;
      TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = profile.R.id.profile_icon;
      ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = profile.R.id.profile_badge;
      ImageView badge = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // The id profile_picture is cast to ImageView here, while ProfilePictureBinding casts a view
      // with the same id name to ProfilePicture. Each cast applies only within the layout that
      // binding inflates.
      id = profile.R.id.profile_picture;
      ImageView profilePicture = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = profile.R.id.profile_footer;
      View footer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // As with the header, only the FooterBinding is kept, not the footer view.
      FooterBinding footerBinding = FooterBinding.bind(footer);

      id = profile.R.id.profile_caption;
      TextView caption = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = profile.R.id.profile_arrow;
      ImageView arrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The arguments must line up with the constructor's order. When any child is missing,
      // control breaks out before this line, so a partly bound instance is never created.
      return new ProfileFullBinding((FrameLayout) rootView, photo, headerBinding, flipper, title, divider, description, subtitle, icon, badge, profilePicture, footerBinding, caption, arrow);
    }
    // If every child up to profile_footer is found but profile_caption is absent, id holds
    // profile.R.id.profile_caption and the message ends in id/profile_caption.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
