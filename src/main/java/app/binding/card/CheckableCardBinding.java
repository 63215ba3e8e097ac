/*
 * Gives callers fixed references to the views of the checkable_card layout. CardFrameBinding.bind
 * applies this class's bind to its header_binding child. bind looks up six children in a fixed
 * order: title_text, first_check, second_check, fab, action_button, footer_text. It stops at the
 * first one that is absent and throws an exception naming it. The root ConstraintLayout fills both
 * rootLayout and container. Both inflate overloads inflate checkable_card and then delegate to
 * bind.
 */
package app.binding.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.videocall.R;

/**
 * View binding for `CheckableCardBinding`, mapping layout resource ids to view handles.
 */
public final class CheckableCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CheckBox firstCheck;

  @NonNull
  public final CheckBox secondCheck;

  /**
   * Same object as rootLayout: bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView footerText;

  public CheckableCardBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final TextView titleText, @NonNull final CheckBox firstCheck,
      @NonNull final CheckBox secondCheck, @NonNull final ConstraintLayout container,
      @NonNull final FloatingActionButton fab, @NonNull final MaterialButton actionButton,
      @NonNull final TextView footerText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.firstCheck = firstCheck;
    this.secondCheck = secondCheck;
    this.container = container;
    this.fab = fab;
    this.actionButton = actionButton;
    this.footerText = footerText;
  }

  /**
   * Inflates and binds the matching layout into a new Java binding instance.
   */
  @NonNull
  public static CheckableCardBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is not attached
    // anywhere.
    return CheckableCardBinding.inflate(inflater, null, false);
  }

  /**
   * Inflates and binds the matching layout into a new Java binding instance.
   */
  @NonNull
  public static CheckableCardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching and adds the view by hand only when attachToParent is true. A
    // null parent with attachToParent true fails at addView.
    final View root = inflater.inflate(R.layout.checkable_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CheckableCardBinding.bind(root);
  }

  /**
   * Binds the matching layout into a new Java binding instance.
   */
  @NonNull
  public static CheckableCardBinding bind(@NonNull final View root) {
    // Each lookup first stores its id here, so the code after the labeled block can report which
    // id was missing. For example, if both first_check and footer_text are absent, the exception
    // names first_check because it is checked earlier.
    int id;
    missingId: {
      id = R.id.title_text;
      final TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.first_check;
      final CheckBox firstCheck = ViewBindings.findChildViewById(root, id);
      if (firstCheck == null) {
        break missingId;
      }
      id = R.id.second_check;
      final CheckBox secondCheck = ViewBindings.findChildViewById(root, id);
      if (secondCheck == null) {
        break missingId;
      }
      // The cast sits between the checkbox and fab lookups. A root that is not a ConstraintLayout
      // throws ClassCastException once the first three lookups succeed.
      final ConstraintLayout rootLayout = (ConstraintLayout) root;
      id = R.id.fab;
      final FloatingActionButton fab = ViewBindings.findChildViewById(root, id);
      if (fab == null) {
        break missingId;
      }
      id = R.id.action_button;
      final MaterialButton actionButton = ViewBindings.findChildViewById(root, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.footer_text;
      final TextView footerText = ViewBindings.findChildViewById(root, id);
      if (footerText == null) {
        break missingId;
      }
      // rootLayout fills both the rootLayout and the container slots.
      return new CheckableCardBinding(rootLayout, titleText, firstCheck, secondCheck, rootLayout,
          fab, actionButton, footerText);
    }
    // Reached only through a break. The numeric id is resolved to its resource name for the
    // exception message.
    final String missingResourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    // Returns the same object as getRootLayout.
    return rootLayout;
  }
}
