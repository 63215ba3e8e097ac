package app.survey.questions

import androidx.lifecycle.ViewModelProvider
import app.resources6.MemberMeObservers
import ixlenor.criteria.BaseChoiceViewModel
import remoteconfig.RemoteConfigProvider

/**
 * This question extends BaseChoiceViewModel with the same constructor arguments as the
 * fragment-based questions.
 */
class FoodHabitQuestion(
    showChooseNothing: Boolean = false,
    internal val remoteConfig: RemoteConfigProvider,
    override val observableStore: MemberMeObservers,
    viewModelFactory: () -> ViewModelProvider.Factory
) : BaseChoiceViewModel(showChooseNothing, remoteConfig, viewModelFactory) {

    override val questionKey: String = "food_habit"

}
