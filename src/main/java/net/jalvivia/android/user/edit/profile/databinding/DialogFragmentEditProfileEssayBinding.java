package net.jalvivia.android.user.edit.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import net.jalvivia.android.user.edit.profile.R;

/** Binding of layout/dialog_fragment_edit_profile_essay (the essay editor of the edit-profile screen). */
public final class DialogFragmentEditProfileEssayBinding implements ViewBinding {

    @NonNull private final View rootView;
    @NonNull public final Toolbar toolbar;
    @NonNull public final ImageView headerIcon;
    @NonNull public final TextView titleText;
    @NonNull public final TextInputLayout answerInputLayout;
    @NonNull public final EditText essayEdit;
    @NonNull public final TextView errorText;
    @NonNull public final Button submitButton;

    private DialogFragmentEditProfileEssayBinding(@NonNull View rootView, @NonNull Toolbar toolbar, @NonNull ImageView headerIcon,
            @NonNull TextView titleText, @NonNull TextInputLayout answerInputLayout, @NonNull EditText essayEdit,
            @NonNull TextView errorText, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.headerIcon = headerIcon;
        this.titleText = titleText;
        this.answerInputLayout = answerInputLayout;
        this.essayEdit = essayEdit;
        this.errorText = errorText;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentEditProfileEssayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_fragment_edit_profile_essay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentEditProfileEssayBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.toolbar, R.id.header_icon, R.id.title_text, R.id.answer_input_layout, R.id.essay_edit, R.id.error_text, R.id.submit_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new DialogFragmentEditProfileEssayBinding(rootView, (Toolbar) views[0], (ImageView) views[1], (TextView) views[2],
                (TextInputLayout) views[3], (EditText) views[4], (TextView) views[5], (Button) views[6]);
    }
}
