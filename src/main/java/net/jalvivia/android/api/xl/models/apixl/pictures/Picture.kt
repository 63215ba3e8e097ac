/*
 * Models one picture record with its id, validity and main flags, creation time, and a map from
 * format names to links, and resolves links for named formats. Formats are PictureFormat objects
 * held in the companion. The index-aware ones derive numbered variant keys, so getters such as
 * getMediumXnLink try keys ending in _x3, _x2 and _x1 before the plain key. The JsonClass
 * annotation pairs the class with an adapter like PictureJsonAdapter, which maps the snake_case
 * JSON names.
 */
package net.jalvivia.android.api.xl.models.apixl.pictures

import java.time.OffsetDateTime

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Picture(
    var id: String = "picture-without-id",
    var type: String? = null,

    @Json(name = "is_valid")
    var isValid: Boolean = false,

    @Json(name = "creation_date")
    var creationDate: OffsetDateTime? = null,

    var links: Map<String, Link> = mapOf(),

    @Json(name = "is_main")
    var isMain: Boolean = false,

    @Json(name = "has_selfie_verification")
    val hasSelfieVerification: Boolean = false
) {

    /**
     * Maps a format to keys in links: format is the plain key, defaultFormat is the key the
     * single-link getters use, and getFormatFor gives the key for a numbered variant.
     */
    interface PictureFormat {
        val format: String
        val defaultFormat: String
        fun getFormatFor(index: Int): String
    }

    class XnFormat(
        override val format: String
    ) : PictureFormat {
        override val defaultFormat: String = format
        /**
         * Replaces every _xn in the name, so square_fp_small_xn with index 3 gives
         * square_fp_small_x3.
         */
        override fun getFormatFor(index: Int) = format.replace(
            "_xn", "_x$index"
        )
    }

    class DefaultFormat(
        override val format: String
    ): PictureFormat {
        override val defaultFormat = format
        /**
         * Ignores the index, so findLink on this format checks the same key on every pass.
         */
        override fun getFormatFor(index: Int) = format
    }

    fun getSquareFpSmallBlurredLink(): Link? {
        return links[squareFpSmallBlurred.defaultFormat]
    }

    fun getFullLink(): Link? {
        return links[full.defaultFormat]
    }

    fun getSquareFpMediumBlurredLink(): Link? {
        return links[squareFpMediumBlurred.defaultFormat]
    }

    fun getMediumXnLink(): Link? =
        findLink(SQUARE_FP_MEDIUM_XN, 3, 2, 1)

    fun getSmallXnLink(): Link? =
        findLink(SQUARE_FP_SMALL_XN, 3, 2, 1)

    fun getLargeXnLink(): Link? =
        findLink(THREE_FOUR_FP_LARGE_XN, 3, 2, 1)

    // Returns the first link found among the indexed variants, else the link of the plain format.
    fun findLink(format: PictureFormat, vararg indices: Int): Link? {
        // Indices are tried in the given order, and the getters pass 3, 2, 1, so the
        // highest-numbered variant present wins.
        for (index in indices) {
            val link = links[format.getFormatFor(index)]
            if (link != null) return link
        }
        return links[format.format]
    }

    companion object {
        val full: PictureFormat = DefaultFormat("full")
        val squareFpSmallBlurred: PictureFormat = DefaultFormat("square_fp_small_blurred")
        val squareFpMediumBlurred: PictureFormat = DefaultFormat("square_fp_medium_blurred")
        val SQUARE_FP_SMALL_XN: PictureFormat = XnFormat("square_fp_small_xn")
        val SQUARE_FP_MEDIUM_XN: PictureFormat = XnFormat("square_fp_medium_xn")
        val THREE_FOUR_FP_LARGE_XN: PictureFormat = XnFormat("three_four_fp_large_xn")

        /**
         * Joining a one-element list yields just that format name, here square_fp_small_xn.
         */
        val smallXnFormats = listOf(SQUARE_FP_SMALL_XN.defaultFormat).joinToString(",")
        val mediumXnFormats = listOf(SQUARE_FP_MEDIUM_XN.defaultFormat).joinToString(",")
        val largeXnFormats = listOf(THREE_FOUR_FP_LARGE_XN.defaultFormat).joinToString(",")
    }
}
