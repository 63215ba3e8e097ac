/*
 * Binds the views of the form layout to typed final fields: a card with icon and title, a
 * description, a labelled text input and a submit button. The root itself is also exposed as
 * formLayout. bind checks eight children by id in a fixed order, stops at the first missing one
 * and throws with its resource name. If all eight are found, it builds the binding from them and
 * the root. Either inflate overload creates the layout and hands its root to bind. The root must
 * be a ConstraintLayout.
 */
package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.jalvivia.android.ixlenor.R2;

public final class FormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView inputLabel;

  /**
   * When built by bind, this holds the same object as rootView, so changes through either
   * reference act on one view.
   */
  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final Button submitButton;

  public FormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardIcon,
      @NonNull ConstraintLayout cardLayout, @NonNull TextView cardTitle,
      @NonNull TextView descriptionText, @NonNull TextInputEditText inputEditText,
      @NonNull TextInputLayout inputLayout, @NonNull TextView inputLabel,
      @NonNull ConstraintLayout formLayout, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.cardLayout = cardLayout;
    this.cardTitle = cardTitle;
    this.descriptionText = descriptionText;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.inputLabel = inputLabel;
    this.formLayout = formLayout;
    this.submitButton = submitButton;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the failure path after the labeled block reports
    // exactly the view that was missing.
    int id;
    missingId: {
      id = R2.Id.cardIcon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R2.Id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R2.Id.cardTitle;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R2.Id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R2.Id.inputEditText;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R2.Id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R2.Id.inputLabel;
      TextView inputLabel = ViewBindings.findChildViewById(rootView, id);
      if (inputLabel == null) {
        break missingId;
      }

      // The root view carries its own id, so it is bound as a field too.
      ConstraintLayout formLayout = (ConstraintLayout) rootView;

      // formLayout needs no lookup, so it never triggers the failure path; the submit button is
      // still checked after it.
      id = R2.Id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root was already cast for formLayout, so a root that is not a ConstraintLayout fails
      // with ClassCastException there, after the seven child lookups before it have passed.
      return new FormBinding((ConstraintLayout) rootView, cardIcon, cardLayout, cardTitle,
          descriptionText, inputEditText, inputLayout, inputLabel, formLayout, submitButton);
    }
    // The resource name of the failed id makes the message point at the missing view in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from the XML until it is added to some
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params and the view is added afterwards, so bind always
    // receives the layout root. attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R2.Layout2.form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
