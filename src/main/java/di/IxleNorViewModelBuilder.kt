package di

import account.AccountGateway
import androidx.lifecycle.MutableLiveData
import app.profile2.ProfileSubmitUseCase
import app.resources6.MemberMeStore
import net.jalvivia.android.api.xl.services.MembersService
import profile.ProfileState
import profile.ProfileViewModel
import profile.capture.ProfileRepositoryImpl
import profile.steps.ProfileStepsFilterImpl
import profile.steps.ProfileStepsMapperImpl
import remoteconfig.RemoteConfigProvider
import services.BillingService
import services.ReferentialListsService
import kotlin.coroutines.CoroutineContext

/**
 * Assembles the profile capture's view model: the profile repository (member, account, vertical
 * visibilities and referential lists give the steps and the first unanswered one) behind the load
 * use case, which posts to the view model's state.
 */
class IxleNorViewModelBuilder(
    membersService: MembersService,
    memberMeStore: MemberMeStore,
    profilePrivateService: AccountGateway,
    referentialListsService: ReferentialListsService,
    billingService: BillingService,
    remoteConfig: RemoteConfigProvider,
    dispatcherProvider: CoroutineContext
) {
    val display: ProfileViewModel

    init {
        val state = MutableLiveData<ProfileState>()
        val repository = ProfileRepositoryImpl(
            membersService,
            profilePrivateService,
            memberMeStore,
            referentialListsService,
            billingService,
            ProfileStepsFilterImpl(remoteConfig),
            ProfileStepsMapperImpl()
        )
        display = ProfileViewModel(state, ProfileSubmitUseCase(repository, ProfileViewModel.Presenter(state)), dispatcherProvider)
    }
}
