/*
 * Registers enum adapters for call event types and access status on a Moshi builder and returns
 * the same builder. A string matching no constant decodes to ENDED_CALL_RECEIVED or DISABLED
 * instead of failing.
 */
package api.response

import net.jalvivia.android.api.xl.models.videocall.AccessStatus
import callstatus.CallStatus as CallEventType
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter

internal fun Moshi.Builder.registerCallAdapters(): Moshi.Builder = also {

    add(CallEventType::class.java, EnumJsonAdapter.create(CallEventType::class.java).withUnknownFallback(CallEventType.ENDED_CALL_RECEIVED))
    add(AccessStatus::class.java, EnumJsonAdapter.create(AccessStatus::class.java).withUnknownFallback(AccessStatus.DISABLED))
}
