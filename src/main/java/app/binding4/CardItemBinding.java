/*
 * Binds the card_item layout, a MaterialCardView root with an action button, an icon and two text
 * views, to final fields. inflate only builds the view tree and defers to bind. bind looks up each
 * child by id in a fixed order and either returns a complete binding or throws
 * NullPointerException naming the first id it could not find. The constructor takes titleText
 * before iconImage and subtitleText, unlike the field order, and bind passes its arguments in that
 * constructor order.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R2;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are matched by position: swapping titleText and subtitleText, both TextView, would
   * still compile but store each view in the other's field.
   */
  public CardItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageButton actionButton,
      @NonNull TextView titleText, @NonNull ImageView iconImage,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.LayoutId.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R2.ViewId.action_button;
      // The cast runs before the null check, so a null result passes the cast, while a view of
      // another type under action_button throws ClassCastException rather than the missing-view
      // error.
      ImageButton actionButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R2.ViewId.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R2.ViewId.icon_image;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R2.ViewId.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a MaterialCardView is only caught after all
      // four children were found.
      return new CardItemBinding((MaterialCardView) rootView, actionButton, titleText, iconImage,
          subtitleText);
    }
    // Example: with both title_text and subtitle_text absent, id still holds title_text when the
    // block exits, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
