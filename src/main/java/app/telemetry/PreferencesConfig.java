package app.telemetry;

import app.util2.PreferencesStore;
import if1.l_2;
import xt.k0_2;

/**
 * Groups the store and config, and builds a UserIdProvider over the same store.
 */
public final class PreferencesConfig {
	@l_2
	public final PreferencesStore preferencesStore;
	@l_2
	public final UserIdProvider preferenceHelper;
	@l_2
	public final AppConfig configuration;

	public PreferencesConfig(@l_2 PreferencesStore preferencesStore, @l_2 AppConfig configuration) {
		k0_2.p(preferencesStore, "preferencesStore");
		k0_2.p(configuration, "configuration");
		this.preferencesStore = preferencesStore;
		this.configuration = configuration;
		// This is assigned after preferencesStore, so the helper receives the stored field.
		this.preferenceHelper = new UserIdProvider(this.preferencesStore);
	}

}
