package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import thematic.R;

/**
 * Binds the thematic announce row: a strong subhead over a plain subhead.
 */
public final class ThematicAnnounceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView subhead;
    @NonNull
    public final TextView subheadStrong;

    private ThematicAnnounceBinding(@NonNull LinearLayout rootView, @NonNull TextView subhead, @NonNull TextView subheadStrong) {
        this.rootView = rootView;
        this.subhead = subhead;
        this.subheadStrong = subheadStrong;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThematicAnnounceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.thematic_announce_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThematicAnnounceBinding bind(@NonNull View rootView) {
        int id = R.id.subhead;
        TextView subhead = ViewBindings.findChildViewById(rootView, id);
        if (subhead != null) {
            id = R.id.subhead_strong;
            TextView subheadStrong = ViewBindings.findChildViewById(rootView, id);
            if (subheadStrong != null) {
                return new ThematicAnnounceBinding((LinearLayout) rootView, subhead, subheadStrong);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
