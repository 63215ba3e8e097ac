package api.endpoints

import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.ResultMembers
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture

interface MembersApi {

    companion object MembersApiConstants {

        /**
         * Query key naming the picture formats wanted in the members response.
         */
        internal const val PICTURE_FORMAT_KEY = "with_format_picture"
        /**
         * Built once when the companion is first used, from the formats Picture.mediumXnFormats
         * returns then.
         */
        private val VENUS_URL = "/members/venus?$PICTURE_FORMAT_KEY=${Picture.mediumXnFormats}"

        /**
         * Exposes the private url; it has no other accessor.
         */
        fun getVenusUrl() = VENUS_URL

    }

    @Throws(XlException::class)
    fun getMembers(): Response2<ResultMembers>
}
