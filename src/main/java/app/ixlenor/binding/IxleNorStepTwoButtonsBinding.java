/*
 * Provides typed access to two buttons and a divider, used by IxleNorStepTwoBinding for its
 * buttons view. inflate creates the layout and passes its root to bind. bind looks up
 * first_button, second_button and divider in that order. It returns the binding only when all
 * three exist. When the first lookup fails, it throws a NullPointerException naming that id, and
 * the later lookups never run. The fields are assigned only in the constructor and are final.
 */
package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.ixlenor.R;

/**
 * Same view set as IxleNorButtonsBinding but built from the
 * profile_capture_step_two_buttons layout. The root must be a ConstraintLayout.
 */
public final class IxleNorStepTwoButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final View divider;

  public IxleNorStepTwoButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button firstButton, @NonNull Button secondButton, @NonNull View divider) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IxleNorStepTwoButtonsBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up, so a failure can be reported by name.
    int id;
    // Each null lookup breaks to the throw that follows this block, and the return inside is
    // reached only when all three views exist.
    missingId: {
      id = R.id.first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws a ClassCastException here.
      return new IxleNorStepTwoButtonsBinding((ConstraintLayout) rootView, firstButton,
          secondButton, divider);
    }
    // For example, a missing second_button leaves id equal to R.id.second_button, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IxleNorStepTwoButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IxleNorStepTwoButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. Attaching happens separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_capture_step_two_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
