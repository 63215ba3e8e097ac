package app.telemetry;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Swaps in the stored items when the incoming list is exactly the holder's value, compared by
 * reference, not by equals.
 */
public final class ListReducer implements ObjectComparator {
    public final ValueHolder holder;
    public final List items;

    public ListReducer(ValueHolderImpl valueHolder, ArrayList list) {
        this.holder = valueHolder;
        this.items = list;
    }

    // A list holding only the holder's value is replaced by the stored items;
    // otherwise the provider's items are used, or the value alone when it has none.
    @Override
    @NonNull
    public final Object reduce(@NonNull Object obj, @NonNull Object obj2) {
        List list = (List) obj;
        ListProvider listProvider = (ListProvider) obj2;
        // A one-element list whose element is a different object with equal contents does not
        // count as a match and falls through to the provider.
        return (list.size() != 1 || list.get(0) != this.holder.value) ? listProvider.hasItems() ? (List) listProvider.getItems() : Collections.singletonList(this.holder.value) : this.items;
    }
}
