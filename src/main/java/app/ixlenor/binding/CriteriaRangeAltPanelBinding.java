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
 * Binding for criteria_range_alt_panel with a ChoiceHeaderBinding header and a BoolParser footer.
 */
public final class CriteriaRangeAltPanelBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final ChoiceHeaderBinding ageFilter;

  @o0_2
  public final BoolParser heightFilterAlt;

  @o0_2
  public final Guideline guideline;

  @o0_2
  public final CriteriaRangeView rangeView;

  /**
   * Arguments run rangeView, guideline, header, footer; bind passes them in this order.
   */
  public CriteriaRangeAltPanelBinding(@o0_2 ConstraintLayout rootView,
      @o0_2 CriteriaRangeView rangeView, @o0_2 Guideline guideline,
      @o0_2 ChoiceHeaderBinding ageFilter, @o0_2 BoolParser heightFilterAlt) {
    this.rootView = rootView;
    this.ageFilter = ageFilter;
    this.heightFilterAlt = heightFilterAlt;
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
  public static CriteriaRangeAltPanelBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static CriteriaRangeAltPanelBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand; attachToParent true needs a parent.
    View root = inflater.inflate(R2.Layout.criteria_range_alt_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static CriteriaRangeAltPanelBinding bind(@o0_2 View rootView) {
    int id;
    // Order is range, guideline, header, footer; the first missing one stops binding.
    missingId: {
      id = R2.Id.range;
      CriteriaRangeView rangeView = (CriteriaRangeView) c_2.a(rootView, id);
      if (rangeView == null) {
        break missingId;
      }

      // The guideline is required even if unused by layout code, since bind throws without it.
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
      View heightFilterAlt = c_2.a(rootView, id);
      if (heightFilterAlt == null) {
        break missingId;
      }
      // The footer is wrapped by BoolParser.bind, which may throw for its inner views.
      BoolParser binding_heightFilterAlt = BoolParser.bind(heightFilterAlt);

      return new CriteriaRangeAltPanelBinding((ConstraintLayout) rootView, rangeView, guideline,
          binding_ageFilter, binding_heightFilterAlt);
    }
    // The message carries the resource name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
