/*
 * Binds the card_button layout, whose root is a MaterialCardView, to typed fields so callers reach
 * its button, two text views and image without repeated lookups. Both inflate overloads end in
 * bind. bind casts the root, finds each required child by id in a fixed order and throws on the
 * first one that is absent. ConstraintContainerBinding and ConstraintPanelBinding call bind on
 * their footer_card view to build their footerBinding.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for the card_button layout. */
public final class CardButtonBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Refers to the same view as rootView, because bind passes the one cast root for both fields.
   */
  @NonNull
  public final MaterialCardView cardSeven;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Holds the view found under the subtitle_text id, and subtitleText holds the one found under
   * footer_detail_text; bind fills fields by id, not by field name.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  public CardButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardSeven, @NonNull MaterialButton actionButton,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.cardSeven = cardSeven;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int id = net.jalvivia.android.date.area.live.R.layout.card_button;
    // The view is never attached by the inflater itself, so parent only shapes its layout params
    // here; when attachToParent is true, parent must be non-null or addView throws.
    View view = inflater.inflate(id,parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CardButtonBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and reports its id below.
    int id;
    missing_id: {
      // The cast runs before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException rather than with the missing-view message.
      MaterialCardView cardSeven = (MaterialCardView) rootView;
      // id is set before each lookup so that, after a break, it still holds the id whose lookup
      // returned null.
      id = net.jalvivia.android.date.area.live.R.id.footer_action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missing_id;
      }
      id = net.jalvivia.android.date.area.live.R.id.subtitle_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missing_id;
      }
      id = net.jalvivia.android.date.area.live.R.id.footer_detail_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missing_id;
      }
      id = net.jalvivia.android.date.area.live.R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missing_id;
      }
      return new CardButtonBinding((MaterialCardView) rootView, cardSeven, actionButton, titleText,
          subtitleText, iconImage);
    }
    // getResourceName turns the failing id into its resource name, so a missing icon_image view
    // gives a message ending in id/icon_image.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
