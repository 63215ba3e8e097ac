/*
 * Binds the buttonTexts layout, whose ConstraintLayout root holds one button and two text views.
 * inflate creates the root, and bind looks up the three children by id and fails if any is absent.
 */
package app.ui.binding15;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.counters.ui.AppResources;

public final class ButtonTextsBinding implements ViewBinding {

public ButtonTextsBinding(@NonNull ConstraintLayout root, @NonNull Button button,
                          @NonNull TextView firstText, @NonNull TextView secondText) {
  this.root = root;
  this.button = button;
  this.firstText = firstText;
  this.secondText = secondText;
}

@NonNull
public final ConstraintLayout root;

/** Refers to view with id 'buttonTextsButton'. */
@NonNull
public final Button button;

/** Refers to view with id 'buttonTextsFirstText'. */
@NonNull
public final TextView firstText;

/** Refers to view with id 'buttonTextsSecondText'. */
@NonNull
public final TextView secondText;

@NonNull
public static ButtonTextsBinding bind(@NonNull View view) {
    Button button;
    TextView firstText;
    TextView secondText;
    int id;
    // A missing view breaks out here with id still set to it. Lookups run button, first text,
    // second text, so if only the first text is missing, the message names buttonTextsFirstText
    // and the second text is not searched.
    missingId: {
      id = AppResources.Id.buttonTextsButton;
    button = ViewBindings.findChildViewById(view, id);
        if (button == null) {
          break missingId;
        }
      id = AppResources.Id.buttonTextsFirstText;
    firstText = ViewBindings.findChildViewById(view, id);
        if (firstText == null) {
          break missingId;
        }
      id = AppResources.Id.buttonTextsSecondText;
    secondText = ViewBindings.findChildViewById(view, id);
        if (secondText == null) {
          break missingId;
        }
      // Casting the bound view to ConstraintLayout throws a ClassCastException when the layout
      // root is another type.
      return new ButtonTextsBinding((ConstraintLayout) view, button, firstText, secondText);
    }
    // Resource name of the id that failed, used in the NullPointerException message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

@NonNull
public static ButtonTextsBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ButtonTextsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is this layout's root; the parent only
    // shapes its layout params.
    View root = inflater.inflate(AppResources.Layout.buttonTexts, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public ConstraintLayout getRootLayout() {
  return root;
}

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
}
