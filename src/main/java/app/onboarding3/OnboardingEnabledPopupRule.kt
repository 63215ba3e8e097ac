/*
 * Decides whether the call onboarding popup may appear, then builds and shows it. isEligible must
 * run first: it fetches members from MembersService, stores the receiver id and whether the
 * member's gender is male, and returns false on any exception. show reads that stored state, picks
 * the male or female wording, resolves the safety link and opens OnboardingEnabledFragment with
 * the resulting view data. Title, call type and call intent are derived from audioCall.
 */
package app.onboarding3

import android.content.Intent
import android.content.res.Resources
import androidx.fragment.app.FragmentManager
import logging.Logger
import gender.Gender
import app.navigation.AppRouter
import net.jalvivia.android.api.xl.models.apixl.members.Members
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.call.onboarding.R
import popup.PopupRule
import remoteconfig.RemoteConfigProvider

class OnboardingEnabledPopupRule(

        private val remoteConfig: RemoteConfigProvider,
        private val membersService: MembersService,

        private val resources: Resources,
        private val receiverId: String,
        private val flowCode: Int,
        private val audioCall: Boolean,
        eventOrigin: String,
        router: AppRouter

) : PopupRule {

    /**
     * Filled by isEligible; show throws if the member lookup failed and this is still null.
     */
    private var viewModel: OnboardingEnabled? = null

    /**
     * These three values are fixed from audioCall at construction; router and eventOrigin are used
     * only here and are not kept as fields.
     */
    private val title: String = if(audioCall) resources.getString(R.string.call_audio) else resources.getString(R.string.call_video)
    private val callType: String =  if (audioCall) "Audio_Call" else "Video_Call"
    private val intent: Intent = if(audioCall) router.eventNavigation.audioCallIntent(receiverId, eventOrigin)  else router.eventNavigation.videoCallIntent(receiverId, eventOrigin)

    // Eligible only when the member lookup succeeds; a failure is logged
    override fun isEligible(): Boolean {
        try {
            val response = membersService.members
            // A body of another type fails this cast and throws too, ending in the same catch.
            val members = response.body as Members?
            val member = members?.members

            // A null body or null member throws, which is caught below, logged, and makes the
            // rule not eligible.
            member?.also {
                viewModel = OnboardingEnabled(
                        receiverId,
                        it.genderEnum == Gender.MALE
                )
            } ?: throw IllegalArgumentException("member not found")
        } catch (e: Exception) {
            Logger.log(e)
            return false
        }
        return true
    }

    override fun show(fragmentManager: FragmentManager) {
        // So show must follow an isEligible call that returned true.
        val vm = viewModel ?: throw IllegalArgumentException("viewModel should not be null")

        val wording = if (vm.callerIsMale) maleWording() else femaleWording()
        // Arguments are positional, so their order must match OnboardingEnabledViewData's
        // parameters; the safety link uses the remote config value and falls back to the resource
        // string when that is null.
        val viewData = OnboardingEnabledViewData(
                vm.receiverId,
                wording.stayYourself,
                wording.endCall,
            flowCode, remoteConfig.getNamespace("link").getString("safety_tips") ?: resources.getString(R.string.onboarding3_link_safety_general),
            audioCall,
            title,
            callType,
            intent
        )

        // Showing a dialog fragment after the state is saved would throw, so in that case the
        // popup is skipped silently.
        if (!fragmentManager.isStateSaved) {
            OnboardingEnabledFragment.newInstance(viewData)
                    .show(fragmentManager, POPUP_TAG)
        }
    }

    private fun femaleWording() = OnboardingWording(
            resources.getString(R.string.onboarding_woman_rappel),
           resources.getString(R.string.onboarding_woman_fin_appel)
    )

    private fun maleWording() = OnboardingWording(
            resources.getString(R.string.onboarding_man_rappel),
            resources.getString(R.string.onboarding_man_fin_appel)
    )

    data class OnboardingWording(
            val stayYourself: String,
            val endCall: String
    )

    companion object {
        // Tag under which the fragment is added to the fragment manager.
        const val POPUP_TAG = "ONBOARDING_CALL_ENABLED_POPUP_TAG"
    }

}
