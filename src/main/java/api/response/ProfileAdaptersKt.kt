/*
 * Registers profile enum adapters and a polymorphic adapter for mutable profile items on a Moshi
 * builder.
 */
package api.response

import app.thematic.ClosureReason
import app.thematic.ProfileStatus
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableProfileItem

internal fun Moshi.Builder.registerProfileAdapters(): Moshi.Builder = also {

        // An unknown closure reason decodes as null, and nullSafe lets a JSON null through without
        // reaching the enum adapter.
        add(
            ClosureReason::class.java,
            EnumJsonAdapter.create(ClosureReason::class.java)
                .withUnknownFallback(null)
                .nullSafe()
        )
        // Unknown profile statuses decode as INVALID_STATUS.
        add(
            ProfileStatus::class.java,
            EnumJsonAdapter.create(ProfileStatus::class.java)
                .withUnknownFallback(ProfileStatus.INVALID_STATUS)
                .nullSafe()
        )

        // The type field selects the subtype, single, multi or range. Any other label makes
        // decoding throw, because no default is set.
        add(
            PolymorphicJsonAdapterFactory
                .of(JsonMutableProfileItem::class.java, "type")
                .withSubtype(JsonMutableProfileItem.Single::class.java, "single")
                .withSubtype(JsonMutableProfileItem.Multi::class.java, "multi")
                .withSubtype(JsonMutableProfileItem.Range::class.java, "range")
        )
    }
