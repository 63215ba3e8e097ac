package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.R;

import com.google.android.material.card.MaterialCardView;

import l0.o0_2;
import l0.q0_2;

import lb.b_2;
import lb.c_2;

/**
 * Typed holder for the single image inside the material_card_image layout.
 */
public final class MaterialCardImageBinding implements b_2 {
  @o0_2
  public final MaterialCardView rootView;

  @o0_2
  public final ImageView imageView;

  public MaterialCardImageBinding(@o0_2 MaterialCardView rootView, @o0_2 ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @o0_2
  public MaterialCardView getRoot() {
    return rootView;
  }

  @o0_2
  public static MaterialCardImageBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static MaterialCardImageBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when asked, and a null parent with true throws.
    View root = inflater.inflate(R.layout.material_card_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static MaterialCardImageBinding bind(@o0_2 View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If image_card_image is absent, id still holds it and the exception names it.
    missingId: {
      id = R.id.image_card_image;
      ImageView imageView = (ImageView) c_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new MaterialCardImageBinding((MaterialCardView) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
