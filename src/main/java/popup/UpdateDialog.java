/*
 * Shows an update prompt built with MaterialAlertDialogBuilder whose three buttons open the store,
 * close the prompt, or record that the user skipped the update. onAttach fetches each collaborator
 * from ServiceLocator and builds the store intent, and the fragment lifecycle runs it before
 * onCreateDialog and onStart, which use those fields. The skip choice is stored through
 * UpdateReminderState backed by its own named SharedPreferences, and onStart reports the host
 * activity's intent to the event tracker under TAG.
 */
package popup;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.navigation.AppRouter;

import app.tracker.AppTrackerUtils;
import app.tracker.EventTracker;
import app.prefs.SharedPreferencesProvider;
import activityutil.ActivityPermissionsKt;
import locator.ServiceLocator;
import logging.Logger;
import common.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class UpdateDialog extends DialogFragment {
    public static final String TAG = "update_app";

    public EventTracker analytics;
    public UpdateReminderState versionManager;
    public Intent storeIntent;

    public UpdateDialog() {
    }

    /**
     * Static so the preference file can be reached without a dialog instance; every caller gets
     * the same named preferences, so the reminder state is shared between them.
     */
    public static SharedPreferences getVersionPrefs(SharedPreferencesProvider spp) {
        return spp.getPreferences("update_version_manager");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        final ServiceLocator locator = ServiceLocator.INSTANCE;
        final SharedPreferencesProvider spp = locator.get(SharedPreferencesProvider.class);
        // The preferences are handed over as a lambda, so getVersionPrefs runs when
        // ReminderPreferences invokes it, not at this line.
        versionManager = new ReminderPreferences(() -> getVersionPrefs(spp));
        analytics = locator.get(EventTracker.class);
        // The store intent is created once on each attach and reused by every press of the update
        // button.
        storeIntent = locator.get(AppRouter.class).getStoreNavigation().createStoreIntent(context, null);
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String message = getString(R.string.update_dialog_message, getString(R.string.app_name));
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), 0);
        builder.setMessage(message)
                .setTitle(R.string.update_dialog_title)
                .setPositiveButton(R.string.update_dialog_update, this::openStore)
                .setNegativeButton(R.string.update_dialog_later, (d, w) -> dismiss())
                .setNeutralButton(R.string.update_dialog_skip, this::onSkipClick);
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        AppTrackerUtils.trackIntent(analytics, ActivityPermissionsKt.getActivityIntent(requireActivity()), TAG);
    }

    private void openStore(DialogInterface dialogInterface, int which) {
        try {
            // If no activity can handle the intent, the error is logged, and the dialog stays open
            // or closes as the alert dialog's own button handling decides.
            startActivity(storeIntent);
        } catch (ActivityNotFoundException e) {
            Logger.instance.error(e, "Cannot open store");
        }
    }

    private void onCancelClick(DialogInterface dialog, int which) {
        dismiss();
    }

    private void onSkipClick(DialogInterface dialog, int which) {
        // The skip flag is stored before dismissing.
        versionManager.setDismissed(true);
        dismiss();
    }
}
