/*
 * Binds the buttons-question layout to final, non-null references: the ConstraintLayout root, two
 * Buttons and a LaraQuestionLayout. Both inflate methods funnel into bind, and a caller holding an
 * already inflated root can call bind directly. bind resolves each child by id and either returns
 * a complete binding or throws, so it never returns a partial one.
 */
package regform.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.reg.form.FormResources;
import net.jalvivia.android.reg.form.ui.LaraQuestionLayout;

/**
 * <p>
 *   {@code fragment_buttons_question} 레이아웃을 위한 ViewBinding.
 * </p>
 */
public final class ButtonsQuestionBinding implements ViewBinding {
    
    /**
     * The same object is returned by both getRootLayout and getRoot. bind fills it by casting the
     * root view itself, not through an id lookup.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final LaraQuestionLayout questionLayout;

    @NonNull
    public final Button secondButton;

    public ButtonsQuestionBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull Button firstButton,
        @NonNull LaraQuestionLayout questionLayout,
        @NonNull Button secondButton
    ) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.questionLayout = questionLayout;
        this.secondButton = secondButton;
    }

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
    public static ButtonsQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach false, the view is inflated without parent layout params
        // and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonsQuestionBinding inflate(
        @NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, 
        boolean attachToParent
    ) {
        // Inflating with attach false even when a parent is given lets the inflater use the parent
        // only for layout params. Attaching is done by hand below, so bind always receives the
        // layout's own root rather than the parent. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(FormResources.LayoutResources.fragment_buttons_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonsQuestionBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so a failed lookup can still report which view
        // was missing.
        int id;
        id = FormResources.id.firstButton;
        Button firstButton = ViewBindings.findChildViewById(rootView, id);
        if (firstButton != null) {
            id = FormResources.id.buttonsQuestionLayout;
            LaraQuestionLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
            if (questionLayout != null) {
                id = FormResources.id.secondButton;
                Button secondButton = ViewBindings.findChildViewById(rootView, id);
                if (secondButton != null) {
                    return new ButtonsQuestionBinding(
                        (ConstraintLayout) rootView,
                        firstButton,
                        questionLayout,
                        secondButton
                    );
                }
            }
        }
        // Reached only when a lookup returned null. For example, if firstButton is found but
        // buttonsQuestionLayout is not, id still holds buttonsQuestionLayout and the message names
        // that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
