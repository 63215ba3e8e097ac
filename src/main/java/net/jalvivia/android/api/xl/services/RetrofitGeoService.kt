/*
 * Implements GeoService by turning each lookup into a query map or path value, making a blocking
 * Retrofit call through the lazily built Service, and wrapping the outcome in Response2. A success
 * yields status, parsed body and headers. Any other status yields a Response2 with a null body,
 * the error body parsed as XLResultErrors when its declared length is not zero, and a cause
 * Throwable for 4xx and 5xx codes. IOException and RuntimeException raised inside each try are
 * rethrown wrapped in XlException. The retrofit factory builds Service on first use and is invoked
 * again by each method to obtain converters.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.GeoService
import api.response.BodyErrorLogger
import api.response.NetworkErrorLogger
import api.response.LoggingConverter
import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.apixl.geo.Cities
import net.jalvivia.android.api.xl.models.apixl.geo.Countries
import net.jalvivia.android.api.xl.models.apixl.geo.JsonPlaceResult
import net.jalvivia.android.api.xl.models.apixl.geo.JsonPredictions
import net.jalvivia.android.api.xl.models.apixl.geo.Places
import net.jalvivia.android.api.xl.models.apixl.geo.Regions
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import java.io.IOException

/**
 * The constructor takes a factory function rather than a Retrofit instance, so nothing is built
 * until a method runs.
 */
class RetrofitGeoService(private val retrofit: () -> Retrofit) : GeoService {

  /**
   * Kotlin's default lazy is synchronized, so the factory runs here at most once even if two
   * threads make their first call together; every later call reuses the same Service proxy.
   */
  private val service: Service by lazy {
    val retrofit = this.retrofit.invoke()
    retrofit.create(Service::class.java)
  }

  override fun getCountriesByIsoCode(isocode: String): Response2<Countries> {
    // LinkedHashMap keeps insertion order, so the query string lists keys in the order they are
    // put, which keeps multi-key requests in a fixed order.
    val params = LinkedHashMap<String, String>()
    params["iso_codes"] = isocode

    // This Retrofit is used only on the non-success path, to build converters, yet it is fetched
    // before the call. Being outside the try, a failure from the factory here escapes unwrapped
    // rather than as XlException.
    val retrofit = this.retrofit.invoke()
    try {
      // execute() blocks the calling thread until a response arrives or the call fails. The first
      // access to service also happens inside the try, so a failure while creating it is wrapped
      // below.
      val response = service.getCountry(params).execute()

      // isSuccessful is true only for codes 200 to 299; any other code, a 3xx included, takes the
      // error branch.
      if (response.isSuccessful) {
        // The body can be null even on success, for example on a 204 or 205, so callers must not
        // assume a success always carries Countries.
        return Response2(
          response.code(),
          response.body(),
          response.headers().toMultimap()
        )
      } else {
        // A converter for the success type, built from the same Retrofit configuration as the
        // normal response path and wrapped with BodyErrorLogger.
        val codeBodyConverter = retrofit.responseBodyConverter<Countries>(
          Countries::class.java,
          arrayOfNulls<Annotation>(0)
        )
        val bodyLogger =
          LoggingConverter<Countries>(codeBodyConverter, BodyErrorLogger)

        // The error body is parsed with the Retrofit converter for XLResultErrors, wrapped in
        // LoggingConverter so NetworkErrorLogger sees the conversion.
        val errorBodyConverter = retrofit.responseBodyConverter<XLResultErrors>(
          XLResultErrors::class.java,
          arrayOfNulls<Annotation>(0)
        )
        val errorLogger =
          LoggingConverter<XLResultErrors>(errorBodyConverter, NetworkErrorLogger)

        // errorBody() may be null, and contentLength() returns -1 when the length is unknown. Only
        // a declared length of exactly 0 skips parsing; a body of unknown length is still handed
        // to the converter. Either skip leaves errorBody null.
        val xlResultErrors = response.errorBody()
          ?.takeIf { body ->
            body.contentLength() != 0L
          }
          ?.let {
            // If conversion throws an IOException or RuntimeException, for example on a malformed
            // body, the catch blocks below turn the whole call into a thrown XlException instead
            // of a returned Response2.
            errorLogger.convert(it)
          }

        // Only the 4xx and 5xx ranges get a responseError. Codes such as a 3xx reaching here give
        // null, so callers relying on responseError alone will treat those as having no error
        // cause.
        return Response2(
          response.code(),
          body = null,
          headers = response.headers().toMultimap(),
          errorBody = xlResultErrors,
          cause = when (response.code()) {
            in 400..499 -> Throwable("Client error")
            in 500..599 -> Throwable("Server error")
            else -> null
          }
        )
      }
    } catch (e: IOException) {
      // Network and I/O failures reach the caller only as XlException, with the original as its
      // cause.
      throw XlException(e)
    } catch (e: RuntimeException) {
      // Unchecked failures inside the try, such as those from request building or body conversion,
      // are wrapped the same way, so callers need to catch only XlException for call failures.
      throw XlException(e)
    }
  }

