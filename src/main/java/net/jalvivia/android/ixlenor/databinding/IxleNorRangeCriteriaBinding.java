package net.jalvivia.android.ixlenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.criteria.range.CriteriaRangeView;
import net.jalvivia.android.ixlenor.R;

/**
 * Holds the views of the profile_capture_range_criteria layouts: the question's header, its picker
 * of one value and its buttons.
 */
public final class IxleNorRangeCriteriaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ProfileCaptureCriteriaHeaderBinding ixleNorHeader;
    @NonNull
    public final CriteriaRangeView criteriaRangeView;
    @NonNull
    public final ProfileCaptureCriteriaFooterBinding ixleNorBottomContainer;

    private IxleNorRangeCriteriaBinding(@NonNull LinearLayout rootView, @NonNull ProfileCaptureCriteriaHeaderBinding ixleNorHeader,
            @NonNull CriteriaRangeView criteriaRangeView, @NonNull ProfileCaptureCriteriaFooterBinding ixleNorBottomContainer) {
        this.rootView = rootView;
        this.ixleNorHeader = ixleNorHeader;
        this.criteriaRangeView = criteriaRangeView;
        this.ixleNorBottomContainer = ixleNorBottomContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IxleNorRangeCriteriaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_capture_range_criteria, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IxleNorRangeCriteriaBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ixle_nor_header;
            View ixleNorHeader = ViewBindings.findChildViewById(rootView, id);
            if (ixleNorHeader == null) {
                break missingId;
            }
            id = R.id.criteria_range_view;
            CriteriaRangeView criteriaRangeView = ViewBindings.findChildViewById(rootView, id);
            if (criteriaRangeView == null) {
                break missingId;
            }
            id = R.id.ixle_nor_bottom_container;
            View ixleNorBottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (ixleNorBottomContainer == null) {
                break missingId;
            }
            return new IxleNorRangeCriteriaBinding((LinearLayout) rootView, ProfileCaptureCriteriaHeaderBinding.bind(ixleNorHeader),
                    criteriaRangeView, ProfileCaptureCriteriaFooterBinding.bind(ixleNorBottomContainer));
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
