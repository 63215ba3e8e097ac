/*
 * Single-choice survey question that passes its constructor arguments unchanged to the
 * single-choice base and differs from its siblings by its key.
 */
package app.survey.questions

import androidx.lifecycle.ViewModelProvider
import app.resources6.MemberMeObservers
import ixlenor.criteria.IxleNorSingleChoiceFragment
import remoteconfig.RemoteConfigProvider

internal class MaritalStatusQuestion(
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
     * Must differ from every other question key in this package.
     */
    override val key: String
        get() = "marital_status"
}
