package net.jalvivia.android.ixlenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.ixlenor.R;

/**
 * Holds the views of the profile_capture_criteria_footer layout: a criteria question's
 * choose-nothing and next buttons.
 */
public final class ProfileCaptureCriteriaFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button chooseNothingButton;
    @NonNull
    public final Button nextButton;

    private ProfileCaptureCriteriaFooterBinding(@NonNull LinearLayout rootView, @NonNull Button chooseNothingButton, @NonNull Button nextButton) {
        this.rootView = rootView;
        this.chooseNothingButton = chooseNothingButton;
        this.nextButton = nextButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileCaptureCriteriaFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_capture_criteria_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileCaptureCriteriaFooterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.choose_nothing_button;
            Button chooseNothingButton = ViewBindings.findChildViewById(rootView, id);
            if (chooseNothingButton == null) {
                break missingId;
            }
            id = R.id.next_button;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }
            return new ProfileCaptureCriteriaFooterBinding((LinearLayout) rootView, chooseNothingButton, nextButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
