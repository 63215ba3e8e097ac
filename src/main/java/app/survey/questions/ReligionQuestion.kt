/*
 * Single-choice survey question that forwards its constructor arguments unchanged to the
 * single-choice base and differs from its siblings by its key.
 */
package app.survey.questions

import androidx.lifecycle.ViewModelProvider
import app.resources6.MemberMeObservers
import ixlenor.criteria.IxleNorSingleChoiceFragment
import remoteconfig.RemoteConfigProvider

/**
 * observableStore overrides a base property, so that property returns the store passed in here.
 */
internal class ReligionQuestion(
    choosingNothingMustBeEnabled: Boolean = false,
    val remoteConfig: RemoteConfigProvider,
    override val observableStore: MemberMeObservers,
    viewModelFactory: () -> ViewModelProvider.Factory,
) : IxleNorSingleChoiceFragment(
    choosingNothingMustBeEnabled,
    remoteConfig,
    viewModelFactory
) {

    override val key: String
        get() = "religion"
}
