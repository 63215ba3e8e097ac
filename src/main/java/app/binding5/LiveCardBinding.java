/*
 * Binds the live_card layout, a ConstraintLayout root holding several parts. These are a primary
 * card with an image and text, a secondary card with an avatar and an image, a divider, tertiary
 * and quaternary cards with avatars, and a text view. The binding is used on its own through
 * inflate and also nested, since other bindings pass their content child to bind. Every rule here
 * therefore applies to those outer layouts too. bind resolves twelve children in a fixed order and
 * builds the object only if all of them exist; otherwise it throws and names the first missing id.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.date.area.live.R;

public final class LiveCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarQuaternary;

  @NonNull
  public final ShapeableImageView avatarSecondary;

  @NonNull
  public final ShapeableImageView avatarTertiary;

  @NonNull
  public final MaterialCardView cardPrimary;

  @NonNull
  public final MaterialCardView cardQuaternary;

  @NonNull
  public final MaterialCardView cardSecondary;

  @NonNull
  public final MaterialCardView cardTertiary;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imagePrimary;

  @NonNull
  public final ImageView imageSecondary;

  @NonNull
  public final TextView textPrimary;

  /**
   * Holds the view with id subtitle, whose name does not match this field, so look for subtitle in
   * the layout when changing it.
   */
  @NonNull
  public final TextView textTertiary;

  /**
   * Parameters follow the lookup order in bind, not the field order, so adding or removing a view
   * means editing the fields, this list and bind together.
   */
  public LiveCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardPrimary, @NonNull ImageView imagePrimary,
      @NonNull TextView textPrimary, @NonNull MaterialCardView cardSecondary,
      @NonNull ShapeableImageView avatarSecondary, @NonNull ImageView imageSecondary,
      @NonNull View divider, @NonNull MaterialCardView cardTertiary,
      @NonNull ShapeableImageView avatarTertiary, @NonNull MaterialCardView cardQuaternary,
      @NonNull ShapeableImageView avatarQuaternary, @NonNull TextView textTertiary) {
    this.rootView = rootView;
    this.avatarQuaternary = avatarQuaternary;
    this.avatarSecondary = avatarSecondary;
    this.avatarTertiary = avatarTertiary;
    this.cardPrimary = cardPrimary;
    this.cardQuaternary = cardQuaternary;
    this.cardSecondary = cardSecondary;
    this.cardTertiary = cardTertiary;
    this.divider = divider;
    this.imagePrimary = imagePrimary;
    this.imageSecondary = imageSecondary;
    this.textPrimary = textPrimary;
    this.textTertiary = textTertiary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // the ConstraintLayout cast in bind relies on.
    View root = inflater.inflate(R.layout.live_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCardBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block and reports its id.
    int id;
    missingId:
    {
      // The order matters only for the error. If card_primary and divider are both absent, the
      // message names card_primary, because the block exits at the first null.
      id = R.id.card_primary;
      MaterialCardView cardPrimary = ViewBindings.findChildViewById(rootView, id);
      if (cardPrimary == null) {
        break missingId;
      }

      id = R.id.image_primary;
      ImageView imagePrimary = ViewBindings.findChildViewById(rootView, id);
      if (imagePrimary == null) {
        break missingId;
      }

      id = R.id.text_primary;
      TextView textPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textPrimary == null) {
        break missingId;
      }

      id = R.id.card_secondary;
      MaterialCardView cardSecondary = ViewBindings.findChildViewById(rootView, id);
      if (cardSecondary == null) {
        break missingId;
      }

      id = R.id.avatar_secondary;
      ShapeableImageView avatarSecondary = ViewBindings.findChildViewById(rootView, id);
      if (avatarSecondary == null) {
        break missingId;
      }

      id = R.id.image_secondary;
      ImageView imageSecondary = ViewBindings.findChildViewById(rootView, id);
      if (imageSecondary == null) {
        break missingId;
      }

      id = R.id.divider;
      // Kept as a plain View, so any view type is accepted under this id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.card_tertiary;
      MaterialCardView cardTertiary = ViewBindings.findChildViewById(rootView, id);
      if (cardTertiary == null) {
        break missingId;
      }

      id = R.id.avatar_tertiary;
      ShapeableImageView avatarTertiary = ViewBindings.findChildViewById(rootView, id);
      if (avatarTertiary == null) {
        break missingId;
      }

      id = R.id.card_quaternary;
      MaterialCardView cardQuaternary = ViewBindings.findChildViewById(rootView, id);
      if (cardQuaternary == null) {
        break missingId;
      }

      id = R.id.avatar_quaternary;
      ShapeableImageView avatarQuaternary = ViewBindings.findChildViewById(rootView, id);
      if (avatarQuaternary == null) {
        break missingId;
      }

      // CardSummaryBinding also looks up the id subtitle. Each search covers only its own root's
      // descendants, so the two layouts do not interfere.
      id = R.id.subtitle;
      TextView textTertiary = ViewBindings.findChildViewById(rootView, id);
      if (textTertiary == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. This includes an outer
      // layout whose content child has another type.
      return new LiveCardBinding((ConstraintLayout) rootView, cardPrimary, imagePrimary,
          textPrimary, cardSecondary, avatarSecondary, imageSecondary, divider, cardTertiary,
          avatarTertiary, cardQuaternary, avatarQuaternary, textTertiary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
