/*
 * Parses and writes the configuration payload as a JsonConfigurations object using Moshi's
 * streaming JsonReader and JsonWriter. The options table, the when branches in fromJson and the
 * order of writes in toJson all share one index order across 26 keys. fromJson gathers values into
 * locals and clears one bit of mask0 per key it sees. When every key appeared, it calls the plain
 * constructor. Otherwise it calls a reflected default-argument constructor, cached in
 * constructorRef, so the class's own defaults fill the missing properties.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonConfigurationsJsonAdapter(moshi: Moshi) : JsonAdapter<JsonConfigurations>() {
    /**
     * The position of each name here is the index that selectName returns and that fromJson
     * switches on, so reordering or inserting a name must be matched in the when branches and in
     * the mask bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("upload_max_filesize",
        "default_locale", "brand", "brand_formatted", "is_senior", "vertical_brand_name",
        "upload_photo", "audio_prompts", "feature_flipping", "algolia", "versions", "urls",
        "defaults", "social_events", "advertising", "background_monitoring",
        "incognito_display_count", "so_on_site", "captcha", "affiny", "regform_legals",
        "newdeal_configuration", "search", "termination_form", "regform", "support_email")

    /**
     * This nullable Int adapter also reads and writes incognito_display_count.
     */
    private val uploadMaxFilesizeAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "uploadMaxFilesize")

    /**
     * Shared by the six plain string keys: default_locale, brand, brand_formatted,
     * vertical_brand_name, termination_form and support_email.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "default_locale")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_senior")

    /**
     * Shared by upload_photo, versions and urls; fromJson rejects an explicit JSON null for any of
     * these three.
     */
    private val stringMapAdapter: JsonAdapter<Map<String, String?>> = moshi.adapter(
        Types.newParameterizedType(MutableMap::class.java, String::class.java,
            String::class.java), emptySet(), "jsonUploadPhoto")

    private val audioPromptsAdapter: JsonAdapter<JsonAudioPrompts?> =
        moshi.adapter(JsonAudioPrompts::class.java, emptySet(), "audio_prompts")

    /**
     * Reads feature_flipping; fromJson rejects an explicit JSON null for this key too.
     */
    private val booleanMapAdapter: JsonAdapter<Map<String, Boolean?>> = moshi.adapter(
        Types.newParameterizedType(MutableMap::class.java, String::class.java,
            Boolean::class.javaObjectType), emptySet(), "jsonFeatureFlipping")

    private val algoliaAdapter: JsonAdapter<JsonAlgoliaConfiguration?> =
        moshi.adapter(JsonAlgoliaConfiguration::class.java, emptySet(), "jsonAlgoliaConfiguration")

    private val defaultsAdapter: JsonAdapter<JsonDefaults?> =
        moshi.adapter(JsonDefaults::class.java, emptySet(), "jsonDefaults")

    private val zalviZaAdapter: JsonAdapter<JsonSocialEventConfiguration?> =
        moshi.adapter(JsonSocialEventConfiguration::class.java, emptySet(),
            "jsonSocialEventConfiguration")

    private val adsAdapter: JsonAdapter<JsonAds?> = moshi.adapter(JsonAds::class.java, emptySet(),
        "jsonAds")

    private val backgroundMonitoringAdapter: JsonAdapter<JsonBackgroundMonitoring?> =
        moshi.adapter(JsonBackgroundMonitoring::class.java, emptySet(),
            "jsonBackgroundMonitoring")

    private val specialOffersAdapter: JsonAdapter<JsonSpecialOffersOnSite?> =
        moshi.adapter(JsonSpecialOffersOnSite::class.java, emptySet(),
            "jsonSpecialOffersOnSite")

    private val captchaAdapter: JsonAdapter<JsonCaptcha?> =
        moshi.adapter(JsonCaptcha::class.java, emptySet(), "jsonCaptcha")

    private val affinyAdapter: JsonAdapter<JsonAffiny?> =
        moshi.adapter(JsonAffiny::class.java, emptySet(), "jsonAffiny")

    private val regformLegalsAdapter: JsonAdapter<JsonRegformLegals?> =
        moshi.adapter(JsonRegformLegals::class.java, emptySet(), "jsonRegformLegals")

    private val newDealConfigurationAdapter: JsonAdapter<JsonNewDealConfiguration?> =
        moshi.adapter(JsonNewDealConfiguration::class.java, emptySet(),
            "jsonNewDealConfiguration")

    private val searchAdapter: JsonAdapter<JsonSearch?> =
        moshi.adapter(JsonSearch::class.java, emptySet(), "search")

    private val regFormAdapter: JsonAdapter<JsonRegForm?> =
        moshi.adapter(JsonRegForm::class.java, emptySet(), "jsonRegForm")

    // Synthetic constructor that applies default values for absent properties
    @Volatile
    private var constructorRef: Constructor<JsonConfigurations>? = null

    /**
     * Returns a fixed label, so logs and error messages name the target type instead of an object
     * hash.
     */
    override fun toString(): String {
        return GENERATED_NAME
    }

    /**
     * Reads one JSON object and builds JsonConfigurations from it; a missing key and a JSON null
     * both leave a local at null, and only mask0 tells the two apart.
     */
    override fun fromJson(reader: JsonReader): JsonConfigurations {
        var uploadMaxFilesize: Int? = null
        var defaultLocale: String? = null
        var brand: String? = null
        var brandFormatted: String? = null
        var senior: Boolean? = null
        var verticalBrandName: String? = null
        var uploadPhoto: Map<String, String?>? = null
        var audioPrompts: JsonAudioPrompts? = null
        var featureFlipping: Map<String, Boolean?>? = null
        var algoliaConfiguration: JsonAlgoliaConfiguration? = null
        var versions: Map<String, String?>? = null
        var urls: Map<String, String?>? = null
        var defaults: JsonDefaults? = null
        var zalviZa: JsonSocialEventConfiguration? = null
        var ads: JsonAds? = null
        var backgroundMonitoring: JsonBackgroundMonitoring? = null
        var incognitoDisplayCount: Int? = null
        var specialOffersOnSite: JsonSpecialOffersOnSite? = null
        var captcha: JsonCaptcha? = null
        var affiny: JsonAffiny? = null
        var regformLegals: JsonRegformLegals? = null
        var newDealConfiguration: JsonNewDealConfiguration? = null
        var search: JsonSearch? = null
        var terminationForm: String? = null
        var regform: JsonRegForm? = null
        var supportEmail: String? = null
        // Each bit still set marks a property absent from the JSON
        var mask0 = -1

        // beginObject throws if the next token is not an object, so a top-level array or scalar
        // fails here before any key is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed; a
            // repeated key runs its branch again, so the last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    uploadMaxFilesize = uploadMaxFilesizeAdapter.fromJson(reader)
                    // Clears bit 0, the bit whose index matches this key's position; for example
                    // "brand" at index 2 clears bit 2 with 0xfffffffb. The literals exceed Int
                    // range, so toInt is needed to keep the low 32 bits.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    defaultLocale = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    brand = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    brandFormatted = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    senior = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    verticalBrandName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // An explicit null fails the whole parse with Util.unexpectedNull, because the
                    // constructor takes these maps as non-null; an absent key is allowed and falls
                    // to the default path.
                    uploadPhoto = stringMapAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("jsonUploadPhoto", "upload_photo", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    audioPrompts = audioPromptsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    featureFlipping = booleanMapAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("jsonFeatureFlipping", "feature_flipping",
                            reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    algoliaConfiguration = algoliaAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    versions = stringMapAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("jsonVersions", "versions", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    urls = stringMapAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("jsonUrls", "urls", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    defaults = defaultsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    zalviZa = zalviZaAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    ads = adsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    backgroundMonitoring = backgroundMonitoringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    // Reuses the nullable Int adapter declared for upload_max_filesize.
                    incognitoDisplayCount = uploadMaxFilesizeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    specialOffersOnSite = specialOffersAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    captcha = captchaAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    affiny = affinyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    regformLegals = regformLegalsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    newDealConfiguration = newDealConfigurationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    search = searchAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    terminationForm = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    regform = regFormAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    supportEmail = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; the object must end here or endObject throws.
        reader.endObject()

        // 0xfc000000 has only bits 26 to 31 set, and no branch clears those bits, so this equality
        // holds only when all 26 keys were seen. The non-null casts hold because the four map
        // branches threw on null.
        if (mask0 == 0xfc000000.toInt()) {
            return JsonConfigurations(uploadMaxFilesize, defaultLocale, brand, brandFormatted,
                senior, verticalBrandName, uploadPhoto as Map<String, String>, audioPrompts,
                featureFlipping as Map<String, Boolean>, algoliaConfiguration,
                versions as Map<String, String>, urls as Map<String, String>, defaults,
                zalviZa, ads, backgroundMonitoring, incognitoDisplayCount,
                specialOffersOnSite, captcha, affiny, regformLegals, newDealConfiguration, search,
                terminationForm, regform, supportEmail)
        }

        // Looks up the constructor that takes every property plus an int mask and a marker, and
        // caches it. The field is volatile so other threads see the stored reference; concurrent
        // first calls may each run the lookup.
        val localConstructor: Constructor<JsonConfigurations> = this.constructorRef
            ?: JsonConfigurations::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, String::class.java, String::class.java,
                Boolean::class.javaObjectType, String::class.java, Map::class.java,
                JsonAudioPrompts::class.java, Map::class.java,
                JsonAlgoliaConfiguration::class.java, Map::class.java, Map::class.java,
                JsonDefaults::class.java, JsonSocialEventConfiguration::class.java,
                JsonAds::class.java, JsonBackgroundMonitoring::class.java,
                Int::class.javaObjectType, JsonSpecialOffersOnSite::class.java,
                JsonCaptcha::class.java, JsonAffiny::class.java, JsonRegformLegals::class.java,
                JsonNewDealConfiguration::class.java, JsonSearch::class.java,
                String::class.java, JsonRegForm::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }

        // Passes mask0 as the mask argument, and each bit still set makes the constructor use that
        // parameter's declared default. For example, JSON missing only "search" leaves bit 22 set,
        // so mask0 is 0xfc400000 and search gets its default. The trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(uploadMaxFilesize, defaultLocale, brand,
            brandFormatted, senior, verticalBrandName, uploadPhoto, audioPrompts,
            featureFlipping, algoliaConfiguration, versions, urls, defaults, zalviZa, ads,
            backgroundMonitoring, incognitoDisplayCount, specialOffersOnSite, captcha, affiny,
            regformLegals, newDealConfiguration, search, terminationForm, regform, supportEmail,
            mask0, null)
    }

    /**
     * Rejects a null value outright; callers writing nullable values need the nullSafe wrapper
     * named in the message.
     */
    override fun toJson(writer: JsonWriter, value: JsonConfigurations?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Writes all 26 keys in the same order as options, each through the adapter that fromJson
        // uses to read it, so a written object can be read back key for key.
        writer.name("upload_max_filesize")
        uploadMaxFilesizeAdapter.toJson(writer, value.uploadMaxFilesize)
        writer.name("default_locale")
        stringAdapter.toJson(writer, value.default_locale)
        writer.name("brand")
        stringAdapter.toJson(writer, value.brand)
        writer.name("brand_formatted")
        stringAdapter.toJson(writer, value.brand_formatted)
        writer.name("is_senior")
        booleanAdapter.toJson(writer, value.is_senior)
        writer.name("vertical_brand_name")
        stringAdapter.toJson(writer, value.verticalBrandName)
        writer.name("upload_photo")
        stringMapAdapter.toJson(writer, value.jsonUploadPhoto)
        writer.name("audio_prompts")
        audioPromptsAdapter.toJson(writer, value.audio_prompts)
        writer.name("feature_flipping")
        booleanMapAdapter.toJson(writer, value.jsonFeatureFlipping)
        writer.name("algolia")
        algoliaAdapter.toJson(writer, value.jsonAlgoliaConfiguration)
        writer.name("versions")
        stringMapAdapter.toJson(writer, value.jsonVersions)
        writer.name("urls")
        stringMapAdapter.toJson(writer, value.jsonUrls)
        writer.name("defaults")
        defaultsAdapter.toJson(writer, value.jsonDefaults)
        writer.name("social_events")
        zalviZaAdapter.toJson(writer, value.jsonSocialEventConfiguration)
        writer.name("advertising")
        adsAdapter.toJson(writer, value.jsonAds)
        writer.name("background_monitoring")
        backgroundMonitoringAdapter.toJson(writer, value.jsonBackgroundMonitoring)
        writer.name("incognito_display_count")
        uploadMaxFilesizeAdapter.toJson(writer, value.incognitoDisplayCount)
        writer.name("so_on_site")
        specialOffersAdapter.toJson(writer, value.jsonSpecialOffersOnSite)
        writer.name("captcha")
        captchaAdapter.toJson(writer, value.jsonCaptcha)
        writer.name("affiny")
        affinyAdapter.toJson(writer, value.jsonAffiny)
        writer.name("regform_legals")
        regformLegalsAdapter.toJson(writer, value.jsonRegformLegals)
        writer.name("newdeal_configuration")
        newDealConfigurationAdapter.toJson(writer, value.jsonNewDealConfiguration)
        writer.name("search")
        searchAdapter.toJson(writer, value.search)
        writer.name("termination_form")
        stringAdapter.toJson(writer, value.terminationForm)
        writer.name("regform")
        regFormAdapter.toJson(writer, value.jsonRegForm)
        writer.name("support_email")
        stringAdapter.toJson(writer, value.supportEmail)
        writer.endObject()
    }

    /**
     * Holds the label that toString returns.
     */
    companion object {
        private const val GENERATED_NAME = "GeneratedJsonAdapter(JsonConfigurations)"
    }
}
