package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import net.jalvivia.android.criteria.range.CriteriaRangeView;

import l0.o0_2;
import l0.q0_2;
import lb.b_2;
import lb.c_2;
import net.jalvivia.android.ixlenor.R2;

/**
 * Binding for criteria_range_panel; header and footer are nested bindings that check their own
 * views.
 */
public final class CriteriaRangePanelBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final ChoiceHeaderBinding ageFilter;

  @o0_2
  public final ChoiceFooterWideBinding heightFilter;

  @o0_2
  public final Guideline guideline;

  @o0_2
  public final CriteriaRangeView rangeView;

  /**
   * Argument order is rangeView, guideline, header, footer, not field order.
   */
  public CriteriaRangePanelBinding(@o0_2 ConstraintLayout rootView,
      @o0_2 CriteriaRangeView rangeView, @o0_2 Guideline guideline,
      @o0_2 ChoiceHeaderBinding ageFilter, @o0_2 ChoiceFooterWideBinding heightFilter) {
    this.rootView = rootView;
    this.ageFilter = ageFilter;
    this.heightFilter = heightFilter;
    this.guideline = guideline;
    this.rangeView = rangeView;
  }

  @o0_2
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @o0_2
  public View getRoot() {
    return rootView;
  }

  @o0_2
  public static CriteriaRangePanelBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static CriteriaRangePanelBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Attached manually after a detached inflate; a parent is required when attachToParent is
    // true.
    View root = inflater.inflate(R2.Layout.criteria_range_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static CriteriaRangePanelBinding bind(@o0_2 View rootView) {
    int id;
    // The first missing ID in lookup order ends binding and is reported.
    missingId: {
      id = R2.Id.range;
      CriteriaRangeView rangeView = (CriteriaRangeView) c_2.a(rootView, id);
      if (rangeView == null) {
        break missingId;
      }

      // The guideline must exist, or bind throws for it.
      id = R2.Id.guideline;
      Guideline guideline = (Guideline) c_2.a(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R2.Id.header;
      View ageFilter = c_2.a(rootView, id);
      if (ageFilter == null) {
        break missingId;
      }
      // Nested header bind may throw for its own inner views.
      ChoiceHeaderBinding binding_ageFilter = ChoiceHeaderBinding.bind(ageFilter);

      id = R2.Id.footer;
      View heightFilter = c_2.a(rootView, id);
      if (heightFilter == null) {
        break missingId;
      }
      // Footer failures report the inner ID that was missing.
      ChoiceFooterWideBinding binding_heightFilter = ChoiceFooterWideBinding.bind(heightFilter);

      return new CriteriaRangePanelBinding((ConstraintLayout) rootView, rangeView, guideline,
          binding_ageFilter, binding_heightFilter);
    }
    // Names only the last ID that was tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
