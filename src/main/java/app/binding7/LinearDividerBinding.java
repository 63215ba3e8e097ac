/*
 * Wraps the linear_divider layout: a LinearLayout root holding a title, a plain View divider, an
 * icon, left and right buttons, and a message text. inflate creates the layout and passes it to
 * bind. bind searches for the six children by id in a fixed order and returns the binding only if
 * all exist; otherwise it throws a NullPointerException that names the first missing id.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.R;

public final class LinearDividerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button rightButton;

  public LinearDividerBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull View divider, @NonNull ImageView iconImage, @NonNull Button leftButton,
      @NonNull TextView messageText, @NonNull Button rightButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.divider = divider;
    this.iconImage = iconImage;
    this.leftButton = leftButton;
    this.messageText = messageText;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the inflated root itself is what gets bound;
    // addView does any attaching, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.linear_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearDividerBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id.
    int id;
    // Each assignment to id comes before its lookup, which lets the message after the block name
    // the right view: if R.id.leftButton is missing, the title, divider and icon were found, and
    // bodyText and rightButton are never searched.
    missingId: {
      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.leftButton;
      Button leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      // messageText is read from R.id.bodyText.
      id = R.id.bodyText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.rightButton;
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all six lookups, so a root of another type throws
      // ClassCastException instead of the missing-id message.
      return new LinearDividerBinding((LinearLayout) rootView, titleText, divider, iconImage,
          leftButton, messageText, rightButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
