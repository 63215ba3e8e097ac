/*
 * Merges a button-row layout into a caller-supplied parent and exposes an image button, a title,
 * an image, two buttons and a subtitle. `inflate` adds the layout to the parent and binds that
 * parent, so `rootView` and `getRoot` refer to the parent itself. `bind` looks the six children up
 * in a fixed sequence and constructs the binding only when every one is present. It reuses the
 * `panel_*` IDs that `AnimationBinding` and `ControlPanelBinding` also resolve.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import feature.R;

public final class ButtonRowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Button button;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView subtitleText;

  public ButtonRowBinding(@NonNull View rootView, @NonNull ImageButton imageButton,
      @NonNull TextView textView, @NonNull ImageView iconImage, @NonNull Button button,
      @NonNull Button secondButton, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.textView = textView;
    this.iconImage = iconImage;
    this.button = button;
    this.secondButton = secondButton;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before inflation, because the layout's
    // views have no other view to be added to or bound from.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.button_row, parent);
    return ButtonRowBinding.bind(parent);
  }

  @NonNull
  public static ButtonRowBinding bind(@NonNull View rootView) {
    // Children are looked up in order; the first missing ID is reported.
    int id = R.id.panel_image_button;
    // A view found under this ID but of another type throws `ClassCastException` here, not the
    // missing-view error.
    ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
    if (imageButton != null) {
      id = R.id.panel_title;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView != null) {
        id = R.id.panel_image;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
          id = R.id.panel_primary_button;
          Button button = (Button) ViewBindings.findChildViewById(rootView, id);
          if (button != null) {
            id = R.id.panel_secondary_button;
            Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondButton != null) {
              id = R.id.panel_subtitle;
              TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (subtitleText != null) {
                return new ButtonRowBinding(rootView, imageButton, textView, iconImage, button, secondButton, subtitleText);
              }
            }
          }
        }
      }
    }
    // `id` is left at the first ID that returned null. For example, if `panel_image_button` and
    // `panel_title` resolve but `panel_image` does not, the message names `panel_image` and the
    // three later IDs are skipped.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
