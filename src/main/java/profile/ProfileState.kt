package profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The member's profile as the profile capture sees it. */
sealed class ProfileState {

    /**
     * The profile is loaded: the [steps] to show and the index of the first one the member has
     * not answered. Every step gets it under its "profile" argument.
     */
    @Parcelize
    data class Loaded(
        val isMan: Boolean,
        val nickname: String,
        val steps: List<String>,
        val stepIndex: Int
    ) : ProfileState(), Parcelable {
        /** The safety tips give men their own two last tips. */
        val isAlternate: Boolean get() = isMan
    }

    object Error : ProfileState()
}
