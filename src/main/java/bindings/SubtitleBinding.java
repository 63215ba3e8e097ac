/*
 * Binds the subtitle layout, a ConstraintLayout root holding one required text view. inflate
 * builds the tree and passes its root to bind, which looks up the text view by the label_text id
 * and throws if it is missing. The same id is also resolved by TitleBinding, but each binding
 * searches only its own root's subtree.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

public final class SubtitleBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleView;

    public SubtitleBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView titleView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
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
    public static SubtitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; when attachToParent is true it must be non-null,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.subtitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubtitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.label_text;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            // A missing label_text breaks out to the throw, with id still holding that id for the
            // message.
            if (titleView == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a ConstraintLayout.
            return new SubtitleBinding((ConstraintLayout) rootView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
