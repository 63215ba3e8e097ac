/*
 * Forwards each location selection to a wrapped listener by submitting the call as a task to the
 * executor, so the delegate runs on whatever thread or queue that executor uses rather than on the
 * caller's thread. The method returns once the task is submitted, and the delegate may not have
 * run yet.
 */
package app.dispatch;

import location.LocationListener;

public final class ExecutorEventForwarder implements LocationListener {
    public final java.util.concurrent.Executor executor;
    public final LocationListener delegate;

    public ExecutorEventForwarder(java.util.concurrent.Executor executor, LocationListener delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void onLocationSelected(
            final String provider,
            final String locationType,
            final String countryCode,
            final String city,
            final Double latitude,
            final Double longitude,
            final String formattedAddress
    ) {
        // The seven arguments are final so the anonymous task can capture them. They reach the
        // delegate unchanged, nulls included.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.onLocationSelected(
                        provider,
                        locationType,
                        countryCode,
                        city,
                        latitude,
                        longitude,
                        formattedAddress
                );
            }
        });
    }
}
