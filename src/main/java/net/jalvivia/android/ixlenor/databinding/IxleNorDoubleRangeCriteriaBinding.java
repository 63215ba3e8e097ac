package net.jalvivia.android.ixlenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.criteria.range.CriteriaDoubleRangeView;
import net.jalvivia.android.ixlenor.R;

/**
 * Holds the views of the criteria_double_range layouts: the question's header, its slider between
 * two values and its buttons.
 */
public final class IxleNorDoubleRangeCriteriaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ProfileCaptureCriteriaHeaderBinding ixleNorHeader;
    @NonNull
    public final CriteriaDoubleRangeView criteriaRange;
    @NonNull
    public final ProfileCaptureCriteriaFooterBinding ixleNorBottomContainer;

    private IxleNorDoubleRangeCriteriaBinding(@NonNull LinearLayout rootView, @NonNull ProfileCaptureCriteriaHeaderBinding ixleNorHeader,
            @NonNull CriteriaDoubleRangeView criteriaRange, @NonNull ProfileCaptureCriteriaFooterBinding ixleNorBottomContainer) {
        this.rootView = rootView;
        this.ixleNorHeader = ixleNorHeader;
        this.criteriaRange = criteriaRange;
        this.ixleNorBottomContainer = ixleNorBottomContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IxleNorDoubleRangeCriteriaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.criteria_double_range, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IxleNorDoubleRangeCriteriaBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ixle_nor_header;
            View ixleNorHeader = ViewBindings.findChildViewById(rootView, id);
            if (ixleNorHeader == null) {
                break missingId;
            }
            id = R.id.criteria_range;
            CriteriaDoubleRangeView criteriaRange = ViewBindings.findChildViewById(rootView, id);
            if (criteriaRange == null) {
                break missingId;
            }
            id = R.id.ixle_nor_bottom_container;
            View ixleNorBottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (ixleNorBottomContainer == null) {
                break missingId;
            }
            return new IxleNorDoubleRangeCriteriaBinding((LinearLayout) rootView, ProfileCaptureCriteriaHeaderBinding.bind(ixleNorHeader),
                    criteriaRange, ProfileCaptureCriteriaFooterBinding.bind(ixleNorBottomContainer));
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
