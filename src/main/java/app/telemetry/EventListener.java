package app.telemetry;

import if1.l_2;

/**
 * Receives JsErrorSrEvent notifications through one callback.
 */
public interface EventListener {

	void onEvent(@l_2 JsErrorSrEvent messageEvent);

}