  /**
   * Same request and error flow as getCountriesByIsoCode, filtering /geo/cities by the
   * region_extid query key.
   */
  override fun getCitiesByRegion(cityRegionId: String): Response2<Cities> {
    val params = LinkedHashMap<String, String>()
    params["region_extid"] = cityRegionId

    val retrofit = this.retrofit.invoke()
    try {
      // A region id of "" is still sent, as region_extid with an empty value.
      val response = service.getCities(params).execute()

      if (response.isSuccessful) {
        return Response2(
          response.code(),
          response.body(),
          response.headers().toMultimap()
        )
      } else {
        val codeBodyConverter = retrofit.responseBodyConverter<Cities>(
          Cities::class.java,
          arrayOfNulls<Annotation>(0)
        )
        val bodyLogger =
          LoggingConverter<Cities>(codeBodyConverter, BodyErrorLogger)

        val errorBodyConverter = retrofit.responseBodyConverter<XLResultErrors>(
          XLResultErrors::class.java,
          arrayOfNulls<Annotation>(0)
        )
        val errorLogger =
          LoggingConverter<XLResultErrors>(errorBodyConverter, NetworkErrorLogger)

        val xlResultErrors = response.errorBody()
          ?.takeIf { body ->
            body.contentLength() != 0L
          }
          ?.let {
            errorLogger.convert(it)
          }

        // For example, a 404 gives the cause Throwable("Client error") and a 503 gives
        // Throwable("Server error"), each with the parsed errorBody if one was read.
        return Response2(
          response.code(),
          body = null,
          headers = response.headers().toMultimap(),
          errorBody = xlResultErrors,
          cause = when (response.code()) {
            in 400..499 -> Throwable("Client error")
            in 500..599 -> Throwable("Server error")
            else -> null
          }
        )
      }
    } catch (e: IOException) {
      throw XlException(e)
    } catch (e: RuntimeException) {
      throw XlException(e)
    }
  }

  /**
   * Same flow, asking /geo/regions for one country through the country_iso_code key.
   */
  override fun getRegionsByCountry(countryISOCode: String): Response2<Regions> {
    val params = LinkedHashMap<String, String>()
    params["country_iso_code"] = countryISOCode

    val retrofit = this.retrofit.invoke()
    try {
      val response = service.getRegions(params).execute()

      if (response.isSuccessful) {
        return Response2(
          response.code(),
          response.body(),
          response.headers().toMultimap()
        )
      } else {
        val codeBodyConverter = retrofit.responseBodyConverter<Regions>(
          Regions::class.java,
          arrayOfNulls<Annotation>(0)
        )
        val bodyLogger =
          LoggingConverter<Regions>(codeBodyConverter, BodyErrorLogger)

        val errorBodyConverter = retrofit.responseBodyConverter<XLResultErrors>(
          XLResultErrors::class.java,
          arrayOfNulls<Annotation>(0)
        )
        val errorLogger =
          LoggingConverter<XLResultErrors>(errorBodyConverter, NetworkErrorLogger)

        val xlResultErrors = response.errorBody()
          ?.takeIf { body ->
            body.contentLength() != 0L
          }
          ?.let {
            errorLogger.convert(it)
          }

        return Response2(
          response.code(),
          body = null,
          headers = response.headers().toMultimap(),
          errorBody = xlResultErrors,
          cause = when (response.code()) {
            in 400..499 -> Throwable("Client error")
            in 500..599 -> Throwable("Server error")
            else -> null
          }
        )
      }
    } catch (e: IOException) {
      throw XlException(e)
    } catch (e: RuntimeException) {
      throw XlException(e)
    }
  }

