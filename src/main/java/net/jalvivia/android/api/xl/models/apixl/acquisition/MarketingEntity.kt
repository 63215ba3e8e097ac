package net.jalvivia.android.api.xl.models.apixl.acquisition

import com.squareup.moshi.JsonClass

/**
 * The attribution triplet sent to get a marketing code; all three keys are required.
 */
@JsonClass(generateAdapter = true)
data class MarketingEntity(
    val creative: String,
    val campaign: String,
    val adGroup: String
)
