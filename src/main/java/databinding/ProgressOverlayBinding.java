package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the {@code progress_overlay} layout, whose root is the progress view itself.
 */
public final class ProgressOverlayBinding implements ViewBinding {
    @NonNull
    public final FrameLayout progressView;

    private ProgressOverlayBinding(@NonNull FrameLayout progressView) {
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return progressView;
    }

    @NonNull
    public static ProgressOverlayBinding bind(@NonNull View rootView) {
        return new ProgressOverlayBinding((FrameLayout) rootView);
    }
}
