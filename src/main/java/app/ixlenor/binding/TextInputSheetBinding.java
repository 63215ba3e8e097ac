/*
 * Binds the sheet variant of the text input layout: a ConstraintLayout root with an icon, input
 * container, label and hint TextViews, a Material text field inside a TextInputLayout, and two
 * included action sub-layouts. inflate builds the view tree and calls bind. bind resolves the
 * children in order, uses the root as contentLayout, and builds ExtendedFabSheetBinding and
 * FabCaptionSecondBinding for the actions. If any child is missing it throws a
 * NullPointerException naming that child instead of returning.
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

public final class TextInputSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout inputContainer;

  /**
   * Stores the view found by the inputLabel id, under the shorter field name label.
   */
  @NonNull
  public final TextView label;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Same object as root; bind fills both from rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ExtendedFabSheetBinding primaryAction;

  @NonNull
  public final FabCaptionSecondBinding secondaryAction;

  public TextInputSheetBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
      @NonNull ConstraintLayout inputContainer, @NonNull TextView label,
      @NonNull TextView hint, @NonNull TextInputEditText input,
      @NonNull TextInputLayout inputLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ExtendedFabSheetBinding primaryAction,
      @NonNull FabCaptionSecondBinding secondaryAction) {
    this.root = root;
    this.icon = icon;
    this.inputContainer = inputContainer;
    this.label = label;
    this.hint = hint;
    this.input = input;
    this.inputLayout = inputLayout;
    this.contentLayout = contentLayout;
    this.primaryAction = primaryAction;
    this.secondaryAction = secondaryAction;
  }

  /**
   * Typed access to root; getRoot below returns it as a View for the ViewBinding interface.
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
  public static TextInputSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters during inflation; attaching happens in the addView
    // step when attachToParent is true, with a non-null parent required.
    View root = inflater.inflate(net.jalvivia.android.ixlenor.R2.Layout2.textInputSheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputSheetBinding bind(@NonNull View rootView) {
        int id;
        // Search order is icon, inputContainer, inputLabel, hint, input, inputLayout,
        // primaryAction, secondaryAction; a null at any step breaks here with id naming that
        // child.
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
      // Found by the inputLabel id but kept in a local and field named label.
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R2.Id.hint;
      TextView hint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R2.Id.input;
      TextInputEditText input = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R2.Id.inputLayout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // contentLayout is taken from rootView directly rather than looked up, so it cannot be
      // missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = net.jalvivia.android.ixlenor.R2.Id.primaryAction;
      View primaryAction = ViewBindings.findChildViewById(rootView, id);
      if (primaryAction == null) {
        break missingId;
      }
      // ExtendedFabSheetBinding.bind must find label, divider and the fabButton-id button inside
      // this view, throwing otherwise before secondaryAction is searched.
      ExtendedFabSheetBinding binding_primaryAction = ExtendedFabSheetBinding.bind(primaryAction);

      id = net.jalvivia.android.ixlenor.R2.Id.secondaryAction;
      View secondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAction == null) {
        break missingId;
      }
      // FabCaptionSecondBinding.bind receives the found view, and its result is stored as
      // secondaryAction.
      FabCaptionSecondBinding binding_secondaryAction = FabCaptionSecondBinding.bind(secondaryAction);

      return new TextInputSheetBinding((ConstraintLayout) rootView, icon, inputContainer, label,
          hint, input, inputLayout, contentLayout, binding_primaryAction, binding_secondaryAction);
    }
    // The numeric id from the failed step becomes a resource name, and no partial binding is
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
