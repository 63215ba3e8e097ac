/*
 * Owns a single TextCache, created when the holder is constructed.
 */
package app.telemetry;

import androidx.annotation.NonNull;

public final class CacheHolder {
	@NonNull
	public final TextCache cache;

	public CacheHolder() {
		this.cache = new TextCache();
	}

}
