/*
 * Callback contract that hands each JsErrorSrEvent to onEvent.
 */
package app.telemetry;

import androidx.annotation.NonNull;

public interface EventListener {

	void onEvent(@NonNull JsErrorSrEvent messageEvent);

}
