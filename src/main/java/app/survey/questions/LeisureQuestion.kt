/*
 * Multi-choice survey question that passes its flag, remote config and view-model factory
 * unchanged to the multi-choice base and adds its own store and key.
 */
package app.survey.questions

import androidx.lifecycle.ViewModelProvider
import app.resources6.MemberMeObservers
import net.jalvivia.android.ixlenor.criteria.IxleNorMultiChoiceFragment
import remoteconfig.RemoteConfigProvider

internal class LeisureQuestion(
    choosingNothingMustBeEnabled: Boolean = false,
    val remoteConfig: RemoteConfigProvider,
    override val observableStore: MemberMeObservers,
    viewModelFactory: () -> ViewModelProvider.Factory
) : IxleNorMultiChoiceFragment(
    choosingNothingMustBeEnabled,
    remoteConfig,
    viewModelFactory
) {

    /**
     * Must stay unique among the question keys in this package, or two questions would share one
     * key.
     */
    override val key: String
        get() = "leisure"
}
