/*
 * Multi-choice survey question that passes its flag, remote config and view-model factory
 * unchanged to the multi-choice base and supplies its own store and key.
 */
package app.survey.questions

import androidx.lifecycle.ViewModelProvider
import app.resources6.MemberMeObservers
import net.jalvivia.android.ixlenor.criteria.IxleNorMultiChoiceFragment
import remoteconfig.RemoteConfigProvider

/**
 * choosingNothingMustBeEnabled defaults to false, so callers that leave it out pass false to the
 * base.
 */
internal class HobbiesQuestion(
    choosingNothingMustBeEnabled: Boolean = false,
    val remoteConfig: RemoteConfigProvider,
    override val observableStore: MemberMeObservers,
    viewModelFactory: () -> ViewModelProvider.Factory,
) :
    IxleNorMultiChoiceFragment(
        choosingNothingMustBeEnabled,
        remoteConfig,
        viewModelFactory
    ) {

    override val key: String
        get() = "hobbies"
}
