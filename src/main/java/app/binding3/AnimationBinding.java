/*
 * Merges a layout's views straight into a caller-supplied parent and exposes an image button, two
 * text views, two buttons and an animation view as final fields. `inflate` adds the layout to the
 * parent and then passes that same parent to `bind`, so the parent becomes `rootView` and
 * `getRoot` returns it. `bind` resolves the six children by ID in a fixed sequence and builds the
 * object only when all of them are found; otherwise it throws.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import feature.R;

public final class AnimationBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LottieAnimationView animationView;

  public AnimationBinding(@NonNull View rootView, @NonNull ImageButton imageButton,
      @NonNull TextView textView, @NonNull Button button, @NonNull Button secondButton,
      @NonNull TextView subtitleText, @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.textView = textView;
    this.button = button;
    this.secondButton = secondButton;
    this.subtitleText = subtitleText;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs before anything is inflated, so a null parent fails with the message
    // "parent". The parent is also the view that gets bound, so there is nothing else to fall back
    // on.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.animation, parent);
    // `bind` receives the whole parent, so its lookups span every view in it, not only the ones
    // just inflated.
    return AnimationBinding.bind(parent);
  }

  @NonNull
  public static AnimationBinding bind(@NonNull View rootView) {
    // Children are looked up in order; the first missing ID is reported.
    int id = R.id.panel_image_button;
    // Each cast assumes that the view carrying this ID has the declared type. A view of another
    // type fails with `ClassCastException`, not with the missing-view error below.
    ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
    if (imageButton != null) {
      id = R.id.panel_title;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView != null) {
        id = R.id.panel_primary_button;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
          id = R.id.panel_secondary_button;
          Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
          if (secondButton != null) {
            id = R.id.panel_subtitle;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
              id = R.id.animation_view;
              LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
              if (animationView != null) {
                return new AnimationBinding(rootView, imageButton, textView, button, secondButton, subtitleText, animationView);
              }
            }
          }
        }
      }
    }
    // `id` still holds the last ID tried. For example, if the image button, title and primary
    // button are found but `panel_secondary_button` is not, the message names
    // `panel_secondary_button`, and the subtitle and animation IDs are never looked up.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
