/*
 * Binds the dialog_buttons layout: a title, a message and two buttons under a ConstraintLayout
 * root. Callers either inflate the layout and bind it in one step or bind a view that is already
 * inflated. Both paths end in bind, which resolves each child by id once and keeps the references
 * in public final fields.
 */
package app.ui.binding11;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogButtonsBinding implements ViewBinding
{
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;

    public DialogButtonsBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final TextView titleText, @NonNull final Button firstButton, @NonNull final Button secondButton, @NonNull final TextView messageText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.messageText = messageText;
    }

    /**
     * Looks children up in the order title, first button, second button, message, and the first
     * one missing ends the search. The root view must itself be a ConstraintLayout, or the cast
     * throws ClassCastException.
     */
    @NonNull
    public static DialogButtonsBinding bind(@NonNull final View view) {
        int id = search.filters.R.id.dialog_title;
        final TextView titleText = (TextView)ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = search.filters.R.id.dialog_first_button;
            final Button firstButton = (Button)ViewBindings.findChildViewById(view, id);
            if (firstButton != null) {
                id = search.filters.R.id.dialog_second_button;
                final Button secondButton = (Button)ViewBindings.findChildViewById(view, id);
                if (secondButton != null) {
                    id = search.filters.R.id.dialog_message;
                    final TextView messageText = (TextView)ViewBindings.findChildViewById(view, id);
                    if (messageText != null) {
                        return new DialogButtonsBinding((ConstraintLayout)view, titleText, firstButton, secondButton, messageText);
                    }
                }
            }
        }
        // id still holds the lookup that failed, so the message names that resource, for example
        // the second button's id when only it is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogButtonsBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogButtonsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // Inflated with attachToRoot false so the parent only supplies layout params. When
        // attachToParent is true the view is added by hand, which needs a non-null parent.
        final View inflate = layoutInflater.inflate(search.filters.R.layout.dialog_buttons, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    /**
     * Returns the same object as getRootLayout, typed as View as ViewBinding requires.
     */
    @NonNull
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
