package step

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf

/**
 * A profile capture step screen: the host attaches itself as [navigationListener] when the fragment
 * is attached, tracks the screen under [trackingName] and hands [retry] the error view's retry.
 */
interface ProfileStepFragment {
    var navigationListener: AppComponent

    val screenName: String

    val trackingName: String get() = screenName

    fun attachTo(component: AppComponent) {
        navigationListener = component
    }

    fun retry()

    companion object {
        /** The arguments of a step: the loaded profile, under "profile". */
        fun newInstance(profile: Parcelable): Bundle = bundleOf("profile" to profile)
    }
}
