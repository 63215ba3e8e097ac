/*
 * Wraps the criteria_double_range_panel layout, exposing its double-range view and nested choice
 * header and wide choice footer bindings. The one-argument inflate delegates to the three-argument
 * one, which inflates and then calls bind. bind can also wrap an existing tree whose root is a
 * ConstraintLayout.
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

public final class CriteriaDoubleRangePanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChoiceHeaderBinding ageFilter;

  @NonNull
  public final ChoiceFooterWideBinding heightFilter;

  @NonNull
  public final CriteriaDoubleRangeView rangeView;

  public CriteriaDoubleRangePanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CriteriaDoubleRangeView rangeView, @NonNull ChoiceHeaderBinding ageFilter,
      @NonNull ChoiceFooterWideBinding heightFilter) {
    this.rootView = rootView;
    this.ageFilter = ageFilter;
    this.heightFilter = heightFilter;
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
  public static CriteriaDoubleRangePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached; the caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CriteriaDoubleRangePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.Layout.criteria_double_range_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CriteriaDoubleRangePanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R2.Id.double_range;
      CriteriaDoubleRangeView rangeView = (CriteriaDoubleRangeView) ViewBindings.findChildViewById(rootView, id);
      if (rangeView == null) {
        break missingId;
      }

      id = R2.Id.header;
      // The header and footer are found as plain Views and handed to their own binding's bind, so
      // their inner children are resolved against those subtrees rather than this root.
      View ageFilter = ViewBindings.findChildViewById(rootView, id);
      if (ageFilter == null) {
        break missingId;
      }
      ChoiceHeaderBinding binding_ageFilter = ChoiceHeaderBinding.bind(ageFilter);

      id = R2.Id.footer;
      View heightFilter = ViewBindings.findChildViewById(rootView, id);
      if (heightFilter == null) {
        break missingId;
      }
      ChoiceFooterWideBinding binding_heightFilter = ChoiceFooterWideBinding.bind(heightFilter);

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all child lookups have passed.
      return new CriteriaDoubleRangePanelBinding((ConstraintLayout) rootView, rangeView,
          binding_ageFilter, binding_heightFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
