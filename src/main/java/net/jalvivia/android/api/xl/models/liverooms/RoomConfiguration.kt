/*
 * Holds the timing setup of a live room, mapped from snake_case JSON keys through Moshi's @Json
 * names: join and start timestamps, the per-step durations as Long values, and the list of
 * questions.
 */
package net.jalvivia.android.api.xl.models.liverooms

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * Every property is non-null and has no default, so each key must be present in the JSON.
 */
@JsonClass(generateAdapter = true)
data class RoomConfiguration(
    @Json(name = "join_date") val joinDate: OffsetDateTime,
    @Json(name = "start_date") val startDate: OffsetDateTime,
    @Json(name = "question_duration") val questionDuration: Long,
    @Json(name = "answers_display_duration") val answerDisplayDuration: Long,
    @Json(name = "choices_step_duration") val choiceDuration: Long,
    @Json(name = "reveal_step_duration") val revealDuration: Long,
    @Json(name = "chat_step_duration") val chatDuration: Long,
    @Json(name = "mic_display_duration") val micDisplayDuration: Long,
    val questions: List<Question>,
)
