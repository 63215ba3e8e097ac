/*
 * Wraps one non-null BatchWriterReader in a final field; the constructor throws at once when given
 * null.
 */
package app.telemetry;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BatchWriterReaderHolder {
    @NotNull
    public final BatchWriterReader batchWriterReader;

    public BatchWriterReaderHolder(@NotNull BatchWriterReader batchWriterReader) {
        Intrinsics.checkNotNullParameter(batchWriterReader, "batchWriterReader");
        this.batchWriterReader = batchWriterReader;
    }
}
