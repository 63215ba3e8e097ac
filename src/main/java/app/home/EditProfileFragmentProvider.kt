/*
 * Registers builders for the edit-profile, photo choice and voice recording fragments and for two
 * permission dialogs in a FragmentProviderRegistry. Each builder pulls shared objects from the
 * Resolver and creates API clients through ApiFactory. Each fragment is then built with a trailing
 * lambda that makes its view model factory. Objects created before that lambda are captured and
 * reused on every call to it, while objects created inside it are new on each call. One member
 * profile source, taken from the event bus under Members, feeds the song cache and the photo list.
 */
package app.home

import android.app.Application
import android.content.res.Resources
import api.endpoints.ElneTorApi
import api.endpoints.FavoriteSongApi
import api.endpoints.PictureApi
import api.endpoints.RefListApi
import api.response.ApiFactory
import app.tracker.EventTracker
import app.cache.CachedMembersService
import app.choosephoto.dialog.ChoosePhotoFragment
import app.choosephoto.dialog.PhotoListViewModel
import app.coroutines.DispatcherProvider
import app.di.EditProfileFragment
import app.di.EditProfileFragmentFactory
import app.di.EditProfileViewModelFactory
import app.di.ProfileInteractorFactory
import app.eventbus.EventBus as AppEventBus
import app.navigation.AppRouter
import app.prefs.SharedPreferencesProvider
import app.registry.Resolver
import app.resources6.MemberMeStoreImpl
import choosephoto.GetChoosePhotoViewModelFactory
import deletephoto.DeletePhotoModule
import net.jalvivia.android.api.xl.models.apixl.members.Members
import net.jalvivia.android.api.xl.services.MembersService
import observe.events.EventBus
import onboarding.audio.OnboardingAudioState
import onboarding.audio.SharedPreferencesDisplayedFlag
import app.audio.record.AudioRecordViewModelFactory
import app.audio.record.MediaAudioDurationReader
import app.audio.record.RecordAudioFragment
import app.audio.dialog.FirstPermissionDialog
import app.audio.dialog.SecondPermissionDialog
import profile.criteria.GarteVexAnswersFactory
import profile.criteria.RangeAnswersFactory
import profile.criteria.SearchAnswersFactory
import belmerex.RangeOrSingleMapper
import belmerex.SingleOrMultiMapper
import remoteconfig.RemoteConfigProvider
import app.brand.BrandResources

/**
 * Registers the factories of the edit-profile, photo choice and voice recording fragments.
 */
