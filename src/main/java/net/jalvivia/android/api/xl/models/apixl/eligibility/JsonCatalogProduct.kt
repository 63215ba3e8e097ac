/*
 * Holds one catalog product: a required name and a list of special offers that may be null.
 */
package net.jalvivia.android.api.xl.models.apixl.eligibility

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonCatalogProduct(
        var name: String,
        var specialOffers: List<JsonSpecialOffer>?) {
    /**
     * Labels the offers "so", the same key the JSON adapter uses, rather than the property name.
     */
    override fun toString(): String {
        return "JsonCatalogProduct(name=$name, so=$specialOffers)"
    }
}
