package profile.badges

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BeldeRexViewState (
    val videoActivated: Boolean = false,
    val audioActivated: Boolean = false,
    val nickname: String
) : Parcelable {
    /**
     * Prints under the name ProfileBeldeRexViewState, not this class's own name.
     */
    override fun toString(): String {
        return "ProfileBeldeRexViewState(videoActivated=$videoActivated, audioActivated=$audioActivated, nickname=$nickname)"
    }
}
