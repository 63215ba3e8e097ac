package app.ui.binding11;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed view holder for the detail_layout view included in search_filters; it holds no child the screen
 * looks up.
 */
public final class DetailLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private DetailLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailLayoutBinding bind(@NonNull View view) {
        return new DetailLayoutBinding(view);
    }
}
