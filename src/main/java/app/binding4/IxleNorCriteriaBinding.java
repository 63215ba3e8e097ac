/*
 * Binds a criteria screen rooted at a ConstraintLayout, exposing its text, input, header, toolbar,
 * scroll and button views as final fields. The one-argument inflate delegates to the
 * three-argument form, which inflates detached, adds the root to the parent only on request and
 * then binds it. bind looks up eleven children in a fixed order and throws on the first that is
 * absent, naming its id.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.design.CenteredToolbar;
import net.jalvivia.android.ixlenor.criteria.IxleNorCriteriaHeader;

public final class IxleNorCriteriaBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the root view to that class before
     * constructing.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleView;

    /**
     * Holds the root itself, not a separate child, so footerLayout and rootLayout are the same
     * object after bind.
     */
    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final IxleNorCriteriaHeader header;

    /**
     * inputField and inputLayout are looked up independently by their own ids; nothing here checks
     * that the field sits inside the layout.
     */
    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final CenteredToolbar toolbar;

    @NonNull
    public final Button button;

    public IxleNorCriteriaBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull ImageView imageView,
        @NonNull ConstraintLayout contentLayout,
        @NonNull TextView titleView,
        @NonNull ConstraintLayout footerLayout,
        @NonNull TextView subtitleView,
        @NonNull IxleNorCriteriaHeader header,
        @NonNull TextInputEditText inputField,
        @NonNull TextInputLayout inputLayout,
        @NonNull TextView hintView,
        @NonNull ScrollView scrollView,
        @NonNull CenteredToolbar toolbar,
        @NonNull Button button
    ) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.footerLayout = footerLayout;
        this.subtitleView = subtitleView;
        this.header = header;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.hintView = hintView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.button = button;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IxleNorCriteriaBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach give a free-standing root the caller must add to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IxleNorCriteriaBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The layout inflated is profile_capture_criteria; attachToRoot is fixed at false and
        // attaching happens below, so with a true flag the parent must be non-null or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.profile_capture_criteria, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IxleNorCriteriaBinding bind(@NonNull View rootView) {
        // The last looked-up id is kept so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.criteria_image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.criteria_content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.criteria_title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // No lookup and no id change happen here, so this line cannot trigger the missing-id
            // path; a root that is not a ConstraintLayout fails with ClassCastException instead.
            ConstraintLayout footerLayout = (ConstraintLayout) rootView;

            id = R.id.criteria_subtitle_view;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // The search covers the subtree below the root, so a nested view carrying this id is
            // found as well.
            id = R.id.header;
            IxleNorCriteriaHeader header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.input_field;
            TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.input_layout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.hint_view;
            TextView hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CenteredToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.criteria_button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The root is cast a second time for rootLayout; both casts require the root to be a
            // ConstraintLayout.
            return new IxleNorCriteriaBinding((ConstraintLayout) rootView, imageView,
                    contentLayout, titleView, footerLayout, subtitleView, header, inputField,
                    inputLayout, hintView, scrollView, toolbar, button);
        }
        // If the first ten views are found but criteria_button is missing, id is
        // R.id.criteria_button here and the message ends with that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
