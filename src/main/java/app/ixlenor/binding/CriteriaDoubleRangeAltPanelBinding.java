/*
 * Wraps the criteria_double_range_alt_panel layout, giving typed access to its double-range view
 * and to nested bindings for its header and footer children. inflate builds the view tree and
 * hands it to bind. bind resolves each required child by id in a fixed order and throws if any of
 * them is absent.
 */
package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.jalvivia.android.criteria.range.CriteriaDoubleRangeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.jalvivia.android.ixlenor.R2;

public final class CriteriaDoubleRangeAltPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RangeHeaderBinding ageFilterAlt;

  @NonNull
  public final BoolParser heightFilterAlt;

  @NonNull
  public final CriteriaDoubleRangeView rangeView;

  /**
   * Parameter order differs from field order, with rangeView second; bind calls this constructor
   * with its arguments in exactly that order.
   */
  public CriteriaDoubleRangeAltPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CriteriaDoubleRangeView rangeView, @NonNull RangeHeaderBinding ageFilterAlt,
      @NonNull BoolParser heightFilterAlt) {
    this.rootView = rootView;
    this.ageFilterAlt = ageFilterAlt;
    this.heightFilterAlt = heightFilterAlt;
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
  public static CriteriaDoubleRangeAltPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CriteriaDoubleRangeAltPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching; the view is then added
    // by hand. With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R2.Layout.criteria_double_range_alt_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CriteriaDoubleRangeAltPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. With double_range found but header absent, the error names header and footer is never
    // checked.
    missingId: {
      id = R2.Id.double_range;
      CriteriaDoubleRangeView rangeView = (CriteriaDoubleRangeView) ViewBindings.findChildViewById(rootView, id);
      if (rangeView == null) {
        break missingId;
      }

      id = R2.Id.header;
      View ageFilterAlt = ViewBindings.findChildViewById(rootView, id);
      if (ageFilterAlt == null) {
        break missingId;
      }
      RangeHeaderBinding binding_ageFilterAlt = RangeHeaderBinding.bind(ageFilterAlt);

      id = R2.Id.footer;
      View heightFilterAlt = ViewBindings.findChildViewById(rootView, id);
      if (heightFilterAlt == null) {
        break missingId;
      }
      BoolParser binding_heightFilterAlt = BoolParser.bind(heightFilterAlt);

      return new CriteriaDoubleRangeAltPanelBinding((ConstraintLayout) rootView, rangeView,
          binding_ageFilterAlt, binding_heightFilterAlt);
    }
    // getResourceName yields the package:type/entry form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
