/*
 * Binds the profile_flipper layout, a ViewFlipper root whose prompt and card children each become
 * a nested binding. bind looks up prompt and binds it as an AnswerPromptBinding at once, then
 * looks up card and binds it as an AnswerCardBinding. The inflate overloads only inflate the
 * layout and defer to bind. The shape matches AudioFlipperBinding, with other nested binding types
 * and ids.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R2;

public final class ProfileFlipperBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final ViewFlipper flipperSecond;

  @NonNull
  public final AnswerPromptBinding prompt;

  @NonNull
  public final AnswerCardBinding profileAnswerView;

  public ProfileFlipperBinding(@NonNull ViewFlipper rootView, @NonNull ViewFlipper flipperSecond,
      @NonNull AnswerPromptBinding prompt, @NonNull AnswerCardBinding profileAnswerView) {
    this.rootView = rootView;
    this.flipperSecond = flipperSecond;
    this.prompt = prompt;
    this.profileAnswerView = profileAnswerView;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFlipperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFlipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so layout params come from the parent; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R2.LayoutId.profile_flipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFlipperBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root is also exposed as flipperSecond, so both fields point to one ViewFlipper.
      ViewFlipper flipperSecond = (ViewFlipper) rootView;
      id = R2.ViewId.prompt;
      View prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }
      // This nested bind runs before the card lookup, so any failure inside
      // AnswerPromptBinding.bind surfaces ahead of a missing card.
      AnswerPromptBinding binding = AnswerPromptBinding.bind(prompt);
      id = R2.ViewId.card;
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      AnswerCardBinding binding_ = AnswerCardBinding.bind(card);

      return new ProfileFlipperBinding((ViewFlipper) rootView, flipperSecond, binding, binding_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
