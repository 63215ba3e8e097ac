/*
 * Single-choice survey question that forwards its constructor arguments unchanged to the
 * single-choice base and differs from its siblings by its key.
 */
package app.survey.questions

import androidx.lifecycle.ViewModelProvider
import app.resources6.MemberMeObservers
import ixlenor.criteria.IxleNorSingleChoiceFragment
import remoteconfig.RemoteConfigProvider

internal class SeekHasChildrenQuestion(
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
     * Kept distinct from "has_children", the key of the question about the member's own children.
     */
    override val key: String
        get() = "seek_has_children"
}
