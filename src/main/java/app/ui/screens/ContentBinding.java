package app.ui.screens;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the content view of image_button (the waiting room's content in the lobby's footer);
 * its users look up no view inside it.
 */
public final class ContentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ContentBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentBinding bind(@NonNull View rootView) {
        return new ContentBinding(rootView);
    }
}
