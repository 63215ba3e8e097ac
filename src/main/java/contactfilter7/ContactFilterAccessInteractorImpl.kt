/*
 * Reads the eligibility mode from the new_deal remote config namespace, fetches access for that
 * mode from the repository, and tells the presenter which screen to show. A
 * ContactFilterAccessException raised anywhere in that flow goes to showError instead.
 */
package contactfilter7

import net.jalvivia.android.contact.filter.access.repository.ContactFilterAccessException
import remoteconfig.RemoteConfigProvider

class ContactFilterAccessInteractorImpl(
    private val remoteConfig: RemoteConfigProvider,
    private val repository: ContactFilterAccessRepository,
    private val presenter: ContactFilterAccessPresenter
) : ContactFilterAccessInteractor {

    override fun execute() {
        try {
            val eligibility = remoteConfig.getNamespace("new_deal")
                .getString("contact_filter_eligibility_mode").let {
                    // Unknown or missing mode strings map to null, which leads to showUnavailable
                    // without calling the repository.
                    when (it) {
                        MODE_PASS -> ContactFilterEligibility.PASS
                        MODE_OPT_ZEN -> ContactFilterEligibility.OPTION_ZEN
                        else -> null
                    }
                }

            if (eligibility != null) {
                val access: ContactFilterAccess = repository.getAccess(eligibility)

                // Order matters: a user without access but eligible, for example hasAccess=false
                // and isEligible=true, sees access granted, while a user with access and
                // hasEnabled=true sees option enabled.
                when {
                    !access.hasAccess && access.isEligible -> presenter.showAccessGranted()
                    !access.hasAccess && !access.isEligible -> presenter.showUnavailable()
                    access.hasEnabled -> presenter.showOptionEnabled()
                    else -> presenter.showAccessGranted()
                }
            } else {
                presenter.showUnavailable()
            }
        } catch (exception: ContactFilterAccessException) {
            presenter.showError(exception)
        }
    }

    private companion object {
        const val MODE_PASS = "PASS"
        const val MODE_OPT_ZEN = "OPT_ZEN"
    }
}
