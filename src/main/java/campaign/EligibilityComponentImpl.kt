package campaign

import api.endpoints.AccountApi
import api.endpoints.AlternativeBillingApi
import api.endpoints.EligibilityService
import app.di.AppComponent
import eligibility.EligibilityChecker
import eligibility.EligibilityCheckerImpl
import net.jalvivia.android.app.network.webservices.NetworkComponents

/**
 * Builds the checker once, on first request, over the catalog, account and billing services.
 */
class EligibilityComponentImpl(
    private val apiComponent: NetworkComponents,
    private val appComponent: AppComponent,
) : EligibilityComponent {

    private val eligibilityCheckerValue: EligibilityChecker by lazy {
        val factory = apiComponent.factory()
        EligibilityCheckerImpl(
            factory.create(EligibilityService::class.java),
            factory.create(AccountApi::class.java),
            appComponent.clock(),
            factory.create(AlternativeBillingApi::class.java)
        )
    }

    override fun getEligibilityChecker(): EligibilityChecker = eligibilityCheckerValue
}
