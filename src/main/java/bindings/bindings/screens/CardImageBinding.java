package bindings.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import l0.o0_2;
import l0.q0_2;

import lb.b_2;
import lb.c_2;

import screensmodule.R;

/**
 * Binding for card_image; the MaterialCardView root is exposed as both rootView and theCard.
 */
public final class CardImageBinding implements b_2 {
  @o0_2
  public final MaterialCardView rootView;

  @o0_2
  public final ImageView image;

  @o0_2
  public final FrameLayout layout;

  @o0_2
  public final ImageView secondaryImage;

  @o0_2
  public final ImageView svg;

  @o0_2
  public final MaterialCardView theCard;

  @o0_2
  public final TextView title;

  public CardImageBinding(@o0_2 MaterialCardView rootView, @o0_2 ImageView image,
      @o0_2 FrameLayout layout, @o0_2 ImageView secondaryImage, @o0_2 ImageView svg,
      @o0_2 MaterialCardView theCard, @o0_2 TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.layout = layout;
    this.secondaryImage = secondaryImage;
    this.svg = svg;
    this.theCard = theCard;
    this.title = title;
  }

  @o0_2
  public MaterialCardView getRootView() {
    return rootView;
  }

  @Override
  @o0_2
  public View getRoot() {
    return rootView;
  }

  @o0_2
  public static CardImageBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static CardImageBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that only attachToParent controls attachment; a true value needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.card_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static CardImageBinding bind(@o0_2 View rootView) {

    int id;
    // Lookups run in order and stop at the first absent view; id then names that view for the
    // error message.
    missingId: {
      // The field image comes from card_image_view, not from an id named image.
      id = R.id.card_image_view;
      ImageView image = (ImageView) c_2.a(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout = (FrameLayout) c_2.a(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.secondary_image;
      ImageView secondaryImage = (ImageView) c_2.a(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = R.id.svg;
      ImageView svg = (ImageView) c_2.a(rootView, id);
      if (svg == null) {
        break missingId;
      }

      // The root itself is the card, so there is no lookup here; a non-MaterialCardView root
      // throws ClassCastException before title is checked.
      MaterialCardView theCard = (MaterialCardView) rootView;

      id = R.id.title;
      TextView title = (TextView) c_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      // theCard is passed twice, as rootView and as theCard.
      return new CardImageBinding(theCard, image, layout, secondaryImage, svg, theCard, title);
    }
    // Resolves the numeric id to its resource name so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
