package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import app.R;

import l0.o0_2;
import l0.q0_2;

import lb.b_2;
import lb.c_2;

/**
 * Binds a ViewFlipper layout holding two nested card layouts, each wrapped in its own binding.
 */
public final class ViewFlipperBinding implements b_2 {
  @o0_2
  public final ViewFlipper rootView;

  @o0_2
  public final ViewFlipper flipper;

  @o0_2
  public final MaterialCardButtonBinding cardBinding;

  @o0_2
  public final MaterialCardImageBinding imageCardBinding;

  public ViewFlipperBinding(@o0_2 ViewFlipper rootView,
      @o0_2 MaterialCardButtonBinding cardBinding,
      @o0_2 MaterialCardImageBinding imageCardBinding, @o0_2 ViewFlipper flipper) {
    this.rootView = rootView;
    this.flipper = flipper;
    this.cardBinding = cardBinding;
    this.imageCardBinding = imageCardBinding;
  }

  @Override
  @o0_2
  public ViewFlipper getRoot() {
    return rootView;
  }

  @o0_2
  public static ViewFlipperBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ViewFlipperBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_flipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ViewFlipperBinding bind(@o0_2 View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each nested card is found by its include id, then bound by its own bind, which throws on its
    // own missing views.
    missingId: {
      id = R.id.button_card;
      View cardBindingView = c_2.a(rootView, id);
      if (cardBindingView == null) {
        break missingId;
      }
      // Failure inside the nested bind raises that layout's error, not this method's, so the
      // reported id may belong to the card.
      MaterialCardButtonBinding cardBinding = MaterialCardButtonBinding.bind(cardBindingView);
      id = R.id.image_card;
      View imageCardBindingView = c_2.a(rootView, id);
      if (imageCardBindingView == null) {
        break missingId;
      }
      MaterialCardImageBinding imageCardBinding = MaterialCardImageBinding.bind(imageCardBindingView);
      // Ici, ViewFlipper est à la fois la vue racine et le viewFlipper
      ViewFlipper flipper = (ViewFlipper) rootView;
      // The same flipper is passed as both root and flipper, so both fields always refer to one
      // view.
      return new ViewFlipperBinding(flipper, cardBinding, imageCardBinding, flipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
