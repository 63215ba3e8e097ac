package app.survey.questions

import androidx.lifecycle.ViewModelProvider
import app.resources6.MemberMeObservers
import net.jalvivia.android.ixlenor.criteria.IxleNorMultiChoiceFragment
import remoteconfig.RemoteConfigProvider

/**
 * This question extends IxleNorMultiChoiceFragment, not IxleNorSingleChoiceFragment, though it
 * takes the same constructor arguments.
 */
class SportQuestion(
    showChooseNothing: Boolean = false,
    internal val remoteConfig: RemoteConfigProvider,
    override val observableStore: MemberMeObservers,
    viewModelFactory: () -> ViewModelProvider.Factory,
) : IxleNorMultiChoiceFragment(showChooseNothing, remoteConfig, viewModelFactory) {

    /**
     * The key names this question to the base class; it must be unique among the survey questions.
     */
    override val key: String = "sport"

}
