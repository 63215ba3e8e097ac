/*
 * Coroutine body that loads the stored telemetry report and parses it as JSON. It reads the report
 * path as a list of lines through the paths' file storage helper, uses only the first line as the
 * JSON object, and returns an empty object when there are no lines. It has no suspension points,
 * so invoke creates a fresh instance bound to the same paths and runs its body at once.
 */
package app.telemetry;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.solraren.android.internal.core.telemetry.storage.TelemetryStorage$getReport$2", f = "TelemetryStorage.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
public final class TelemetryReportFetcher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super JSONObject>, Object> {
    public final TelemetryPaths telemetryPaths;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public TelemetryReportFetcher(TelemetryPaths paths, Continuation<? super TelemetryReportFetcher> completion) {
        // Arity 2 matches the scope and continuation parameters of Function2.
        super(2, (Continuation) completion);
        this.telemetryPaths = paths;
    }

    @Override
    @NotNull
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TelemetryReportFetcher(this.telemetryPaths, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super JSONObject> continuation) {
        // Each call runs on a new instance, so no state carries over between invocations.
        return ((TelemetryReportFetcher) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        try {
            // Rethrows if the value the coroutine was resumed with is a failure.
            ResultKt.throwOnFailure(result);
            TelemetryPaths paths = this.telemetryPaths;
            List<String> lines = paths.fileStorageUtil.readFile(paths.reportDir);
            Intrinsics.checkNotNullExpressionValue(lines, "fileStorageUtil.readFile\u2026telemetryStorageFilePath)");
            // Lines after the first are ignored; a malformed first line makes JSONObject throw.
            return lines.size() > 0 ? new JSONObject(lines.get(0)) : new JSONObject();
        } catch (Throwable thrown) {
            // Anything thrown, including JSONException, reaches the caller as is, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
