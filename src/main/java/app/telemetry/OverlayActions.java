/*
 * Routes overlay panel callbacks to the owning OverlayService's view model. Dismissing asks the
 * view model to dismiss, and the settings action starts SettingsActivity from the context stored
 * in the view model.
 */
package app.telemetry;

import android.content.Context;
import android.content.Intent;

import com.solraren.android.internal.features.clientmode.ui.overlay.OverlayService;
import com.solraren.android.internal.features.clientmode.ui.settings.SettingsActivity;

public final class OverlayActions implements OverlayPanel.OverlayCallbacks {
   public final OverlayService overlayService;

   public OverlayActions(OverlayService overlayService) {
      this.overlayService = overlayService;
   }

   @Override
   public final void onDismiss() {
      OverlayViewModel viewModel = this.overlayService.viewModel;
      viewModel.dismiss();
   }

   @Override
   public final void onSettingsClicked() {
      OverlayViewModel viewModel = this.overlayService.viewModel;
      Context context = viewModel.contextHolder.context;
      int requestCode = SettingsActivity.REQUEST_CODE;
      Intent intent = new Intent(context, SettingsActivity.class);
      // Android requires the new-task flag when an activity is started from a context that is not
      // an Activity, and this context may not be one.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
   }
}
