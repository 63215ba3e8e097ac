/*
 * Registers enum adapters with unknown-value fallbacks on a Moshi builder, so a value the enums do
 * not know decodes to a default rather than throwing.
 */
package api.response

import app.event.AttendanceStatus
import events.RegistrationState
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import net.jalvivia.android.api.xl.models.zalviza.JsonAttendee

internal fun Moshi.Builder.registerEnumAdapters(): Moshi.Builder = also {

        // Unrecognized registration states decode as OPEN.
        add(
            RegistrationState::class.java,
            EnumJsonAdapter.create(RegistrationState::class.java)
                .withUnknownFallback(RegistrationState.OPEN)
        )
        // Unrecognized attendance values decode as NOT_GOING.
        add(
            AttendanceStatus::class.java,
            EnumJsonAdapter.create(AttendanceStatus::class.java)
                .withUnknownFallback(AttendanceStatus.NOT_GOING)
        )
        // Unrecognized attendee statuses decode as ACTIVE.
        add(
            JsonAttendee.AttendeeStatus::class.java,
            EnumJsonAdapter.create(JsonAttendee.AttendeeStatus::class.java)
                .withUnknownFallback(JsonAttendee.AttendeeStatus.ACTIVE)
        )
    }
