package app.telemetry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ListUtils2 {
    /**
     * Null elements fail with NullPointerException; the returned list is a copy that cannot be
     * modified.
     */
    public static List asUnmodifiableList(Object[] elements) {
        List arrayList = new ArrayList(elements.length);
        for (Object element : elements) {
            Objects.requireNonNull(element);
            arrayList.add(element);
        }
        return Collections.unmodifiableList(arrayList);
    }
}
