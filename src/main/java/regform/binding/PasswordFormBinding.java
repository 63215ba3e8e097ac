/*
 * Binds the password-form layout: a ConstraintLayout root holding a content LinearLayout, two
 * LaraQuestionLayouts, a LaraLoadingLayout, a NestedScrollView, an EditText, a divider view, a
 * FloatingActionButton, a CheckBox and four PasswordRequirementLayouts. The inflate methods create
 * the tree and pass its root to bind. bind looks up the thirteen children in a fixed nested order,
 * and any miss ends with a NullPointerException naming that id. The result exposes every view
 * through public final fields, and each of getRootLayout and getRoot returns the root.
 */
package regform.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.reg.form.FormResources;
import net.jalvivia.android.reg.form.ui.LaraLoadingLayout;
import net.jalvivia.android.reg.form.ui.LaraQuestionLayout;
import net.jalvivia.android.reg.form.ui.PasswordRequirementLayout;

/**
 * <p>
 *   {@code fragment_password_form} 레이아웃을 위한 ViewBinding.
 * </p>
 */
public final class PasswordFormBinding implements ViewBinding {
    
    /**
     * This is the root passed to bind, stored after a cast. It is not found by id, so it is the
     * one view that never appears in a missing-view message.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LaraQuestionLayout questionLayout;

    @NonNull
    public final LaraQuestionLayout secondQuestionLayout;

    @NonNull
    public final LaraLoadingLayout loadingLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final EditText editText;

    /**
     * Typed as a plain View, so a widget of any type under this id satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final FloatingActionButton actionButton;

    @NonNull
    public final CheckBox checkbox;

    /**
     * The four requirement layouts are separate fields resolved by four distinct ids. Each must be
     * present, or bind throws before the binding is built.
     */
    @NonNull
    public final PasswordRequirementLayout requirementLayout;

    @NonNull
    public final PasswordRequirementLayout secondRequirementLayout;

    @NonNull
    public final PasswordRequirementLayout thirdRequirementLayout;

    @NonNull
    public final PasswordRequirementLayout fourthRequirementLayout;

    public PasswordFormBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull LinearLayout contentLayout,
        @NonNull LaraQuestionLayout questionLayout,
        @NonNull LaraQuestionLayout secondQuestionLayout,
        @NonNull LaraLoadingLayout loadingLayout,
        @NonNull NestedScrollView scrollView,
        @NonNull EditText editText,
        @NonNull View divider,
        @NonNull FloatingActionButton actionButton,
        @NonNull CheckBox checkbox,
        @NonNull PasswordRequirementLayout requirementLayout,
        @NonNull PasswordRequirementLayout secondRequirementLayout,
        @NonNull PasswordRequirementLayout thirdRequirementLayout,
        @NonNull PasswordRequirementLayout fourthRequirementLayout
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.questionLayout = questionLayout;
        this.secondQuestionLayout = secondQuestionLayout;
        this.loadingLayout = loadingLayout;
        this.scrollView = scrollView;
        this.editText = editText;
        this.divider = divider;
        this.actionButton = actionButton;
        this.checkbox = checkbox;
        this.requirementLayout = requirementLayout;
        this.secondRequirementLayout = secondRequirementLayout;
        this.thirdRequirementLayout = thirdRequirementLayout;
        this.fourthRequirementLayout = fourthRequirementLayout;
    }

    /**
     * Gives the root with its concrete ConstraintLayout type. getRoot below returns the same
     * object as View.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PasswordFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attach false, so the root comes back detached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PasswordFormBinding inflate(
        @NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, 
        boolean attachToParent
    ) {
        // Passing attach false keeps the return value as this layout's root. When attachToParent
        // is true, the view is added manually, which needs a non-null parent.
        View root = inflater.inflate(FormResources.LayoutResources.fragment_password_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PasswordFormBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when any lookup returns null, the code after the
        // nested checks still knows which id failed.
        int id;
        // Uses the contentLayout and loadingLayout ids, which TextEntryBinding also looks up. The
        // other lookups here use password-specific ids such as passwordEditText and
        // passwordActionButton.
        id = FormResources.id.contentLayout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = FormResources.id.passwordQuestionLayout;
            LaraQuestionLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
            if (questionLayout != null) {
                id = FormResources.id.secondPasswordQuestionLayout;
                LaraQuestionLayout secondQuestionLayout = ViewBindings.findChildViewById(rootView, id);
                if (secondQuestionLayout != null) {
                    id = FormResources.id.loadingLayout;
                    LaraLoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
                    if (loadingLayout != null) {
                        id = FormResources.id.passwordScrollView;
                        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                        if (scrollView != null) {
                            id = FormResources.id.passwordEditText;
                            EditText editText = ViewBindings.findChildViewById(rootView, id);
                            if (editText != null) {
                                id = FormResources.id.passwordDivider;
                                View divider = ViewBindings.findChildViewById(rootView, id);
                                if (divider != null) {
                                    id = FormResources.id.passwordActionButton;
                                    FloatingActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
                                    if (actionButton != null) {
                                        id = FormResources.id.checkbox;
                                        CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
                                        if (checkbox != null) {
                                            id = FormResources.id.requirementLayout;
                                            PasswordRequirementLayout requirementLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (requirementLayout != null) {
                                                id = FormResources.id.secondRequirementLayout;
                                                PasswordRequirementLayout secondRequirementLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (secondRequirementLayout != null) {
                                                    id = FormResources.id.thirdRequirementLayout;
                                                    PasswordRequirementLayout thirdRequirementLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (thirdRequirementLayout != null) {
                                                        id = FormResources.id.fourthRequirementLayout;
                                                        PasswordRequirementLayout fourthRequirementLayout = ViewBindings.findChildViewById(rootView, id);
                                                        if (fourthRequirementLayout != null) {
                                                            // Reached only when all thirteen lookups found a
                                                            // view. The cast requires the root to be a
                                                            // ConstraintLayout, otherwise ClassCastException is
                                                            // thrown here.
                                                            return new PasswordFormBinding(
                                                                (ConstraintLayout) rootView,
                                                                contentLayout,
                                                                questionLayout,
                                                                secondQuestionLayout,
                                                                loadingLayout,
                                                                scrollView,
                                                                editText,
                                                                divider,
                                                                actionButton,
                                                                checkbox,
                                                                requirementLayout,
                                                                secondRequirementLayout,
                                                                thirdRequirementLayout,
                                                                fourthRequirementLayout
                                                            );
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if requirementLayout and secondRequirementLayout resolve but
        // thirdRequirementLayout does not, id holds thirdRequirementLayout and the message names
        // it. getResourceName itself throws Resources.NotFoundException for an id the resources do
        // not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
