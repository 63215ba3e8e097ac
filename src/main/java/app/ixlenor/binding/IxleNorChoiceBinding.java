/*
 * Binds the profile_capture_choice layout: a CriteriaChoiceView plus two included sub-layouts,
 * each wrapped in its own binding class. bind finds the header and footer roots as plain Views and
 * hands each to its binding's bind method, so views inside those includes are checked by the
 * nested bind and not here. A missing choice, header root or footer root is reported from this
 * class by resource name.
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

public final class IxleNorChoiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CriteriaChoiceView choice;

  @NonNull
  public final ChoiceHeaderBinding choiceHeader;

  @NonNull
  public final FabCaptionSecondBinding choiceFooter;

  public IxleNorChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CriteriaChoiceView choice, @NonNull ChoiceHeaderBinding choiceHeader,
      @NonNull FabCaptionSecondBinding choiceFooter) {
    this.rootView = rootView;
    this.choice = choice;
    this.choiceHeader = choiceHeader;
    this.choiceFooter = choiceFooter;
  }

  @NonNull
  public ConstraintLayout root() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IxleNorChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IxleNorChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(net.jalvivia.android.ixlenor.R.layout.profile_capture_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IxleNorChoiceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The choice field is filled from the occasionalist id; the field name and the layout id
      // differ, and renaming the id in the layout requires changing this line.
      id = net.jalvivia.android.ixlenor.R.id.occasionalist;
      CriteriaChoiceView choice = ViewBindings.findChildViewById(rootView, id);
      if (choice == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R.id.choiceHeader;
      View choiceHeader = ViewBindings.findChildViewById(rootView, id);
      if (choiceHeader == null) {
        break missingId;
      }
      // The header's nested bind runs before the footer lookup, so any exception it throws
      // surfaces before the footer is checked.
      ChoiceHeaderBinding binding_choiceHeader = ChoiceHeaderBinding.bind(choiceHeader);

      id = net.jalvivia.android.ixlenor.R.id.choiceFooter;
      View choiceFooter = ViewBindings.findChildViewById(rootView, id);
      if (choiceFooter == null) {
        break missingId;
      }
      FabCaptionSecondBinding binding_choiceFooter = FabCaptionSecondBinding.bind(choiceFooter);

      // The root is cast to ConstraintLayout only after all lookups and nested binds succeed; a
      // root of another type throws ClassCastException here.
      return new IxleNorChoiceBinding((ConstraintLayout) rootView, choice,
          binding_choiceHeader, binding_choiceFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
