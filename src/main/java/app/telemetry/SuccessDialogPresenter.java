/*
 * Shows the success state of a screen capture in a shared progress dialog, then dismisses it after
 * a delay. showSuccess resets the dialog's views and sets the success title. It builds a summary
 * from a localized format string with the screen name in bold, replaces the progress bar with a
 * success icon, and schedules dismissal after 1500 ms with the caller's callback.
 */
package app.telemetry;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.util2.PreferencesStore;

public final class SuccessDialogPresenter {

    @NotNull
    public final PreferencesStore preferenceStore;
    @NotNull
    public final Context context;
    @NotNull
    public final ProgressDialog2 dialogManager;

    public final void showSuccess(
            @NotNull final CaptureOutcome.Success successState,
            @Nullable final DismissCallback dismissCallback
    ) {
        Intrinsics.checkNotNullParameter(successState, "successState");
        final ProgressDialog2 dialog = this.dialogManager;
        // Resets the dialog before any view is set, so the success content is applied to a freshly
        // reset dialog.
        dialog.resetViews();
        dialog.title.setText(hh.R.string.snapshot_success_title);
        ViewExtensions.show(dialog.title);
        String format = this.context.getString(hh.R.string.snapshot_screenname_prefix);
        Intrinsics.checkNotNullExpressionValue(format, "context.getString(R.stri\u2026apshot_screenname_prefix)");
        Object[] formatArgs = new Object[]{successState.screenName};
        // Arrays.copyOf passes the same single argument, the screen name, as the varargs array.
        String summary = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkNotNullExpressionValue(summary, "format(format, *args)");
        StyleSpan boldSpan = new StyleSpan(1);
        SpannableStringBuilder summaryText = new SpannableStringBuilder(summary);
        // Bolds the last screenName.length() characters, which assumes the format ends with the
        // name. For example, "Captured: %s" with "Home" gives "Captured: Home" and bolds positions
        // 10 to 14. StyleSpan(1) is the bold style.
        summaryText.setSpan(boldSpan, summary.length() - successState.screenName.length(), summary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Intrinsics.checkNotNullParameter(summaryText, "summaryText");
        dialog.summary.setText(summaryText);
        ViewExtensions.show(dialog.summary);
        int iconResId = hh.R.drawable.ic_snapshot_success;
        ViewExtensions.hide(dialog.progressBar);
        ViewExtensions.show(dialog.icon);
        dialog.icon.setImageResource(iconResId);
        // Dismisses after 1500 ms; dismissCallback may be null and is handed to DismissAction as
        // is.
        this.dialogManager.dismissDelayed(1500L, new DismissAction(dismissCallback));
    }

    public SuccessDialogPresenter(@NotNull ProgressDialog2 dialogManager,
                                  @NotNull PreferencesStore preferenceStore,
                                  @NotNull Context context) {
        super();
        Intrinsics.checkNotNullParameter(dialogManager, "dialogManager");
        Intrinsics.checkNotNullParameter(preferenceStore, "preferenceStore");
        Intrinsics.checkNotNullParameter(context, "context");
        this.dialogManager = dialogManager;
        this.preferenceStore = preferenceStore;
        this.context = context;
    }
}
