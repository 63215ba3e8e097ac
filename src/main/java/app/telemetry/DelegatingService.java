/*
 * Builds its EventBackend once, at construction, from a ComponentFactory that pairs the given
 * SystemUtils with a new Placeholder, and exposes it as delegate.
 */
package app.telemetry;

import androidx.annotation.NonNull;

public final class DelegatingService implements Backend
{
    @NonNull
    public final EventBackend delegate;
    
    public DelegatingService(@NonNull final SystemUtils systemUtils) {
        super();
        final ComponentFactory component = new ComponentFactory(systemUtils, new Placeholder());
        this.delegate = new EventBackend(component);
    }
    
}
