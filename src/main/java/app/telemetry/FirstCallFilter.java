package app.telemetry;

import androidx.annotation.NonNull;

// Events of type 0 pass only the first time; all other events always pass.
public final class FirstCallFilter implements EventPredicate<SessionEvent>
{

    public boolean firstCall;
    
    public FirstCallFilter() {
        this.firstCall = true;
    }
    
    @Override
    public boolean apply(@NonNull final SessionEvent event) {
        if (event.type != 0) {
            return true;
        }
        // Read before clearing so the first type 0 event returns true and every later one returns
        // false.
        final boolean previousFirstCall = this.firstCall;
        this.firstCall = false;
        return previousFirstCall;
    }
}
