/*
 * View binding for the button_image_two_text layout: a NestedScrollView root holding a Button, an
 * ImageView and two TextViews. The ids searched all start with footer_, while the fields use other
 * names: actionButton comes from footer_button, image from footer_image, titleText from
 * footer_title and subtitleText from footer_subtitle. inflate builds the layout and hands it to
 * bind, which throws NullPointerException naming the first id not found.
 */
package ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import obtetro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ButtonImageTwoTextBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public ButtonImageTwoTextBinding(@NonNull NestedScrollView rootView,
      @NonNull Button actionButton, @NonNull ImageView image, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonImageTwoTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonImageTwoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout params; the next
    // step adds the root to the parent only if asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.button_image_two_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonImageTwoTextBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it holding the id that was not found.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing, the message names the
      // earliest one in this order.
      id = R.id.footer_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.footer_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.footer_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.footer_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a NestedScrollView.
      return new ButtonImageTwoTextBinding((NestedScrollView) rootView, actionButton, image,
          titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
