/*
 * Binds the text input layout: a ConstraintLayout root with an icon, an input container, a label
 * and hint TextView, a Material text field with its TextInputLayout, and two included action
 * sub-layouts. inflate builds the tree and calls bind. bind finds each child in order, reuses the
 * root as contentLayout, and builds nested bindings for the two actions. A binding is returned
 * only when every lookup succeeds; otherwise a NullPointerException names the first missing child.
 */
package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TextInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final TextView inputLabel;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Holds the same object as root, because bind passes the root view for both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ExtendedFabBinding primaryAction;

  @NonNull
  public final FabCaptionAltBinding secondaryAction;

  public TextInputBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
      @NonNull ConstraintLayout inputContainer, @NonNull TextView inputLabel,
      @NonNull TextView hint, @NonNull TextInputEditText input,
      @NonNull TextInputLayout inputLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ExtendedFabBinding primaryAction,
      @NonNull FabCaptionAltBinding secondaryAction) {
    this.root = root;
    this.icon = icon;
    this.inputContainer = inputContainer;
    this.inputLabel = inputLabel;
    this.hint = hint;
    this.input = input;
    this.inputLayout = inputLayout;
    this.contentLayout = contentLayout;
    this.primaryAction = primaryAction;
    this.secondaryAction = secondaryAction;
  }

  /**
   * Returns root as a ConstraintLayout; getRoot returns the same object typed as View.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false applies the parent's layout parameters; addView below
    // attaches only on request, and requires a non-null parent then.
    View root = inflater.inflate(net.jalvivia.android.ixlenor.R2.Layout2.textInput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run icon, inputContainer, inputLabel, hint, input, inputLayout, primaryAction,
        // secondaryAction; the first null exits here with id set to that child, so the message
        // names it.
        missingId: {
      id = net.jalvivia.android.ixlenor.R2.Id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R2.Id.inputContainer;
      ConstraintLayout inputContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R2.Id.inputLabel;
      TextView inputLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inputLabel == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R2.Id.hint;
      TextView hint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R2.Id.input;
      // The cast requires the view under the input id to be a TextInputEditText; another type
      // raises ClassCastException.
      TextInputEditText input = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R2.Id.inputLayout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // No lookup is made here; contentLayout is the root itself, so this step can never break out
      // of the block.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = net.jalvivia.android.ixlenor.R2.Id.primaryAction;
      View primaryAction = ViewBindings.findChildViewById(rootView, id);
      if (primaryAction == null) {
        break missingId;
      }
      // ExtendedFabBinding.bind needs label, divider and fabButton inside this view and throws if
      // one is missing, before secondaryAction is searched.
      ExtendedFabBinding binding_primaryAction = ExtendedFabBinding.bind(primaryAction);

      id = net.jalvivia.android.ixlenor.R2.Id.secondaryAction;
      View secondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAction == null) {
        break missingId;
      }
      // FabCaptionAltBinding.bind receives the found view, and its result becomes secondaryAction.
      FabCaptionAltBinding binding_secondaryAction = FabCaptionAltBinding.bind(secondaryAction);

      // rootView is passed twice, once as root and once through contentLayout, so both fields
      // refer to one ConstraintLayout.
      return new TextInputBinding((ConstraintLayout) rootView, icon, inputContainer, inputLabel, hint,
          input, inputLayout, contentLayout, binding_primaryAction, binding_secondaryAction);
    }
    // The leftover id is turned into a resource name so the message identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