  /**
   * Searches /geo/places around a point. The three values are sent as strings with no range check
   * here, so invalid coordinates or a negative distance go to the server unchanged.
   */
  override fun getPlacesNearby(
    lat: Double,
    long: Double,
    distance: Int
  ): Response2<Places> {
    val params = LinkedHashMap<String, String>()
    // Double.toString switches to scientific notation below 10^-3 in magnitude: 48.85 is sent as
    // "48.85", but 0.0001 is sent as "1.0E-4".
    params["lat"] = java.lang.Double.toString(lat)
    params["long"] = java.lang.Double.toString(long)
    // Sent as a plain decimal, for example 500 becomes "500" and -1 becomes "-1".
    params["distance"] = Integer.toString(distance)

    val retrofit = this.retrofit.invoke()
    try {
      val response = service.getPlaces(params).execute()

      if (response.isSuccessful) {
        return Response2(
          response.code(),
          response.body(),
          response.headers().toMultimap()
        )
      } else {
        val codeBodyConverter = retrofit.responseBodyConverter<Places>(
          Places::class.java,
          arrayOfNulls<Annotation>(0)
        )
        val bodyLogger =
          LoggingConverter<Places>(codeBodyConverter, BodyErrorLogger)

        val errorBodyConverter = retrofit.responseBodyConverter<XLResultErrors>(
          XLResultErrors::class.java,
          arrayOfNulls<Annotation>(0)
        )
        val errorLogger =
          LoggingConverter<XLResultErrors>(errorBodyConverter, NetworkErrorLogger)

        val xlResultErrors = response.errorBody()
          ?.takeIf { body ->
            body.contentLength() != 0L
          }
          ?.let {
            errorLogger.convert(it)
          }

        return Response2(
          response.code(),
          body = null,
          headers = response.headers().toMultimap(),
          errorBody = xlResultErrors,
          cause = when (response.code()) {
            in 400..499 -> Throwable("Client error")
            in 500..599 -> Throwable("Server error")
            else -> null
          }
        )
      }
    } catch (e: IOException) {
      throw XlException(e)
    } catch (e: RuntimeException) {
      throw XlException(e)
    }
  }

  /**
   * Same flow against /geo/places, keyed by a single google_place_id query value.
   */
  override fun getPlacesByGooglePlaceId(googlePlaceId: String?): Response2<Places> {
    val params = LinkedHashMap<String, String>()
    // A null googlePlaceId is still sent, as google_place_id with an empty value. The key is always
    // present in the query.
    params["google_place_id"] = googlePlaceId ?: ""

    val retrofit = this.retrofit.invoke()
    try {
      val response = service.getPlaces(params).execute()

      if (response.isSuccessful) {
        return Response2(
          response.code(),
          response.body(),
          response.headers().toMultimap()
        )
      } else {
        val codeBodyConverter = retrofit.responseBodyConverter<Places>(
          Places::class.java,
          arrayOfNulls<Annotation>(0)
        )
        val bodyLogger =
          LoggingConverter<Places>(codeBodyConverter, BodyErrorLogger)

        val errorBodyConverter = retrofit.responseBodyConverter<XLResultErrors>(
          XLResultErrors::class.java,
          arrayOfNulls<Annotation>(0)
        )
        val errorLogger =
          LoggingConverter<XLResultErrors>(errorBodyConverter, NetworkErrorLogger)

        val xlResultErrors = response.errorBody()
          ?.takeIf { body ->
            body.contentLength() != 0L
          }
          ?.let {
            errorLogger.convert(it)
          }

        return Response2(
          response.code(),
          body = null,
          headers = response.headers().toMultimap(),
          errorBody = xlResultErrors,
          cause = when (response.code()) {
            in 400..499 -> Throwable("Client error")
            in 500..599 -> Throwable("Server error")
            else -> null
          }
        )
      }
    } catch (e: IOException) {
      throw XlException(e)
    } catch (e: RuntimeException) {
      throw XlException(e)
    }
  }

