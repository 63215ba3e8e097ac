package discover.lists.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import discover.lists.R;

/**
 * Binds the "more" card of the horizontal discover list (layout item_discover_plus).
 */
public final class PlusBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View plusBackground;

    private PlusBinding(@NonNull FrameLayout rootView, @NonNull View plusBackground) {
        this.rootView = rootView;
        this.plusBackground = plusBackground;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlusBinding bind(@NonNull View rootView) {
        int id = R.id.plus_background;
        View plusBackground = ViewBindings.findChildViewById(rootView, id);
        if (plusBackground != null) {
            return new PlusBinding((FrameLayout) rootView, plusBackground);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
