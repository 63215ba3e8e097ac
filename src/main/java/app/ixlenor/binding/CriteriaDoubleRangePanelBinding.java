package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.jalvivia.android.criteria.range.CriteriaDoubleRangeView;

import l0.o0_2;
import l0.q0_2;
import lb.b_2;
import lb.c_2;
import net.jalvivia.android.ixlenor.R2;

/**
 * Binding for criteria_double_range_panel; header and footer are included layouts wrapped in their
 * own bindings.
 */
public final class CriteriaDoubleRangePanelBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final ChoiceHeaderBinding ageFilter;

  @o0_2
  public final ChoiceFooterWideBinding heightFilter;

  @o0_2
  public final CriteriaDoubleRangeView rangeView;

  public CriteriaDoubleRangePanelBinding(@o0_2 ConstraintLayout rootView,
      @o0_2 CriteriaDoubleRangeView rangeView, @o0_2 ChoiceHeaderBinding ageFilter,
      @o0_2 ChoiceFooterWideBinding heightFilter) {
    this.rootView = rootView;
    this.ageFilter = ageFilter;
    this.heightFilter = heightFilter;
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
  public static CriteriaDoubleRangePanelBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static CriteriaDoubleRangePanelBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R2.Layout.criteria_double_range_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static CriteriaDoubleRangePanelBinding bind(@o0_2 View rootView) {
    int id;
    // The first ID found missing ends the search; later views are not looked up.
    missingId: {
      id = R2.Id.double_range;
      CriteriaDoubleRangeView rangeView = (CriteriaDoubleRangeView) c_2.a(rootView, id);
      if (rangeView == null) {
        break missingId;
      }

      id = R2.Id.header;
      View ageFilter = c_2.a(rootView, id);
      if (ageFilter == null) {
        break missingId;
      }
      // A nested bind may itself throw for a view missing inside the header, before footer is
      // checked.
      ChoiceHeaderBinding binding_ageFilter = ChoiceHeaderBinding.bind(ageFilter);

      id = R2.Id.footer;
      View heightFilter = c_2.a(rootView, id);
      if (heightFilter == null) {
        break missingId;
      }
      // Failures inside the footer report that inner ID, not footer.
      ChoiceFooterWideBinding binding_heightFilter = ChoiceFooterWideBinding.bind(heightFilter);

      return new CriteriaDoubleRangePanelBinding((ConstraintLayout) rootView, rangeView,
          binding_ageFilter, binding_heightFilter);
    }
    // The message names the resource entry of the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
