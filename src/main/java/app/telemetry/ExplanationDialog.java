/*
 * Inflates the explanation layout and adds it through the WindowManager as a full-screen
 * translucent overlay window, above other apps on API 26 and later. Clicking its continue button
 * removes that window and then calls l on the model passed to show. The container width is set
 * from ScreenUtils.getMinScreenSize before the window is added.
 */
package app.telemetry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;

import org.jetbrains.annotations.NotNull;

import app.util2.PreferencesStore;
import sdk.R;

/**
 * Overlay dialog shown above other windows until its button is clicked.
 *
 */
public final class ExplanationDialog {

    @NotNull public final Context context;
    @NotNull public final WindowManager windowManager;
    @NotNull public final PreferencesStore preferenceStore;
    @SuppressLint({"InflateParams"})
    public final void show(ExplanationModel model) {
        // The model is held as this wt.a_2 local so the click lambda can call l on it once the
        // overlay is removed.
        wt.a_2 onExplanationDismissed = model;
        View explanationLayout = LayoutInflater.from(context).inflate(R.layout.explanation_layout, null, false);
        // If inflation gives null, nothing is added and l is never called.
        if (explanationLayout != null) {
            // Force the width of the dialog
            View container = explanationLayout.findViewById(R.id.dialog_container);
            if (container != null) {
                // Set width for Views.
                ViewGroup.LayoutParams params = container.getLayoutParams();
                // The container's existing layout params are reused, so only the width changes and
                // its other layout values stay.
                params.width = ScreenUtils.getMinScreenSize(windowManager);
                container.setLayoutParams(params);
            }

            View continueButton = (AppCompatButton) explanationLayout.findViewById(R.id.continue_button);
            if (continueButton != null) {
                continueButton.setOnClickListener((clicked) -> {
                    // The listener captures the same view that is added below, so removal targets
                    // exactly this window, and it is gone before l runs.
                    windowManager.removeView(explanationLayout);
                    onExplanationDismissed.l();
                });
            }

            // From API 26, apps must use TYPE_APPLICATION_OVERLAY for overlay windows; older
            // releases fall back to TYPE_PHONE.
            int layoutType = (Build.VERSION.SDK_INT >= 26) ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            // MATCH_PARENT on both axes with a TRANSLUCENT pixel format lets the overlay cover the
            // screen while areas outside the fixed-width container can show through.
            windowManager.addView(explanationLayout, new WindowManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    layoutType,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    PixelFormat.TRANSLUCENT));


        }
    }

    public ExplanationDialog(@NotNull Context context, @NotNull WindowManager windowManager, @NotNull PreferencesStore preferenceStore) {
        this.context = context;
        this.windowManager = windowManager;
        this.preferenceStore = preferenceStore;
    }

}
