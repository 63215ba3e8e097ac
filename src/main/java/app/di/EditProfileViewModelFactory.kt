/*
 * Builds the edit-profile screen's view models when a ViewModelProvider asks for them. `create`
 * matches the requested class exactly against eight view model classes and hands off to one
 * builder method per class. Six of the builders give their view model a fresh MutableLiveData, the
 * default dispatcher for work and the main dispatcher for publishing. The edit-profile view model
 * instead reuses the live data and interactor from `editProfileModule`, and the announce view
 * model gets only the default dispatcher and its store. Every store, service and mapper passed in
 * comes from the constructor, so view models built here share those instances.
 */
package app.di

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.ElneTorApi
import app.cache.CachedMembersService
import app.coroutines.DispatcherProvider
import app.eventbus.Subscriber2
import app.resources6.AnnounceStore
import app.resources6.MemberMeStore
import app.resources6.PriraVanStore
import audio.link.AudioLinkViewModel
import net.jalvivia.android.api.xl.models.apixl.members.Members
import observe.events.EventBus
import profile.essay.put.PutAnnounceViewModel
import r30.DeletePromptAudioViewModel
import r30.PutProfileThematicAnnouncesViewModel
import r30.PutSpotifyAnswerViewModel
import belmerex.BelmeRex
import textcleaner.InputTextCleaner

class EditProfileViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val editProfileModule: ProfileInteractorFactory,
    private val songService : CachedMembersService,
    private val audioService : ElneTorApi,
    private val cacheProvider: EventBus,
    private val eventBusObserver : Subscriber2,
    private val memberMeAnnounceStore : AnnounceStore,
    private val priraVanStore : PriraVanStore,
    private val memberMeStore : MemberMeStore,
    private val belmeRex: BelmeRex,
    private val profileRangeItemMapper: BelmeRex) : ViewModelProvider.Factory
{
    // The unchecked cast holds because each branch builds an instance of exactly the class it
    // matched.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // `when` compares the Class objects by equality, so a subclass of a listed view model is
        // not matched and reaches the `else` branch, which throws.
        return when (modelClass) {
            EditProfileViewModel::class.java -> createEditProfileViewModel()
            PutAnnounceViewModel::class.java -> createMemberMeAnnounceViewModel()
            PutProfileThematicAnnouncesViewModel::class.java -> createPriraVanViewModel()
            PutSpotifyAnswerViewModel::class.java -> createSongViewModel()
            EditProfileCriteriaViewModel::class.java -> createRangeCriteriaViewModel()
            EditSearchCriteriaViewModel::class.java -> createEditSearchCriteriaViewModel()
            DeletePromptAudioViewModel::class.java -> createAudioViewModel()
            AudioLinkViewModel::class.java -> createAudioLinkViewModel()
            else -> throw IllegalArgumentException("cannot build $modelClass")
        } as T
    }

    // `audioService` is shared with the audio link view model built below.
    fun createAudioViewModel() = DeletePromptAudioViewModel(
        MutableLiveData(),
        executorFactory.defaultDispatcher(),
        executorFactory.mainDispatcher(),
        audioService)

    // Both criteria view models get the same store and the same two mappers in the same order. The
    // order matters because EditSearchCriteriaViewModel uses the first mapper for list selections
    // and the second for min/max ranges.
    fun createRangeCriteriaViewModel() = EditProfileCriteriaViewModel(
        MutableLiveData(),
        executorFactory.defaultDispatcher(),
        executorFactory.mainDispatcher(),
        memberMeStore,
        belmeRex,
        profileRangeItemMapper)

    fun createEditSearchCriteriaViewModel() = EditSearchCriteriaViewModel(
        MutableLiveData(),
        executorFactory.defaultDispatcher(),
        executorFactory.mainDispatcher(),
        memberMeStore,
        belmeRex,
        profileRangeItemMapper)

    fun createAudioLinkViewModel() = AudioLinkViewModel(
        MutableLiveData(),
        executorFactory.defaultDispatcher(),
        executorFactory.mainDispatcher(),
        audioService)

    // The live data comes from `editProfileModule`, not a new instance. The Members entry is
    // fetched from `cacheProvider` each time this builder runs.
    fun createEditProfileViewModel() = EditProfileViewModel(
        editProfileModule.getLiveData(),
        editProfileModule.interactor,
        executorFactory.defaultDispatcher(),
        cacheProvider.get(Members::class.java),
        eventBusObserver)

    // This view model takes no live data and no main dispatcher.
    fun createMemberMeAnnounceViewModel() = PutAnnounceViewModel(
        executorFactory.defaultDispatcher(),
        memberMeAnnounceStore)

    fun createSongViewModel() = PutSpotifyAnswerViewModel(
        MutableLiveData(),
        executorFactory.defaultDispatcher(),
        executorFactory.mainDispatcher(),
        songService)

    // Each view model built here gets its own new InputTextCleaner.
    fun createPriraVanViewModel() = PutProfileThematicAnnouncesViewModel(
        MutableLiveData(),
        executorFactory.defaultDispatcher(),
        executorFactory.mainDispatcher(),
        priraVanStore,
        InputTextCleaner())
}
