package app.telemetry;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Decides whether a view matches.
 */
public interface ViewFilter {
    /**
     * Decides whether the given view matches.
     *
     * @param view   the view to check.
     * @param parent the parent view group.
     * @return <code>true</code> if the view matches, <code>false</code> otherwise.
     */
    boolean matches(@NonNull View view, @NonNull ViewGroup parent);
}