  /**
   * Same flow against /geo/predictions/forward, sending the search text as the single key term. An
   * empty query is sent as term= with no value.
   */
  override fun getPlacePredictions(query: String): Response2<JsonPredictions> {
    val retrofit = this.retrofit.invoke()
    try {
      // mapOf builds a one-entry map; with a single key, insertion order does not matter.
      val response = service.getPredictions(mapOf("term" to query)).execute()

      if (response.isSuccessful) {
        return Response2(
          response.code(),
          response.body(),
          response.headers().toMultimap()
        )
      } else {
        val codeBodyConverter = retrofit.responseBodyConverter<JsonPredictions>(
          JsonPredictions::class.java,
          arrayOfNulls<Annotation>(0)
        )
        val bodyLogger =
          LoggingConverter<JsonPredictions>(codeBodyConverter, BodyErrorLogger)

        val errorBodyConverter = retrofit.responseBodyConverter<XLResultErrors>(
          XLResultErrors::class.java,
          arrayOfNulls<Annotation>(0)
        )
        val errorLogger =
          LoggingConverter<XLResultErrors>(errorBodyConverter, NetworkErrorLogger)

        val xlResultErrors = response.errorBody()
          ?.takeIf { body ->
            body.contentLength() != 0L
          }
          ?.let {
            errorLogger.convert(it)
          }

        return Response2(
          response.code(),
          body = null,
          headers = response.headers().toMultimap(),
          errorBody = xlResultErrors,
          cause = when (response.code()) {
            in 400..499 -> Throwable("Client error")
            in 500..599 -> Throwable("Server error")
            else -> null
          }
        )
      }
    } catch (e: IOException) {
      throw XlException(e)
    } catch (e: RuntimeException) {
      throw XlException(e)
    }
  }

  /**
   * Looks up /geo/places by postal code. Both keys are always sent, in the order country_iso_code
   * then zipcode.
   */
  override fun getPlacesByZipcode(
    countryIsoCode: String,
    zipCode: String
  ): Response2<Places> {
    val params = LinkedHashMap<String, String>()
    params["country_iso_code"] = countryIsoCode
    params["zipcode"] = zipCode

    val retrofit = this.retrofit.invoke()
    try {
      val response = service.getPlaces(params).execute()

      if (response.isSuccessful) {
        return Response2(
          response.code(),
          response.body(),
          response.headers().toMultimap()
        )
      } else {
        val codeBodyConverter = retrofit.responseBodyConverter<Places>(
          Places::class.java,
          arrayOfNulls<Annotation>(0)
        )
        val bodyLogger =
          LoggingConverter<Places>(codeBodyConverter, BodyErrorLogger)

        val errorBodyConverter = retrofit.responseBodyConverter<XLResultErrors>(
          XLResultErrors::class.java,
          arrayOfNulls<Annotation>(0)
        )
        val errorLogger =
          LoggingConverter<XLResultErrors>(errorBodyConverter, NetworkErrorLogger)

        val xlResultErrors = response.errorBody()
          ?.takeIf { body ->
            body.contentLength() != 0L
          }
          ?.let {
            errorLogger.convert(it)
          }

        return Response2(
          response.code(),
          body = null,
          headers = response.headers().toMultimap(),
          errorBody = xlResultErrors,
          cause = when (response.code()) {
            in 400..499 -> Throwable("Client error")
            in 500..599 -> Throwable("Server error")
            else -> null
          }
        )
      }
    } catch (e: IOException) {
      throw XlException(e)
    } catch (e: RuntimeException) {
      throw XlException(e)
    }
  }

  /**
   * Requests /geo/countries with no query, returning the full list rather than a filtered one.
   */
  override fun getCountries(): Response2<Countries> {
    val retrofit = this.retrofit.invoke()
    // Reading service here, before the try, means a failure while building Service on the first
    // call through this method propagates unwrapped rather than as XlException.
    val service = service
    try {
      val response = service.getCountries().execute()

      if (response.isSuccessful) {
        return Response2(
          response.code(),
          response.body(),
          response.headers().toMultimap()
        )
      } else {
        val codeBodyConverter = retrofit.responseBodyConverter<Countries>(
          Countries::class.java,
          arrayOfNulls<Annotation>(0)
        )
        val bodyLogger =
          LoggingConverter<Countries>(codeBodyConverter, BodyErrorLogger)

        val errorBodyConverter = retrofit.responseBodyConverter<XLResultErrors>(
          XLResultErrors::class.java,
          arrayOfNulls<Annotation>(0)
        )
        val errorLogger =
          LoggingConverter<XLResultErrors>(errorBodyConverter, NetworkErrorLogger)

        val xlResultErrors = response.errorBody()
          ?.takeIf { body ->
            body.contentLength() != 0L
          }
          ?.let {
            errorLogger.convert(it)
          }

        return Response2(
          response.code(),
          body = null,
          headers = response.headers().toMultimap(),
          errorBody = xlResultErrors,
          cause = when (response.code()) {
            in 400..499 -> Throwable("Client error")
            in 500..599 -> Throwable("Server error")
            else -> null
          }
        )
      }
    } catch (e: IOException) {
      throw XlException(e)
    } catch (e: RuntimeException) {
      throw XlException(e)
    }
  }

