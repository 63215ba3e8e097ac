/*
 * Describes whether a criteria dialog offers a skip action and which value it reports when
 * skipped, as Parcelable singletons that can travel in fragment arguments.
 */
package criteria.edit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FeatureSkip : Parcelable {

    @Parcelize
    object Disabled : FeatureSkip() {
        override val isSkipEnabled: Boolean = false
        /**
         * This value is still sent when a simple dialog is submitted with no selection, even
         * though the skip button is hidden.
         */
        override val skipValue = Int.MIN_VALUE
    }

    @Parcelize
    object Enabled : FeatureSkip() {
        override val isSkipEnabled: Boolean = true
        override val skipValue = 0
    }

    @Parcelize
    object Unlimited : FeatureSkip() {
        override val isSkipEnabled: Boolean = true
        override val skipValue = -1
    }

    abstract val isSkipEnabled: Boolean
    abstract val skipValue: Int
}
