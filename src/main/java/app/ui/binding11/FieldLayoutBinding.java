package app.ui.binding11;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed view holder for the field_layout view included in search_filters; it holds no child the screen
 * looks up.
 */
public final class FieldLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private FieldLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FieldLayoutBinding bind(@NonNull View view) {
        return new FieldLayoutBinding(view);
    }
}
