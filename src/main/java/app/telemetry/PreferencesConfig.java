/*
 * Groups a preferences store and the app configuration, both checked for null on entry, and builds
 * a UserIdProvider over the same store.
 */
package app.telemetry;

import app.util2.PreferencesStore;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class PreferencesConfig {
	@NonNull
	public final PreferencesStore preferencesStore;
	@NonNull
	public final UserIdProvider preferenceHelper;
	@NonNull
	public final AppConfig configuration;

	public PreferencesConfig(@NonNull PreferencesStore preferencesStore, @NonNull AppConfig configuration) {
		Intrinsics.checkNotNullParameter(preferencesStore, "preferencesStore");
		Intrinsics.checkNotNullParameter(configuration, "configuration");
		this.preferencesStore = preferencesStore;
		this.configuration = configuration;
		// The helper is built from the field after assignment, so it uses the exact store instance
		// passed in.
		this.preferenceHelper = new UserIdProvider(this.preferencesStore);
	}

}
