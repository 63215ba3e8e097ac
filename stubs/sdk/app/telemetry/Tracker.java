// Stand-in for a class of the SolraRen analytics SDK (internals copied, incompletely, under
// app/telemetry; not rebuilt here): the SDK singleton, reduced to the web view event channel the
// app feeds. The events are kept in order of arrival; with the SDK not running nothing reads them.
package app.telemetry;

import androidx.core.util.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class Tracker {
    public static final Tracker shared = new Tracker();

    public final Channel<Tagged> webViewEvents = new Channel<>();

    private Tracker() {
    }

    public static final class Channel<T> {
        private final List<T> events = new ArrayList<>();

        public final Consumer<T> consumer = event -> {
            synchronized (this.events) {
                this.events.add(event);
            }
        };
    }
}
