/*
 * Wraps the button panel layout. bind finds seven required child views by id below a
 * ConstraintLayout root and keeps them in final fields. The inflate overloads first create that
 * root from the buttonPanel layout resource and then pass it to bind. An instance made by bind or
 * inflate has every view field filled, because a missing child stops binding with an exception
 * instead of giving a partly filled object.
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

public final class ButtonPanelBinding implements ViewBinding {

/**
 * Stores the views as given, with no lookup or check, so a caller that skips bind must supply
 * matching views itself.
 */
public ButtonPanelBinding(@NonNull ConstraintLayout root, @NonNull Button primaryButton,
                          @NonNull Button secondaryButton, @NonNull Button thirdButton,
                          @NonNull TextView title, @NonNull Button fourthButton,
                          @NonNull TextView subtitle, @NonNull Button fifthButton) {
  this.root = root;
  this.primaryButton = primaryButton;
  this.secondaryButton = secondaryButton;
  this.thirdButton = thirdButton;
  this.title = title;
  this.fourthButton = fourthButton;
  this.subtitle = subtitle;
  this.fifthButton = fifthButton;
}

@NonNull
public final ConstraintLayout root;

/** Refers to view with id 'panelPrimaryButton'. */
@NonNull
public final Button primaryButton;

/** Refers to view with id 'panelSecondaryButton'. */
@NonNull
public final Button secondaryButton;

/** Refers to view with id 'panelThirdButton'. */
@NonNull
public final Button thirdButton;

/** Refers to view with id 'panelTitle'. */
@NonNull
public final TextView title;

/** Refers to view with id 'panelFourthButton'. */
@NonNull
public final Button fourthButton;

/** Refers to view with id 'panelSubtitle'. */
@NonNull
public final TextView subtitle;

/** Refers to view with id 'panelFifthButton'. */
@NonNull
public final Button fifthButton;

@NonNull
public static ButtonPanelBinding bind(@NonNull View view) {
    Button primaryButton;
    Button secondaryButton;
    Button thirdButton;
    TextView title;
    Button fourthButton;
    TextView subtitle;
    Button fifthButton;
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // and the return inside runs only when all seven succeed. Lookups follow field order, so the
    // first gap is the one reported: if panelPrimaryButton is found but panelSecondaryButton is
    // not, the message names panelSecondaryButton and the other five are never searched.
    missingId: {
      id = AppResources.Id.panelPrimaryButton;
    primaryButton = ViewBindings.findChildViewById(view, id);
        if (primaryButton == null) {
          break missingId;
        }
      id = AppResources.Id.panelSecondaryButton;
    secondaryButton = ViewBindings.findChildViewById(view, id);
        if (secondaryButton == null) {
          break missingId;
        }
      id = AppResources.Id.panelThirdButton;
    thirdButton = ViewBindings.findChildViewById(view, id);
        if (thirdButton == null) {
          break missingId;
        }
      id = AppResources.Id.panelTitle;
    title = ViewBindings.findChildViewById(view, id);
        if (title == null) {
          break missingId;
        }
      id = AppResources.Id.panelFourthButton;
    fourthButton = ViewBindings.findChildViewById(view, id);
        if (fourthButton == null) {
          break missingId;
        }
      id = AppResources.Id.panelSubtitle;
    subtitle = ViewBindings.findChildViewById(view, id);
        if (subtitle == null) {
          break missingId;
        }
      id = AppResources.Id.panelFifthButton;
    fifthButton = ViewBindings.findChildViewById(view, id);
        if (fifthButton == null) {
          break missingId;
        }
      // The cast needs the bound view itself to be a ConstraintLayout; any other type fails here
      // with a ClassCastException.
      return new ButtonPanelBinding((ConstraintLayout) view, primaryButton, secondaryButton, thirdButton, title,
              fourthButton, subtitle, fifthButton);
    }
    // Converts the numeric id to its resource name so the error says which view is absent.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

@NonNull
public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ButtonPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false because inflating with attach set to true would return the parent
    // rather than the layout root that bind needs. parent is still passed so the root's layout
    // params suit it.
    View root = inflater.inflate(AppResources.Layout.buttonPanel, parent, false);
  // If this flag is true and parent is null, addView is called on null and throws.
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
