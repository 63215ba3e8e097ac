package app.telemetry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Progress dialog shown as an overlay window through the {@link WindowManager}.
 */
public final class ProgressDialog2 {
    @NotNull
    public final Context context;
    @NotNull
    public final WindowManager windowManager;
    public View dialog;
    public TextView title;
    public LinearProgressIndicator progressBar;
    public ImageView icon;
    public TextView summary;
    public Button primaryButton;
    public Button secondaryButton;

    /**
     * Must run before any other method, since every view field is assigned here and the other
     * methods throw if a field is still unset.
     */
    @SuppressLint("InflateParams")
    public final void createDialog() {
        // Inflating with a null parent is needed because the view is attached to the window
        // manager, not to an existing layout.
        View view = LayoutInflater.from(new ContextThemeWrapper(this.context, R.style.DialogTheme))
                .inflate(R.layout.solraren_dialog, null, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(ContextThemeWrapper\u2026uare_dialog, null, false)");
        this.dialog = view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            view = null;
        }
        View view2 = view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(view2, "dialog.findViewById(R.id.title)");
        this.title = (TextView) view2;
        View view3 = this.dialog;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            view3 = null;
        }
        View progressBarView =
                view3.findViewById(R.id.progress_bar);
        Intrinsics.checkNotNullExpressionValue(progressBarView, "dialog.findViewById(R.id.progress_bar)");
        this.progressBar = (LinearProgressIndicator) progressBarView;
        View view5 = this.dialog;
        if (view5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            view5 = null;
        }
        View iconView = view5.findViewById(R.id.icon);
        Intrinsics.checkNotNullExpressionValue(iconView, "dialog.findViewById(R.id.icon)");
        this.icon = (ImageView) iconView;
        View view7 = this.dialog;
        if (view7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            view7 = null;
        }
        View summaryView = view7.findViewById(R.id.summary);
        Intrinsics.checkNotNullExpressionValue(summaryView, "dialog.findViewById(R.id.summary)");
        this.summary = (TextView) summaryView;
        View view9 = this.dialog;
        if (view9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            view9 = null;
        }
        View primaryButtonView = view9.findViewById(R.id.primary_button);
        Intrinsics.checkNotNullExpressionValue(primaryButtonView, "dialog.findViewById(R.id.primary_button)");
        this.primaryButton = (Button) primaryButtonView;
        View view11 = this.dialog;
        if (view11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            view11 = null;
        }
        View secondaryButtonView = view11.findViewById(R.id.secondary_button);
        Intrinsics.checkNotNullExpressionValue(secondaryButtonView, "dialog.findViewById(R.id.secondary_button)");
        this.secondaryButton = (Button) secondaryButtonView;
        WindowManager windowManager = this.windowManager;
        View view13 = this.dialog;
        if (view13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            view13 = null;
        }
        // Overlay window type: TYPE_APPLICATION_OVERLAY from API 26, TYPE_SYSTEM_ALERT before
        windowManager
                .addView(
                        view13,
                        new WindowManager.LayoutParams(
                                -1,
                                -1,
                                Build.VERSION.SDK_INT >= 26 ? 2038 : 2002,
                                1024,
                                -3));
    }

    public ProgressDialog2(@NotNull Context context, @NotNull WindowManager windowManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(windowManager, "windowManager");
        this.context = context;
        this.windowManager = windowManager;
    }

    /**
     * Hides the dialog view rather than removing it from the window manager, so the overlay window
     * stays attached and can be shown again.
     */
    public static final void dismiss(ProgressDialog2 progressDialog, Function0<Unit> onDismiss) {
        Intrinsics.checkNotNullParameter(progressDialog, "this$0");
        View view = progressDialog.dialog;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            view = null;
        }
        ViewExtensions.hide(view);
        // The callback is optional; it runs only after the view has been hidden.
        if (onDismiss != null) {
            onDismiss.invoke();
        }
    }

    /**
     * Sets the label and click action together, then makes the button visible, so a reset button
     * reappears only when it is configured again.
     */
    public final void setPrimaryButton(
            @StringRes int textRes, @NotNull ClearCacheAction onclick) {
        Intrinsics.checkNotNullParameter(onclick, "onclick");
        Button view = this.primaryButton;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("primaryButton");
            view = null;
        }
        view.setText(textRes);
        Button view2 = this.primaryButton;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("primaryButton");
            view2 = null;
        }
        // Each call replaces the previous listener, so only the latest onclick action runs.
        view2.setOnClickListener(view1 -> invokeClick(onclick, view1));
        Button view3 = this.primaryButton;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("primaryButton");
            view3 = null;
        }
        ViewExtensions.show(view3);
    }

    public static final void invokeClick(Function0 onclick, View view) {
        Intrinsics.checkNotNullParameter(onclick, "$onclick");
        onclick.invoke();
    }

    /**
     * The delay runs on the dialog view's handler; dismissal and the callback happen on the thread
     * that owns the view.
     */
    public final void dismissDelayed(long delayMillis, @Nullable Function0<Unit> onDismiss) {
        View view = this.dialog;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            view = null;
        }
        view.postDelayed(() -> {
            dismiss(this, onDismiss);
        }, delayMillis);
    }

    /**
     * Returns the dialog to a blank state before reuse: every part is hidden and the progress is
     * set back to zero.
     */
    public final void resetViews() {
        TextView view = this.title;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("title");
            view = null;
        }
        ViewExtensions.hide(view);
        TextView view2 = this.summary;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("summary");
            view2 = null;
        }
        ViewExtensions.hide(view2);
        LinearProgressIndicator view3 = this.progressBar;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            view3 = null;
        }
        ViewExtensions.hide(view3);
        LinearProgressIndicator view4 = this.progressBar;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            view4 = null;
        }
        // Progress is reset without animation, so the bar does not visibly run back down the next
        // time it is shown.
        view4.setProgressCompat(0, false);
        ImageView view5 = this.icon;
        if (view5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("icon");
            view5 = null;
        }
        ViewExtensions.hide(view5);
        Button view6 = this.primaryButton;
        if (view6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("primaryButton");
            view6 = null;
        }
        ViewExtensions.hide(view6);
        Button view7 = this.secondaryButton;
        if (view7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondaryButton");
            view7 = null;
        }
        ViewExtensions.hide(view7);
    }
}
