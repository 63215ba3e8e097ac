/*
 * Range-type survey question that forwards its flag, remote config and view-model factory
 * unchanged to the range base and supplies its own store and key.
 */
package app.survey.questions

import androidx.lifecycle.ViewModelProvider
import app.resources6.MemberMeObservers
import ixlenor.criteria.IxleNorRangeFragment
import remoteconfig.RemoteConfigProvider

internal class HeightQuestion(
    choosingNothingMustBeEnabled: Boolean = false,
    val remoteConfig: RemoteConfigProvider,
    override val observableStore: MemberMeObservers,
    viewModelFactory: () -> ViewModelProvider.Factory,
) : IxleNorRangeFragment(
    choosingNothingMustBeEnabled,
    remoteConfig,
    viewModelFactory
) {
    /**
     * Kept distinct from "height_seek", the key of the seek variant of this question.
     */
    override val key: String
        get() = "height"
}
