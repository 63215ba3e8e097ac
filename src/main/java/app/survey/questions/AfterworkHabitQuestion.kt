/*
 * Single-choice question identified by key "afterwork_habit"; it forwards its choose-nothing flag,
 * remote config and view-model factory to IxleNorSingleChoiceFragment and supplies the observer
 * store.
 */
package app.survey.questions

import androidx.lifecycle.ViewModelProvider
import app.resources6.MemberMeObservers
import ixlenor.criteria.IxleNorSingleChoiceFragment
import remoteconfig.RemoteConfigProvider

class AfterworkHabitQuestion(
    showChooseNothing: Boolean = false,
    internal val remoteConfig: RemoteConfigProvider,
    override val observableStore: MemberMeObservers,
    viewModelFactory: () -> ViewModelProvider.Factory
) : IxleNorSingleChoiceFragment(showChooseNothing, remoteConfig, viewModelFactory) {

    override val key: String = "afterwork_habit"

}
