/*
 * Wraps the criteria_range_panel layout, giving typed access to a range view, a guideline and
 * nested choice header and wide choice footer bindings. inflate creates the tree and bind resolves
 * the four children in a fixed order. A missing child stops the binding with an exception naming
 * its id.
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

public final class CriteriaRangePanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChoiceHeaderBinding ageFilter;

  @NonNull
  public final ChoiceFooterWideBinding heightFilter;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CriteriaRangeView rangeView;

  /**
   * The constructor does no checks of its own; the non-null guarantee comes from bind, so direct
   * callers must supply all five views themselves.
   */
  public CriteriaRangePanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CriteriaRangeView rangeView, @NonNull Guideline guideline,
      @NonNull ChoiceHeaderBinding ageFilter, @NonNull ChoiceFooterWideBinding heightFilter) {
    this.rootView = rootView;
    this.ageFilter = ageFilter;
    this.heightFilter = heightFilter;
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
  public static CriteriaRangePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CriteriaRangePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. When attachToParent is true the view is added
    // via addView, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R2.Layout.criteria_range_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CriteriaRangePanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R2.Id.range;
      CriteriaRangeView rangeView = (CriteriaRangeView) ViewBindings.findChildViewById(rootView, id);
      if (rangeView == null) {
        break missingId;
      }

      id = R2.Id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R2.Id.header;
      View ageFilter = ViewBindings.findChildViewById(rootView, id);
      if (ageFilter == null) {
        break missingId;
      }
      // The header's binding is created before the footer is looked up, so the footer check
      // happens only once this call has returned.
      ChoiceHeaderBinding binding_ageFilter = ChoiceHeaderBinding.bind(ageFilter);

      id = R2.Id.footer;
      View heightFilter = ViewBindings.findChildViewById(rootView, id);
      if (heightFilter == null) {
        break missingId;
      }
      ChoiceFooterWideBinding binding_heightFilter = ChoiceFooterWideBinding.bind(heightFilter);

      return new CriteriaRangePanelBinding((ConstraintLayout) rootView, rangeView, guideline,
          binding_ageFilter, binding_heightFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
