package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import verified.R;

/**
 * Binding for the first screen of the verified-profile onboarding: toolbar, the member's photo,
 * the title, and the two buttons (second: go on, first: skip).
 */
public final class FragmentBrameDorOnboardingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final ImageView onboardingMemberMePhoto;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button firstButton;

    public FragmentBrameDorOnboardingBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
            @NonNull ImageView onboardingMemberMePhoto, @NonNull TextView titleText,
            @NonNull Button secondButton, @NonNull Button firstButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.onboardingMemberMePhoto = onboardingMemberMePhoto;
        this.titleText = titleText;
        this.secondButton = secondButton;
        this.firstButton = firstButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBrameDorOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBrameDorOnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_brame_dor_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBrameDorOnboardingBinding bind(@NonNull View rootView) {
        int id = R.id.brame_dor_onboarding_toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.onboarding_member_me_photo;
            ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo != null) {
                id = R.id.brame_dor_onboarding_title;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.brame_dor_onboarding_second_button;
                    Button secondButton = ViewBindings.findChildViewById(rootView, id);
                    if (secondButton != null) {
                        id = R.id.brame_dor_onboarding_first_button;
                        Button firstButton = ViewBindings.findChildViewById(rootView, id);
                        if (firstButton != null) {
                            return new FragmentBrameDorOnboardingBinding((LinearLayout) rootView, toolbar, photo,
                                    titleText, secondButton, firstButton);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
