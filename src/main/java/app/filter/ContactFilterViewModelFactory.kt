/*
 * Builds ContactFilterViewModel for a ViewModelProvider by wiring concrete collaborators around
 * the injected services. Each create call makes new repository, parser and formatter instances.
 * The load and save repositories share the same contactFilterService and membersService.
 */
package app.filter

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import gender.GenderParserImpl
import gender.ResourcesGenderedResources
import app.coroutines.DispatcherProvider
import brand.BrandResources
import remoteconfig.RemoteConfigProvider
import app.contact.filter2.ContactFilterPutRepository as PutFilterCallbackImpl
import api.endpoints.ContactFilterApi
import api.endpoints.RefListApi
import referential.parse.ReferentialItemAgeParser
import referential.parse.ReferentialItemParserImpl
import net.jalvivia.android.api.xl.services.MembersService
import app.lists.StringListProvider
import contact.filter.ContactFilterFormatterImpl
import app.contactfilter.ContactFilterRepositoryImpl
import eligibility.EligibilityChecker

internal class ContactFilterViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val remoteConfig: RemoteConfigProvider,
    private val membersService: MembersService,
    private val eligibilityChecker: EligibilityChecker,
    private val contactFilterService: ContactFilterApi,
    private val referentialListsService: RefListApi,
    private val contactFilterFactory: StringListProvider,
    private val brandResources: BrandResources,
    private val resources: Resources
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast holds because the only branch that returns matches modelClass exactly.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (modelClass) {
            // Matched by Class equality, so a subclass of ContactFilterViewModel falls to the else
            // branch.
            ContactFilterViewModel::class.java -> {
                createContactFilterViewModel() as T
            }
            else -> {
                // Any other requested class fails at creation time with IllegalArgumentException.
                throw IllegalArgumentException("Cannot build view model: $modelClass")
            }
        }

    private fun createContactFilterViewModel(): ContactFilterViewModel {
        // The coroutine context used for loading and saving is the one returned by
        // defaultDispatcher().
        return ContactFilterViewModel(
            ioContext = executorFactory.defaultDispatcher(),
            getRepository = ContactFilterRepositoryImpl(
                remoteConfig = remoteConfig,
                contactFilterService = contactFilterService,
                membersService = membersService,
                referentialListsService = referentialListsService,
                referentialItemParser = ReferentialItemParserImpl(),
                referentialItemAgeParser = ReferentialItemAgeParser(brandResources),
                eligibilityChecker = eligibilityChecker,
                genderParser = GenderParserImpl(),
                contactFiltersFactory = contactFilterFactory
            ),
            putRepository = PutFilterCallbackImpl(
                contactFilterService = contactFilterService,
                membersService = membersService
            ),
            formatter = ContactFilterFormatterImpl(
                resources = resources,
                genderTextFormatter = ResourcesGenderedResources(resources)
            )
        )
    }
}
