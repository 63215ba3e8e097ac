/*
 * Holds typed references to the buttons layout: a ConstraintLayout root with two buttons, an icon
 * button, an image and a text view. Both inflate overloads end in bind. bind resolves the five
 * children by id in the order button1, button2, icon_button, buttons_image, text1 and stops at the
 * first one missing.
 */
package bindings.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import screensmodule.R;

public final class ButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final ImageButton iconButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text1;

  public ButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull Button button1,
      @NonNull Button button2, @NonNull ImageButton iconButton, @NonNull ImageView image,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.iconButton = iconButton;
    this.image = image;
    this.text1 = text1;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the layout params and the explicit addView
    // does the attaching. Passing attachToParent true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonsBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.button1;
      Button button1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      // Field names differ from ids here and below: iconButton comes from icon_button and image
      // from buttons_image.
      id = R.id.icon_button;
      ImageButton iconButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      id = R.id.buttons_image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a wrong root type surfaces as
      // ClassCastException, not as a missing id.
      return new ButtonsBinding((ConstraintLayout) rootView, button1, button2, iconButton, image,
          text1);
    }
    // id still holds the id of the lookup that broke out, so the message names that view's
    // resource. For example, buttons_image is named when only the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
