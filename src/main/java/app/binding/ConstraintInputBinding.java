/*
 * Gives typed access to the views of the constraint_input layout: a ConstraintLayout root, start
 * and end guidelines, a close button, a frame and an EditText. inflate builds the layout and
 * passes its root to bind. bind resolves every child by id and throws as soon as one is absent.
 * The view set is the same as in the Alt and Variant bindings; only R.layout.constraint_input
 * differs.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final ConstraintLayout container;

  public ConstraintInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline startGuideline, @NonNull AppCompatImageButton closeButton,
      @NonNull Guideline endGuideline, @NonNull FrameLayout frame, @NonNull EditText inputText,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.startGuideline = startGuideline;
    this.closeButton = closeButton;
    this.endGuideline = endGuideline;
    this.frame = frame;
    this.inputText = inputText;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters, with attachToRoot false, so the returned
    // view is the layout root itself. It is attached manually below when requested, and that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.constraint_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before every lookup, so a break leaves it holding the first id not found.
    // The order is start_guideline, close_button, end_guideline, input_frame, then input_text.
    missingId: {
      id = R.id.start_guideline;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageButton closeButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.input_frame;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.input_text;
      EditText inputText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      // No lookup is done for the root. A view passed to bind that is not a ConstraintLayout makes
      // this cast throw ClassCastException, and the one cast object fills both rootView and
      // container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ConstraintInputBinding((ConstraintLayout) rootView, startGuideline, closeButton,
          endGuideline, frame, inputText, container);
    }
    // Only a break gets here. The resource name replaces the numeric id so the
    // NullPointerException identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
