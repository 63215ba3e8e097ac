/*
 * Holds typed references to the two buttons and the divider of the profile_capture_buttons layout,
 * whose root is a ConstraintLayout. inflate creates the layout and passes its root to bind. bind
 * finds each child by id in the order first_button, second_button, divider. It returns the binding
 * only when all three exist, and otherwise throws a NullPointerException naming the missing id.
 * IxleNorStepOneBinding reuses this bind on a child view.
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

public final class IxleNorButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final View divider;

  public IxleNorButtonsBinding(@NonNull ConstraintLayout rootView,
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
  public static IxleNorButtonsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the thrown message can name the view that failed.
    int id;
    // Any null lookup breaks out of this block to the throw below. The return inside is reached
    // only when all three views are present.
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

      // A root that is not a ConstraintLayout causes a ClassCastException here, even when all
      // three children exist.
      return new IxleNorButtonsBinding((ConstraintLayout) rootView, firstButton, secondButton,
          divider);
    }
    // The message uses the resource name of the id that failed. For example, a missing divider
    // yields a message naming R.id.divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IxleNorButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IxleNorButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.profile_capture_buttons, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
