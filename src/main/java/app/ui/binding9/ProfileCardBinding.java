/*
 * Wraps a profile_card layout whose root is a MaterialCardView. It holds references to seven
 * children found by id: two images, a divider, an overlay frame, title and subtitle text, and a
 * menu button. The inflate methods create the views and hand the root to bind. bind looks up each
 * child in a fixed order and builds the holder only when all are present. Otherwise it throws,
 * naming the first id not found.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import telrinex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow the lookup order in bind, not the field order. rootView and cardView receive
   * the same card instance.
   */
  public ProfileCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView coverImage,
      @NonNull View divider, @NonNull FrameLayout overlayLayout, @NonNull TextView titleText,
      @NonNull ImageButton menuButton, @NonNull TextView subtitleText,
      @NonNull ImageView iconImage, @NonNull MaterialCardView cardView) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.divider = divider;
    this.overlayLayout = overlayLayout;
    this.titleText = titleText;
    this.menuButton = menuButton;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. When attachToParent is true, the view is added
    // with addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id still set to the id just tried, which is why id is
    // declared outside the block.
    missingId: {
      // The coverImage field is bound to the child with id picture, not to an id named after the
      // field.
      id = R.id.picture;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.card_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // No lookup is needed because the card is the root itself. The cast fails with
      // ClassCastException if the root is not a MaterialCardView, and that check comes only after
      // all seven children were found.
      MaterialCardView cardView = (MaterialCardView) rootView;

      return new ProfileCardBinding((MaterialCardView) rootView, coverImage, divider,
          overlayLayout, titleText, menuButton, subtitleText, iconImage, cardView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if these resources don't know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
