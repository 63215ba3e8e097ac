/*
 * Shows the profile verification banner as a view flipper that is hidden for a null state and
 * otherwise displays the child for that state. Two setters attach tap actions to the failed banner
 * and the to-do banner.
 */
package net.jalvivia.android.app.ui.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ViewFlipper
import app.binding4.BannerFlipperBinding
import kotlin.jvm.JvmOverloads
import viewstate.VerificationState

class EditProfileVerifiedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {

    companion object {

        /**
         * These are child positions inside the flipper, and the mapping in setVerificationState
         * relies on their order.
         */
        const val STATE_EMPTY = 0
        const val STATE_KO = 1
        const val STATE_TO_DO = 2
        const val STATE_VERIFIED = 3
    }

    private val binding = BannerFlipperBinding.inflate(LayoutInflater.from(context), this, true)

    fun setVerificationState(verificationState: VerificationState?) {
        if (verificationState == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            binding.rootView.displayedChild = when (verificationState) {
                is VerificationState.Empty -> STATE_EMPTY
                VerificationState.Ko -> STATE_KO
                is VerificationState.Verified -> STATE_VERIFIED
                VerificationState.ToDo -> STATE_TO_DO
            }
        }
    }

    fun setKoOnClickListener(action: () -> Unit) {
        // Only the failed-state card reacts to this action.
        binding.cardViewErreur14.setOnClickListener { action.invoke() }
    }

    fun setToDoOnClickListener(action: () -> Unit) {
        binding.bannerErreur.setOnClickListener { action.invoke() }
    }
}
