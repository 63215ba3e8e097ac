package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import app.R;

import com.google.android.material.card.MaterialCardView;

import l0.o0_2;
import l0.q0_2;

import lb.b_2;
import lb.c_2;

/**
 * Typed holder for the views of the material_card_button layout; the root must be a
 * MaterialCardView.
 */
public final class MaterialCardButtonBinding implements b_2 {
  @o0_2
  public final MaterialCardView rootView;

  @o0_2
  public final ImageView imageView;

  @o0_2
  public final Button actionButton;

  public MaterialCardButtonBinding(@o0_2 MaterialCardView rootView,
      @o0_2 ImageView imageView, @o0_2 Button actionButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.actionButton = actionButton;
  }

  @Override
  @o0_2
  public MaterialCardView getRoot() {
    return rootView;
  }

  @o0_2
  public static MaterialCardButtonBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static MaterialCardButtonBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflation is never attached by the inflater; attachment is done below so bind works on the
    // layout root.
    View root = inflater.inflate(R.layout.material_card_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static MaterialCardButtonBinding bind(@o0_2 View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first missing id; id then names that view for the error message.
    missingId: {
      id = R.id.button_card_image;
      ImageView imageView = (ImageView) c_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.button_card_action;
      Button actionButton = (Button) c_2.a(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a MaterialCardView.
      return new MaterialCardButtonBinding((MaterialCardView) rootView, imageView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
