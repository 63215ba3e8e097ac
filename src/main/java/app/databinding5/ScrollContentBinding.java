/*
 * Binds the scroll_content layout, whose root is a NestedScrollView holding a button, an image, a
 * title and a subtitle. inflate builds the tree and hands it to bind. bind finds the four children
 * by id in order and throws with the name of the first missing one. If all are found, it wraps
 * them together with the root.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import inbox.conversation.messages.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollContentBinding implements ViewBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final NestedScrollView scrollView;

    public ScrollContentBinding(
        @NonNull NestedScrollView scrollView, @NonNull Button actionButton,
        @NonNull ImageView imageView, @NonNull TextView titleView,
        @NonNull TextView subtitleView) {
        this.scrollView = scrollView;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return scrollView;
    }

    @NonNull
    public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the root comes back detached and without layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching the view. Attaching is left to addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.scroll_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollContentBinding bind(@NonNull View rootView) {
        int id;
        // Left with the id of the first child view that is not found.
        missingId: {
            // Each step sets id before its lookup, so a break leaves the id of the first absent
            // view. If only content_subtitle is missing, three lookups succeed and the message
            // names content_subtitle.
            id = R.id.content_button;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.content_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.content_title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.content_subtitle;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a missing child is reported
            // before a wrong root type would throw ClassCastException.
            return new ScrollContentBinding((NestedScrollView) rootView, actionButton, imageView, titleView, subtitleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
