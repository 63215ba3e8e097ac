// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which the
// registry here does not serve: only the members the app calls. Traces keep their metrics and
// attributes locally; there is no backend to send them to.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private volatile boolean performanceCollectionEnabled = true;

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public boolean isPerformanceCollectionEnabled() {
        return performanceCollectionEnabled;
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        performanceCollectionEnabled = enabled;
    }

    public Trace newTrace(String traceName) {
        return new Trace(traceName);
    }
}
