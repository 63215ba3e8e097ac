/*
 * Binds the criteria choice screen: a ConstraintLayout root containing a CriteriaChoiceView, a
 * next button, a centered toolbar and an action button. The inflate overloads create the
 * criteria_choice_screen layout and pass it to bind. bind resolves each required child by ID in a
 * fixed order and throws on the first one missing. The root is reachable through getRoot,
 * getRootLayout and the contentLayout field alike.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import criteria.R;

import net.jalvivia.android.criteria.choice.CriteriaChoiceView;
import net.jalvivia.android.design.CenteredToolbar;

/** Écran de choix de critère */
public final class CriteriaChoiceScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CriteriaChoiceView choiceView;

    /**
     * Set in bind to the root view itself, so it is the same object as rootLayout, not a separate
     * child.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final android.widget.Button nextButton;

    @NonNull
    public final CenteredToolbar toolbar;

    @NonNull
    public final android.widget.Button actionButton;

    public CriteriaChoiceScreenBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull CriteriaChoiceView choiceView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull Button nextButton,
            @NonNull CenteredToolbar toolbar,
            @NonNull Button actionButton
    ) {
        this.rootLayout = rootLayout;
        this.choiceView = choiceView;
        this.contentLayout = contentLayout;
        this.nextButton = nextButton;
        this.toolbar = toolbar;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static CriteriaChoiceScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CriteriaChoiceScreenBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToRoot false returns the screen's root instead of the parent, which
        // keeps getRoot pointing at this layout even when it is attached below.
        View root = inflater.inflate(
                R.layout.criteria_choice_screen,
                parent,
                false
        );
        // This requires a non-null parent when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CriteriaChoiceScreenBinding bind(@NonNull View rootView) {
        int id;

        // Lookups run choice_view, next_button, toolbar, then action_button, stopping at the first
        // absence. For example, a layout lacking both toolbar and action_button fails naming only
        // toolbar.
        id = R.id.choice_view;
        CriteriaChoiceView choiceView = ViewBindings.findChildViewById(rootView, id);
        if (choiceView == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "+resName);
        }

        // This is a cast with no ID lookup. A root that is not a ConstraintLayout throws
        // ClassCastException here, before the button lookups run.
        ConstraintLayout contentLayout = (ConstraintLayout)rootView;

        id = R.id.next_button;
        // The generic lookup casts at assignment, so a view with this ID that is not a Button
        // throws ClassCastException rather than the missing-view message.
        Button nextButton = ViewBindings.findChildViewById(rootView, id);
        if (nextButton == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "+resName);
        }

        id = R.id.toolbar;
        CenteredToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "+resName);
        }

        id = R.id.action_button;
        Button actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "+resName);
        }

        // The root is passed twice, once as rootLayout and once through contentLayout, so the
        // constructor's first and third arguments are the same view.
        return new CriteriaChoiceScreenBinding(
                (ConstraintLayout)rootView,
                choiceView,
                contentLayout,
                nextButton,
                toolbar,
                actionButton
        );
    }
}
