/*
 * Builds an AdvertisingConfiguration2 by fetching advertising data and passing its pressure block
 * to the injected configurationPlugin, which returns an AdvertisingConfiguration. The fetched JSON
 * supplies the display-ads flag and the segmentation map. The plugin result supplies the id, and
 * its maximum pressure fills both pressure arguments. Any missing value, and any XlException from
 * the service, becomes an AdvertisingException, so getConfiguration either returns a fully filled
 * object or throws.
 */
package advertising

import advertisingcore.AdvertisingConfiguration2
import api.endpoints.AdvertisingApi
import net.jalvivia.android.advertising.core.AdvertisingConfigurationRepository
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.advertising.JsonAdvertising
import net.jalvivia.android.api.xl.models.advertising.JsonAdvertisingPressure

/**
 * Advertising configuration repository backed by the advertising service.
 */
class AdvertisingConfigurationRepositoryImpl(
    private val advertisingService: AdvertisingApi,
    private val configurationPlugin: (JsonAdvertisingPressure) -> AdvertisingConfiguration
) : AdvertisingConfigurationRepository{

    @Throws(AdvertisingConfigurationRepository.AdvertisingException::class)
    override fun getConfiguration(): AdvertisingConfiguration2 {
        val advertising = fetchAdvertising()
        val pressure = extractPressure(advertising)
        // The plugin sees only the pressure block, not the rest of the advertising response.
        val configuration = configurationPlugin.invoke(pressure)

        // Both pressure arguments come from getMaxPressure, so getPressure is never read here.
        return AdvertisingConfiguration2(
            requireConfigurationId(configuration),
            requireDisplayAds(advertising),
            requireSegmentation(advertising),
            requirePressure(configuration),
            requirePressure(configuration)
        )
    }

    @Throws(AdvertisingConfigurationRepository.AdvertisingException::class)
    private fun fetchAdvertising(): JsonAdvertising {
        return try {
            // A response without a body is treated as a failure, just like a thrown XlException.
            advertisingService.getAdvertising().body
                ?: throw AdvertisingConfigurationRepository.AdvertisingException("advertising is null")
        } catch (xlException: XlException) {
            // Wraps the service error so callers only have to handle AdvertisingException.
            throw AdvertisingConfigurationRepository.AdvertisingException(xlException)
        }
    }

    @Throws(AdvertisingConfigurationRepository.AdvertisingException::class)
    private fun extractPressure(advertising: JsonAdvertising): JsonAdvertisingPressure {
        // Configuration and pressure are checked separately so the message names the level that
        // was null.
        val configuration = advertising.configuration
            ?: throw AdvertisingConfigurationRepository.AdvertisingException("advertising configuration is null")
        return configuration.pressure
            ?: throw AdvertisingConfigurationRepository.AdvertisingException("pressure is null")
    }


    companion object {

        @Throws(AdvertisingConfigurationRepository.AdvertisingException::class)
        private fun requireConfigurationId(configuration: AdvertisingConfiguration): String {
            return configuration.id()
                ?: throw AdvertisingConfigurationRepository.AdvertisingException("configuration id are null")
        }

        @Throws(AdvertisingConfigurationRepository.AdvertisingException::class)
        private fun requirePressure(configuration: AdvertisingConfiguration): Int {
            // Reads the maximum pressure. With PressureConfiguration it equals getPressure, and
            // with NoConfiguration it is null, so the check throws.
            return configuration.getMaxPressure()
                ?: throw AdvertisingConfigurationRepository.AdvertisingException("configuration pressure are null")
        }

        @Throws(AdvertisingConfigurationRepository.AdvertisingException::class)
        private fun requireSegmentation(advertising: JsonAdvertising): Map<String, Any> {
            return advertising.segmentation
                ?: throw AdvertisingConfigurationRepository.AdvertisingException("advertising segmentation is null")
        }

        @Throws(AdvertisingConfigurationRepository.AdvertisingException::class)
        private fun requireDisplayAds(advertising: JsonAdvertising): Boolean {
            // Reads the configuration again instead of reusing extractPressure's result, so this
            // repeats that null check with the same message.
            val configuration = advertising.configuration
                ?: throw AdvertisingConfigurationRepository.AdvertisingException("advertising configuration is null")
            return configuration.displayAds
                ?: throw AdvertisingConfigurationRepository.AdvertisingException("isDisplayAds is null")
        }
    }
}
