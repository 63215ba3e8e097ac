/*
 * Passes every session event through unchanged, and asks the owning publisher to increment its
 * screen number whenever an event of type 4 goes by.
 */
package app.telemetry;

import androidx.annotation.NonNull;

public final class ScreenCountIncrementer implements EventFunction<SessionEvent> {
    public final SessionEventPublisher owner;
    
    public ScreenCountIncrementer(final SessionEventPublisher owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    @NonNull
    public SessionEvent apply(@NonNull final SessionEvent event) {
        if (event.type == 4) {
            this.owner.incrementScreenNumber();
        }
        return event;
    }
}
