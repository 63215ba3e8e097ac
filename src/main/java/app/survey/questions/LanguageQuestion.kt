package app.survey.questions

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.resources6.MemberMeObservers
import net.jalvivia.android.ixlenor.criteria.IxleNorMultiChoiceFragment
import remoteconfig.RemoteConfigProvider

/**
 * Language question on the shared choice base; unlike the other choice questions it hides the
 * choose-nothing button once its view exists: a language must be picked.
 */
internal class LanguageQuestion(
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
        get() = "language"

    /**
     * The button is hidden only after the base has built the view, since the base must set up its
     * views first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before the button is hidden below; the base shows or hides it while it sets up
        // the view.
        super.onViewCreated(view, savedInstanceState)
        hideChooseNothing()
    }
}
