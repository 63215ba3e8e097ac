package app.survey.questions

import androidx.lifecycle.ViewModelProvider
import app.resources6.MemberMeObservers
import net.jalvivia.android.ixlenor.criteria.IxleNorMultiChoiceFragment
import remoteconfig.RemoteConfigProvider

/**
 * This question extends IxleNorMultiChoiceFragment, not the single-choice fragment used by most of the
 * others.
 */
class DreamQuestion(
    showChooseNothing: Boolean = false,
    internal val remoteConfig: RemoteConfigProvider,
    override val observableStore: MemberMeObservers,
    viewModelFactory: () -> ViewModelProvider.Factory
) : IxleNorMultiChoiceFragment(showChooseNothing, remoteConfig, viewModelFactory) {

    override val key: String = "dream"

}