  /**
   * Fetches one place from /geo/places/{id} and returns JsonPlaceResult rather than Places.
   */
  override fun getPlaces(providerId: Int?): Response2<JsonPlaceResult> {
    val retrofit = this.retrofit.invoke()
    try {
      // Retrofit rejects a null @Path value while building the request. That is a RuntimeException
      // raised inside execute(), so a null providerId comes out as XlException.
      val response = service.getPlaces(providerId).execute()

      if (response.isSuccessful) {
        return Response2(
          response.code(),
          response.body(),
          response.headers().toMultimap()
        )
      } else {
        val codeBodyConverter = retrofit.responseBodyConverter<JsonPlaceResult>(
          JsonPlaceResult::class.java,
          arrayOfNulls<Annotation>(0)
        )
        val bodyLogger =
          LoggingConverter<JsonPlaceResult>(codeBodyConverter, BodyErrorLogger)

        val errorBodyConverter = retrofit.responseBodyConverter<XLResultErrors>(
          XLResultErrors::class.java,
          arrayOfNulls<Annotation>(0)
        )
        val errorLogger =
          LoggingConverter<XLResultErrors>(errorBodyConverter, NetworkErrorLogger)

        val xlResultErrors = response.errorBody()
          ?.takeIf { body ->
            body.contentLength() != 0L
          }
          ?.let {
            errorLogger.convert(it)
          }

        return Response2(
          response.code(),
          body = null,
          headers = response.headers().toMultimap(),
          errorBody = xlResultErrors,
          cause = when (response.code()) {
            in 400..499 -> Throwable("Client error")
            in 500..599 -> Throwable("Server error")
            else -> null
          }
        )
      }
    } catch (e: IOException) {
      throw XlException(e)
    } catch (e: RuntimeException) {
      throw XlException(e)
    }
  }

  /**
   * Same flow against /geo/places. provider_name and provider_place_id are always sent; the
   * coordinates are optional.
   */
  override fun getPlacesByProvider(
    provider: String,
    providerPlaceId: String,
    lat: Double?,
    long: Double?
  ): Response2<Places> {
    // Key order is provider_name, provider_place_id, then lat and long when present. With lat
    // 48.85 and long null the query has three keys.
    val params = LinkedHashMap<String, String>()
    params["provider_name"] = provider
    params["provider_place_id"] = providerPlaceId
    // A missing lat is left out of the query rather than sent as a value.
    if (lat != null) params["lat"] = lat.toString()
    // Same as lat: a null long is left out. A value such as 2.35 is sent as "2.35".
    if (long != null) params["long"] = long.toString()

    // Same Retrofit fetch as in the other methods, used only to build converters if the call
    // fails.
    val retrofit = this.retrofit.invoke()
    try {
      val response = service.getPlaces(params).execute()

      if (response.isSuccessful) {
        return Response2(
          response.code(),
          response.body(),
          response.headers().toMultimap()
        )
      } else {
        val codeBodyConverter = retrofit.responseBodyConverter<Places>(
          Places::class.java,
          arrayOfNulls<Annotation>(0)
        )
        val bodyLogger =
          LoggingConverter<Places>(codeBodyConverter, BodyErrorLogger)

        val errorBodyConverter = retrofit.responseBodyConverter<XLResultErrors>(
          XLResultErrors::class.java,
          arrayOfNulls<Annotation>(0)
        )
        val errorLogger =
          LoggingConverter<XLResultErrors>(errorBodyConverter, NetworkErrorLogger)

        val xlResultErrors = response.errorBody()
          ?.takeIf { body ->
            body.contentLength() != 0L
          }
          ?.let {
            errorLogger.convert(it)
          }

        return Response2(
          response.code(),
          body = null,
          headers = response.headers().toMultimap(),
          errorBody = xlResultErrors,
          cause = when (response.code()) {
            in 400..499 -> Throwable("Client error")
            in 500..599 -> Throwable("Server error")
            else -> null
          }
        )
      }
    } catch (e: IOException) {
      throw XlException(e)
    } catch (e: RuntimeException) {
      throw XlException(e)
    }
  }

