package net.jalvivia.android.criteria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import criteria.R;

import net.jalvivia.android.criteria.range.CriteriaRangeView;
import net.jalvivia.android.design.CenteredToolbar;

/** The range criteria dialog (fragment_edit_range_criteria): a toolbar, the value picker, skip and submit buttons. */
public final class FragmentEditRangeCriteriaBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final CenteredToolbar toolbar;
    @NonNull
    public final CriteriaRangeView choiceView;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final Button actionButton;

    private FragmentEditRangeCriteriaBinding(@NonNull View rootView, @NonNull CenteredToolbar toolbar,
            @NonNull CriteriaRangeView choiceView, @NonNull Button nextButton, @NonNull Button actionButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.choiceView = choiceView;
        this.nextButton = nextButton;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditRangeCriteriaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_range_criteria, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditRangeCriteriaBinding bind(@NonNull View rootView) {
        return new FragmentEditRangeCriteriaBinding(rootView, rootView.findViewById(R.id.toolbar),
                rootView.findViewById(R.id.choice_view), rootView.findViewById(R.id.next_button),
                rootView.findViewById(R.id.action_button));
    }
}
