/*
 * LRU cache of String keys and Boolean values with a total budget of 131072, counted in sizeOf
 * units.
 */
package app.telemetry;

import androidx.collection.LruCache;
import kotlin.jvm.internal.Intrinsics;

public final class TextCache extends LruCache {
	public TextCache() {
		super(131072);
	}

	// approximate memory footprint of a cached key
	public int sizeOf(Object obj, Object obj2) {
		String str = (String) obj;
		((Boolean) obj2).booleanValue();
		Intrinsics.checkNotNullParameter(str, "key");
		// For example, a 10-character key costs 10*2+16 = 36.
		return (str.length() * 2) + 16;
	}

}
