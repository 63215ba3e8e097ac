package net.jalvivia.android.api.xl.models.apixl.geo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonAlgoliaPlace(
    @Json(name = "objectID") val id: String,
    val _geoloc: GeoLoc?,
    val locale_names: LocaleNames?,
    val city: LocaleNames?,
    val country: LocaleName?,
    val administrative: List<String> = emptyList(),
    val postcode: List<String>? = emptyList()
) {
    /**
     * A null or empty city falls back to localeName.
     */
    val cityName: String? get() = city?.default?.firstOrNull() ?: localeName
    val localeName: String? get() = locale_names?.default?.firstOrNull()
    val lat: Double? get() = _geoloc?.lat
    val lng: Double? get() = _geoloc?.lng
    /**
     * Null when administrative is empty, which is its default when the key is absent.
     */
    val administrativeText: String? get() = administrative.firstOrNull()
    val postcodeText: String? get() = postcode?.firstOrNull()
}
