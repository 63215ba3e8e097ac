/*
 * Builds four view models for ViewModelProvider by matching the requested class exactly. Each gets
 * a fresh MutableLiveData, its share of the injected services, and dispatchers from
 * DispatcherProvider. Mapping and formatting steps are passed in as lambdas or bound function
 * references rather than as objects. Any other class makes create throw IllegalArgumentException.
 */
package selection.viewmodel

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.ElneTorApi
import app.audio.prompt.ElneTorFormatter
import app.coroutines.DispatcherProvider
import app.thematic2.PriraVanParser
import audio.link.AudioLinkViewModel
import audio.prompt.ElneTorParser
import date.DelayFormatterImpl
import description.ViewStateMapper
import gender.StringResIdProvider
import java.time.Clock
import miniprofile.viewmodel.MiniProfileViewDataMapper
import miniprofile.viewmodel.MiniProfileViewModel
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.membersstore.MembersStore
import net.jalvivia.android.one.profile.view.galbeza.selection.timer.TimerViewModel
import profiledescription.ProfileDescriptionMapper
import galbeza.view.toSelectionViewData
import priravan.PriraVanFormatter

internal class GalbeZaViewModelFactory(
    private val membersService: MembersService,
    private val membersStore: MembersStore,
    private val executorFactory: DispatcherProvider,
    private val audioService : ElneTorApi,
    private val profileFullDescriptionParser: ProfileDescriptionMapper,
    private val profileFullDescriptionFormatter: ViewStateMapper,
    private val priraVanParser: PriraVanParser,
    private val thematiceAnnounceFormatter: PriraVanFormatter,
    private val elneTorParser: ElneTorParser,
    private val elneTorFormatter: ElneTorFormatter,
    private val placeholderMapper: StringResIdProvider,
    private val resources: Resources,
    private val clock: Clock
) : ViewModelProvider.Factory {

    /**
     * The when compares Class objects for equality, so a subclass or interface of a listed view
     * model falls through to the exception. The cast to T holds because each branch builds exactly
     * the class it matched.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return when (modelClass) {
            // The default dispatcher serves as this view model's io context. The lambda adapts
            // toSelectionViewData to the three-argument mapper by supplying placeholderMapper.
            GalbeZaSelectionViewModel::class.java -> GalbeZaSelectionViewModel(
                MutableLiveData(),
                membersStore,
                executorFactory.defaultDispatcher(),
                { members, nextRenewal, selectedId -> toSelectionViewData(placeholderMapper, members, nextRenewal, selectedId) }
            )
            // A new MiniProfileViewDataMapper is built on every create call, and only its
            // toViewData is handed over as a bound reference.
            MiniProfileViewModel::class.java -> MiniProfileViewModel(
                MutableLiveData(),
                membersService,
                executorFactory.defaultDispatcher(),
                MiniProfileViewDataMapper(
                    resources,
                    profileFullDescriptionParser,
                    profileFullDescriptionFormatter,
                    priraVanParser,
                    thematiceAnnounceFormatter,
                    elneTorParser,
                    elneTorFormatter,
                    placeholderMapper
                )::toViewData
            )
            // This view model takes both the default and the main dispatcher.
            AudioLinkViewModel::class.java -> AudioLinkViewModel(
                MutableLiveData(),
                executorFactory.defaultDispatcher(),
                executorFactory.mainDispatcher(),
                audioService
            )
            // Gets two separate MutableLiveData instances. The delay formatter is bound to the
            // injected clock.
            TimerViewModel::class.java -> TimerViewModel(
                MutableLiveData(),
                MutableLiveData(),
                executorFactory.defaultDispatcher(),
                DelayFormatterImpl(clock)::formatDelayUntil,
                resources
            )
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        } as T
    }
}
