package net.jalvivia.android.ixlenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.criteria.choice.CriteriaChoiceView;
import net.jalvivia.android.ixlenor.R;

/**
 * Holds the views of the criteria_choice layouts: the question's header,
 * its multiple-choice list and its buttons.
 */
public final class IxleNorChoiceCriteriaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ProfileCaptureCriteriaHeaderBinding ixleNorHeader;
    @NonNull
    public final CriteriaChoiceView criteriaChoiceView;
    @NonNull
    public final ProfileCaptureCriteriaFooterBinding ixleNorBottomContainer;

    private IxleNorChoiceCriteriaBinding(@NonNull LinearLayout rootView, @NonNull ProfileCaptureCriteriaHeaderBinding ixleNorHeader,
            @NonNull CriteriaChoiceView criteriaChoiceView, @NonNull ProfileCaptureCriteriaFooterBinding ixleNorBottomContainer) {
        this.rootView = rootView;
        this.ixleNorHeader = ixleNorHeader;
        this.criteriaChoiceView = criteriaChoiceView;
        this.ixleNorBottomContainer = ixleNorBottomContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IxleNorChoiceCriteriaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.criteria_choice_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IxleNorChoiceCriteriaBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ixle_nor_header;
            View ixleNorHeader = ViewBindings.findChildViewById(rootView, id);
            if (ixleNorHeader == null) {
                break missingId;
            }
            id = R.id.criteria_choice_view;
            CriteriaChoiceView criteriaChoiceView = ViewBindings.findChildViewById(rootView, id);
            if (criteriaChoiceView == null) {
                break missingId;
            }
            id = R.id.ixle_nor_bottom_container;
            View ixleNorBottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (ixleNorBottomContainer == null) {
                break missingId;
            }
            return new IxleNorChoiceCriteriaBinding((LinearLayout) rootView, ProfileCaptureCriteriaHeaderBinding.bind(ixleNorHeader),
                    criteriaChoiceView, ProfileCaptureCriteriaFooterBinding.bind(ixleNorBottomContainer));
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
