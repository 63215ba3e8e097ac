/*
 * Holds direct references to the views of the profile_capture_card layout, whose root is a
 * MaterialCardView. bind checks a fixed sequence of child ids and stops at the first one not
 * found, turning that id into a resource name for the exception it throws. When every lookup
 * succeeds it passes all the views to the constructor. The root is stored both as card and as
 * secondaryCard, so those two fields refer to one object. The inflate overloads only create the
 * tree and delegate to bind.
 */
package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class IxleNorCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialCardView secondaryCard;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final Button button;

  public IxleNorCardBinding(@NonNull MaterialCardView card, @NonNull ImageView image,
      @NonNull ConstraintLayout container, @NonNull TextView title,
      @NonNull MaterialCardView secondaryCard, @NonNull View divider,
      @NonNull TextView subtitle, @NonNull TextInputEditText input,
      @NonNull TextInputLayout inputLayout, @NonNull TextView label,
      @NonNull ConstraintLayout footer, @NonNull Button button) {
    this.card = card;
    this.image = image;
    this.container = container;
    this.title = title;
    this.secondaryCard = secondaryCard;
    this.divider = divider;
    this.subtitle = subtitle;
    this.input = input;
    this.inputLayout = inputLayout;
    this.label = label;
    this.footer = footer;
    this.button = button;
  }

  /**
   * Returns the same object as getRoot, typed as MaterialCardView so callers need no cast.
   */
  @NonNull
  public MaterialCardView root() {
    return card;
  }

  @Override
  @NonNull
  public View getRoot() {
    return card;
  }

  @NonNull
  public static IxleNorCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IxleNorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card root, which bind casts. The later
    // addView only runs when attachToParent is true, and it needs a non-null parent in that case.
    View root = inflater.inflate(net.jalvivia.android.ixlenor.R.layout.profile_capture_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IxleNorCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the id that failed,
    // so control skips the return and reaches the throw. For example, if title is absent, id
    // equals R.id.title and the message ends with title's resource name. Only a pass in which
    // every lookup succeeds reaches the constructor call.
    missingId: {
      id = net.jalvivia.android.ixlenor.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root card is also exposed as secondaryCard.
      MaterialCardView secondaryCard = (MaterialCardView) rootView;

      // By this point the root has already been cast to MaterialCardView, so a root of another
      // type throws ClassCastException here, before divider or any later child is checked.
      id = net.jalvivia.android.ixlenor.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new IxleNorCardBinding((MaterialCardView) rootView, image, container, title,
              secondaryCard, divider, subtitle, input, inputLayout, label, footer, button);
    }
    // getResourceName converts the integer id into its package:type/entry form, so the
    // NullPointerException message identifies the failing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
