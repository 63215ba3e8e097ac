/*
 * Lifecycle contract for an exporter: start, stop, flush and a JSON form.
 */
package app.telemetry;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public interface MetricsExporter {

  void start();

  void stop();

  void flush();

  @NotNull
  JSONObject toJson();
}