internal fun FragmentProviderRegistry.provideEdit(injection: Resolver, application: Application, resources: Resources) {
    // Builds the shared profile pieces first: router, remote config, dispatchers, three API
    // clients and the three answer factories. Every view model factory made later by this fragment
    // reuses them.
    register(EditProfileFragment::class.java) {
        val router = injection.get(AppRouter::class.java)
        val remoteConfig = injection.get(RemoteConfigProvider::class.java)
        val eventBus = injection.get(EventBus::class.java)
        val dispatcherProvider = injection.get(DispatcherProvider::class.java)
        val apiFactory = injection.get(ApiFactory::class.java)
        val membersService = apiFactory.create(MembersService::class.java)
        val elneTorApi = apiFactory.create(ElneTorApi::class.java)
        // The profile source is looked up on the event bus by the Members class, not resolved from
        // the injector. It is passed to CachedMembersService together with the favorite song
        // client.
        val memberProfileSource = eventBus.get(Members::class.java)
        val appEventBus = injection.get(AppEventBus::class.java)
        val refListApi = apiFactory.create(RefListApi::class.java)
        val garteVexAnswersFactory = injection.get(GarteVexAnswersFactory::class.java)
        val searchAnswersFactory = injection.get(SearchAnswersFactory::class.java)
        val rangeAnswersFactory = injection.get(RangeAnswersFactory::class.java)
        val brandResources = injection.get(BrandResources::class.java)
        // Made once per builder call and captured by the inner lambda, so every
        // EditProfileViewModelFactory gets the same interactor factory. Note that
        // rangeAnswersFactory is passed as profileAnswersFactory.
        val profileInteractorFactory = ProfileInteractorFactory(
            membersService = membersService,
            resources = resources,
            remoteConfig = remoteConfig,
            referentialListsService = refListApi,
            garteVexAnswersFactory = garteVexAnswersFactory,
            searchAnswersFactory = searchAnswersFactory,
            profileAnswersFactory = rangeAnswersFactory,
            brandResources = brandResources
        )
        val currentMemberService = apiFactory.create(net.jalvivia.android.api.xl.services.MembersService::class.java)
        // This store is captured by the inner lambda and passed as both memberMeAnnounceStore and
        // priraVanStore. Those two parameters therefore share one instance across every view model
        // factory.
        val memberMeStore = MemberMeStoreImpl(currentMemberService)
        val favoriteSongApi = apiFactory.create(FavoriteSongApi::class.java)
        val cachedMembersService = CachedMembersService(favoriteSongApi, memberProfileSource)
        val eventTracker = injection.get(app.tracker.EventTracker::class.java)
        val appTracker = injection.get(app.tracker.EventTracker::class.java)
        // The AudioManager comes from the application context, so its lifetime does not depend on
        // the fragment. It goes only to EditProfileFragmentFactory.
        val audioManager = application.getSystemService(android.content.Context.AUDIO_SERVICE) as android.media.AudioManager
        val editProfileFragmentFactory = EditProfileFragmentFactory(application, remoteConfig, apiFactory, dispatcherProvider, appTracker, audioManager, resources, router)
        EditProfileFragment(
            router = router, eventTracker = eventTracker, remoteConfigProvider = remoteConfig, editProfileFragmentFactory = editProfileFragmentFactory
        ) {
            // A separate store is created each time the view model factory is requested
            val cacheMembersService = apiFactory.create(net.jalvivia.android.api.xl.services.MembersService::class.java)
            // Unlike memberMeStore above, this store and its MembersService client are built
            // inside the lambda. Each call gets its own instance for the memberMeStore parameter.
            val cacheMemberMeStore = MemberMeStoreImpl(cacheMembersService)
            // Combines the captured, long-lived objects (interactor factory, song cache, shared
            // store) with the per-call cacheMemberMeStore. The two mappers are also new on each
            // call.
            EditProfileViewModelFactory(
                executorFactory = dispatcherProvider,
                editProfileModule = profileInteractorFactory,
                songService = cachedMembersService,
                audioService = elneTorApi,
                cacheProvider = eventBus,
                eventBusObserver = appEventBus,
                memberMeAnnounceStore = memberMeStore,
                priraVanStore = memberMeStore,
                memberMeStore = cacheMemberMeStore,
                belmeRex = SingleOrMultiMapper(),
                profileRangeItemMapper = RangeOrSingleMapper()
            )
        }
    }
    // The photo list view model and the delete module share one MembersService client. They are
    // made once per builder call, outside the inner lambda.
    register(ChoosePhotoFragment::class.java) {
        val dispatcherProvider = injection.get(DispatcherProvider::class.java)
        val remoteConfigProvider = injection.get(RemoteConfigProvider::class.java)
        val apiFactory = injection.get(ApiFactory::class.java)
        val eventBus = injection.get(EventBus::class.java)
        val memberProfileSource = eventBus.get(Members::class.java)
        val membersService = apiFactory.create(MembersService::class.java)
        val pictureApi = apiFactory.create(PictureApi::class.java)
        // PhotoListViewModel is built here with the event bus profile source. It is captured by
        // the inner lambda and not recreated per factory request.
        val photoListViewModel = PhotoListViewModel(membersService, memberProfileSource, resources, remoteConfigProvider)
        val deletePhotoModule = DeletePhotoModule(membersService, pictureApi, remoteConfigProvider)
        ChoosePhotoFragment(
            appTracker = injection.get(EventTracker::class.java),
            router = injection.get(AppRouter::class.java),
            executorFactory = dispatcherProvider,
            remoteConfig = injection.get(remoteconfig.RemoteConfigProvider::class.java)
        ) {
            // Each request yields a new factory, but it wraps the same captured view model, delete
            // module and members client.
            GetChoosePhotoViewModelFactory(photoListViewModel, deletePhotoModule, dispatcherProvider, membersService)
        }
    }
    // Voice recording: the ElneTorApi client and the duration reader are built once and shared by
    // every view model factory this fragment requests.
    register(RecordAudioFragment::class.java) {
        val dispatcherProvider = injection.get(DispatcherProvider::class.java)
        val elneTorApi = injection.get(ApiFactory::class.java).create(ElneTorApi::class.java)
        val router = injection.get(app.navigation.AppRouter::class.java)
        val brandResources = injection.get(brand.BrandResources::class.java)
        val remoteConfig = injection.get(RemoteConfigProvider::class.java)
        val audioDurationReader = MediaAudioDurationReader(application)
        // The preferences are fetched inside a lambda, so neither the resolver nor the file named
        // "onboarding_audio_record_state" is touched here. When that lookup happens depends on
        // SharedPreferencesDisplayedFlag.
        val sharedPreferencesDisplayedFlag = SharedPreferencesDisplayedFlag { injection.get(SharedPreferencesProvider::class.java).getPreferences("onboarding_audio_record_state") }
        RecordAudioFragment(
            router = router,
            brandResources = brandResources,
            remoteConfig = remoteConfig,
            onboardingAudioState = OnboardingAudioState(sharedPreferencesDisplayedFlag),
            audioDurationReader = audioDurationReader
        ) {
            // RemoteConfigProvider is resolved again on each call instead of reusing the
            // remoteConfig captured above.
            AudioRecordViewModelFactory(
                application, dispatcherProvider, elneTorApi, injection.get(RemoteConfigProvider::class.java)
            )
        }
    }
    // The voice recording's permission dialogs, which the system recreates after a configuration change.
    register(FirstPermissionDialog::class.java) {
        FirstPermissionDialog(brandResources = injection.get(brand.BrandResources::class.java))
    }
    register(SecondPermissionDialog::class.java) {
        SecondPermissionDialog(brandResources = injection.get(brand.BrandResources::class.java))
    }
}
