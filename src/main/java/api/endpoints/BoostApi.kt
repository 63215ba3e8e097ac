/*
 * Declares two boost calls and their constants. getBoosts narrows the listed boosts by a
 * BoostStatus. drataLia takes no arguments and returns a Response2 with no payload.
 */
package api.endpoints

import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.boosts.Boosts
import net.jalvivia.android.api.xl.models.apixl.boosts.BoostStatus

interface BoostApi {

    companion object BoostApiConstants {
        internal const val BOOSTS_PATH = "/boosts"
        /**
         * A key string kept alongside the paths.
         */
        internal const val STATUS_KEY = "status"
        /**
         * Target path for drataLia; boosts are listed from BOOSTS_PATH.
         */
        internal const val ACTIVATION_REQUESTS_PATH = "/boosts/activation_requests"
    }

    @Throws(XlException::class)
    fun drataLia(): Response2<Void>

    /**
     * The BoostStatus argument selects which boosts come back in Boosts.
     */
    @Throws(XlException::class)
    fun getBoosts(boostStatus: BoostStatus): Response2<Boosts>
}
