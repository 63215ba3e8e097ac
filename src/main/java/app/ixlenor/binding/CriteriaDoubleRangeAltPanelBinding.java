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
 * Same IDs as CriteriaDoubleRangePanelBinding but header and footer use RangeHeaderBinding and
 * BoolParser.
 */
public final class CriteriaDoubleRangeAltPanelBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final RangeHeaderBinding ageFilterAlt;

  @o0_2
  public final BoolParser heightFilterAlt;

  @o0_2
  public final CriteriaDoubleRangeView rangeView;

  public CriteriaDoubleRangeAltPanelBinding(@o0_2 ConstraintLayout rootView,
      @o0_2 CriteriaDoubleRangeView rangeView, @o0_2 RangeHeaderBinding ageFilterAlt,
      @o0_2 BoolParser heightFilterAlt) {
    this.rootView = rootView;
    this.ageFilterAlt = ageFilterAlt;
    this.heightFilterAlt = heightFilterAlt;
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
  public static CriteriaDoubleRangeAltPanelBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static CriteriaDoubleRangeAltPanelBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Detached inflate then addView; a null parent with attachToParent true fails.
    View root = inflater.inflate(R2.Layout.criteria_double_range_alt_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static CriteriaDoubleRangeAltPanelBinding bind(@o0_2 View rootView) {
    int id;
    missingId: {
      // Lookup order decides which missing ID is reported first.
      id = R2.Id.double_range;
      CriteriaDoubleRangeView rangeView = (CriteriaDoubleRangeView) c_2.a(rootView, id);
      if (rangeView == null) {
        break missingId;
      }

      id = R2.Id.header;
      View ageFilterAlt = c_2.a(rootView, id);
      if (ageFilterAlt == null) {
        break missingId;
      }
      // A missing view inside the header throws from this nested bind.
      RangeHeaderBinding binding_ageFilterAlt = RangeHeaderBinding.bind(ageFilterAlt);

      id = R2.Id.footer;
      View heightFilterAlt = c_2.a(rootView, id);
      if (heightFilterAlt == null) {
        break missingId;
      }
      // The footer view is handed to BoolParser.bind, whose own checks may throw first.
      BoolParser binding_heightFilterAlt = BoolParser.bind(heightFilterAlt);

      return new CriteriaDoubleRangeAltPanelBinding((ConstraintLayout) rootView, rangeView,
          binding_ageFilterAlt, binding_heightFilterAlt);
    }
    // Names only the last ID tried; earlier lookups all succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
