/*
 * Binds the audio_flipper layout, a ViewFlipper root, to typed fields, two of which are nested
 * bindings built from its audio_prompt and audio_card children. Both inflate overloads inflate the
 * layout and pass the root to bind, which does every lookup, while the constructor only stores
 * what bind found. The card child goes through ElneTorCardBinding.bind, so that class's own
 * missing-view errors can surface from inside this bind.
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

public final class AudioFlipperBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  /**
   * Same object as rootView, because bind casts the root itself for this field instead of looking
   * up a child.
   */
  @NonNull
  public final ViewFlipper flipperFirst;

  @NonNull
  public final AudioPromptBinding prompt;

  @NonNull
  public final ElneTorCardBinding audioCard;

  public AudioFlipperBinding(@NonNull ViewFlipper rootView, @NonNull ViewFlipper flipperFirst,
      @NonNull AudioPromptBinding prompt, @NonNull ElneTorCardBinding audioCard) {
    this.rootView = rootView;
    this.flipperFirst = flipperFirst;
    this.prompt = prompt;
    this.audioCard = audioCard;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioFlipperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioFlipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and is never attached by the inflater; with
    // attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R2.LayoutId.audio_flipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioFlipperBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      ViewFlipper flipperFirst = (ViewFlipper) rootView;
      id = R2.ViewId.audio_prompt;
      View prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }
      // Binding the prompt at once means its nested lookups run before audio_card is even searched
      // for.
      AudioPromptBinding binding = AudioPromptBinding.bind(prompt);
      id = R2.ViewId.audio_card;
      View audioCard = ViewBindings.findChildViewById(rootView, id);
      if (audioCard == null) {
        break missingId;
      }
      ElneTorCardBinding binding_ = ElneTorCardBinding.bind(audioCard);

      return new AudioFlipperBinding((ViewFlipper) rootView, flipperFirst, binding, binding_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
