/*
 * Holds the suspended state of TelemetryManager.processReport between resumptions: label is the
 * suspension point, result the value it was resumed with, and timeMillis and savedManager the
 * values kept across the suspension. On resume, invokeSuspend stores the result, flags label and
 * calls processReport again with this same object.
 */
package app.telemetry;

import com.solraren.android.internal.core.telemetry.processing.TelemetryManager;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
    c = "com.solraren.android.internal.core.telemetry.processing.TelemetryManager",
    f = "TelemetryManager.kt",
    i = {0, 1, 1},
    l = {147, 149},
    m = "processReport",
    n = {"this", "this", "to"},
    s = {"L$0", "L$0", "J$0"})
public final class ProcessReportContinuation extends ContinuationImpl {
  public long timeMillis;
  public TelemetryManager savedManager;
  public final TelemetryManager manager;

  public int label;
  public Object result;

  public ProcessReportContinuation(TelemetryManager manager, Continuation<? super ProcessReportContinuation> continuation) {
    super((Continuation) continuation);
    this.manager = manager;
  }

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull Object obj) {
    this.result = obj;
    // Only the sign bit is set, so the low bits that hold the suspension point stay as they were
    // while processReport can see this is a resumption.
    this.label |= Integer.MIN_VALUE;
    return TelemetryManager.processReport(manager, this);
  }

}
