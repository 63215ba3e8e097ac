/*
 * Adds several adapters to a Moshi builder: the custom adapter factory, a Void adapter, and
 * null-safe LocalDateTime and OffsetDateTime adapters that share one parse-error logger.
 */
package api.response

import app.json.CustomAdapterFactory
import com.squareup.moshi.Moshi
import java.time.LocalDateTime
import java.time.OffsetDateTime

internal fun Moshi.Builder.registerDateAdapters(
    logger: (Throwable) -> Unit
): Moshi.Builder = also {

    add(CustomAdapterFactory)
    add(LocalDateTime::class.java, LocalDateTimeAdapter(logger).nullSafe())
    add(OffsetDateTime::class.java, OffsetDateTimeAdapter(logger).nullSafe())

    add(Void::class.java, VoidJsonAdapter())
}
