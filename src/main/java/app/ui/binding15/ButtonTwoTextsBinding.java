/*
 * Holds the views of the buttonTwoTexts layout: a ConstraintLayout root with one button and two
 * text views, which bind finds through ids prefixed buttonTwoTexts. inflate builds the root from
 * its layout resource before binding it.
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

public final class ButtonTwoTextsBinding implements ViewBinding {

/**
 * Plain field assignment; nothing here checks that the views belong to the root.
 */
public ButtonTwoTextsBinding(@NonNull ConstraintLayout root, @NonNull Button button,
                             @NonNull TextView firstText, @NonNull TextView secondText) {
  this.root = root;
  this.button = button;
  this.firstText = firstText;
  this.secondText = secondText;
}

@NonNull
public final ConstraintLayout root;

/** Refers to view with id 'buttonTwoTextsButton'. */
@NonNull
public final Button button;

/** Refers to view with id 'buttonTwoTextsFirstText'. */
@NonNull
public final TextView firstText;

/** Refers to view with id 'buttonTwoTextsSecondText'. */
@NonNull
public final TextView secondText;

@NonNull
public static ButtonTwoTextsBinding bind(@NonNull View view) {
    Button button;
    TextView firstText;
    TextView secondText;
    int id;
    // The first null lookup exits this block and leaves id on the missing view. For example, a
    // layout lacking only buttonTwoTextsSecondText passes the first two checks and then reports
    // that id.
    missingId: {
      id = AppResources.Id.buttonTwoTextsButton;
    button = ViewBindings.findChildViewById(view, id);
        if (button == null) {
          break missingId;
        }
      id = AppResources.Id.buttonTwoTextsFirstText;
    firstText = ViewBindings.findChildViewById(view, id);
        if (firstText == null) {
          break missingId;
        }
      id = AppResources.Id.buttonTwoTextsSecondText;
    secondText = ViewBindings.findChildViewById(view, id);
        if (secondText == null) {
          break missingId;
        }
      return new ButtonTwoTextsBinding((ConstraintLayout) view, button, firstText, secondText);
    }
    // Reached only through a break, so id is always the id of a missing view.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

@NonNull
public static ButtonTwoTextsBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ButtonTwoTextsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The root is attached below when asked, and with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(AppResources.Layout.buttonTwoTexts, parent, false);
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
