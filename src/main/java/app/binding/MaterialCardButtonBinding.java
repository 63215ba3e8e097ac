/*
 * Binds the material_card_button layout, whose root is a MaterialCardView holding an image and a
 * button. inflate creates the layout and hands it to bind. ViewFlipperBinding also calls bind
 * directly on the view it finds under button_card, so that view must be a MaterialCardView
 * carrying these two ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import app.R;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MaterialCardButtonBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button actionButton;

  public MaterialCardButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageView, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialCardButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialCardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attachment happens on the next line. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.material_card_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialCardButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // button_card_image is checked before button_card_action, and id keeps whichever one is
    // missing first.
    missingId: {
      id = R.id.button_card_image;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.button_card_action;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root is not looked up. The cast throws ClassCastException unless the view given to
      // bind is a MaterialCardView.
      return new MaterialCardButtonBinding((MaterialCardView) rootView, imageView, actionButton);
    }
    // Only a break leads here. The message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
