/*
 * Single-choice survey question that hands its flag, remote config and view-model factory
 * unchanged to the single-choice base and adds its own store and key.
 */
package app.survey.questions

import androidx.lifecycle.ViewModelProvider
import app.resources6.MemberMeObservers
import ixlenor.criteria.IxleNorSingleChoiceFragment
import remoteconfig.RemoteConfigProvider

internal class HasChildrenQuestion(
    choosingNothingMustBeEnabled: Boolean = false,
    val remoteConfig: RemoteConfigProvider,
    override val observableStore: MemberMeObservers,
    viewModelFactory: () -> ViewModelProvider.Factory,
) : IxleNorSingleChoiceFragment(
    choosingNothingMustBeEnabled,
    remoteConfig,
    viewModelFactory
) {

    /**
     * Must differ from every other question key in this package, or two questions would share one
     * key.
     */
    override val key: String
        get() = "has_children"
}
