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

import l0.o0_2;
import l0.q0_2;

import lb.b_2;
import lb.c_2;

/**
 * Same view set as ConstraintInputBinding but inflated from constraint_input_alt; both layouts
 * must keep these ids.
 */
public final class ConstraintInputAltBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final Guideline startGuideline;

  @o0_2
  public final AppCompatImageButton closeButton;

  @o0_2
  public final Guideline endGuideline;

  @o0_2
  public final FrameLayout frame;

  @o0_2
  public final EditText inputText;

  @o0_2
  public final ConstraintLayout container;

  public ConstraintInputAltBinding(@o0_2 ConstraintLayout rootView,
      @o0_2 Guideline startGuideline, @o0_2 AppCompatImageButton closeButton,
      @o0_2 Guideline endGuideline, @o0_2 FrameLayout frame, @o0_2 EditText inputText,
      @o0_2 ConstraintLayout container) {
    this.rootView = rootView;
    this.startGuideline = startGuideline;
    this.closeButton = closeButton;
    this.endGuideline = endGuideline;
    this.frame = frame;
    this.inputText = inputText;
    this.container = container;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ConstraintInputAltBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ConstraintInputAltBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Passing true with a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.constraint_input_alt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ConstraintInputAltBinding bind(@o0_2 View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Ids are shared with the other input layouts, so renaming one in a layout breaks this
      // lookup.
      id = R.id.start_guideline;
      Guideline startGuideline = (Guideline) c_2.a(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageButton closeButton = (AppCompatImageButton) c_2.a(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = (Guideline) c_2.a(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.input_frame;
      FrameLayout frame = (FrameLayout) c_2.a(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.input_text;
      EditText inputText = (EditText) c_2.a(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      // The root stands in for container and must be a ConstraintLayout or the cast throws.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ConstraintInputAltBinding((ConstraintLayout) rootView, startGuideline, closeButton,
          endGuideline, frame, inputText, container);
    }
    // Converts the stored id to its resource name; only reached after a lookup found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
