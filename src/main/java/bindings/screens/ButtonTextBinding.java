/*
 * Binds the button_text layout: a LinearLayout root holding a title text, a button and a second
 * text view. inflate builds the view tree and hands it to bind. bind looks up each child by id in
 * a fixed order and fails with the name of the first id it cannot find. The resulting object only
 * holds references and keeps no other state.
 */
package bindings.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import screensmodule.R;

public final class ButtonTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Button ui_auto_build_button;

  @NonNull
  public final TextView ui_auto_build_second_button;

  public ButtonTextBinding(@NonNull LinearLayout rootView, @NonNull TextView textTitle,
      @NonNull Button ui_auto_build_button, @NonNull TextView ui_auto_build_second_button) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.ui_auto_build_button = ui_auto_build_button;
    this.ui_auto_build_second_button = ui_auto_build_second_button;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the optional addView below does
    // it. An attachToParent value of true needs a non-null parent.
    View root = inflater.inflate(R.layout.button_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonTextBinding bind(@NonNull View rootView) {

    int id;
    // The labelled block works as an early exit. Each lookup stores its id first, so a break
    // leaves id set to the view that was not found.
    missingId: {
      id = R.id.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.ui_auto_build_button;
      Button ui_auto_build_button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (ui_auto_build_button == null) {
        break missingId;
      }

      id = R.id.ui_auto_build_second_button;
      TextView ui_auto_build_second_button = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ui_auto_build_second_button == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, but only after all three
      // children were found.
      return new ButtonTextBinding((LinearLayout) rootView, textTitle, ui_auto_build_button,
          ui_auto_build_second_button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
