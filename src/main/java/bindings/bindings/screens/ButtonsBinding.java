package bindings.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import l0.o0_2;
import l0.q0_2;

import lb.b_2;
import lb.c_2;

import screensmodule.R;

/**
 * Binding for the buttons layout: a ConstraintLayout root with two Buttons, an ImageButton, an
 * ImageView, and a TextView.
 */
public final class ButtonsBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final Button button1;

  @o0_2
  public final Button button2;

  @o0_2
  public final ImageButton iconButton;

  @o0_2
  public final ImageView image;

  @o0_2
  public final TextView text1;

  public ButtonsBinding(@o0_2 ConstraintLayout rootView, @o0_2 Button button1,
      @o0_2 Button button2, @o0_2 ImageButton iconButton, @o0_2 ImageView image,
      @o0_2 TextView text1) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.iconButton = iconButton;
    this.image = image;
    this.text1 = text1;
  }

  @o0_2
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @o0_2
  public View getRoot() {
    return rootView;
  }

  @o0_2
  public static ButtonsBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ButtonsBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
      boolean attachToParent) {
    // Always inflated detached; attachment happens only through addView when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ButtonsBinding bind(@o0_2 View rootView) {

    int id;
    // Each view is required; the first null lookup breaks out, leaving id set to the view that was
    // not found.
    missingId: {
      id = R.id.button1;
      Button button1 = (Button) c_2.a(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = (Button) c_2.a(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.icon_button;
      ImageButton iconButton = (ImageButton) c_2.a(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      // The field image is bound to the id buttons_image.
      id = R.id.buttons_image;
      ImageView image = (ImageView) c_2.a(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) c_2.a(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ButtonsBinding((ConstraintLayout) rootView, button1, button2, iconButton, image,
          text1);
    }
    // Converts the id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
