/*
 * Binds the view_flipper layout, a ViewFlipper root whose two card children are bound through
 * MaterialCardButtonBinding and MaterialCardImageBinding. bind finds each card by id, delegates to
 * that card's own bind, and keeps the resulting nested bindings. The cards' inner views are
 * therefore reached through cardBinding and imageCardBinding rather than through fields of this
 * class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import app.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewFlipperBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final MaterialCardButtonBinding cardBinding;

  @NonNull
  public final MaterialCardImageBinding imageCardBinding;

  /**
   * The parameter order differs from the field order: the flipper comes last, after the two nested
   * bindings.
   */
  public ViewFlipperBinding(@NonNull ViewFlipper rootView,
      @NonNull MaterialCardButtonBinding cardBinding,
      @NonNull MaterialCardImageBinding imageCardBinding, @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.flipper = flipper;
    this.cardBinding = cardBinding;
    this.imageCardBinding = imageCardBinding;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlipperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. A true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.view_flipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlipperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.button_card;
      View cardBindingView = ViewBindings.findChildViewById(rootView, id);
      if (cardBindingView == null) {
        break missingId;
      }
      // This runs before image_card is looked up. If this card lacks one of its own ids, the
      // exception comes from MaterialCardButtonBinding.bind and names that inner id, and
      // image_card is never checked.
      MaterialCardButtonBinding cardBinding = MaterialCardButtonBinding.bind(cardBindingView);
      id = R.id.image_card;
      View imageCardBindingView = ViewBindings.findChildViewById(rootView, id);
      if (imageCardBindingView == null) {
        break missingId;
      }
      MaterialCardImageBinding imageCardBinding = MaterialCardImageBinding.bind(imageCardBindingView);
      // Ici, ViewFlipper est à la fois la vue racine et le viewFlipper
      ViewFlipper flipper = (ViewFlipper) rootView;
      // The root is not looked up by id. A view that is not a ViewFlipper throws
      // ClassCastException at the cast above.
      return new ViewFlipperBinding(flipper, cardBinding, imageCardBinding, flipper);
    }
    // At this point id can only be button_card or image_card, because ids missing inside the cards
    // are reported by the nested bind calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
