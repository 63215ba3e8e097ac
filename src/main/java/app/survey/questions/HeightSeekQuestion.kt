/*
 * Seek-type counterpart of the height question: it takes the same constructor arguments and
 * forwards them unchanged to the seek base, with its own key.
 */
package app.survey.questions

import androidx.lifecycle.ViewModelProvider
import app.resources6.MemberMeObservers
import ixlenor.criteria.IxleNorSeekFragment
import remoteconfig.RemoteConfigProvider

internal class HeightSeekQuestion(
    choosingNothingMustBeEnabled: Boolean = false,
    val remoteConfig: RemoteConfigProvider,
    override val observableStore: MemberMeObservers,
    viewModelFactory: () -> ViewModelProvider.Factory,
) :
    IxleNorSeekFragment(
        choosingNothingMustBeEnabled,
        remoteConfig,
        viewModelFactory
    ) {

    /**
     * Differs from "height", so the range and seek height questions never share a key.
     */
    override val key: String
        get() = "height_seek"
}
