/*
 * Binds the card_image layout, whose root is a MaterialCardView holding an image, a frame layout,
 * a secondary image, an svg image view and a title. bind looks up each child by id, stops at the
 * first one missing and names it in the exception. The card itself is the root, so it is cast
 * rather than looked up, and the same object ends up in both rootView and theCard.
 */
package bindings.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import screensmodule.R;

public final class CardImageBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final ImageView svg;

  @NonNull
  public final MaterialCardView theCard;

  @NonNull
  public final TextView title;

  public CardImageBinding(@NonNull MaterialCardView rootView, @NonNull ImageView image,
      @NonNull FrameLayout layout, @NonNull ImageView secondaryImage, @NonNull ImageView svg,
      @NonNull MaterialCardView theCard, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.layout = layout;
    this.secondaryImage = secondaryImage;
    this.svg = svg;
    this.theCard = theCard;
    this.title = title;
  }

  @NonNull
  public MaterialCardView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardImageBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // The image field is read from the card_image_view id, not from an id named image.
      id = R.id.card_image_view;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.secondary_image;
      ImageView secondaryImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = R.id.svg;
      ImageView svg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (svg == null) {
        break missingId;
      }

      // theCard needs no lookup because it is the root. A root of another type throws
      // ClassCastException here, after the first four lookups have succeeded.
      MaterialCardView theCard = (MaterialCardView) rootView;

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // theCard is passed twice, so rootView and theCard always refer to the same view.
      return new CardImageBinding(theCard, image, layout, secondaryImage, svg, theCard, title);
    }
    // getResourceName turns the int id left by the failed step into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
