/*
 * Groups one optional catalog product per eligibility category. Every field defaults to null, so
 * JSON input may omit any of them.
 */
package net.jalvivia.android.api.xl.models.apixl.eligibility

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonCategories(

        var pass: JsonCatalogProduct? = null,

        var opt_zen: JsonCatalogProduct? = null,

        var opt_premium: JsonCatalogProduct? = null,

        var opt_newdealb: JsonCatalogProduct? = null,

        var boost: JsonCatalogProduct? = null,

        var incognito: JsonCatalogProduct? = null,

        var option: JsonCatalogProduct? = null,

        var credit_card_updater: JsonCatalogProduct? = null,

        var command: JsonCatalogProduct? = null

)
