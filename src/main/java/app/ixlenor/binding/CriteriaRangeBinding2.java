/*
 * Inflates or wraps the criteriaRange layout and exposes its range view, its guideline, and its
 * header and footer as nested bindings. Callers use inflate to create the views, or bind when the
 * views already exist. Both paths end in bind, which resolves each child by id and fails on the
 * first one it cannot find.
 */
package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.criteria.range.CriteriaRangeView;
import net.jalvivia.android.ixlenor.R2;

public final class CriteriaRangeBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CriteriaRangeView rangeView;

  @NonNull
  public final Guideline guideline;

  /**
   * Nested binding built from the child with id header, so the header's inner views are reached
   * through it rather than through a raw View.
   */
  @NonNull
  public final ExtendedFabSheetBinding rangeHeader;

  @NonNull
  public final FabCaptionSecondBinding rangeFooter;

  public CriteriaRangeBinding2(@NonNull ConstraintLayout rootView,
      @NonNull CriteriaRangeView rangeView, @NonNull Guideline guideline,
      @NonNull ExtendedFabSheetBinding rangeHeader,
      @NonNull FabCaptionSecondBinding rangeFooter) {
    this.rootView = rootView;
    this.rangeView = rangeView;
    this.guideline = guideline;
    this.rangeHeader = rangeHeader;
    this.rangeFooter = rangeFooter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  public @NonNull ConstraintLayout getContainer() { return rootView; }

  @NonNull
  public static CriteriaRangeBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CriteriaRangeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // params and the explicit addView below does the attaching; a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R2.Layout2.criteriaRange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CriteriaRangeBinding2 bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order and id always holds the one being tried, so a break leaves the
    // first missing id in it: with rangeView found but no guideline, the message names the
    // guideline id and header and footer are never searched.
    missingId: {
      id = R2.Id.rangeView;
      CriteriaRangeView rangeView = ViewBindings.findChildViewById(rootView, id);
      if (rangeView == null) {
        break missingId;
      }

      id = R2.Id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R2.Id.header;
      View rangeHeader = ViewBindings.findChildViewById(rootView, id);
      if (rangeHeader == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind never receives a missing view.
      ExtendedFabSheetBinding binding_rangeHeader = ExtendedFabSheetBinding.bind(rangeHeader);

      id = R2.Id.footer;
      View rangeFooter = ViewBindings.findChildViewById(rootView, id);
      if (rangeFooter == null) {
        break missingId;
      }
      FabCaptionSecondBinding binding_rangeFooter = FabCaptionSecondBinding.bind(rangeFooter);

      // The cast throws ClassCastException if rootView is not itself a ConstraintLayout.
      return new CriteriaRangeBinding2((ConstraintLayout) rootView, rangeView, guideline,
          binding_rangeHeader, binding_rangeFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
