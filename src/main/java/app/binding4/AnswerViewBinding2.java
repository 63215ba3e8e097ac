/*
 * Gives typed access to the answer view and its title inside a layout. inflate adds the layout's
 * content to a required parent and binds that parent, so the parent becomes rootView; bind also
 * works on any existing tree. Each lookup must succeed, and the first miss stops construction with
 * that view's resource name.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import resources.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.app.ui.profile.AnswerView;

public final class AnswerViewBinding2 implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AnswerView answerView;

    @NonNull
    public final TextView titleView;

    public AnswerViewBinding2(
        @NonNull View rootView,
        @NonNull AnswerView answerView,
        @NonNull TextView titleView
    ) {
        this.rootView = rootView;
        this.answerView = answerView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AnswerViewBinding2 inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The NonNull annotation is not enforced at run time, so a null parent is rejected here
        // with a named exception.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.answer_view, parent);
        return bind(parent);
    }

    @NonNull
    public static AnswerViewBinding2 bind(@NonNull View rootView) {
        // The last looked-up id is kept so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.answer_view;
            AnswerView answerView = ViewBindings.findChildViewById(rootView, id);
            if (answerView == null) {
                break missingId;
            }

            id = R.id.answer_title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new AnswerViewBinding2(rootView, answerView, titleView);
        }
        // Only reached by a break, so id is the first id not found; with answer_view present and
        // answer_title_view absent it is R.id.answer_title_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
