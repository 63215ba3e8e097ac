/*
 * Seek-type age question that forwards its arguments unchanged to the seek base and, once the base
 * has built the view, hides the choose-nothing control.
 */
package app.survey.questions

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.resources6.MemberMeObservers
import ixlenor.criteria.IxleNorSeekFragment
import remoteconfig.RemoteConfigProvider

internal class SeekAgeQuestion(
    choosingNothingMustBeEnabled: Boolean = false,
    val remoteConfig: RemoteConfigProvider,
    override val observableStore: MemberMeObservers,
    viewModelFactory: () -> ViewModelProvider.Factory,
) :
    IxleNorSeekFragment(
        choosingNothingMustBeEnabled,
        remoteConfig,
        viewModelFactory
    ) {

    override val key: String
        get() = "seek_age"

    /**
     * Runs the base setup first and then adjusts the built view, so the control exists when it is
     * hidden.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must come first: the view the base builds has to exist before its choose-nothing control
        // is hidden.
        super.onViewCreated(view, savedInstanceState)
        // Called unconditionally, whatever choosingNothingMustBeEnabled was passed to the
        // constructor.
        setChooseNothingVisible(false)
    }
}
