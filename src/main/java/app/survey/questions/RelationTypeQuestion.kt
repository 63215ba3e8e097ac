/*
 * Single-choice survey question that passes its flag, remote config and view-model factory
 * unchanged to the single-choice base and supplies its own store and key.
 */
package app.survey.questions

import androidx.lifecycle.ViewModelProvider
import app.resources6.MemberMeObservers
import ixlenor.criteria.IxleNorSingleChoiceFragment
import remoteconfig.RemoteConfigProvider

internal class RelationTypeQuestion(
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
     * Must stay unique among the question keys in this package.
     */
    override val key: String
        get() = "relation_type"
}
