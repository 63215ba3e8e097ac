package net.jalvivia.android.ixlenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.jalvivia.android.ixlenor.R;

/**
 * Holds the views of the profile_capture_criteria_header layout: a criteria question's icon and title.
 */
public final class ProfileCaptureCriteriaHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FloatingActionButton criteriaFloatingButton;
    @NonNull
    public final TextView criteriaTitle;

    private ProfileCaptureCriteriaHeaderBinding(@NonNull LinearLayout rootView, @NonNull FloatingActionButton criteriaFloatingButton, @NonNull TextView criteriaTitle) {
        this.rootView = rootView;
        this.criteriaFloatingButton = criteriaFloatingButton;
        this.criteriaTitle = criteriaTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileCaptureCriteriaHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_capture_criteria_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileCaptureCriteriaHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.criteria_floating_button;
            FloatingActionButton criteriaFloatingButton = ViewBindings.findChildViewById(rootView, id);
            if (criteriaFloatingButton == null) {
                break missingId;
            }
            id = R.id.criteria_title;
            TextView criteriaTitle = ViewBindings.findChildViewById(rootView, id);
            if (criteriaTitle == null) {
                break missingId;
            }
            return new ProfileCaptureCriteriaHeaderBinding((LinearLayout) rootView, criteriaFloatingButton, criteriaTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
