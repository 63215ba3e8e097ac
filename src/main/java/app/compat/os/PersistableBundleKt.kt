/*
 * Builds a PersistableBundle through PersistableBundleApi21Compat, either empty or filled from
 * pairs or a map. Each builder sizes the bundle by its entry count and then stores every value
 * with putValue.
 */
package app.compat.os

import android.os.PersistableBundle
import androidx.annotation.RequiresApi

@RequiresApi(21)
fun createPersistableBundle(): PersistableBundle {
    // A capacity of zero gives an empty bundle.
    return PersistableBundleApi21Compat.createPersistableBundle(0)
}


@RequiresApi(21)
fun persistableBundleOf(
    vararg pairs: Pair<String, Any>
): PersistableBundle {
    val persistableBundle = PersistableBundleApi21Compat.createPersistableBundle(pairs.size)
    // Values are stored in vararg order, one putValue per pair.
    pairs.forEach { pair ->
        PersistableBundleApi21Compat.putValue(persistableBundle, pair.first, pair.second)
    }
    return persistableBundle
}

@RequiresApi(21)
fun Map<String, Any>.toPersistableBundle(): PersistableBundle {
    val persistableBundle = PersistableBundleApi21Compat.createPersistableBundle(size)
    // Entries are stored in the map's iteration order.
    forEach { (key, value) ->
        PersistableBundleApi21Compat.putValue(persistableBundle, key, value)
    }
    return persistableBundle
}
