/*
 * A stateless zero-argument lambda, shared through INSTANCE, that scans the global
 * EventRegistry.instances list and yields the first registered NativeBridge, or null when there is
 * none.
 */
package app.telemetry;

import app.bridge.NativeBridge;
import java.util.ArrayList;
import java.util.Iterator;

public final class FirstStateEventSupplier extends kotlin.jvm.internal.Lambda implements wt.a_2 {

    public static final FirstStateEventSupplier INSTANCE = new FirstStateEventSupplier();

    public FirstStateEventSupplier() {
        super(0);
    }

    /**
     * Returns one of the NativeBridge entries of EventRegistry.instances, chosen by firstOrNull;
     * other registered types are skipped.
     */
    @Override
    public final Object l() {
        ArrayList arrayList = EventRegistry.instances;
        // Each call builds a new filtered list, so the registry list itself is left unchanged.
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next instanceof NativeBridge) {
                arrayList2.add(next);
            }
        }
        return (NativeBridge) kotlin.collections.CollectionsKt.firstOrNull(arrayList2);
    }
}
