/*
 * Binds the sheet variant of the extended FAB layout: a ConstraintLayout root with a label
 * TextView, a divider View and an ExtendedFloatingActionButton held as actionButton. inflate
 * builds the tree and calls bind, which finds the three children in order. It returns a binding
 * only when all are found; otherwise it throws a NullPointerException naming the missing one.
 * CriteriaChoiceSheetBinding and TextInputSheetBinding call bind on views nested in their layouts.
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

public final class ExtendedFabSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView label;

  @NonNull
  public final View divider;

  @NonNull
  public final ExtendedFloatingActionButton actionButton;

  public ExtendedFabSheetBinding(@NonNull ConstraintLayout root, @NonNull TextView label,
      @NonNull View divider, @NonNull ExtendedFloatingActionButton actionButton) {
    this.root = root;
    this.label = label;
    this.divider = divider;
    this.actionButton = actionButton;
  }

  /**
   * Returns the root typed as ConstraintLayout; getRoot gives the same object as a View.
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
  public static ExtendedFabSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtendedFabSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation takes the parent only for layout parameters; the addView step attaches when asked,
    // and then parent must not be null.
    View root = inflater.inflate(net.jalvivia.android.ixlenor.R2.Layout2.extendedFabSheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtendedFabSheetBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is label, divider, then the button; the first null breaks here with id
        // naming that child.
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

      // The field is named actionButton but the view is found by the fabButton id, so the layout
      // must use that id for the button.
      id = net.jalvivia.android.ixlenor.R2.Id.fabButton;
      ExtendedFloatingActionButton actionButton = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new ExtendedFabSheetBinding((ConstraintLayout) rootView, label, divider, actionButton);
    }
    // The missing child's numeric id becomes a resource name, and a NullPointerException is thrown
    // instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
