/*
 * Saves a telemetry JSON report to disk as a coroutine step. invoke builds a fresh instance
 * through create and runs invokeSuspend once with Unit. That body prepares the telemetry
 * directory, turns the report into UTF-8 bytes and writes them to the report path through the
 * shared FileStorage. Nothing in the body suspends, so it returns Unit directly.
 */
package app.telemetry;

import java.nio.charset.Charset;

import app.storage.FileStorage;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

// Coroutine body that writes the report JSON as UTF-8 into the report file.
@DebugMetadata(c = "com.solraren.android.internal.core.telemetry.storage.TelemetryStorage$saveReport$2", f = "TelemetryStorage.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
public final class TelemetryReportSaver extends SuspendLambda implements Function2 {

    public final TelemetryPaths storage;

    public final JSONObject report;

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TelemetryReportSaver) (Object) create((CoroutineScope) scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any file work starts.
        ResultKt.throwOnFailure(result);
        // Runs before the write and acts on telemetryDir, while the bytes go to the separate
        // reportDir path.
        this.storage.fileStorageUtil.prepareDirectory(this.storage.telemetryDir);
        FileStorage fileStorage = this.storage.fileStorageUtil;
        String reportPath = this.storage.reportDir;
        String reportJson = this.report.toString();
        Intrinsics.checkNotNullExpressionValue(reportJson, "report.toString()");
        // Encoding is fixed to UTF-8 so the stored bytes don't depend on the platform's default
        // charset.
        Charset charset = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(charset, "forName(Strings.UTF_8)");
        byte[] bytes = reportJson.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        fileStorage.write(reportPath, bytes, false);
        return Unit.INSTANCE;
    }

    public TelemetryReportSaver(TelemetryPaths telemetryPaths, JSONObject report, Continuation<? super TelemetryReportSaver> continuation) {
        super(2, (Continuation) continuation);
        this.storage = telemetryPaths;
        this.report = report;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        // Each create call copies storage and report into a new instance, so every run has its own
        // continuation state.
        return (Continuation<Unit>) (Continuation) new TelemetryReportSaver(this.storage, this.report, (Continuation) continuation);
    }
}
