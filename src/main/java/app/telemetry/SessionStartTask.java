/*
 * An action that reads the current lifecycle event list when performed. If the first event marks a
 * session start, it copies the session number and event counter from the publisher's session state
 * into the publisher and logs the number; otherwise the publisher stays unchanged.
 */
package app.telemetry;

import java.util.List;

public final class SessionStartTask implements Action {

    public final SessionEventPublisher session;
    public final ReplayTarget eventsProvider;

    @Override
    public final void perform() {
        SessionEventPublisher session = this.session;
        ValueProvider eventsProvider = this.eventsProvider;
        // Raw cast: the elements must be LifecycleEvent instances, or the cast in the check below
        // throws ClassCastException.
        List list = (List) eventsProvider.get();
        LifecycleEvent.Details details;
        // A new session starts when the first event has type 1.
        boolean startsSession = !list.isEmpty() && list.get(0) != null
                && (details = ((LifecycleEvent) list.get(0)).details) != null && details.type == 1;

        if (startsSession) {
            session.sessionNumber = session.sessionState.sessionNumber();
            session.eventCounter = session.sessionState.eventCounter();
            session.log.debug("Starting session number: %d", session.sessionNumber);
        }
    }

    public SessionStartTask(SessionEventPublisher session, LifecycleEventsProvider eventsProvider) {
        super();
        this.session = session;
        this.eventsProvider = eventsProvider;
    }

}
