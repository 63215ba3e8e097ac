/*
 * Wraps a card view tree and exposes its title, image, button and text views as typed fields.
 * Callers can inflate the layout resource or bind a tree they already have, and both paths end in
 * bind. bind looks up each required child in a fixed order and stops at the first one that is
 * missing.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import feature.R;

public final class CardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView cardText;

  public CardBinding(@NonNull ConstraintLayout layout, @NonNull TextView title,
      @NonNull ImageView image, @NonNull Button button, @NonNull TextView cardText) {
    this.layout = layout;
    this.title = title;
    this.image = image;
    this.button = button;
    this.cardText = cardText;
  }

  /**
   * Returns the same object as getRoot, but typed as ConstraintLayout so callers can use
   * layout-specific methods without a cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return layout;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching the view while still letting parent supply
    // its layout params; attachment is then done by hand so bind always gets the inflated root. A
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.cardLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when a lookup returns null and control breaks out of
    // the labeled block, the message names that view; for example, a missing image leaves id at
    // R.id.cardImage.
    int id;
    missingId: {
      id = R.id.cardTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title != null) {
        id = R.id.cardImage;
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
          id = R.id.cardButton;
          Button button = (Button) ViewBindings.findChildViewById(rootView, id);
          if (button != null) {
            id = R.id.cardText;
            TextView cardText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cardText != null) {
              // The root cast throws ClassCastException if the layout's top view is not a
              // ConstraintLayout.
              return new CardBinding((ConstraintLayout) rootView, title, image, button, cardText);
            }
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
