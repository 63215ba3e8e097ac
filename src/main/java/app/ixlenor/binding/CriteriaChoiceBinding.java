/*
 * Binds the criteria choice layout: a ConstraintLayout root holding a CriteriaChoiceView and two
 * included sub-layouts, each wrapped in its own binding type. inflate builds the tree and calls
 * bind. bind looks the three children up in a fixed order and, for each included one, hands the
 * found view to that type's bind. A binding is returned only when every lookup succeeds; otherwise
 * a NullPointerException names the first missing view.
 */
package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.criteria.choice.CriteriaChoiceView;

public final class CriteriaChoiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CriteriaChoiceView criteriaChoice;

  @NonNull
  public final ExtendedFabBinding primaryAction;

  @NonNull
  public final FabCaptionAltBinding secondaryAction;

  public CriteriaChoiceBinding(@NonNull ConstraintLayout root,
      @NonNull CriteriaChoiceView criteriaChoice,
      @NonNull ExtendedFabBinding primaryAction,
      @NonNull FabCaptionAltBinding secondaryAction) {
    this.root = root;
    this.criteriaChoice = criteriaChoice;
    this.primaryAction = primaryAction;
    this.secondaryAction = secondaryAction;
  }

  /**
   * Same object as getRoot, kept with its ConstraintLayout type.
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
  public static CriteriaChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CriteriaChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout parameters without attaching; attaching, when asked
    // for, is a separate addView, which needs a non-null parent.
    View root = inflater.inflate(net.jalvivia.android.ixlenor.R2.Layout2.criteriaChoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CriteriaChoiceBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run as criteriaChoice, primaryAction, secondaryAction, and the first null breaks
        // out; if primaryAction is missing, id still holds the primaryAction id, so the message
        // names it and secondaryAction is never searched.
        missingId: {
      id = net.jalvivia.android.ixlenor.R2.Id.criteriaChoice;
      CriteriaChoiceView criteriaChoice = (CriteriaChoiceView) ViewBindings.findChildViewById(rootView, id);
      if (criteriaChoice == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R2.Id.primaryAction;
      View primaryAction = ViewBindings.findChildViewById(rootView, id);
      if (primaryAction == null) {
        break missingId;
      }
      // ExtendedFabBinding.bind searches the found view for label, divider and fabButton and
      // throws its own NullPointerException if one is absent, which leaves this method before
      // secondaryAction is looked up.
      ExtendedFabBinding binding_primaryAction = ExtendedFabBinding.bind(primaryAction);

      id = net.jalvivia.android.ixlenor.R2.Id.secondaryAction;
      View secondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAction == null) {
        break missingId;
      }
      FabCaptionAltBinding binding_secondaryAction = FabCaptionAltBinding.bind(secondaryAction);

      return new CriteriaChoiceBinding((ConstraintLayout) rootView, criteriaChoice,
          binding_primaryAction, binding_secondaryAction);
    }
    // getResourceName turns the numeric id into its resource name for the message, so no partial
    // binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
