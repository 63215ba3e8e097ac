/*
 * Single-choice survey question that passes its flag, remote config and view-model factory
 * unchanged to the single-choice base and adds its own store and key.
 */
package app.survey.questions

import androidx.lifecycle.ViewModelProvider
import app.resources6.MemberMeObservers
import ixlenor.criteria.IxleNorSingleChoiceFragment
import remoteconfig.RemoteConfigProvider

/**
 * choosingNothingMustBeEnabled defaults to false, so callers that omit it pass false to the base.
 */
internal class MorningHabitQuestion(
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

    override val key: String
        get() = "morning_habit"
}
