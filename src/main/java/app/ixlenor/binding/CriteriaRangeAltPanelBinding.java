/*
 * Wraps the criteria_range_alt_panel layout: a single-range view, a guideline, a choice header
 * binding and a footer bound through BoolParser. bind checks four ids in the order range,
 * guideline, header, footer. It either returns a binding with every field set or throws, so no
 * field is left null.
 */
package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import net.jalvivia.android.criteria.range.CriteriaRangeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.jalvivia.android.ixlenor.R2;

public final class CriteriaRangeAltPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChoiceHeaderBinding ageFilter;

  @NonNull
  public final BoolParser heightFilterAlt;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CriteriaRangeView rangeView;

  /**
   * Takes rangeView and guideline before the two nested bindings; bind passes them in this order.
   */
  public CriteriaRangeAltPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CriteriaRangeView rangeView, @NonNull Guideline guideline,
      @NonNull ChoiceHeaderBinding ageFilter, @NonNull BoolParser heightFilterAlt) {
    this.rootView = rootView;
    this.ageFilter = ageFilter;
    this.heightFilterAlt = heightFilterAlt;
    this.guideline = guideline;
    this.rangeView = rangeView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CriteriaRangeAltPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CriteriaRangeAltPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens only after the view exists, and bind runs in
    // both cases so the returned binding always refers to the new root.
    View root = inflater.inflate(R2.Layout.criteria_range_alt_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CriteriaRangeAltPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R2.Id.range;
      // findChildViewById searches the root's descendants but not the root itself, so an id placed
      // on the root would count as missing.
      CriteriaRangeView rangeView = (CriteriaRangeView) ViewBindings.findChildViewById(rootView, id);
      if (rangeView == null) {
        break missingId;
      }

      id = R2.Id.guideline;
      // The cast assumes the view carrying this id is a Guideline; a different type throws
      // ClassCastException rather than reaching the missing-id path.
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R2.Id.header;
      View ageFilter = ViewBindings.findChildViewById(rootView, id);
      if (ageFilter == null) {
        break missingId;
      }
      ChoiceHeaderBinding binding_ageFilter = ChoiceHeaderBinding.bind(ageFilter);

      id = R2.Id.footer;
      View heightFilterAlt = ViewBindings.findChildViewById(rootView, id);
      if (heightFilterAlt == null) {
        break missingId;
      }
      BoolParser binding_heightFilterAlt = BoolParser.bind(heightFilterAlt);

      return new CriteriaRangeAltPanelBinding((ConstraintLayout) rootView, rangeView, guideline,
          binding_ageFilter, binding_heightFilterAlt);
    }
    // Reached only through a break, with id still holding the id that failed, e.g. guideline when
    // range was found but guideline was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
