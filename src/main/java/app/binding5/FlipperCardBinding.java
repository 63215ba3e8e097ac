/*
 * Binds the flipper_card layout, a MaterialCardView root that holds three further cards, images, a
 * ViewFlipper, text views and two buttons. bind looks up fifteen required children one by one and
 * stops at the first absent id, which it names in a NullPointerException.
 * ConstraintContainerBinding and ConstraintPanelBinding call bind on their slot_card view, so a
 * failure here surfaces through their bind as well.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for the flipper_card layout. */
public final class FlipperCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Found by id card_two below the root, unlike cardThree, which is the root itself.
   */
  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  /**
   * Same object as rootView, because bind casts the root once more for this field.
   */
  @NonNull
  public final MaterialCardView cardThree;

  /**
   * Filled from the card_flipper id.
   */
  @NonNull
  public final ViewFlipper flipper;

  /**
   * Filled from the card_button id; it is typed as a plain Button, while actionButton is a
   * MaterialButton.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialCardView cardFour;

  /**
   * avatarImage, photoImage and thumbImage are ShapeableImageViews, while imageOne and imageTwo
   * are plain ImageViews; the lookup is generic, so a view of the wrong class throws
   * ClassCastException at assignment.
   */
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final MaterialCardView cardFive;

  @NonNull
  public final ShapeableImageView photoImage;

  @NonNull
  public final MaterialCardView cardSix;

  @NonNull
  public final ShapeableImageView thumbImage;

  @NonNull
  public final MaterialButton actionButton;

  public FlipperCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardTwo, @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull MaterialCardView cardThree, @NonNull ViewFlipper flipper, @NonNull Button button,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull MaterialCardView cardFour, @NonNull ShapeableImageView avatarImage,
      @NonNull TextView nameText, @NonNull MaterialCardView cardFive,
      @NonNull ShapeableImageView photoImage, @NonNull MaterialCardView cardSix,
      @NonNull ShapeableImageView thumbImage, @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.cardTwo = cardTwo;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.cardThree = cardThree;
    this.flipper = flipper;
    this.button = button;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.cardFour = cardFour;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.cardFive = cardFive;
    this.photoImage = photoImage;
    this.cardSix = cardSix;
    this.thumbImage = thumbImage;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipperCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlipperCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int id = net.jalvivia.android.date.area.live.R.layout.flipper_card;
    // Inflation never attaches on its own; attachment happens only through addView below, which
    // needs a non-null parent.
    View view = inflater.inflate(id,parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FlipperCardBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and reports its id below.
    int id;
    missing_id: {
      id = net.jalvivia.android.date.area.live.R.id.card_two;
      // findChildViewById searches the views below rootView, so none of these ids can match the
      // root card itself.
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missing_id;
      }
      id = net.jalvivia.android.date.area.live.R.id.image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missing_id;
      }
      id = net.jalvivia.android.date.area.live.R.id.image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missing_id;
      }
      // This cast sits after three lookups, so a wrong root type is reported only when card_two,
      // image_one and image_two exist; for example, a root lacking image_one still gets the
      // missing-view message.
      MaterialCardView cardThree = (MaterialCardView) rootView;
      // From here each step follows the same pattern: set id, look it up, break on null; the order
      // fixes which id is reported when several are missing.
      id = net.jalvivia.android.date.area.live.R.id.card_flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missing_id;
      }
      id = net.jalvivia.android.date.area.live.R.id.card_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missing_id;
      }
      id = net.jalvivia.android.date.area.live.R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missing_id;
      }
      // The subtitle_text id here is scoped to this card's own tree, so it does not clash with the
      // same id inside CardButtonBinding's footer card.
      id = net.jalvivia.android.date.area.live.R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missing_id;
      }
      id = net.jalvivia.android.date.area.live.R.id.card_four;
      MaterialCardView cardFour = ViewBindings.findChildViewById(rootView, id);
      if (cardFour == null) {
        break missing_id;
      }
      id = net.jalvivia.android.date.area.live.R.id.avatar_image;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missing_id;
      }
      id = net.jalvivia.android.date.area.live.R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missing_id;
      }
      // cardFour, cardFive and cardSix are each required separately from the images found after
      // them; a present card without its image still fails on the image id.
      id = net.jalvivia.android.date.area.live.R.id.card_five;
      MaterialCardView cardFive = ViewBindings.findChildViewById(rootView, id);
      if (cardFive == null) {
        break missing_id;
      }
      id = net.jalvivia.android.date.area.live.R.id.photo_image;
      ShapeableImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missing_id;
      }
      id = net.jalvivia.android.date.area.live.R.id.card_six;
      MaterialCardView cardSix = ViewBindings.findChildViewById(rootView, id);
      if (cardSix == null) {
        break missing_id;
      }
      id = net.jalvivia.android.date.area.live.R.id.thumb_image;
      ShapeableImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missing_id;
      }
      // The last lookup; reaching the constructor means all fifteen children were found and the
      // root cast succeeded.
      id = net.jalvivia.android.date.area.live.R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missing_id;
      }
      // rootView is cast again here, so rootView and cardThree always hold the same object.
      return new FlipperCardBinding((MaterialCardView) rootView, cardTwo, imageOne, imageTwo,
          cardThree, flipper, button, titleText, subtitleText, cardFour, avatarImage, nameText,
          cardFive, photoImage, cardSix, thumbImage, actionButton);
    }
    // id holds the last assigned value, so a missing avatar_image gives a message ending in
    // id/avatar_image.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
