/*
 * Binds the extended FAB layout: a ConstraintLayout root holding a label TextView, a divider View
 * and an ExtendedFloatingActionButton. inflate builds the tree and hands it to bind. bind finds
 * the three children in turn and returns a binding only when all are present; otherwise it throws
 * a NullPointerException naming the first one missing. CriteriaChoiceBinding and TextInputBinding
 * call bind on views inside their own layouts.
 */
package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ExtendedFabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView label;

  @NonNull
  public final View divider;

  @NonNull
  public final ExtendedFloatingActionButton fabButton;

  public ExtendedFabBinding(@NonNull ConstraintLayout root, @NonNull TextView label,
      @NonNull View divider, @NonNull ExtendedFloatingActionButton fabButton) {
    this.root = root;
    this.label = label;
    this.divider = divider;
    this.fabButton = fabButton;
  }

  /**
   * Typed form of getRoot; both return the same root.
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
  public static ExtendedFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtendedFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached to during inflation; attaching is
    // the separate addView step, which needs a non-null parent.
    View root = inflater.inflate(net.jalvivia.android.ixlenor.R2.Layout2.extendedFab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtendedFabBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labeled block goes straight to the throw; for example, if label is
        // found but divider is not, id holds the divider id when the message is built.
        missingId: {
      id = net.jalvivia.android.ixlenor.R2.Id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R2.Id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R2.Id.fabButton;
      // The cast throws ClassCastException if the view with this id is not an
      // ExtendedFloatingActionButton.
      ExtendedFloatingActionButton fabButton = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      return new ExtendedFabBinding((ConstraintLayout) rootView, label, divider, fabButton);
    }
    // Resolving the id to a resource name gives a readable message naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
