package app.survey.questions

import androidx.lifecycle.ViewModelProvider
import app.resources6.MemberMeObservers
import net.jalvivia.android.ixlenor.criteria.IxleNorMultiChoiceFragment
import remoteconfig.RemoteConfigProvider

/**
 * This question extends IxleNorMultiChoiceFragment with the same constructor arguments as the
 * fragment-based questions.
 */
class FoodHabitQuestion(
    showChooseNothing: Boolean = false,
    internal val remoteConfig: RemoteConfigProvider,
    override val observableStore: MemberMeObservers,
    viewModelFactory: () -> ViewModelProvider.Factory
) : IxleNorMultiChoiceFragment(showChooseNothing, remoteConfig, viewModelFactory) {

    override val key: String = "food_habit"

}
