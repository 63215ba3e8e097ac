/*
 * Assembles one EditProfileInteractor when constructed. Its repository is built from the members
 * service, the referential lists service and their parsers. Its presenter is built from
 * formatters, and the presenter's output is posted into a private MutableLiveData. Callers read
 * results through getLiveData, which is a read-only view of that same object, and start loading
 * through interactor.
 */
package app.di

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.endpoints.RefListApi
import app.audio.prompt.ElneTorFormatterImpl
import app.brand.BrandResources
import app.editprofile.EditProfilePresenter
import app.editprofile.EditProfileResult
import app.format.ProfilePhotoFormatterImpl
import app.format.ProfileDealBreakerFormatterImpl
import app.format.ProfileRefListFormatterImpl
import app.format.ProfileRefListH2LFormatterImpl
import app.format.SearchRefListFormatterImpl
import app.format.ThematicAnnouncesFormatterImpl
import app.format.BrameDorFormatterImpl
import app.parse.profileref.EditProfileRefListParserImpl
import app.parse.profileref.ProfilePhotoParserImpl
import app.parse.profileref.ThematicAnnouncesParserImpl
import app.parse.profileref.BrameDorParserImpl
import app.reflist.AttributeIdLookupImpl
import app.repository.EditProfileRepositoryImpl
import audio.prompt.ElneTorParserImpl
import net.jalvivia.android.api.xl.services.MembersService
import profile.criteria.GarteVexAnswersFactory
import profile.criteria.ProfileAnswersFactory
import profile.criteria.SearchAnswersFactory
import profile.edit.EditProfileAction
import profile.edit.EditProfileInteractor
import referential.parse.ReferentialItemAgeParser
import referential.parse.ReferentialItemParserImpl
import remoteconfig.RemoteConfigProvider

class ProfileInteractorFactory(
    private val membersService: MembersService,
    private val resources: Resources,
    private val remoteConfig: RemoteConfigProvider,
    private val referentialListsService: RefListApi,
    private val garteVexAnswersFactory: GarteVexAnswersFactory,
    private val profileAnswersFactory: ProfileAnswersFactory,
    private val searchAnswersFactory: SearchAnswersFactory,
    private val brandResources: BrandResources
) {
    private val liveData = MutableLiveData<EditProfileResult>()
    private val liveDataView: LiveData<EditProfileResult> = liveData
    /**
     * Property initializers run in declaration order, so liveData must stay above this line,
     * because createInteractor binds liveData::postValue and would capture an unset field if the
     * order were swapped.
     */
    val interactor = createInteractor()

    fun getLiveData() = liveDataView

    private fun createInteractor(): EditProfileAction {
        val repository = createRepository()
        // postValue may be called from any thread and delivers on the main thread; if several
        // results are posted before delivery, observers see only the last one.
        val presenter = EditProfilePresenter(
            liveData::postValue,
            ProfilePhotoFormatterImpl(),
            BrameDorFormatterImpl(), ThematicAnnouncesFormatterImpl(resources),
            ProfileDealBreakerFormatterImpl(
                createLookupImpl(),
                resources,
                garteVexAnswersFactory
            ),
            ProfileRefListH2LFormatterImpl(resources),
            ProfileRefListFormatterImpl(resources, profileAnswersFactory),
            SearchRefListFormatterImpl(searchAnswersFactory),
            ElneTorFormatterImpl(resources),
            profileAnswersFactory
        )

        return EditProfileInteractor(
            presenter,
            repository
        )
    }

    /**
     * remoteConfig is shared by the thematic announces, ElneTor and BrameDor parsers; each other
     * parser is a fresh instance used only by this repository.
     */
    private fun createRepository() =
        EditProfileRepositoryImpl(
            membersService,
            ProfilePhotoParserImpl(),
            ThematicAnnouncesParserImpl(
                remoteConfig
            ),
            referentialListsService,
            ReferentialItemParserImpl(),
            ReferentialItemAgeParser(brandResources),
            EditProfileRefListParserImpl(),
            ElneTorParserImpl(
                remoteConfig
            ),
            BrameDorParserImpl(
                remoteConfig
            )
        )

    /**
     * Returns a new instance on each call; only the deal breaker formatter receives one.
     */
    private fun createLookupImpl() = AttributeIdLookupImpl()
}