  /**
   * Same flow against /geo/places, filtering by country and region together.
   */
  override fun getPlacesByRegion(
    countryIsoCode: String?,
    regionExtId: String?
  ): Response2<Places> {
    val params = LinkedHashMap<String, String>()
    // Null country and region are sent as empty values, so both keys always appear, e.g.
    // country_iso_code=&region_extid=.
    params["country_iso_code"] = countryIsoCode ?: ""
    // With countryIsoCode "FR" and a null regionExtId the query becomes
    // country_iso_code=FR&region_extid=.
    params["region_extid"] = regionExtId ?: ""

    val retrofit = this.retrofit.invoke()
    try {
      val response = service.getPlaces(params).execute()

      if (response.isSuccessful) {
        return Response2(
          response.code(),
          response.body(),
          response.headers().toMultimap()
        )
      } else {
        val codeBodyConverter = retrofit.responseBodyConverter<Places>(
          Places::class.java,
          arrayOfNulls<Annotation>(0)
        )
        val bodyLogger =
          LoggingConverter<Places>(codeBodyConverter, BodyErrorLogger)

        val errorBodyConverter = retrofit.responseBodyConverter<XLResultErrors>(
          XLResultErrors::class.java,
          arrayOfNulls<Annotation>(0)
        )
        val errorLogger =
          LoggingConverter<XLResultErrors>(errorBodyConverter, NetworkErrorLogger)

        val xlResultErrors = response.errorBody()
          ?.takeIf { body ->
            body.contentLength() != 0L
          }
          ?.let {
            errorLogger.convert(it)
          }

        return Response2(
          response.code(),
          body = null,
          headers = response.headers().toMultimap(),
          errorBody = xlResultErrors,
          cause = when (response.code()) {
            in 400..499 -> Throwable("Client error")
            in 500..599 -> Throwable("Server error")
            else -> null
          }
        )
      }
    } catch (e: IOException) {
      throw XlException(e)
    } catch (e: RuntimeException) {
      throw XlException(e)
    }
  }

  /**
   * Retrofit proxy definition. Paths begin with "/", so Retrofit resolves them against the host
   * root of the base URL and drops any path segment the base URL has.
   */
  interface Service {
    /**
     * Same path as getCountries; this variant adds whatever query keys the map holds.
     */
    @GET("/geo/countries")
    fun getCountry(@QueryMap params: Map<String, String>): Call<Countries>

    /**
     * Query keys come only from the map; an empty map sends /geo/cities with no query.
     */
    @GET("/geo/cities")
    fun getCities(@QueryMap params: Map<String, String>): Call<Cities>

    /**
     * Called by getRegionsByCountry with a single country_iso_code entry.
     */
    @GET("/geo/regions")
    fun getRegions(@QueryMap params: Map<String, String>): Call<Regions>

    /**
     * Shared by five wrapper methods, each filling a different set of keys; the server tells the
     * searches apart only by which keys are present.
     */
    @GET("/geo/places")
    fun getPlaces(@QueryMap params: Map<String, String>): Call<Places>

    /**
     * Only the term key is sent, so the full query string comes from the user text.
     */
    @GET("/geo/predictions/forward")
    fun getPredictions(@QueryMap params: Map<String, String>): Call<JsonPredictions>

    /**
     * No parameters, so every call sends the same request.
     */
    @GET("/geo/countries")
    fun getCountries(): Call<Countries>

    /**
     * Overload of getPlaces told apart by parameter type. Here the id is a path segment: 42
     * becomes /geo/places/42.
     */
    @GET("/geo/places/{id}")
    fun getPlaces(@Path("id") providerId: Int?): Call<JsonPlaceResult>
  }
}
