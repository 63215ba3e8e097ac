/*
 * Produces a payment URL for a rate card category and publishes it as an OfferResult through
 * LiveData. Each call first checks the prefetch repository. On a miss or a forced refresh, it
 * builds a request body from the customer context, the last location and the display locale, then
 * posts it through PaymentService. A successful URL is stored back in the same repository, so
 * later calls for that category reuse it. FACTORY takes every dependency from ArrowPay.component.
 */
package net.jalvivia.android.payment.lib.paywall.offer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.payment2.ArrowPay
import arrow.model.CustomerContextHolder
import paywall.viewmodel.LastLocationProvider
import payment.prefetch.PrefetchRepository
import coroutines2.launchAsync
import logging.Logger
import kotlinx.coroutines.Dispatchers
import java.net.ProtocolException

internal class GeneratePaymentUrlViewModel(
    private val paymentService: PaymentService,
    private val paymentUrlMapper: GenerateUrlMapper,
    private val customerContextRepository: CustomerContextHolder,
    private val locationRepository: LastLocationProvider,
    private val displayLocale: String,
    private val prefetchRepository: PrefetchRepository,
) : ViewModel() {
    /**
     * Callers observe result, which is the same instance as this one; generatePaymentUrl hands
     * postValue to launchAsync, and postValue may be called from the IO dispatcher.
     */
    private val mutableResult: MutableLiveData<OfferResult> = MutableLiveData()
    val result: MutableLiveData<OfferResult> = mutableResult

    companion object {

        /**
         * Six hours in milliseconds: 6 * 60 * 60 * 1000 = 21,600,000.
         */
        private const val CACHE_DURATION_MS = 6 * 60 * 60 * 1000

        val FACTORY: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // Only this exact class is built, and any other class gets the
                // IllegalArgumentException below; that equality check is what makes the unchecked
                // cast to T hold.
                if (modelClass == GeneratePaymentUrlViewModel::class.java) {

                    val paymentService = ArrowPay.component.paymentService
                    val paymentUrlMapper = ArrowPay.component.paymentUrlMapper
                    val customerContextHolder = ArrowPay.component.customerContextHolder
                    val lastLocationProvider = ArrowPay.component.lastLocationProvider
                    val displayLocale = ArrowPay.component.config.displayLocale
                    val pledgeCache = ArrowPay.component.prefetchRepository
                    @Suppress("UNCHECKED_CAST")
                    return GeneratePaymentUrlViewModel(
                        paymentService = paymentService,
                        paymentUrlMapper = paymentUrlMapper,
                        customerContextRepository = customerContextHolder,
                        locationRepository = lastLocationProvider,
                        displayLocale = displayLocale,
                        prefetchRepository = pledgeCache
                    ) as T
                } else {
                    throw IllegalArgumentException("cannot build $modelClass")
                }
            }


        }
    }


    /**
     * @param tracking A Map of attributes that describe a user's usage of the App
     * */
    fun generatePaymentUrl(
        rateCardCategory: String,
        tracking: Map<String, String>? = null,
        forceRefresh: Boolean = false,
    ) = launchAsync(
        origin = this,
        context = Dispatchers.IO,
        result = mutableResult::postValue,
    ) {
        // A cached entry is used only when forceRefresh is false. With forceRefresh true, the
        // network path runs even if a URL is cached, and on success its URL replaces the cached
        // one.
        val urlPrefetched = prefetchRepository.findCached(rateCardCategory)
        if (urlPrefetched != null && !forceRefresh) {

            Logger.debug("generatePaymentUrl() - using prefetched Url : ${urlPrefetched.url}")

            return@launchAsync paymentUrlMapper.mapPrefetched(urlPrefetched)

        } else {

            // Context and location are read again for every network request rather than kept in
            // fields, so each body carries their values at call time.
            val customerContext = customerContextRepository.getContext()
            val lastLocation = locationRepository.getLastLocation()
            val paymentUrlBody = paymentUrlMapper.createBody(
                rateCardCategory,
                displayLocale,
                tracking,
                customerContext,
                lastLocation
            )

            try {

                val paymentUrlCall = paymentService.generateUrl(paymentUrlBody)

                val response = paymentUrlCall.body()

                // A non-2xx status and a null body both give the generic Error; Retrofit returns
                // such responses instead of throwing.
                if (paymentUrlCall.isSuccessful && response != null) {

                    // Caching happens before mapping, so if mapResponse throws, the URL stays
                    // cached while the catch below reports Error.
                    saveUrl(rateCardCategory, response.url)

                    paymentUrlMapper.mapResponse(response)

                } else {

                    OfferResult.Error
                }
            } catch (e: ProtocolException) {
                Logger.error(e)
                OfferResult.AuthenticationError

            } catch (e: Exception) {
                Logger.error(e)
                OfferResult.Error
            }
        }
    }

    /**
     * Stores the URL under its category, then logs how many entries the repository snapshot holds
     * afterwards.
     */
    private fun saveUrl(rateCardCategory: String, url: String) {
        prefetchRepository.cacheUrl(rateCardCategory, url)

        Logger.info("saveUrl() - Prefetched url size : ${prefetchRepository.snapshot().size}")
    }

}
