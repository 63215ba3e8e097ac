package app.iteration;

import java.util.Iterator;

import xt.k0_2;

public final class IteratorsKt {
    // The function argument is only null-checked; the source's own iterator is returned.
    public static Iterator iterator(ElementSource source, String name, wt.l_2 function, String functionName) {
        k0_2.p(source, name);
        k0_2.p(function, functionName);
        // function is never called here, so iteration follows the source's own iterator alone.
        return source.iterator();
    }
}
