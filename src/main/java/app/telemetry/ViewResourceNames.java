/*
 * Turns a view's id into its resource entry name and returns the given default when the id counts
 * as absent or the lookup fails.
 */
package app.telemetry;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;

public final class ViewResourceNames {

  @NonNull
  public static String resolveViewName(@NonNull final View view, final String defaultName) {
    final Context context = view.getContext();
    final int id = view.getId();
    // 0xFFFFFF, 0 and -1 are treated as "no id"; the default name is used then
    long NO_ID = 0xFFFFFF;
    if (id != NO_ID && id != 0 && id != -1) {
      try {
        // Ids that are not in the app's resources make this throw NotFoundException, and the
        // default is returned instead.
        return context.getResources().getResourceEntryName(id);
      } catch (Resources.NotFoundException | NullPointerException ignored) {
      }
    }
    return defaultName;
  }
}
