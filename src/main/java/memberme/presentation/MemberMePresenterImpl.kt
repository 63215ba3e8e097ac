package memberme.presentation

import member.me.settings.MemberMe
import member.me.settings.MemberMePresenter
import net.jalvivia.android.me.core.MemberMeException

/**
 * Turns each outcome of a load into a MemberMeState handed to publish.
 */
class MemberMePresenterImpl(
    private val publish: (MemberMeState) -> Unit
) : MemberMePresenter {

    override fun showMemberMe(memberMe: MemberMe) = publish(MemberMeState.Loaded(memberMe))

    override fun showError(exception: MemberMeException) = publish(MemberMeState.Error)
}
