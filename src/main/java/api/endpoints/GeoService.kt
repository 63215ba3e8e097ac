package api.endpoints

import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.geo.Cities
import net.jalvivia.android.api.xl.models.apixl.geo.Countries
import net.jalvivia.android.api.xl.models.apixl.geo.JsonPlaceResult
import net.jalvivia.android.api.xl.models.apixl.geo.JsonPredictions
import net.jalvivia.android.api.xl.models.apixl.geo.Places
import net.jalvivia.android.api.xl.models.apixl.geo.Regions

/**
 * Geo lookup endpoints; places, cities, regions and countries all share the paths declared below.
 */
interface GeoService {

    /**
     *
     * @param countryIsoCode ISO code of the country.
     * @return List of countries.
     */
    @Throws(XlException::class)
    fun getCountriesByIsoCode(countryIsoCode: String): Response2<Countries>

    /**
     *
     * @param regionExtId External id of the region.
     * @return List of cities for this region.
     */
    @Throws(XlException::class)
    fun getCitiesByRegion(regionExtId: String): Response2<Cities>

    /**
     *
     * @param countryIsoCode  for this country.
     * @return List of regions.
     */
    @Throws(XlException::class)
    fun getRegionsByCountry(countryIsoCode: String): Response2<Regions>

    /**
     * distance is sent under distanceKey along with latKey and longKey; the unit is not set here.
     */
    @Throws(XlException::class)
    fun getPlacesNearby(latitude: Double, longitude: Double, distance: Int): Response2<Places>

    /**
     *
     * @param googlePlaceId
     * @return List of places
     */
    @Throws(XlException::class)
    fun getPlacesByGooglePlaceId(googlePlaceId: String?): Response2<Places>

    /**
     * The response body may be null, so callers must handle a response without predictions.
     */
    @Throws(XlException::class)
    fun getPlacePredictions(term: String): Response2<JsonPredictions>

    /**
     *
     * @return List of countries.
     */
    @Throws(XlException::class)
    fun getCountries(): Response2<Countries>

    /**
     *
     * @param placeId the place id.
     * @return List of places
     */
    @Throws(XlException::class)
    fun getPlaces(placeId: Int?): Response2<JsonPlaceResult>

    /**
     *
     * @param providerName
     * @param providerPlaceId
     * @return List of places
     */
    @Throws(XlException::class)
    fun getPlacesByProvider(providerName: String, providerPlaceId: String, latitude: Double?, longitude: Double?): Response2<Places>

    /**
     *
     * @param countryIsoCode
     * @param zipCode
     * @return List of places
     */
    @Throws(XlException::class)
    fun getPlacesByZipcode(countryIsoCode: String, zipCode: String): Response2<Places>

    /**
     * Both arguments are nullable; places are looked up by country ISO code and the region's
     * external id.
     */
    @Throws(XlException::class)
    fun getPlacesByRegion(countryIsoCode: String?, regionExtId: String?): Response2<Places>

    /**
     * Constants
     */
    companion object Constants {
        // nameParam and countryIsoCodeParam are query names; countryIsoCodeKey has the same value
        // and both must stay equal.
        const val nameParam = "name"
        const val countryIsoCodeParam = "country_iso_code"
        const val regionsPath = "/geo/regions"
        const val citiesKey = "cities"
        const val countriesPath = "/geo/countries"
        const val isoCodesKey = "iso_codes"
        // US codes go under their own key, separate from iso_codes.
        const val usCodesKey = "us_codes"
        const val placesPath = "/geo/places"
        const val latKey = "lat"
        const val longKey = "long"
        const val distanceKey = "distance"
        const val countryIsoCodeKey = "country_iso_code"
        const val zipcodeKey = "zipcode"
        const val regionExtidKey = "region_extid"
        const val distinctCityKey = "distinct_city"
        const val googlePlaceIdKey = "google_place_id"
        // Unlike the other snake_case keys, this one is camelCase and must be sent exactly as
        // written.
        const val placeIdKey = "placeId"
        const val providerNameKey = "provider_name"
        const val providerPlaceIdKey = "provider_place_id"
        const val citiesPath = "/geo/cities"
        const val predictionsForwardPath = "/geo/predictions/forward"
        const val termKey = "term"
    }
}
