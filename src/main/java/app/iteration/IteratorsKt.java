package app.iteration;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class IteratorsKt {
    // The function argument is only null-checked; the source's own iterator is returned.
    public static Iterator iterator(Iterable source, String name, kotlin.jvm.functions.Function1 function, String functionName) {
        Intrinsics.checkNotNullParameter(source, name);
        Intrinsics.checkNotNullParameter(function, functionName);
        // function is never called here, so iteration follows the source's own iterator alone.
        return source.iterator();
    }
}
