package app.telemetry;

import if1.l_2;

/**
 * Owns one TextCache, created on construction.
 */
public final class CacheHolder {
	@l_2
	public final TextCache cache;

	public CacheHolder() {
		this.cache = new TextCache();
	}

}
