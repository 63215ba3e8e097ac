/*
 * A predicate that is true when any entry in a list has a key found in the given set.
 */
package app.telemetry;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ContainsAnyFilter implements Predicate<List<KeyedValue>> {
    public final Set assetPaths;

    public ContainsAnyFilter(HashSet hashSet) {
        this.assetPaths = hashSet;
    }

    @Override
    public final boolean apply(@NonNull List<KeyedValue> list) {
        boolean found = false;
        // The loop stops at the first matching key, and an empty list yields false.
        for (int i = 0; !found && i < list.size(); i++) {
            found = this.assetPaths.contains(list.get(i).key);
        }
        return found;
    }
}
