/*
 * Binds the sheet form of the criteria choice layout: a ConstraintLayout root with a
 * CriteriaChoiceView plus two included sub-layouts bound through ExtendedFabSheetBinding and
 * FabCaptionSecondBinding. inflate builds the view tree and passes it to bind. bind resolves the
 * children in order and builds the nested bindings from the found views. If any child is missing
 * it throws a NullPointerException naming that child instead of returning.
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

public final class CriteriaChoiceSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CriteriaChoiceView criteriaChoice;

  @NonNull
  public final ExtendedFabSheetBinding primaryAction;

  @NonNull
  public final FabCaptionSecondBinding secondaryAction;

  public CriteriaChoiceSheetBinding(@NonNull ConstraintLayout root,
      @NonNull CriteriaChoiceView criteriaChoice,
      @NonNull ExtendedFabSheetBinding primaryAction,
      @NonNull FabCaptionSecondBinding secondaryAction) {
    this.root = root;
    this.criteriaChoice = criteriaChoice;
    this.primaryAction = primaryAction;
    this.secondaryAction = secondaryAction;
  }

  /**
   * Gives the root with its ConstraintLayout type; getRoot returns the same object as a plain
   * View.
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
  public static CriteriaChoiceSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CriteriaChoiceSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it shape the layout parameters; addView below then
    // attaches only when attachToParent is true, and needs a non-null parent then.
    View root = inflater.inflate(net.jalvivia.android.ixlenor.R2.Layout2.criteriaChoiceSheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CriteriaChoiceSheetBinding bind(@NonNull View rootView) {
        int id;
        // Order of lookups: criteriaChoice, primaryAction, secondaryAction; a null result breaks
        // here with id set to that child's id, so the error names the first one missing.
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
      // ExtendedFabSheetBinding.bind must find label, divider and a fabButton-id button inside
      // this view, and throws if it cannot, before secondaryAction is searched.
      ExtendedFabSheetBinding binding_primaryAction = ExtendedFabSheetBinding.bind(primaryAction);

      id = net.jalvivia.android.ixlenor.R2.Id.secondaryAction;
      View secondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAction == null) {
        break missingId;
      }
      // FabCaptionSecondBinding.bind receives the found view, and its result is stored as
      // secondaryAction.
      FabCaptionSecondBinding binding_secondaryAction = FabCaptionSecondBinding.bind(secondaryAction);

      return new CriteriaChoiceSheetBinding((ConstraintLayout) rootView, criteriaChoice,
          binding_primaryAction, binding_secondaryAction);
    }
    // The numeric id is turned into its resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
