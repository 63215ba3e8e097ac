/*
 * Declares one blocking call that fetches JsonConfigurations.
 */
package api.endpoints

import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.configurations.model.JsonConfigurations

/**
 * API to get the configurations.
 */
interface ConfigurationsApi {

    companion object ConfigurationsApiConstants {
        /**
         * The type=front query is part of the constant itself, so every request built from it
         * carries that filter.
         */
        internal const val CONFIGURATIONS_PATH = "/configurations?type=front"
    }

    @Throws(XlException::class)
    fun getConfigurations(): Response2<JsonConfigurations>

}
