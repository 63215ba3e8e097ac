/*
 * Wraps the given Application's application-level context in an AppContext held in an immutable
 * public field.
 */
package app.telemetry;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * Holds the Android Application context.
 */
public final class AppContextHolder {

	public final AppContext context;

	public AppContextHolder(@NonNull final Application application) {
		this.context = new AppContext(application.getApplicationContext());
	}
}
