/*
 * Binds the edit_question layout: a ConstraintLayout root with a header, a text input, a question
 * layout, a loading layout, a scroll view and a floating action button. inflate builds the layout
 * and then hands the root to bind. bind finds all six children by id, in order, and passes them to
 * the constructor. The first child it can't find makes it throw with that view's resource name.
 */
package regform.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditQuestionBinding implements ViewBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.LinearLayout headerLayout;

    @NonNull
    public final android.widget.EditText inputText;

    @NonNull
    public final net.jalvivia.android.reg.form.ui.LaraQuestionLayout questionLayout;

    @NonNull
    public final net.jalvivia.android.reg.form.ui.LaraLoadingLayout loadingLayout;

    /**
     * Unlike in ChipFormBinding, the scroll view here is a child found by its own id, not the
     * root.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;

    public EditQuestionBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout, @NonNull android.widget.LinearLayout headerLayout, @NonNull android.widget.EditText inputText, @NonNull net.jalvivia.android.reg.form.ui.LaraQuestionLayout questionLayout, @NonNull net.jalvivia.android.reg.form.ui.LaraLoadingLayout loadingLayout, @NonNull androidx.core.widget.NestedScrollView scrollView, @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton fab) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.inputText = inputText;
        this.questionLayout = questionLayout;
        this.loadingLayout = loadingLayout;
        this.scrollView = scrollView;
        this.fab = fab;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static EditQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the inflater can build layout params; attaching is done
        // separately below.
        View root = inflater.inflate(net.jalvivia.android.reg.form.FormResources.LayoutResources.edit_question, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditQuestionBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means a required child view was not found; id holds the missing one.
        missingId: {
            // Six lookups in a fixed order; the first one missing decides which id the error
            // message names.
            id = net.jalvivia.android.reg.form.FormResources.id.header_layout;
            android.widget.LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = net.jalvivia.android.reg.form.FormResources.id.input_text;
            android.widget.EditText inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            id = net.jalvivia.android.reg.form.FormResources.id.edit_question_layout;
            net.jalvivia.android.reg.form.ui.LaraQuestionLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
            if (questionLayout == null) {
                break missingId;
            }

            id = net.jalvivia.android.reg.form.FormResources.id.loading_layout;
            net.jalvivia.android.reg.form.ui.LaraLoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = net.jalvivia.android.reg.form.FormResources.id.scroll_view;
            androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = net.jalvivia.android.reg.form.FormResources.id.edit_question_fab;
            com.google.android.material.floatingactionbutton.FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            // The root is cast only after all six children are found, so a root of the wrong type
            // shows up as a ClassCastException here, and only when no child is missing.
            return new EditQuestionBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, headerLayout, inputText, questionLayout, loadingLayout, scrollView, fab);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning, so no binding is built with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRootLayout() {
        // Returns the same object as getRoot, typed as ConstraintLayout.
        return rootLayout;
    }

}
