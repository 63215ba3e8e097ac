/*
 * Maps an action code to a readable phrase.
 */
package app.telemetry;

import kotlin.NoWhenBranchMatchedException;

public final class SessionReplayActionKt {

    public static final String describeAction(int action) {
        // Codes are one-based: 1 means start, 2 means stop and 3 means do nothing; any other code
        // throws NoWhenBranchMatchedException.
        switch (action - 1) {
            case 0:
                return "start the session replay";
            case 1:
                return "stop the session replay";
            case 2:
                return "do nothing";
        }
        throw new NoWhenBranchMatchedException();
    }
}
