// Stand-in for a class of the SolraRen analytics SDK (internals copied, incompletely, under
// app/telemetry; not rebuilt here): the holder of the SDK's logger.
package app.telemetry;

import logging.Logger;

public final class Loggers {
    public static final Logger logger = new Logger("SolraRen");

    private Loggers() {
    }
}
