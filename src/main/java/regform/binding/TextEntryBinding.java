/*
 * Binds the text-entry layout: a ConstraintLayout root with a content LinearLayout, a
 * LaraLoadingLayout, an EditText, a FloatingActionButton, a LaraQuestionLayout and a
 * NestedScrollView. The inflate overloads create the tree and call bind on its root. bind resolves
 * the six children by id one after another and either builds the binding or throws a
 * NullPointerException naming the first missing id.
 */
package regform.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * <p>
 *   {@code fragment_text_entry} 레이아웃을 위한 ViewBinding.
 * </p>
 */
public final class TextEntryBinding implements ViewBinding {
    
    /**
     * The root view given to bind, cast rather than looked up. getRootLayout and getRoot both
     * return it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LaraLoadingLayout loadingLayout;

    @NonNull
    public final EditText editText;

    @NonNull
    public final FloatingActionButton actionButton;

    @NonNull
    public final LaraQuestionLayout questionLayout;

    @NonNull
    public final NestedScrollView scrollView;

    public TextEntryBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull LinearLayout contentLayout,
        @NonNull LaraLoadingLayout loadingLayout,
        @NonNull EditText editText,
        @NonNull FloatingActionButton actionButton,
        @NonNull LaraQuestionLayout questionLayout,
        @NonNull NestedScrollView scrollView
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.loadingLayout = loadingLayout;
        this.editText = editText;
        this.actionButton = actionButton;
        this.questionLayout = questionLayout;
        this.scrollView = scrollView;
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
    public static TextEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextEntryBinding inflate(
        @NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, 
        boolean attachToParent
    ) {
        // Attach is passed as false so the inflater returns this layout's root. A parent, when
        // given, only supplies layout params. Attaching happens below and requires parent to be
        // non-null.
        View root = inflater.inflate(FormResources.LayoutResources.fragment_text_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextEntryBinding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up so the failure path can name the view that was
        // missing.
        int id;
        // Lookups use the generic ids contentLayout, loadingLayout, editText, actionButton,
        // questionLayout and scrollView, in that order. The order decides which id is reported
        // when more than one view is missing.
        id = FormResources.id.contentLayout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = FormResources.id.loadingLayout;
            LaraLoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout != null) {
                id = FormResources.id.editText;
                EditText editText = ViewBindings.findChildViewById(rootView, id);
                if (editText != null) {
                    id = FormResources.id.actionButton;
                    FloatingActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
                    if (actionButton != null) {
                        id = FormResources.id.questionLayout;
                        LaraQuestionLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
                        if (questionLayout != null) {
                            id = FormResources.id.scrollView;
                            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                            if (scrollView != null) {
                                // All six lookups succeeded. The cast throws ClassCastException if
                                // the root is not a ConstraintLayout.
                                return new TextEntryBinding(
                                    (ConstraintLayout) rootView,
                                    contentLayout,
                                    loadingLayout,
                                    editText,
                                    actionButton,
                                    questionLayout,
                                    scrollView
                                );
                            }
                        }
                    }
                }
            }
        }
        // Example: if contentLayout and loadingLayout resolve but editText does not, id still
        // holds editText and the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
