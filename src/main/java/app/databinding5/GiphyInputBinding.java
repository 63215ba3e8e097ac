/*
 * Binds the keyboard_input layout: a keyboard-detecting RelativeLayout root holding an included
 * input bar, a Giphy input layout, a text input view and a ViewFlipper. inflate builds the layout
 * and delegates to bind. bind resolves the include first, then giphy_layout, text_input and
 * input_flipper. It throws NullPointerException naming the first id that is missing.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import inbox.conversation.messages.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.inbox.write.view.GiphyInputLayout;
import net.jalvivia.android.inbox.write.view.TextInputView;
import net.jalvivia.android.keyboard.detector.KeyboardDetectorRelativeLayout;

public final class GiphyInputBinding implements ViewBinding {

  @NonNull
  public final KeyboardDetectorRelativeLayout rootView;

  /**
   * A nested binding built from the view found under R.id.input_toolbar, not a toolbar view
   * itself.
   */
  @NonNull
  public final InputBarBinding toolbarBinding;

  @NonNull
  public final GiphyInputLayout giphyLayout;

  @NonNull
  public final TextInputView textInput;

  /**
   * Looked up under R.id.input_flipper although the field is named flipper.
   */
  @NonNull
  public final ViewFlipper flipper;

  public GiphyInputBinding(@NonNull KeyboardDetectorRelativeLayout rootView,
      @NonNull InputBarBinding toolbarBinding, @NonNull GiphyInputLayout giphyLayout,
      @NonNull TextInputView textInput, @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.giphyLayout = giphyLayout;
    this.textInput = textInput;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public KeyboardDetectorRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiphyInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiphyInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.keyboard_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiphyInputBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.input_toolbar;
      // The include is found as a plain View. InputBarBinding.bind then resolves its children
      // inside that subtree.
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      InputBarBinding binding_toolbarBinding = InputBarBinding.bind(toolbarBinding);

      id = R.id.giphy_layout;
      // findChildViewById searches rootView's descendants and yields null when the id is absent,
      // which breaks out to the throw.
      GiphyInputLayout giphyLayout = ViewBindings.findChildViewById(rootView, id);
      if (giphyLayout == null) {
        break missingId;
      }

      id = R.id.text_input;
      TextInputView textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.input_flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the root
      // is another type.
      return new GiphyInputBinding((KeyboardDetectorRelativeLayout) rootView,
          binding_toolbarBinding, giphyLayout, textInput, flipper);
    }
    // id still holds the last id tried. For example, a missing text_input leaves R.id.text_input
    // here, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
