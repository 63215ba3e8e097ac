package net.jalvivia.android.api.xl.models.apixl.accounts.me.abtests

import com.squareup.moshi.JsonClass

/**
 * The A/B tests the account takes part in; abtests is required.
 */
@JsonClass(generateAdapter = true)
data class JsonAbTests(
    val abtests: List<JsonAbTest>
)
