/*
 * Single-choice survey question that passes its flag, remote config and view-model factory
 * unchanged to the single-choice base and supplies its own store and key.
 */
package app.survey.questions

import androidx.lifecycle.ViewModelProvider
import app.resources6.MemberMeObservers
import ixlenor.criteria.IxleNorSingleChoiceFragment
import remoteconfig.RemoteConfigProvider

internal class SeekSmokerQuestion(
    choosingNothingMustBeEnabled: Boolean = false,
    val remoteConfig: RemoteConfigProvider,
    override val observableStore: MemberMeObservers,
    viewModelFactory: () -> ViewModelProvider.Factory,
) :
    IxleNorSingleChoiceFragment(
        choosingNothingMustBeEnabled,
        remoteConfig,
        viewModelFactory
    ) {

    /**
     * Must differ from every other question key in this package, or two questions would share one
     * key.
     */
    override val key: String
        get() = "seek_smoker"
}
