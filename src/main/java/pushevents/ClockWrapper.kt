package pushevents

import java.time.Clock

/** The clock of the push events' handler. */
class ClockWrapper(val clock: Clock)
